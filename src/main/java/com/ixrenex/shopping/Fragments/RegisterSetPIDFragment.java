/*
 * Collects an ID card number, a passport number or both, and returns them as UserInfo JSON in the
 * hosting activity's result. onCreateView inflates the layout and injects the views.
 * onActivityCreated then registers the save listener and prefills the fields from the optional
 * "Passport" and "Idcard" arguments. onClick validates the fields and finishes the activity with
 * the result.
 */
package com.ixrenex.shopping.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import as.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.R;
import com.google.gson.Gson;

public class RegisterSetPIDFragment extends CoreFragment implements View.OnClickListener{
    public static RegisterSetPIDFragment newInstance() {
        return new RegisterSetPIDFragment();
    }

    // View binding
    @InjectView(R.id.txtPID) EditText txtPID;
    @InjectView(R.id.txtPassport) EditText txtPassport;
    @InjectView(R.id.btnSavePID) ImageView  btnSavePID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_register_set_pid,
                container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set after injection in onCreateView; the save button is the only view registered, so
        // onClick handles just that button.
        btnSavePID.setOnClickListener(this);

        Bundle args = getArguments();
        // Both argument keys are optional; a missing one leaves its field as inflated.
        if(args!= null){
            if (args.containsKey("Passport")){
                txtPassport.setText(args.getString("Passport"));
            }
            if (args.containsKey("Idcard")){
                txtPID.setText(args.getString("Idcard"));
            }
        }
    }

    // ButterKnife
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // either an ID card number or a passport number is enough
        if( txtPID.testValidity() ||
            txtPassport.testValidity()) {
            // A fresh UserInfo carries only these two values. An empty or invalid field is left
            // unset rather than stored.
            UserInfo result = new UserInfo();
            // Each field is tested again because the outer check passes when either one is valid.
            // A valid ID card number with invalid passport text sets only the ID card.
            if (!TextUtils.isEmpty(txtPID.getText().toString()) && txtPID.testValidity()){
                result.setIdcard(txtPID.getText().toString());
            }
            if (!TextUtils.isEmpty(txtPassport.getText().toString()) && txtPassport.testValidity()){
                result.setPassport(txtPassport.getText().toString());
            }

            // return data to previous page
            Gson gson = new Gson();
            Intent returnIntent = new Intent();
            // If neither field is valid, the click does nothing and the page stays open.
            returnIntent.putExtra("UserInfo", gson.toJson(result));
            getActivity().setResult(Activity.RESULT_OK,returnIntent);
            getActivity().finish();
        }
    }
}
