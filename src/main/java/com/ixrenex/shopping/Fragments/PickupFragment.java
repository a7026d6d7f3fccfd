/*
 * Offers the choice between delivery and store pickup. The two buttons open PickupDeliveryFragment
 * or PickupBranchFragment through CoreFragment.addFragment. Views are injected in onCreateView,
 * listeners are attached in onActivityCreated, and the bindings are reset in onDestroyView.
 */
package com.ixrenex.shopping.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import as.Button;
import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.R;

public class PickupFragment extends CoreFragment {

    public static PickupFragment newInstance() {
        PickupFragment fragment = new PickupFragment();
        return fragment;
    }


    @InjectView(R.id.imgBigCLogo)
    ImageView imgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView txtHederTitle;
    @InjectView(R.id.btnDelivery)
    Button btnDelivery;
    @InjectView(R.id.btnAdBigC)
    Button btnAdBigC;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.page_pickup, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each tap creates a new fragment instance, but the district and branch data survive in
        // those classes' static lists, so repeated visits do not reload them.
        btnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragment(PickupDeliveryFragment.newInstance());
            }
        });

        btnAdBigC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragment(PickupBranchFragment.newInstance());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets after super.onDestroyView so the fields no longer point at views that have been
        // torn down.
        ButterKnife.reset(this);
    }
}
