/*
 * Shows one past order: a header with its id, status, payment, shipping address, date and type,
 * above a list of its items drawn by HistoryOrderAdapter. newInstance stores the order as JSON in
 * the arguments and onCreate decodes it, so the fragment must be built through newInstance. The
 * header is inflated separately in onCreateView and bound through HeaderViewHolder. It is attached
 * to the list in onViewCreated and filled with text in onActivityCreated, once both the list and
 * the header exist.
 */
package com.ixrenex.shopping.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrenex.shopping.Adapter.HistoryOrderAdapter;
import com.ixrenex.shopping.Entry.HistoryDetailData;
import com.ixrenex.shopping.R;

public class PurchaseHistoryDetailFragment extends CoreFragment {
    @InjectView(R.id.btnBack)
    ImageView btnBack;
    @InjectView(R.id.imgBigCLogo)
    ImageView imgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView txtHederTitle;


    @InjectView(R.id.listview)
    ListView mListview;
    private View headerView;
    private HeaderViewHolder headerViewHolder;
    HistoryOrderAdapter historyOrderAdapter;

    /**
     * Each fragment's own order, kept as JSON in its arguments, so a recreated fragment shows it
     * too.
     */
    private HistoryDetailData data = new HistoryDetailData();

    public static PurchaseHistoryDetailFragment newInstance(HistoryDetailData data_) {
        PurchaseHistoryDetailFragment fragment = new PurchaseHistoryDetailFragment();
        Bundle args = new Bundle();
        args.putString("HistoryDetailData", new Gson().toJson(data_));
        fragment.setArguments(args);
        return fragment;
    }

    public PurchaseHistoryDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only by newInstance. A fragment made with the empty constructor alone
        // has no arguments to read here.
        data = new Gson().fromJson(getArguments().getString("HistoryDetailData"), HistoryDetailData.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.purchase_history_detail_page, container, false);
        // Inflated with no parent so it can be handed to the list later. The holder binds its
        // views straight away, before the page's own fields are injected.
        headerView = inflater.inflate(R.layout.order_header, null);
        headerViewHolder = new HeaderViewHolder(headerView);
        ButterKnife.inject(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header is added before setAdapter, which older ListView versions require for
        // addHeaderView. The adapter is given the decoded order's items.
        mListview.addHeaderView(headerViewHolder.viewSummaryHeader);
        historyOrderAdapter = new HistoryOrderAdapter(getActivity(), data.getItems());
        mListview.setAdapter(historyOrderAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Status is compared after trimming, so padded codes still match. A code outside 00 to 08
        // leaves txtStatus with whatever text the layout gave it.
        headerViewHolder.txtOrderId.setText(data.getCusOrderId());

        //status 00: รอการติดต่อกลับจากสาขา
        if (data.getStatus().trim().equals("00")) {
            headerViewHolder.txtStatus.setText("รอการติดต่อกลับจากสาขา");
        } else if (data.getStatus().trim().equals("01")) { //status 01: ลูกค้ายืนยันการสั่งซื้อ
            headerViewHolder.txtStatus.setText("ลูกค้ายืนยันการสั่งซื้อ");
        } else if (data.getStatus().trim().equals("02")) { //status 02: ลูกค้ายกเลิกการสั่งซื้อ
            headerViewHolder.txtStatus.setText("ลูกค้ายกเลิกการสั่งซื้อ");
        } else if (data.getStatus().trim().equals("03")) { //status 03: ติดต่อลูกค้าไม่ได้
            headerViewHolder.txtStatus.setText("ติดต่อลูกค้าไม่ได้");
        } else if (data.getStatus().trim().equals("04")) { //status 04: ยืนยัน
            headerViewHolder.txtStatus.setText("ยืนยัน");
        } else if (data.getStatus().trim().equals("05")) { //status 05: ยกเลิก
            headerViewHolder.txtStatus.setText("ยกเลิก");
        } else if (data.getStatus().trim().equals("06")) { //status 06: พร้อมจัดส่งสินค้า
            headerViewHolder.txtStatus.setText("พร้อมจัดส่งสินค้า");
        } else if (data.getStatus().trim().equals("07")) { //status 07: รายการสั่งซื้อสมบูรณ์
            headerViewHolder.txtStatus.setText("รายการสั่งซื้อสมบูรณ์");
        } else if (data.getStatus().trim().equals("08")) { //status 08: จัดเตรียมสินค้า
            headerViewHolder.txtStatus.setText("จัดเตรียมสินค้า");
        }
        headerViewHolder.txtPaymentType.setText(data.getPayment_method());
        headerViewHolder.txtShippingAddress.setText(data.getShippingAddress());
        headerViewHolder.txtShippingDate.setText(data.getShippingDatetime());
        headerViewHolder.txtShippingType.setText(data.getOrderType());

    }

    public void setData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the fragment's fields. headerViewHolder keeps its views until the next
        // onCreateView builds a new holder.
        ButterKnife.reset(this);
    }

    /**
     * Holds the order header's views, bound from the header layout by its generated injector as
     * soon as it is constructed.
     */
    static class HeaderViewHolder {
        @InjectView(R.id.viewSummaryHeader)
        LinearLayout viewSummaryHeader;
        @InjectView(R.id.txtShippingType)
        TextView txtShippingType;
        @InjectView(R.id.txtShippingAddress)
        TextView txtShippingAddress;
        @InjectView(R.id.txtShippingDate)
        TextView txtShippingDate;
        @InjectView(R.id.txtPaymentType)
        TextView txtPaymentType;
        @InjectView(R.id.txtOrderId)
        TextView txtOrderId;
        @InjectView(R.id.txtStatus)
        TextView txtStatus;

        HeaderViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
