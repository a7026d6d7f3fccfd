/*
 * Hosts PickupTimeFragment in the contentFrame of blank_activity. On a first creation it builds
 * the fragment with its plain constructor and adds it under the tag "PickupTimeFragment". After
 * recreation it adds nothing, since the restored fragment comes back with the activity.
 */
package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.Fragments.PickupTimeFragment;
import com.ixrenex.shopping.R;

public class PickupTimeActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);
        ButterKnife.inject(this);
        // A recreated host keeps the fragment restored with it.
        if (savedInstanceState != null) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        CoreFragment mFragment = new PickupTimeFragment();
        fragmentTransaction.add(R.id.contentFrame, mFragment, "PickupTimeFragment");
        fragmentTransaction.commit();

    }
}
