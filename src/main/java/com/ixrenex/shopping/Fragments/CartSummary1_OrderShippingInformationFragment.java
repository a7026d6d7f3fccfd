/*
 * Shows the first checkout step: the shipping or pickup address, phone, pickup time, and a yes/no
 * tax choice. All data is read from the AppDataHelper singleton rather than passed in.
 * onViewCreated fills the address once, and onResume refreshes the pickup time each time the
 * screen comes back. onClick either opens the pickup-time picker or, once a time is chosen, stores
 * the tax choice and moves on.
 */
package com.ixrenex.shopping.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Activities.BillingAddressActivity;
import com.ixrenex.shopping.Activities.CartSummary2Activity;
import com.ixrenex.shopping.Activities.PickupTimeActivity;
import com.ixrenex.shopping.Entry.CartInfoShippingAddress;
import com.ixrenex.shopping.Entry.TimePickupEntry;
import com.ixrenex.shopping.Entry.UserAddressEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.R;

public class CartSummary1_OrderShippingInformationFragment extends CoreFragment implements View.OnClickListener {

    @InjectView(R.id.imgBigCLogo)
    ImageView mImgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView mTxtHederTitle;
    @InjectView(R.id.txtShippingAddress)
    android.widget.TextView mTxtShippingAddress;
    @InjectView(R.id.viewAddress)
    LinearLayout mViewAddress;
    @InjectView(R.id.txtMobile)
    android.widget.TextView mTxtMobile;
    @InjectView(R.id.txtShippingDate)
    android.widget.TextView mTxtShippingDate;
    @InjectView(R.id.viewShippingDate)
    LinearLayout mViewShippingDate;
    @InjectView(R.id.btnEdit)
    ImageView mBtnEdit;
    @InjectView(R.id.btnNext)
    ImageView mBtnNext;
    @InjectView(R.id.txtShippingType)
    TextView txtShippingType;
    @InjectView(R.id.txtShippingDateAlert)
    TextView txtShippingDateAlert;

    @InjectView(R.id.radioButtonYes)
    RadioButton radioButtonYes;
    @InjectView(R.id.radioButtonNO)
    RadioButton radioButtonNO;
    @InjectView(R.id.radioGroupGetTax)
    RadioGroup radioGroupGetTax;


    /**
     * Takes no arguments, since the fragment reads everything it shows from AppDataHelper.
     */
    public static CartSummary1_OrderShippingInformationFragment newInstance() {
        CartSummary1_OrderShippingInformationFragment fragment = new CartSummary1_OrderShippingInformationFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_1_shipping_information, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImgBigCLogo.setVisibility(View.VISIBLE);

        // getInfoItems() must already hold the loaded cart, because only a null shipping address
        // is guarded. The address text comes from AppDataHelper.getAddress(), while the phone
        // comes from the cart's shipping address.
        CartInfoShippingAddress addressShipping = AppDataHelper.getInstance().getInfoItems().getShipping_address();
        if (addressShipping != null) {
            UserAddressEntry address = AppDataHelper.getInstance().getAddress();
            mTxtShippingAddress.setText(address.getFullAddress());
            mTxtMobile.setText(addressShipping.getTelephone());
        }

        // Order matters here: for pickup at "store", this overwrites the address text set above
        // with the district store's name. Any other value, including null, counts as home.
        String _pickupAT = AppDataHelper.getInstance().getPickupAt();
        if (_pickupAT != null && _pickupAT.equals("store")) {
            txtShippingType.setText(R.string.txt_pickup_at_store);
            mTxtShippingAddress.setText(AppDataHelper.getInstance().getDistrictStoresData().getName());
        } else {
            txtShippingType.setText(R.string.txt_pickup_at_home);
        }

        mBtnNext.setOnClickListener(this);
        mViewShippingDate.setOnClickListener(this);

    }

    /**
     * Refreshing here rather than in onViewCreated means a time picked in PickupTimeActivity shows
     * when this screen returns. With a time set, it appears as "day / name" and the alert is
     * hidden; without one, only the alert shows. Exceptions are swallowed, which leaves the views
     * as they were.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (AppDataHelper.getInstance().getPickupTime() != null) {
                TimePickupEntry data = AppDataHelper.getInstance().getPickupTime();
                mTxtShippingDate.setText(data.getDay() + " / " + data.getName());
                txtShippingDateAlert.setVisibility(View.GONE);
                mTxtShippingDate.setVisibility(View.VISIBLE);
            } else {
                txtShippingDateAlert.setVisibility(View.VISIBLE);
                mTxtShippingDate.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onClick(View v) {
        if (v == mViewShippingDate) {
            Intent intent = new Intent(getActivity(), PickupTimeActivity.class);
            startActivity(intent);
        } else if (v == mBtnNext) {

            // A pickup time is required before moving on; without one, an alert is shown and
            // nothing is stored.
            if (AppDataHelper.getInstance().getPickupTime() == null) {
                showAlertDialogMessage(getString(R.string.txt_alert_pickuptime));
                return;
            }

            // Only the yes button counts as wanting tax. No selection, or no, leads to
            // CartSummary2Activity with the flag set to false. getAddressTax() must be non-null on
            // both paths.
            if (radioGroupGetTax.getCheckedRadioButtonId() == R.id.radioButtonYes) {
                AppDataHelper.getInstance().getAddressTax().setIsWantTax(true);
                Intent intent = new Intent(getActivity(), BillingAddressActivity.class);
                startActivity(intent);
            } else {
                AppDataHelper.getInstance().getAddressTax().setIsWantTax(false);
                Intent intent = new Intent(getActivity(), CartSummary2Activity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * reset nulls every injected field here, so the view fields must not be used after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
