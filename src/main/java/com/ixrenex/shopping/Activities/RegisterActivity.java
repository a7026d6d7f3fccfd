package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.Fragments.RegisterFragment;
import com.ixrenex.shopping.R;

/**
 * Hosts RegisterFragment in contentFrame of blank_activity. A "UserInfo" extra (JSON, as sent by
 * LoginActivity) is handed to the fragment as its argument to prefill the form.
 */
public class RegisterActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);
        // A recreated host keeps the fragment restored with it.
        if (savedInstanceState != null) return;

        CoreFragment mFragment = RegisterFragment.newInstance();
        mFragment.setArguments(getIntent().getExtras());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.contentFrame, mFragment, "RegisterFragment");
        ft.commit();
    }
}
