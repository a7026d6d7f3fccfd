/*
 * Hosts ListProvinceFragment in the contentFrame of blank_activity. On a first creation it creates
 * the fragment through newInstance and adds it under the tag "ListProvinceFragment". When the
 * activity is recreated from saved state it adds nothing and relies on the restored fragment, so
 * no second copy is stacked in the container.
 */
package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.Fragments.ListProvinceFragment;
import com.ixrenex.shopping.R;

public class ProvinceSelectorActivity extends CoreActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);
        ButterKnife.inject(this);
        // A recreated host keeps the fragment restored with it.
        if (savedInstanceState != null) return;
        CoreFragment mFragment = ListProvinceFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.contentFrame, mFragment, "ListProvinceFragment");
        fragmentTransaction.commit();
    }
}
