/*
 * Shows the shopping cart as a side menu: an item list, price totals, and buttons to reload,
 * remove items, enter a coupon and start checkout. Every cart change goes through a chain of SOAP
 * loaders that report to onLoadDataSuccess. An update or a removal starts the shipping-list
 * loader, whose success starts the cart-info loader, whose result goes to setData and ends the
 * loading indicator. setData uses adapter, so it works only after onActivityCreated has run.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import as.Button;
import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Activities.ShippingSummaryActivity;
import com.ixrenex.shopping.Activities.CouponcodeActivity;
import com.ixrenex.shopping.Adapter.CartMenuItemAdapter;
import com.ixrenex.shopping.Entry.CartInfoData;
import com.ixrenex.shopping.Entry.CartInfoItems;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.UnitHelper;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.Soap.CartInfoItemsSoapLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartRemoveProductSoapLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartShippingListSoapLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartUpdateProductSoapLoader;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

public class CartMenuFragment extends CoreFragment implements ModelStatusListener {
    @InjectView(R.id.btnDiscountCode)
    ImageButton mBtnDiscountCode;
    @InjectView(R.id.listview)
    ListView mListview;
    @InjectView(R.id.btnReload)
    Button mBtnReload;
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
    @InjectView(R.id.menu_frame_two)
    LinearLayout mMenuFrameTwo;
    /**
     * Created in onActivityCreated; setData calls notifyDataSetChanged on it, so it must exist
     * before any cart arrives.
     */
    CartMenuItemAdapter adapter;
    /**
     * Last cart received from CartInfoItemsSoapLoader. It is null until the first one arrives,
     * which the checkout click checks.
     */
    private CartInfoData data;
    /**
     * Passed to the adapter once and never replaced. setData clears and refills it, and the remove
     * dialog deletes from it by position.
     */
    private ArrayList<CartInfoItems> arrData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_cart, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Fills the totals from the cart; data and its shipping address must be non-null. The saved
     * and discount rows both show the shipping address's base discount amount. The coupon code is
     * also copied into AppDataHelper.
     */
    public void setData(CartInfoData data) {
        this.data = data;
        mTxtSubTotal.setText(UnitHelper.getCurrentcy(data.getBase_subtotal()));
        mTxtSaved.setText(UnitHelper.getCurrentcy(data.getShipping_address().getBase_discount_amount()));
        mTxtDiscount.setText(UnitHelper.getCurrentcy(data.getShipping_address().getBase_discount_amount()));
        mTxtShippingRate.setText(UnitHelper.getCurrentcy(data.getShipping_address().getShipping_incl_tax()));
        mTxtDiscountCode.setText(data.getCoupon_code());
        mTxtGrandTotal.setText(UnitHelper.getCurrentcy(data.getBase_grand_total()));
        // Cleared before adding so that items from the previous cart do not remain in the list.
        arrData.clear();
        arrData.addAll(data.getItems());
        adapter.notifyDataSetChanged();

        AppDataHelper.getInstance().setCoupon_code(data.getCoupon_code());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CartMenuItemAdapter(getActivity(), arrData);
        adapter.setOnCartMenuItemListener(new CartMenuItemAdapter.CartMenuItemListener() {
            // The dialog cannot be dismissed by tapping outside it. The delete action sits on the
            // negative button, and the cancel label is on the positive button, which does nothing.
            @Override
            public void onClickRemove(final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                builder.setMessage(R.string.txt_item_remove_confirm)
                        .setNegativeButton(R.string.txt_del, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The item is captured before removal so the loader receives it.
                                // The row disappears at once, before the server answers, and the
                                // later cart-info load refills the whole list.
                                CartInfoItems item = arrData.get(position);
                                arrData.remove(position);
                                adapter.notifyDataSetChanged();

                                showLoading();
                                CartRemoveProductSoapLoader loader = new CartRemoveProductSoapLoader();
                                loader.setItems(item);
                                loader.setModelStatusListener(CartMenuFragment.this);
                                loader.start();
                            }
                        })
                        .setPositiveButton(R.string.txt_cancel, null);

                builder.create().show();


            }
        });
        mListview.setAdapter(adapter);

        // Sends the adapter's current items to the server and then follows the update, shipping
        // list and cart info chain, which ends with a refreshed cart.
        mBtnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                CartUpdateProductSoapLoader loader = new CartUpdateProductSoapLoader();
                loader.setItems(adapter.getItems());
                loader.setModelStatusListener(CartMenuFragment.this);
                loader.start();
            }
        });

        mBtnCreateOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout needs a loaded cart with a grand total. A total below getMinPeice shows
                // an error and stops; e.g. a minimum of 500 and a total of 420 blocks. If the
                // total fails to parse, the minimum check and setGrandTotalPrice are skipped
                // and checkout goes on.
                if (data != null && !TextUtils.isEmpty(data.getBase_grand_total())) {
                    float mPrice = 0;
                    try {
                        mPrice = Float.parseFloat(data.getBase_grand_total());
                        AppDataHelper.getInstance().setGrandTotalPrice(mPrice);
                        if (AppDataHelper.getInstance().getMinPeice() > mPrice) {
                            showAlertDialogMessage(
                                    String.format(getString(R.string.txt_error_price_min), AppDataHelper.getInstance().getMinPeice())
                            );
                            return;
                        }
                    } catch (Exception e) {
                    }
                    // An empty cart passes the checks above but opens nothing.
                    if (arrData.size() > 0) {
                        Intent intent = new Intent(getActivity(), ShippingSummaryActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Reached when no cart has been loaded yet or when its grand total is empty.
                    Toast.makeText(getActivity(), "!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens the coupon screen; the code shown in this menu changes only when setData runs
        // again.
        mBtnDiscountCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CouponcodeActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Second step of the chain; its success starts loadCartInfo.
     */
    public void loadCartShippingList() {
        CartShippingListSoapLoader loader = new CartShippingListSoapLoader();
        loader.setModelStatusListener(this);
        loader.start();
    }

    /**
     * Last step of the chain; its success delivers a CartInfoData to setData and hides the loading
     * indicator.
     */
    public void loadCartInfo() {
        CartInfoItemsSoapLoader loader = new CartInfoItemsSoapLoader();
        loader.setModelStatusListener(this);
        loader.start();
    }

    /**
     * Dispatches on the loader's key. Update and remove both continue with the shipping list, the
     * shipping list continues with cart info, and only cart info ends the chain and dismisses the
     * loading view. The first key is compared case-sensitively; the others ignore case.
     */
    @Override
    public void onLoadDataSuccess(String key, Object data) {
        if (key.equals("CartUpdateProductSoapLoader")) {
            loadCartShippingList();
        } else if (key.equalsIgnoreCase("CartShippingListSoapLoader")) {
            loadCartInfo();
        } else if (key.equalsIgnoreCase("CartInfoItemsSoapLoader")) {
            setData((CartInfoData) data);
            dismissLoading();
        } else if (key.equalsIgnoreCase("CartRemoveProductSoapLoader")) {
            loadCartShippingList();
        }
    }
}
