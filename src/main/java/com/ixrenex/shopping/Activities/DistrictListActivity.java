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
        // A recreated host keeps the fragment restored with it.
        if (savedInstanceState != null) return;

        CoreFragment mFragment = ListDistrictFragment.newInstance();
        mFragment.setArguments(getIntent().getExtras());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.contentFrame, mFragment, "ListDistrictFragment");
        ft.commit();
    }
}
