package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.Fragments.RegisterSetAddressFragment;
import com.ixrenex.shopping.R;

/**
 * Hosts RegisterSetAddressFragment. The "UserAddressInfo" extra goes to the fragment as its
 * argument; the fragment sets the result and finishes this activity.
 */
public class RegisterSetAddressActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);
        // A recreated host keeps the fragment restored with it.
        if (savedInstanceState != null) return;

        CoreFragment mFragment = RegisterSetAddressFragment.newInstance();
        mFragment.setArguments(getIntent().getExtras());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.contentFrame, mFragment, "RegisterSetAddressFragment");
        ft.commit();
    }
}
