/*
 * Purchase history screen that reloads on every resume. onResume shows the loading indicator and
 * starts a new AllPurchaseHistoryLoader with this activity as listener. onLoadDataSuccess hides
 * the indicator once the loader reports back.
 */
package com.ixrenex.shopping.Activities;

import android.os.Bundle;

import com.ixrenex.shopping.ModelsLoader.AllPurchaseHistoryLoader;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

public class PurchaseHistoryActivity extends CoreActivity implements ModelStatusListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        AllPurchaseHistoryLoader allPurchaseHistoryLoader = new AllPurchaseHistoryLoader();
        allPurchaseHistoryLoader.setModelStatusListener(this);
        allPurchaseHistoryLoader.start();
    }

    @Override
    public void onLoadDataSuccess(String key, Object data) {
        // The result is cast to a list, so a loader result of another type throws here before the
        // indicator is hidden.
        ArrayList<Object> orderHistoryList = (ArrayList<Object>) data;
        dismissLoading();
    }
}
