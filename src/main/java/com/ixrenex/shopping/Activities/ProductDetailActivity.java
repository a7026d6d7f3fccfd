/*
 * Shows one product loaded by the product_id extra and lets the user add a chosen quantity to the
 * cart. onCreate binds views, starts ProductDetailLoader and wires the quantity and add buttons.
 * onLoadDataSuccess stores the result in item and fills in name, description, prices and image.
 * The add button first sends the user to login or to pickup selection, keeping the pending product
 * id and quantity in AppDataHelper. It adds to the temporary cart only when a pickup place is set
 * and stock covers the quantity.
 */
package com.ixrenex.shopping.Activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.ixrenex.shopping.AppController;
import com.ixrenex.shopping.Entry.ProductData;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.UnitHelper;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.ProductDetailLoader;
import com.ixrenex.shopping.R;

public class ProductDetailActivity extends CoreActivity implements ModelStatusListener {
    private static final String EXTRA_PRODUCT_ID = "product_id";
    @InjectView(R.id.imgBigCLogo)
    ImageView imgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView txtHederTitle;
    @InjectView(R.id.img)
    ImageView img;
    @InjectView(R.id.imgBanner)
    ImageView imgBanner;
    @InjectView(R.id.txtTitle)
    TextView txtTitle;
    @InjectView(R.id.txtPrice)
    TextView txtPrice;
    @InjectView(R.id.txtSpecDetail)
    TextView txtSpecDetail;
    @InjectView(R.id.viewSpecPrice)
    LinearLayout viewSpecPrice;
    @InjectView(R.id.txtDiscount)
    TextView txtDiscount;
    @InjectView(R.id.viewDiscount)
    LinearLayout viewDiscount;
    @InjectView(R.id.viewMainProduct)
    LinearLayout viewMainProduct;
    @InjectView(R.id.btnIncrement)
    ImageButton btnIncrement;
    @InjectView(R.id.txtQty)
    TextView txtQty;
    @InjectView(R.id.btnMinus)
    ImageButton btnMinus;
    @InjectView(R.id.btnAddProduct)
    ImageButton btnAddProduct;
    @InjectView(R.id.webDetail)
    WebView webDetail;
    ProductDetailLoader productDetailLoader;
    private String id;
    private ProductData item;
    /**
     * Quantity chosen on screen, kept between 1 and 99 by the two step buttons.
     */
    int qty = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail);
        ButterKnife.inject(this);
        Bundle b = getIntent().getExtras();
        // Without a product id there is nothing to load, so the screen closes at once.
        if (b != null && b.containsKey(EXTRA_PRODUCT_ID)) {
            id = b.getString(EXTRA_PRODUCT_ID);
            showLoading();
            productDetailLoader = new ProductDetailLoader();
            productDetailLoader.setModelStatusListener(this);
            productDetailLoader.setId(id);
            productDetailLoader.start();

            btnIncrement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clamped after the step: tapping at 99 gives 100, which is set back to 99.
                    qty++;
                    if (qty > 99)
                        qty = 99;
                    txtQty.setText(String.valueOf(qty));
                }
            });
            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clamped after the step: tapping at 1 gives 0, which is set back to 1.
                    qty--;
                    if (qty < 1)
                        qty = 1;
                    txtQty.setText(String.valueOf(qty));
                }
            });
            btnAddProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDataHelper.getInstance().addLinkImg(id, item.getImage());
                    // Order of checks: no user sends to LoginActivity and no pickup place sends to
                    // PickupActivity. In both cases the product id and quantity are saved in
                    // AppDataHelper before leaving.
                    if (AppDataHelper.getInstance().getUser() == null) {
                        AppDataHelper.getInstance().setPreCartProductId(id);
                        AppDataHelper.getInstance().setPreCartProductQty(qty);
                        Intent intent = new Intent(ProductDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (TextUtils.isEmpty(AppDataHelper.getInstance().getPickupAt())) {
                            AppDataHelper.getInstance().setPreCartProductId(id);
                            AppDataHelper.getInstance().setPreCartProductQty(qty);
                            Intent intent = new Intent(ProductDetailActivity.this, PickupActivity.class);
                            startActivity(intent);
                        } else {
                            // Example: stock 3 and qty 5 shows the not-enough-stock text followed
                            // by a new line and "3 items", while qty 3 would be added.
                            if (item.getStockqty() >= qty) {
                                AppDataHelper.getInstance().addProductTmpCart(id, qty);
                                showAlertDialogMessage(getString(R.string.txt_add_product));
                            } else {
                                showAlertDialogMessage(getString(R.string.txt_enough_stock) + "\n" + item.getStockqty() + " items");
                            }
                        }
                    }
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onLoadDataSuccess(String key, Object data) {
        item = (ProductData) data;
        txtHederTitle.setText(item.getName());
        txtTitle.setText(item.getName());
        webDetail.loadDataWithBaseURL("", item.getDescription(), "text/html", "UTF-8", "");
        // An unparsable price falls back to 0, shown as 0.00.
        double price = 0;
        try {
            price = Double.parseDouble(item.getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtPrice.setText(UnitHelper.getCurrentcy(String.format("%.2f", price)));
        imgBanner.setVisibility(View.GONE);
        // A special price turns on the discount panels and strikes through the list price.
        // Example: price 120 and special 100 show 100.00 and a saving of 20.00. If the special
        // price fails to parse, nothing else has changed yet and both panels are hidden.
        if (TextUtils.isEmpty(item.getSpecialPrice())) {
            viewDiscount.setVisibility(View.GONE);
            viewSpecPrice.setVisibility(View.GONE);
        } else {
            try {
                double specialPrice = Double.parseDouble(item.getSpecialPrice());
                double savePrice = price - specialPrice;
                txtSpecDetail.setText(UnitHelper.getCurrentcy(String.format("%.2f", specialPrice)));
                txtPrice.setPaintFlags(txtPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewSpecPrice.setVisibility(View.VISIBLE);
                viewDiscount.setVisibility(View.VISIBLE);
                txtDiscount.setText(UnitHelper.getCurrentcy(String.format("%.2f", savePrice)));

            } catch (Exception e) {
                viewDiscount.setVisibility(View.GONE);
                viewSpecPrice.setVisibility(View.GONE);
            }
        }
        // Volley shows the logo drawable while loading and on failure.
        AppController.getInstance().getImageLoader().get(item.getImage(), ImageLoader.getImageListener(img, R.drawable.ico_logo_bigc, R.drawable.ico_logo_bigc));
        dismissLoading();
    }
}
