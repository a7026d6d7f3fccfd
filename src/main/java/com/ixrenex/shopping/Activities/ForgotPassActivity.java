/*
 * Starts a password reset from an email address in two remote steps. A click validates the field
 * and runs LoginLoader with the email alone. Its success, keyed "LoginLoader", gives a UserInfo
 * whose member id is passed to ForgotPasswordLoader. That loader's success, keyed
 * "ForgotPasswordLoader", ends the loading indicator and shows the outcome. Both loaders report to
 * this activity, so the key tells their callbacks apart.
 */
package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import as.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.ModelsLoader.ForgotPasswordLoader;
import com.ixrenex.shopping.ModelsLoader.LoginLoader;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.R;

public class ForgotPassActivity extends CoreActivity implements View.OnClickListener , ModelStatusListener {

    @InjectView(R.id.edtEmail)
    EditText edtEmail;
    @InjectView(R.id.btnSend)
    ImageView btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_forgot_pass);
        ButterKnife.inject(this);
        btnSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(edtEmail.testValidity()){
            showLoading();
            LoginLoader loginLoader = new LoginLoader(edtEmail.getText().toString());
            loginLoader.setModelStatusListener(this);
            loginLoader.start();

        }
    }

    @Override
    public void onLoadDataSuccess(String key, Object data) {

        if (key.equals("LoginLoader")) {
            UserInfo user = (UserInfo) data;
            // A null user or an empty member id means no account matched the email, so no reset
            // request is sent.
            if (user != null && !TextUtils.isEmpty(user.getMemberId())) {
                ForgotPasswordLoader forgotPasswordLoader = new ForgotPasswordLoader(user.getMemberId());
                forgotPasswordLoader.setModelStatusListener(this);
                forgotPasswordLoader.start();
            } else {
                showAlertDialogMessage(getString(R.string.error_email_address_not_valid));
            }
        } else if (key.equals("ForgotPasswordLoader")) {
            dismissLoading();
            // Only the exact text Success counts as success; any other reply shows a generic
            // error.
            if (data.toString().equals("Success"))
                showAlertDialogMessage(getString(R.string.txt_forgotpass_success));
            else
                showAlertDialogMessage("Unknown Error");

        }
    }
}
