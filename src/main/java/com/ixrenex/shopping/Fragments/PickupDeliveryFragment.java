/*
 * Lists delivery districts and records the one the user taps as a home delivery with flat-rate
 * shipping. It reuses the page_listview layout and PickupDeliveryAdapter. The districts are kept
 * in a static list that all instances share, and GetDistrictStoresLoader fills it only while it is
 * empty. A tap stores the choice in AppDataHelper. If a product is pending for the cart,
 * ProductDetailLoader fetches it and onLoadDataSuccess checks stock before going back to
 * MainListActivity; otherwise it returns at once.
 */
package com.ixrenex.shopping.Fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Adapter.PickupDeliveryAdapter;
import com.ixrenex.shopping.Entry.DistrictStoresData;
import com.ixrenex.shopping.Entry.ProductData;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.ModelsLoader.GetDistrictStoresLoader;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.ProductDetailLoader;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

public class PickupDeliveryFragment extends CoreFragment implements ModelStatusListener, AdapterView.OnItemClickListener {
    /**
     * Static, and separate from the branch page's list. The adapter holds this same object, so
     * updates clear and refill it in place.
     */
    static ArrayList<DistrictStoresData> arrayList = new ArrayList<>();
    @InjectView(R.id.listview)
    ListView mListview;
    @InjectView(R.id.imgBigCLogo)
    ImageView mImgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView mTxtHederTitle;

    PickupDeliveryAdapter pickupDeliveryAdapter;


    public static PickupDeliveryFragment newInstance() {

        // Recreated only after being nulled elsewhere; otherwise earlier contents are kept.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }

        PickupDeliveryFragment fragment = new PickupDeliveryFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_listview, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImgBigCLogo.setVisibility(View.VISIBLE);
        // The adapter and listener are attached after onCreateView has injected mListview.
        pickupDeliveryAdapter = new PickupDeliveryAdapter(getActivity(), arrayList);
        mListview.setAdapter(pickupDeliveryAdapter);
        mListview.setOnItemClickListener(this);

        // The loader runs only on an empty list, so districts loaded once are not reloaded while
        // the process lives.
        if (arrayList.size() == 0) {
            showLoading();
            GetDistrictStoresLoader getDistrictStoresLoader = new GetDistrictStoresLoader();
            getDistrictStoresLoader.setModelStatusListener(this);
            getDistrictStoresLoader.start();

        }
    }

    @Override
    public void onLoadDataSuccess(String identifiedName, Object data) {
        // Results are routed by loader name, case-insensitively, since this fragment listens to
        // two loaders.
        if (identifiedName.equalsIgnoreCase("GetDistrictStoresLoader")) {
            dismissLoading();
            ArrayList<DistrictStoresData> items = (ArrayList<DistrictStoresData>) data;
            arrayList.clear();
            arrayList.addAll(items);
            pickupDeliveryAdapter.notifyDataSetChanged();

        } else if (identifiedName.equalsIgnoreCase("ProductDetailLoader")) {
            dismissLoading();
            ProductData item = (ProductData) data;
            // Example: with a pending quantity of 4, stock 4 passes the >= check and adds 4 to the
            // temporary cart; stock 1 shows the not-enough-stock text followed by "1 items".
            int qty = AppDataHelper.getInstance().getPreCartProductQty();
            String msg;
            if (item.getStockqty() >= qty) {
                AppDataHelper.getInstance().addProductTmpCart(item.getProduct_id(), qty);
                msg = getString(R.string.txt_add_product);
            } else {
                msg = getString(R.string.txt_enough_stock) + "\n" + item.getStockqty() + " items";
            }
            // Clearing the pending product and quantity in either case means a later tap on this
            // page only sets delivery data.
            AppDataHelper.getInstance().setPreCartProductId(null);
            AppDataHelper.getInstance().setPreCartProductQty(0);
            dismissLoading();

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("").setMessage(
                    msg).setNegativeButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // CLEAR_TOP returns to an existing MainListActivity and removes the
                            // screens above it; this activity is then finished.
                            Intent intent = new Intent(getActivity(), MainListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }

            );
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppDataHelper.getInstance().setPickupAt("delivery");
        // Same branch data setter as the pickup page; pickupAt and the shipping method are what
        // mark this as delivery.
        AppDataHelper.getInstance().setDistrictStoresData(arrayList.get(position));
        AppDataHelper.getInstance().setShippingMethod("flatrate_flatrate");

        // The test is inverted relative to the branch page, but the outcome is the same: fetch the
        // product only when one is pending.
        if (!TextUtils.isEmpty(AppDataHelper.getInstance().getPreCartProductId())) {
            showLoading();
            ProductDetailLoader productDetailLoader = new ProductDetailLoader();
            productDetailLoader.setModelStatusListener(this);
            productDetailLoader.setId(AppDataHelper.getInstance().getPreCartProductId());
            productDetailLoader.start();

        } else {
            Intent intent = new Intent(getActivity(), MainListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
        }
    }
}
