/*
 * Runs an address form that fills a UserAddressInfo and hands it back as JSON in the hosting
 * activity's result. The userAddressInfo field is the shared state. onActivityCreated loads it
 * from a JSON argument, onResume copies it into the views, onPause and the save click copy typed
 * text back, and onActivityResult replaces the province or district. The province comes from
 * ProvinceSelectorActivity and must be picked before the district, because DistrictListActivity is
 * started with the province's regionId.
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
import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Activities.DistrictListActivity;
import com.ixrenex.shopping.Activities.ProvinceSelectorActivity;
import com.ixrenex.shopping.Entry.Register.UserAddressInfo;
import com.ixrenex.shopping.Entry.SimpleEntry;
import com.ixrenex.shopping.R;
import com.google.gson.Gson;

public class RegisterSetAddressFragment extends CoreFragment implements View.OnClickListener{
    public static RegisterSetAddressFragment newInstance() {
        return new RegisterSetAddressFragment();
    }

    ///// View binding
    @InjectView(R.id.btnSaveAddress) ImageView btnSaveAddress;
    @InjectView(R.id.txtAddress) EditText txtAddress;
    @InjectView(R.id.txtProvince) TextView txtProvince;
    @InjectView(R.id.txtDist) TextView txtDist;
    @InjectView(R.id.txtVillage) EditText txtVillage;
    @InjectView(R.id.txtPostcode) EditText txtPostcode;
    @InjectView(R.id.txtTel) EditText txtTel;

    /**
     * These request codes tell onActivityResult which picker answered; they only need to differ
     * from each other.
     */
    private final int REQUEST_PROVINCE = 435;
    private final int REQUEST_DISTRICT = 5849;

    /**
     * Starts non-null so the form works without arguments; onActivityCreated may replace it with a
     * deserialized copy.
     */
    UserAddressInfo userAddressInfo = new UserAddressInfo();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_register_set_address,
                container, false);
        // The injected fields are set only from here on; every other method reads them, so inject
        // must precede them.
        ButterKnife.inject(this, view);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        if(args!= null && args.containsKey("UserAddressInfo")){
            Gson gson = new Gson();
            // A present key replaces the default object, which is why the null check below
            // follows.
            userAddressInfo = gson.fromJson(args.getString("UserAddressInfo"), UserAddressInfo.class);
        }
        // a form without an address yet sends "null"
        if (userAddressInfo == null){
            userAddressInfo = new UserAddressInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set on every resume; setting the same listener again just replaces it.
        btnSaveAddress.setOnClickListener(this);
        txtProvince.setOnClickListener(this);
        txtDist.setOnClickListener(this);

        // Kept separate from the next block so an exception here still lets province and district
        // be shown.
        try{
            txtAddress.setText(userAddressInfo.getAddress());
            txtVillage.setText(userAddressInfo.getVillage());
            txtPostcode.setText(userAddressInfo.getPostcode());
            txtTel.setText(userAddressInfo.getTel());
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // With no province yet, getProvince() is null and this throws, which also skips the
            // district line, leaving both labels as inflated.
            txtProvince.setText(userAddressInfo.getProvince().getName());
            txtDist.setText(userAddressInfo.getDistrict().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Starting a picker pauses the fragment and onResume refills the views from this object,
        // so typed text must be saved here to survive the trip. A non-empty field overwrites the
        // stored value, while an empty address, village or postcode keeps the old one: clearing a
        // village loaded as "A" leaves "A" stored and shown again. An empty phone number is stored
        // as "".
        if (userAddressInfo == null){
            userAddressInfo = new UserAddressInfo();
        }

        if (!TextUtils.isEmpty(txtAddress.getText().toString())){
            userAddressInfo.setAddress(txtAddress.getText().toString());
        }
        if (!TextUtils.isEmpty(txtVillage.getText().toString())){
            userAddressInfo.setVillage(txtVillage.getText().toString());
        }
        if (!TextUtils.isEmpty(txtPostcode.getText().toString())){
            userAddressInfo.setPostcode(txtPostcode.getText().toString());
        }
        if (!TextUtils.isEmpty(txtTel.getText().toString())){
            userAddressInfo.setTel(txtTel.getText().toString());
        } else {
            userAddressInfo.setTel("");
        }
    }

    // ButterKnife
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnSaveAddress){
            // Checks run in order: address, province, district, then village and postcode; the
            // phone number is not validated. An invalid address stops the save without a dialog
            // from this method.
            if(!txtAddress.testValidity()){} else if(userAddressInfo.getProvince()==null ||TextUtils.isEmpty(userAddressInfo.getProvince().getName())){
                showAlertDialogMessage("isEmpty Province");
            } else if(userAddressInfo.getDistrict()==null||TextUtils.isEmpty(userAddressInfo.getDistrict().getName())){
                showAlertDialogMessage("isEmpty getDistrict");
            } else {
                // If village or postcode fails, nothing is saved or returned and the page stays
                // open.
                if (txtVillage.testValidity() && txtPostcode.testValidity()){
                    // save  information
                    if (!TextUtils.isEmpty(txtAddress.getText().toString())){
                        userAddressInfo.setAddress(txtAddress.getText().toString());
                    }
                    if (!TextUtils.isEmpty(txtVillage.getText().toString())){
                        userAddressInfo.setVillage(txtVillage.getText().toString());
                    }
                    if (!TextUtils.isEmpty(txtPostcode.getText().toString())){
                        userAddressInfo.setPostcode(txtPostcode.getText().toString());
                    }
                    if (!TextUtils.isEmpty(txtTel.getText().toString())){
                        userAddressInfo.setTel(txtTel.getText().toString());
                    } else {
                        userAddressInfo.setTel("");
                    }

                    // return data to previous page
                    Gson gson = new Gson();
                    Intent returnIntent = new Intent();
                    // The result uses the same key and JSON form as the argument read in
                    // onActivityCreated.
                    returnIntent.putExtra("UserAddressInfo", gson.toJson(userAddressInfo));
                    getActivity().setResult(Activity.RESULT_OK,returnIntent);
                    // Finishing the hosting activity ends this page; the caller reads the JSON
                    // from the result intent.
                    getActivity().finish();
                }
            }
        } else if(v==txtProvince){
            Intent intent = new Intent(getActivity(), ProvinceSelectorActivity.class);
            startActivityForResult(intent,REQUEST_PROVINCE);
        } else if(v==txtDist){
            // The district list needs the province's regionId, so without a named province the
            // user is told to pick one first.
            if (userAddressInfo != null && userAddressInfo.getProvince() != null && !TextUtils.isEmpty(userAddressInfo.getProvince().getName())){
                Intent intent = new Intent(getActivity(), DistrictListActivity.class);
                intent.putExtra("regionId",userAddressInfo.getProvince().getRegionId());
                startActivityForResult(intent,REQUEST_DISTRICT);

            } else {
                showAlertDialogMessage("select Province brfore");
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancelled pick leaves the current selection unchanged.
        if(resultCode== Activity.RESULT_OK) {
            Bundle extras= data.getExtras();
            if(requestCode==REQUEST_PROVINCE){

                if(extras.containsKey("SimpleEntry")){
                    if (userAddressInfo == null){
                        userAddressInfo = new UserAddressInfo();
                    }
                    Gson gson = new Gson();
                    // Each picker returns its choice as a JSON SimpleEntry under the "SimpleEntry"
                    // key.
                    SimpleEntry simpleEntry = gson.fromJson(extras.getString("SimpleEntry"),SimpleEntry.class);
                    // A different province drops the district chosen for the old one.
                    if (userAddressInfo.getProvince() == null || !TextUtils.equals(simpleEntry.getRegionId(), userAddressInfo.getProvince().getRegionId()))
                        userAddressInfo.setDistrict(new SimpleEntry());
                    userAddressInfo.setProvince(simpleEntry);
                }


            } else if(requestCode==REQUEST_DISTRICT){
                if(extras.containsKey("SimpleEntry")){
                    if (userAddressInfo == null){
                        userAddressInfo = new UserAddressInfo();
                    }
                    Gson gson = new Gson();
                    SimpleEntry simpleEntry = gson.fromJson(extras.getString("SimpleEntry"),SimpleEntry.class);
                    // A district pick always replaces the previous one, with no check against the
                    // province.
                    userAddressInfo.setDistrict(simpleEntry);
                }
            }
        }

    }
}
