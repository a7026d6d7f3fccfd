/*
 * Hosts the shipping summary step and any steps pushed over it. onCreate reuses a fragment already
 * registered under the summary tag or adds a new one. addFragment replaces the content and records
 * a back-stack entry. The back handler pops those entries, or, once setCreatedOrder(true) has been
 * called, resets the shared app data and returns to the main list.
 */
package com.ixrenex.shopping.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrenex.shopping.Fragments.CartSummary1_OrderShippingInformationFragment;
import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.R;

public class ShippingSummaryActivity extends CoreActivity {

    private CoreFragment mFragment;

    private boolean isCreatedOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);

        ButterKnife.inject(this);

        // After a restore the fragment manager already holds the tagged fragment, so looking it up
        // first avoids adding a second copy.
        mFragment = (CoreFragment) getSupportFragmentManager().findFragmentByTag("order_shipping_summary");

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if(mFragment == null) {
           mFragment =  new CartSummary1_OrderShippingInformationFragment();
           ft.add(R.id.contentFrame, mFragment,"order_shipping_summary");
        }else{
            ft.attach(mFragment);
        }

        ft.commit();
    }


    @Override
    public void ocClickBack(View view) {
        if(isCreatedOrder){
            AppDataHelper.getInstance().reset();
            Intent intent = new Intent(this,MainListActivity.class);
            // CLEAR_TOP closes any activities stacked above an existing main list instance in the
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            startActivity(intent);
        }else{

            if(getSupportFragmentManager().getBackStackEntryCount() > 0)
                getSupportFragmentManager().popBackStack();
            else
                finish();

        }
    }


    public void setCreatedOrder(boolean isCreatedOrder){
        this.isCreatedOrder = isCreatedOrder;
    }

    public void addFragment(CoreFragment fragment){
        mFragment = fragment;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.contentFrame, mFragment);
        // ocClickBack pops this entry, so going back from an added step returns to the step before
        // it.
        ft.addToBackStack(null);
        ft.commit();

    }
}
