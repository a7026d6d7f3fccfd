/*
 * Hosts PickupFragment in the contentFrame container of blank_activity. On a first creation it
 * adds a new instance under the tag "PickupFragment", so the fragment can later be found by that
 * tag.
 */
package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.Fragments.PickupFragment;
import com.ixrenex.shopping.R;

public class PickupActivity extends CoreActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);
        ButterKnife.inject(this);
        // A recreated host keeps the fragment restored with it.
        if (savedInstanceState != null) return;
        CoreFragment mFragment = PickupFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // This only runs on a first creation, when no fragment was restored into contentFrame.
        fragmentTransaction.add(R.id.contentFrame, mFragment, "PickupFragment");
        fragmentTransaction.commit();
    }
}
