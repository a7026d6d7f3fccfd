/*
 * Lets the user enter a coupon code, sends it to the cart service and shows the result on the same
 * screen. Typed text is copied in upper case into a label, and the label's text is what gets
 * submitted and later stored. The OK button switches between submitting and, after a failure,
 * restoring the entry view. The isFailed flag, shared by the click handler and the failure
 * callback, drives that switch. On success the code is stored, the cart is flagged for refresh and
 * the main list is shown.
 */
package com.ixrenex.shopping.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import as.EditText;
import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.Soap.CartCouponAddSoapLoader;
import com.ixrenex.shopping.R;

public class CouponcodeActivity extends CoreActivity implements ModelStatusListener {

    @InjectView(R.id.edtCode)
    EditText mEdtCode;
    @InjectView(R.id.btnOk)
    ImageButton mBtnOk;
    @InjectView(R.id.btnClose)
    ImageButton mBtnClose;
    @InjectView(R.id.txtLable)
    TextView mTxtLable;
    @InjectView(R.id.txtCode)
    TextView txtCode;
    @InjectView(R.id.viewCoupon)
    RelativeLayout viewCoupon;

    /**
     * Keeps txtCode as an upper-cased copy of the field after every edit; typing abc makes the
     * label show ABC, and ABC is the code that is sent.
     */
    final TextWatcher upperCaseTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            txtCode.setText(editable.toString().toUpperCase());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_activity);
        ButterKnife.inject(this);
        mEdtCode.addTextChangedListener(upperCaseTextWatcher);
        // Forces the soft keyboard visible whenever the code field gains focus; losing focus
        // leaves the window's input mode unchanged.
        mEdtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    getWindow()
                            .setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        isFailed = false;
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After a failed attempt, this click only swaps the error label back to the normal
                // prompt and shows the entry view again; no request is sent.
                if(isFailed){

                    mTxtLable.setText(R.string.txt_coupon_lable);
                    viewCoupon.setVisibility(View.VISIBLE);


                } else {

                    // An invalid entry returns before the toggle below, so isFailed stays false
                    // and the next click validates again.
                    if (!mEdtCode.testValidity())
                        return;

                    showLoading();
                    CartCouponAddSoapLoader cartCouponAddSoapLoader = new CartCouponAddSoapLoader();
                    cartCouponAddSoapLoader.setCartCoupon(txtCode.getText().toString());
                    cartCouponAddSoapLoader.setModelStatusListener(CouponcodeActivity.this);
                    cartCouponAddSoapLoader.start();
                }

                // Trace: the flag starts false, and a valid click sends the request and sets it
                // true. The failure callback also sets it true. The next click restores the view
                // and sets it false, and the click after that submits again.
                isFailed = !isFailed;

            }
        });

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    boolean isFailed = false;

    @Override
    public void onLoadDataSuccess(String key, Object data) {
        // The stored code is read from the upper-cased label, not from the raw field.
        AppDataHelper.getInstance().setCoupon_code(txtCode.getText().toString());
        dismissLoading();

        new AlertDialog.Builder(this).setMessage(getString(R.string.txt_coupon_success))
                .setNegativeButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                AppDataHelper.getInstance().setIsForceUpdateCart(true);
                                Intent i = new Intent(CouponcodeActivity.this, MainListActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();
                            }
                        }).create().show();
    }

    @Override
    public void onLoadDataFailed(String key, String msg) {
        mTxtLable.setText(R.string.txt_coupon_error);
        viewCoupon.setVisibility(View.GONE);
        isFailed = true;
        dismissLoading();
    }
}
