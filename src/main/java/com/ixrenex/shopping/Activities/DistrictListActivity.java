package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.Fragments.ListDistrictFragment;
import com.ixrenex.shopping.R;

/**
 * Hosts ListDistrictFragment for the "regionId" extra. The fragment returns the picked district
 * as the "SimpleEntry" result and finishes this activity.
 */
public class DistrictListActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);

        CoreFragment mFragment = ListDistrictFragment.newInstance();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("regionId")) {
            Bundle args = new Bundle();
            args.putString("regionId", extras.getString("regionId"));
            mFragment.setArguments(args);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.contentFrame, mFragment, "ListDistrictFragment");
        ft.commit();
    }
}
