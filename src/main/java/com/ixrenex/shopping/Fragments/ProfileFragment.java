/*
 * Shows and edits the signed-in user's profile. onResume fills the form from the user and address
 * held by AppDataHelper. A save click validates the fields and sends them through an
 * UpdateProfileLoader, and onLoadDataSuccess writes the same values back into AppDataHelper's
 * user. The ID card is edited in RegisterSetPIDActivity, started for a result, and
 * onActivityResult copies what it returns into the host CoreActivity's register info. onPause also
 * writes there, so the host must be a CoreActivity. Listeners are attached in onActivityCreated,
 * after the injector has bound the views in onCreateView.
 */
package com.ixrenex.shopping.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import as.EditText;
import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Activities.CoreActivity;
import com.ixrenex.shopping.Activities.RegisterSetPIDActivity;
import com.ixrenex.shopping.Entry.Register.UserAddressInfo;
import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Entry.UserAddressEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.UpdateProfileLoader;
import com.ixrenex.shopping.R;
import com.google.gson.Gson;

public class ProfileFragment extends CoreFragment implements View.OnClickListener, ModelStatusListener {

    @InjectView(R.id.btnBack)
    ImageView btnBack;
    @InjectView(R.id.btnCart)
    ImageView btnCart;
    @InjectView(R.id.txtFirstname)
    EditText txtFirstname;
    @InjectView(R.id.txtLastname)
    EditText txtLastname;
    @InjectView(R.id.txtPID)
    TextView txtPID;
    @InjectView(R.id.btnPid)
    FrameLayout btnPid;
    @InjectView(R.id.txtAddress)
    TextView txtAddress;
    @InjectView(R.id.txtMobile)
    EditText txtMobile;
    @InjectView(R.id.txtEmail)
    EditText txtEmail;
    @InjectView(R.id.txtBigCard)
    EditText txtBigCard;
    @InjectView(R.id.btnSave)
    ImageView btnSave;

    /**
     * Request code for RegisterSetPIDActivity. onActivityResult compares requestCode against this
     * and REQUEST_ADDRESS to decide which extra to read.
     */
    private final int REQUEST_PID = 421;
    private final int REQUEST_ADDRESS = 832;

    /**
     * Member id of the stored user. It is refreshed on each resume and sent with every save so the
     * update targets that member, and it stays empty until the first onResume.
     */
    private String memberId = "";

    public ProfileFragment() {
    }

    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_profile, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so the injected views are already set. Only save and the
        // ID-card row get this fragment as their click listener.
        btnSave.setOnClickListener(this);
        btnPid.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refills the form from AppDataHelper on every resume, including after
        // RegisterSetPIDActivity returns. What shows therefore comes from the stored user and
        // address, not from the register info that onPause and onActivityResult write.
        UserAddressEntry address = AppDataHelper.getInstance().getAddress();
        UserInfo user = AppDataHelper.getInstance().getUser();

        memberId = user.getMemberId();

        // An empty id card leaves txtPID's current text in place rather than clearing it.
        // txtBigCard is never filled here.
        if (!TextUtils.isEmpty(user.getIdcard()))
            txtPID.setText(user.getIdcard());

        txtFirstname.setText(user.getName());
        txtLastname.setText(user.getSurname());

        txtMobile.setText(user.getMobile());
        txtEmail.setText(user.getEmail());

        txtAddress.setText(address.getFullAddress());

    }

    @Override
    public void onPause() {
        super.onPause();

        // Each field is copied to the activity's register info only when non-empty, so clearing a
        // field never erases a value already stored there.
        if (!TextUtils.isEmpty(txtFirstname.getText().toString()))
            ((CoreActivity) getActivity()).getUserRegisterInfo().setName(txtFirstname.getText().toString());
        if (!TextUtils.isEmpty(txtLastname.getText().toString()))
            ((CoreActivity) getActivity()).getUserRegisterInfo().setSurname(txtLastname.getText().toString());
        if (!TextUtils.isEmpty(txtMobile.getText().toString()))
            ((CoreActivity) getActivity()).getUserRegisterInfo().setMobile(txtMobile.getText().toString());
        if (!TextUtils.isEmpty(txtEmail.getText().toString()))
            ((CoreActivity) getActivity()).getUserRegisterInfo().setEmail(txtEmail.getText().toString());
        if (!TextUtils.isEmpty(txtBigCard.getText().toString()))
            ((CoreActivity) getActivity()).getUserRegisterInfo().setBigCardNo(txtBigCard.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View view) {
        if (view == btnSave) {

            // Checks run in form order and stop at the first failure: first name, then last name,
            // then the ID card, then mobile and email. The ID card has no testValidity, so an
            // empty one raises an alert instead.
            if(!txtFirstname.testValidity()) return;
            if(!txtLastname.testValidity()) return;

            if (TextUtils.isEmpty(txtPID.getText().toString())) {
                showAlertDialogMessage("Please enter all of require field.");
                return;
            }

            if(!txtMobile.testValidity()) return;
            if(!txtEmail.testValidity()) return;

            // The request carries the member id and five form fields. The big-card number is not
            // included.
            UserInfo userInfo = new UserInfo();
            userInfo.setMemberId(memberId);
            userInfo.setName(txtFirstname.getText().toString());
            userInfo.setSurname(txtLastname.getText().toString());
            userInfo.setEmail(txtEmail.getText().toString());
            userInfo.setMobile(txtMobile.getText().toString());
            userInfo.setIdcard(txtPID.getText().toString());

            // The loading indicator is dismissed in onLoadDataSuccess, once the loader reports
            // back to this fragment as its listener.
            showLoading();

            UpdateProfileLoader updateProfileLoader = new UpdateProfileLoader(userInfo);
            updateProfileLoader.setModelStatusListener(this);
            updateProfileLoader.start();
        } else if (view == btnPid) {
            Intent intent = new Intent(getActivity(), RegisterSetPIDActivity.class);
            // The current ID card is passed only when there is one, so when none is set the extra
            // is absent rather than empty.
            if (!TextUtils.isEmpty(txtPID.getText().toString()))
                intent.putExtra("Idcard", txtPID.getText().toString());
            startActivityForResult(intent, REQUEST_PID);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. Both branches read a JSON string from the
        // extras and decode it with Gson.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (requestCode == REQUEST_PID) {
                if (bundle.containsKey("UserInfo")) {
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(bundle.getString("UserInfo"), UserInfo.class);
                    // Passport and ID card are copied separately, each only when present in the
                    // returned UserInfo, so setting one never clears the other.
                    if (!TextUtils.isEmpty(userInfo.getPassport()))
                        ((CoreActivity) getActivity()).getUserRegisterInfo().setPassport(userInfo.getPassport());
                    if (!TextUtils.isEmpty(userInfo.getIdcard()))
                        ((CoreActivity) getActivity()).getUserRegisterInfo().setIdcard(userInfo.getIdcard());
                }
            } else if (requestCode == REQUEST_ADDRESS) {
                if (bundle.containsKey("UserAddressInfo")) {

                    Gson gson = new Gson();
                    UserAddressInfo userAddressInfo = gson.fromJson(bundle.getString("UserAddressInfo"), UserAddressInfo.class);
                    ((CoreActivity) getActivity()).getUserRegisterInfo().setUserAddressInfo(userAddressInfo); //เก็บไว้สำหรับ update address
                }

            }
        }
    }

    @Override
    public void onLoadDataSuccess(String key, Object result) {
        // key and result are not read. The stored user is updated from the current form text,
        // matching the five values the save request sent, and is then handed back to AppDataHelper
        // through setUser.
        dismissLoading();
        UserInfo user = AppDataHelper.getInstance().getUser();
        user.setName(txtFirstname.getText().toString());
        user.setSurname(txtLastname.getText().toString());
        user.setEmail(txtEmail.getText().toString());
        user.setMobile(txtMobile.getText().toString());
        user.setIdcard(txtPID.getText().toString());

        AppDataHelper.getInstance().setUser(user);
        showAlertDialogMessage(getString(R.string.txt_save_success));
    }
}
