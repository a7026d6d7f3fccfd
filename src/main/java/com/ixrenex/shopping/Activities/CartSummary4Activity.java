package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixrenex.shopping.Fragments.CartSummary3_OrderShippingFragment;
import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.R;

/**
 * Hosts the order summary. An "OrderDate" extra (the placed order as JSON) goes to the fragment
 * as its argument, so it opens in its confirmation state.
 */
public class CartSummary4Activity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);
        // A recreated host keeps the fragment restored with it.
        if (savedInstanceState != null) return;

        CoreFragment mFragment = CartSummary3_OrderShippingFragment.newInstance();
        mFragment.setArguments(getIntent().getExtras());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.contentFrame, mFragment, "CartSummary3_OrderShippingFragment");
        ft.commit();
    }
}
