/*
 * Shows the cart's items, totals, shipping and billing details as one list with a header and a
 * footer, and lets the user place the order. On view creation it starts a cart-info loader, which
 * answers through `onLoadDataSuccess`, which calls `setData`. The create button starts either a
 * new-order loader or a delivery-update loader, and both end in the same success branch, which
 * switches the screen into its "order placed" state. Most displayed values are read from the
 * shared `AppDataHelper` singleton, which this screen resets when its view is destroyed or when
 * the user returns to the main list.
 */
package com.ixrenex.shopping.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Adapter.CartMenuItemAdapter;
import com.ixrenex.shopping.Entry.CartInfoBillingAddress;
import com.ixrenex.shopping.Entry.CartInfoData;
import com.ixrenex.shopping.Entry.CartInfoItems;
import com.ixrenex.shopping.Entry.CartInfoShippingAddress;
import com.ixrenex.shopping.Entry.SetOrderDeliveryData;
import com.ixrenex.shopping.Entry.TimePickupEntry;
import com.ixrenex.shopping.Entry.UserAddressEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.UnitHelper;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.SetOrderDeliveryLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartInfoItemsSoapLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartOrderSoapLoader;
import com.ixrenex.shopping.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CartSummary3_OrderShippingFragment extends CoreFragment implements ModelStatusListener {
    @InjectView(R.id.imgBigCLogo)
    ImageView mImgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView mTxtHederTitle;
    @InjectView(R.id.listview)
    ListView mListview;
    @InjectView(R.id.btnBack)
    ImageView btnBack;
    /**
     * Backing list shared with the adapter. `setData` mutates this same instance, so the adapter
     * sees new rows without being recreated.
     */
    private ArrayList<CartInfoItems> arrData = new ArrayList<>();
    private HeaderViewHolder headerViewHolder;
    private FooterViewHolder footerViewHolder;
    private View headerView;
    private View footerView;
    CartMenuItemAdapter adapter;

    public static CartSummary3_OrderShippingFragment newInstance() {
        return new CartSummary3_OrderShippingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The header and footer are inflated on their own, with no parent, because they are
        // attached to the list later. Only the root is injected here, so the fragment's four
        // `@InjectView` fields come from the main layout.
        View rootView = inflater.inflate(R.layout.cart_3_shipping_summary, container, false);
        headerView = inflater.inflate(R.layout.cart_3_shipping_summary_header, null);
        footerView = inflater.inflate(R.layout.cart_3_shipping_summary_footer, null);
        ButterKnife.inject(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImgBigCLogo.setVisibility(View.VISIBLE);
        // The holders inject themselves from the separately inflated header and footer views.
        headerViewHolder = new HeaderViewHolder(headerView);
        footerViewHolder = new FooterViewHolder(footerView);

        // Header and footer are added before `setAdapter`, which older `ListView` versions
        // require.
        mListview.addHeaderView(headerViewHolder.mViewSummaryHeader);
        mListview.addFooterView(footerViewHolder.mViewSummaryFooter);
        adapter = new CartMenuItemAdapter(getActivity(), arrData);
        adapter.setShowOnly(true);
        mListview.setAdapter(adapter);
        footerViewHolder.mBtnCreateOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                String OrderId = AppDataHelper.getInstance().getOrderId();
                // With no stored order id, a new order is created. Otherwise the delivery data is
                // set on the existing order. Both loaders report back to this fragment.
                if (TextUtils.isEmpty(OrderId)) {
                    CartOrderSoapLoader cartOrderSoapLoader = new CartOrderSoapLoader();
                    cartOrderSoapLoader.setModelStatusListener(CartSummary3_OrderShippingFragment.this);
                    cartOrderSoapLoader.start();
                } else {
                    SetOrderDeliveryLoader setOrderDeliveryLoader = new SetOrderDeliveryLoader();
                    setOrderDeliveryLoader.setOrderId(AppDataHelper.getInstance().getOrderId());
                    setOrderDeliveryLoader.setModelStatusListener(CartSummary3_OrderShippingFragment.this);
                    setOrderDeliveryLoader.start();
                }
            }
        });

        footerViewHolder.mBtnGoToMainPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared cart state is reset before leaving. `FLAG_ACTIVITY_CLEAR_TOP` brings
                // an existing main list activity to the front instead of stacking a new one.
                AppDataHelper.getInstance().reset();
                Intent in = new Intent(getActivity(), MainListActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().finish();
                startActivity(in);
            }
        });

        // The loading indicator stays up until `onLoadDataSuccess` handles a result and calls
        // `dismissLoading`.
        showLoading();
        CartInfoItemsSoapLoader cartInfoItemsSoapLoader = new CartInfoItemsSoapLoader();
        cartInfoItemsSoapLoader.setModelStatusListener(this);
        cartInfoItemsSoapLoader.start();

        Bundle args = getArguments();
        if (args != null) {
            // When the arguments carry an order as JSON under "OrderDate", the screen opens
            // directly in its "order placed" state, by feeding that order through the same success
            // path used by the create button.
            if (args.containsKey("OrderDate")) {
                Gson gson = new Gson();
                SetOrderDeliveryData cartProductEntry = gson.fromJson(args.getString("OrderDate"), SetOrderDeliveryData.class);
                onLoadDataSuccess("CartOrderSoapLoader", cartProductEntry);
            }
        }
    }

    /**
     * Fills the footer totals and item list from the loaded cart, and the header from the shared
     * `AppDataHelper` state. Amounts pass through `UnitHelper.getCurrentcy` for display.
     */
    public void setData(CartInfoData entry) {
        footerViewHolder.mTxtSubTotal.setText(UnitHelper.getCurrentcy(entry.getBase_subtotal()));
        footerViewHolder.mTxtGrandTotal.setText(UnitHelper.getCurrentcy(entry.getBase_grand_total()));
        footerViewHolder.mTxtDiscount.setText(UnitHelper.getCurrentcy(entry.getShipping_address().getBase_discount_amount()));
        footerViewHolder.mTxtShippingRate.setText(UnitHelper.getCurrentcy(entry.getShipping_address().getShipping_incl_tax()));
        footerViewHolder.mTxtDiscountCode.setText(entry.getCoupon_code());
        // Clearing and refilling the list, rather than assigning a new one, keeps the adapter's
        // reference valid.
        arrData.clear();
        arrData.addAll(entry.getItems());
        adapter.notifyDataSetChanged();
        String mPickupAt = AppDataHelper.getInstance().getPickupAt();

        CartInfoShippingAddress ShippingEntry = AppDataHelper.getInstance().getInfoItems().getShipping_address();
        UserAddressEntry mAddressEntry = AppDataHelper.getInstance().getAddress();
        // Only the telephone comes from the cart's shipping address. The address text comes from
        // the user address kept in `AppDataHelper`.
        if (ShippingEntry != null) {
            headerViewHolder.mTxtShippingAddress.setText(mAddressEntry.getFullAddress());
            headerViewHolder.mTxtMobile.setText(ShippingEntry.getTelephone());
        }
        // This check runs after the address is set, so for store pickup the store name replaces
        // the shipping address shown above.
        if (mPickupAt.equals("store")) {
            headerViewHolder.mTxtShippingType.setText(R.string.txt_pickup_at_store);
            headerViewHolder.mTxtShippingAddress.setText(AppDataHelper.getInstance().getDistrictStoresData().getName());
        } else
            headerViewHolder.mTxtShippingType.setText(R.string.txt_pickup_at_home);

        // The invoice flag must be exactly "1" to show the billing rows. Any other value hides
        // them with `GONE`, so they take no space.
        if (AppDataHelper.getInstance().getNeedInv().equals("1")) {
            headerViewHolder.txtBillAddressLabel.setVisibility(View.VISIBLE);
            headerViewHolder.mTxtBillAddress.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.txtBillAddressLabel.setVisibility(View.GONE);
            headerViewHolder.mTxtBillAddress.setVisibility(View.GONE);
        }
        CartInfoBillingAddress BillingEntry = AppDataHelper.getInstance().getInfoItems().getBilling_address();
        if (BillingEntry != null) {
            // The billing text has the tax number and branch number separated by " / " on the
            // first line. Street, district, region and postcode follow on the second line,
            // separated by spaces.
            headerViewHolder.mTxtBillAddress.setText(AppDataHelper.getInstance().getAddressTax().getTax_no() + " / " + AppDataHelper.getInstance().getAddressTax().getTax_branch_no() + "\n" + BillingEntry.getStreet() + " " + BillingEntry.getDistrict() + " " + BillingEntry.getRegion() + " " + BillingEntry.getPostcode());
        }


        // Any exception while reading the pickup time is swallowed, leaving the date text as the
        // layout had it.
        try {
            if (AppDataHelper.getInstance().getPickupTime() != null) {
                TimePickupEntry mDateTime = AppDataHelper.getInstance().getPickupTime();
                headerViewHolder.mTxtShippingDate.setText(mDateTime.getDay() + " / " + mDateTime.getName());
            }
        } catch (Exception ex) {

        }

    }


    @Override
    public void onLoadDataSuccess(String requestCode, Object resultData) {
        // The request code picks the branch. Cart info fills the data. Both order loaders lead to
        // the same "order placed" state.
        if (requestCode.equalsIgnoreCase("CartInfoItemsSoapLoader")) {
            setData((CartInfoData) resultData);
            dismissLoading();
        } else if (requestCode.equals("CartOrderSoapLoader") || requestCode.equals("SetOrderDeliveryLoader")) {
            SetOrderDeliveryData model = (SetOrderDeliveryData) resultData;
            // `INVISIBLE` hides the back button but keeps its space in the title bar.
            btnBack.setVisibility(View.INVISIBLE);
            footerViewHolder.mBtnCreateOrder.setVisibility(View.GONE);
            footerViewHolder.mBtnGoToMainPage.setVisibility(View.VISIBLE);
            headerViewHolder.mViewOrderStatus.setVisibility(View.VISIBLE);
            headerViewHolder.mViewOrderId.setVisibility(View.VISIBLE);
            headerViewHolder.mViewPaymentType.setVisibility(View.VISIBLE);
            headerViewHolder.mTxtLableOrder.setVisibility(View.VISIBLE);
            if (model != null) {
                headerViewHolder.mTxtOrderId.setText(model.getCustom_order_id());
            }
            // The success message appends the custom order id, or nothing when the result was
            // null.
            showAlertDialogMessage(getString(R.string.txt_order_success) + (model != null ? model.getCustom_order_id() : ""));
            dismissLoading();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // `reset` nulls the injected fragment fields. Resetting `AppDataHelper` afterwards clears
        // the shared cart state that `setData` reads.
        ButterKnife.reset(this);
        AppDataHelper.getInstance().reset();
    }

    /**
     * Holds the header's views. The field types must match the layout's view classes, because
     * injection casts each one.
     */
    static class HeaderViewHolder {
        @InjectView(R.id.txtOrderId)
        android.widget.TextView mTxtOrderId;
        @InjectView(R.id.viewOrderId)
        LinearLayout mViewOrderId;
        @InjectView(R.id.viewOrderStatus)
        LinearLayout mViewOrderStatus;
        @InjectView(R.id.txtShippingType)
        android.widget.TextView mTxtShippingType;
        @InjectView(R.id.txtShippingAddress)
        android.widget.TextView mTxtShippingAddress;
        @InjectView(R.id.txtMobile)
        android.widget.TextView mTxtMobile;
        @InjectView(R.id.txtShippingDate)
        android.widget.TextView mTxtShippingDate;
        @InjectView(R.id.txtBillAddress)
        android.widget.TextView mTxtBillAddress;
        @InjectView(R.id.txtPaymentType)
        android.widget.TextView mTxtPaymentType;
        @InjectView(R.id.viewPaymentType)
        LinearLayout mViewPaymentType;
        @InjectView(R.id.viewSummaryHeader)
        LinearLayout mViewSummaryHeader;
        @InjectView(R.id.txtLableOrder)
        TextView mTxtLableOrder;
        @InjectView(R.id.txtBillAddressLabel)
        TextView txtBillAddressLabel;

        HeaderViewHolder(View rootView) {
            ButterKnife.inject(this, rootView);
        }
    }

    /**
     * Holds the footer's total fields and the two action buttons. Only one of the buttons is
     * visible at a time once an order succeeds.
     */
    static class FooterViewHolder {
        @InjectView(R.id.txtSubTotal)
        TextView mTxtSubTotal;
        @InjectView(R.id.txtSaved)
        TextView mTxtSaved;
        @InjectView(R.id.txtDiscount)
        TextView mTxtDiscount;
        @InjectView(R.id.txtDiscountCode)
        TextView mTxtDiscountCode;
        @InjectView(R.id.txtShippingRate)
        TextView mTxtShippingRate;
        @InjectView(R.id.txtGrandTotal)
        TextView mTxtGrandTotal;
        @InjectView(R.id.btnCreateOrder)
        ImageView mBtnCreateOrder;
        @InjectView(R.id.viewSummaryFooter)
        LinearLayout mViewSummaryFooter;
        @InjectView(R.id.btnGoToMainPage)
        ImageView mBtnGoToMainPage;

        FooterViewHolder(View rootView) {
            ButterKnife.inject(this, rootView);
        }
    }

}
