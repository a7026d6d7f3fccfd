/*
 * Sets up the blank host layout and, on a first creation only, adds the payment-method fragment
 * into contentFrame, with no arguments and no back-stack entry.
 */
package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixrenex.shopping.Fragments.CartSummary2_OrderBillingPaymentFragment;
import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.R;

/**
 * Hosts the payment-method step of checkout.
 */
public class CartSummary2Activity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);
        // A recreated host keeps the fragment restored with it.
        if (savedInstanceState != null) return;

        // Unlike the other hosts, this one passes no intent extras, so the fragment gets no
        // arguments.
        CoreFragment mFragment = CartSummary2_OrderBillingPaymentFragment.newInstance();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag is the string findFragmentByTag needs to look this fragment up again.
        ft.add(R.id.contentFrame, mFragment, "CartSummary2_OrderBillingPaymentFragment");
        ft.commit();
    }
}
