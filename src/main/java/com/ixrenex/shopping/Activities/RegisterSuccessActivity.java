/*
 * Shows the registration success screen by adding a RegisterSuccessFragment to the content frame
 * of a blank layout, and does so only on the activity's first creation.
 */
package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.Fragments.RegisterSuccessFragment;
import com.ixrenex.shopping.R;

public class RegisterSuccessActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);

        ButterKnife.inject(this);
        // A recreated host keeps the fragment restored with it.
        if (savedInstanceState != null) return;

        CoreFragment mFragment = RegisterSuccessFragment.newInstance();

        FragmentTransaction  ft = getSupportFragmentManager().beginTransaction();

        // The tag lets findFragmentByTag find this fragment again later.
        ft.add(R.id.contentFrame, mFragment,"RegisterSuccessFragment");
        ft.commit();
    }

}
