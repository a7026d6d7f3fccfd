/*
 * Scans a barcode with the camera and opens the matching product. The ZBar scanner view sits
 * inside the injected preview frame and runs only between onResume and onPause. It hands each
 * decoded result to handleResult, which starts an SKU search with the scanned text and this
 * activity as listener. On success the product detail screen opens and this one finishes. On
 * failure a not-found message is raised and the camera restarts for another try.
 */
package com.ixrenex.shopping.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.Soap.SKUSearchSoapLoader;
import com.ixrenex.shopping.R;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class QRScanActivity extends CoreActivity implements ZBarScannerView.ResultHandler,ModelStatusListener{
    String TAG=QRScanActivity.class.getSimpleName();
    private ZBarScannerView mScannerView;
    @InjectView(R.id.btnBack)
    ImageView btnBack;
    @InjectView(R.id.imgBigCLogo)
    ImageView imgBigCLogo;
    @InjectView(R.id.camera_preview)
    FrameLayout cameraPreview;
    @InjectView(R.id.txtHederTitle)
    TextView txtHederTitle;
    String from="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZBarScannerView(this);    // Programmatically initialize the scanner view

        setContentView(R.layout.qrscan);

        ButterKnife.inject(this);

        // cameraPreview stays null until ButterKnife.inject runs, so this step must come after it.
        cameraPreview.addView(mScannerView);        // Place the scanner view inside the camera preview
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {

        LOG.v(TAG, rawResult.getContents()); // Prints scan results
        LOG.v(TAG, rawResult.getBarcodeFormat().getName()); // Prints the scan format (qrcode, pdf417 etc.)
        String data=rawResult.getContents();

        // onLoadDataSuccess dismisses this indicator before it navigates.
        showLoading();
        SKUSearchSoapLoader skuSearchSoapLoader= new SKUSearchSoapLoader();
        // The raw decoded contents go out as the SKU unchanged, whatever the barcode format was.
        skuSearchSoapLoader.setSKU(data);
        skuSearchSoapLoader.setModelStatusListener(this);
        skuSearchSoapLoader.start();
    }

    @Override
    public void onLoadDataSuccess(String key, Object data) {
        dismissLoading();
        // The indicator is cleared for any key, but only the SKU search result leads to
        // navigation.
        if(key.equals("SKUSearchSoapLoader"))
        {
            Intent intent= new Intent(this, ProductDetailActivity.class);
            // Concatenation passes data on as its string form, so a null result would arrive as
            // the text "null".
            intent.putExtra("product_id",""+data);
            startActivity(intent);
                finish();
        }
    }

    @Override
    public void onLoadDataFailed(String key, String message) {
        // The loader's own message is dropped for any key; the parent handler receives the
        // localized not-found text instead.
        super.onLoadDataFailed(key,getString(R.string.txt_product_not_found));
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Restart camera to scan again
    }
}
