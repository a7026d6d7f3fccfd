package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.Fragments.RegisterSetPIDFragment;
import com.ixrenex.shopping.R;

/**
 * Hosts RegisterSetPIDFragment. The "Passport" and "Idcard" extras go to the fragment as its
 * arguments; the fragment sets the result and finishes this activity.
 */
public class RegisterSetPIDActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);
        // A recreated host keeps the fragment restored with it.
        if (savedInstanceState != null) return;

        CoreFragment mFragment = RegisterSetPIDFragment.newInstance();
        mFragment.setArguments(getIntent().getExtras());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.contentFrame, mFragment, "RegisterSetPIDFragment");
        ft.commit();
    }
}
