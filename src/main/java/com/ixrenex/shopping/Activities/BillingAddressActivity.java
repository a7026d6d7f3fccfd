/*
 * Collects a billing address with tax number and office branch, and passes it to the next checkout
 * screen. Typed fields validate themselves through as.EditText.testValidity. Province and district
 * are chosen in separate picker activities, whose results come back to onActivityResult as JSON
 * SimpleEntry objects kept in userAddressInfo. The checkbox can fill the form from the address
 * held by AppDataHelper. onPause saves typed text into userAddressInfo and onResume writes it back
 * together with the picked names. Saving builds a UserAddressEntry, stores it as the tax address
 * in AppDataHelper and opens CartSummary2Activity.
 */
package com.ixrenex.shopping.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import as.EditText;
import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Entry.Register.UserAddressInfo;
import com.ixrenex.shopping.Entry.SimpleEntry;
import com.ixrenex.shopping.Entry.UserAddressEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.R;
import com.google.gson.Gson;

public class BillingAddressActivity extends CoreActivity implements View.OnClickListener {

    @InjectView(R.id.checkBox)
    CheckBox checkBox;

    @InjectView(R.id.txtAddress)
    EditText txtAddress;

    @InjectView(R.id.txtProvince)
    TextView txtProvince;

    @InjectView(R.id.txtDist)
    TextView txtDist;

    @InjectView(R.id.txtVillage)
    EditText txtVillage;

    @InjectView(R.id.txtPostcode)
    EditText txtPostcode;

    @InjectView(R.id.txtTaxNumber)
    EditText txtTaxNumber;

    @InjectView(R.id.radioMainOffice)
    RadioButton radioMainOffice;

    @InjectView(R.id.radioSubOffice)
    RadioButton radioSubOffice;

    @InjectView(R.id.txtOfficeNo)
    EditText txtOfficeNo;

    @InjectView(R.id.radioGroupOffice)
    RadioGroup radioGroupOffice;

    @InjectView(R.id.btnSaveAddress)
    ImageView btnSaveAddress;

    /**
     * These request codes tell onActivityResult which picker is returning; they only need to
     * differ from each other.
     */
    private final int REQUEST_PROVINCE = 435;
    private final int REQUEST_DISTRICT  = 5849;

    /**
     * Source of the province and district ids written on save; the province and district text
     * views only show their names.
     */
    UserAddressInfo userAddressInfo = new UserAddressInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_tax_address);
        ButterKnife.inject(this);

        // Copies the saved delivery address into the billing form
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking does nothing: copied values stay in the form and in userAddressInfo.
                if ( isChecked ) {
                    final UserAddressEntry userAddressEntry = AppDataHelper.getInstance().getAddress();
                    // The ids go into userAddressInfo, not only the visible text, because saving
                    // reads region and district ids from there.
                    userAddressInfo.getProvince().setName(userAddressEntry.getRegion());
                    userAddressInfo.getProvince().setRegionId(userAddressEntry.getRegionId());
                    userAddressInfo.getDistrict().setName(userAddressEntry.getDistrict());
                    userAddressInfo.getDistrict().setRegionId(userAddressEntry.getDistrictId());
                    txtAddress.setText(userAddressEntry.getStreet());
                    txtProvince.setText(userAddressEntry.getRegion());
                    txtDist.setText(userAddressEntry.getDistrict());
                    txtVillage.setText(userAddressEntry.getCity());
                    txtPostcode.setText(userAddressEntry.getPostcode());
                }
            }
        });

        radioGroupOffice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Main office needs no branch number, so the field is hidden; any other checked
                // id, including the sub-office button, shows it.
                if ( checkedId == R.id.radioMainOffice) {
                    txtOfficeNo.setVisibility(View.GONE);
                } else {
                    txtOfficeNo.setVisibility(View.VISIBLE);
                }
            }
        });

        txtProvince.setOnClickListener(this);
        txtDist.setOnClickListener(this);
        btnSaveAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == txtProvince) {
            final Intent intent = new Intent(this, ProvinceSelectorActivity.class);
            startActivityForResult(intent, REQUEST_PROVINCE);
        } else if ( v == txtDist ) {
            // The district list opens only once a province name is set, because the province's
            // regionId is passed to it as the regionId extra.
            if (  userAddressInfo != null
               && userAddressInfo.getProvince() != null
               && !TextUtils.isEmpty(userAddressInfo.getProvince().getName()) ) {
                final Intent intent = new Intent(this, DistrictListActivity.class);
                intent.putExtra("regionId", userAddressInfo.getProvince().getRegionId());
                startActivityForResult(intent, REQUEST_DISTRICT);
            } else {
                showAlertDialogMessage(getString(R.string.msg_select_province_before));
            }
        } else if ( v == btnSaveAddress ) {
            // Checks run in order and stop at the first failure: address first, then non-empty
            // province and district text, then village, postcode, tax number and the office
            // number.
            if ( txtAddress.testValidity() ) {
                if ( TextUtils.isEmpty(txtProvince.getText().toString()) ) {
                    showAlertDialogMessage("Please enter all of require field.");
                } else if ( TextUtils.isEmpty(txtDist.getText().toString())) {
                    showAlertDialogMessage("Please enter all of require field.");
                } else if ( txtVillage.testValidity()
                           && txtPostcode.testValidity()
                           && txtTaxNumber.testValidity()
                           && (radioGroupOffice.getCheckedRadioButtonId() != R.id.radioSubOffice || txtOfficeNo.testValidity()) ) {
                    UserAddressEntry address = new UserAddressEntry();
                    address.setStreet(txtAddress.getText().toString());
                    // Region and district come from userAddressInfo, not the text views, so the
                    // saved ids match the last pick or the checkbox copy.
                    address.setRegion(userAddressInfo.getProvince().getName());
                    address.setRegionId(userAddressInfo.getProvince().getRegionId());
                    address.setDistrict(userAddressInfo.getDistrict().getName());
                    address.setDistrictId(userAddressInfo.getDistrict().getRegionId());
                    address.setCity(txtVillage.getText().toString());
                    address.setPostcode(txtPostcode.getText().toString());
                    address.setTax_no(txtTaxNumber.getText().toString());

                    // Only main office stores the fixed resource string; otherwise, including when
                    // no button is checked, the typed office number is used.
                    if ( radioGroupOffice.getCheckedRadioButtonId() == R.id.radioMainOffice ) {
                        address.setTax_branch_no(getString(R.string.txt_main_office));
                    } else {
                        address.setTax_branch_no(txtOfficeNo.getText().toString());
                    }
                    // The address is marked as wanting tax before it is stored; this activity is
                    // not finished when the next screen opens.
                    address.setIsWantTax(true);
                    AppDataHelper.getInstance().setAddressTax(address);
                    Intent intent = new Intent(this, CartSummary2Activity.class);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // setOnClickListener replaces any earlier listener, so this repeats the onCreate
        // registration without adding a second one.
        btnSaveAddress.setOnClickListener(this);
        txtProvince.setOnClickListener(this);
        txtDist.setOnClickListener(this);

        // Each block catches its own exceptions, so a failure here does not stop the province and
        // district names from being shown.
        try {
            txtAddress.setText(userAddressInfo.getAddress());
            txtVillage.setText(userAddressInfo.getVillage());
            txtPostcode.setText(userAddressInfo.getPostcode());
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        try {
            // onActivityResult runs before onResume, so a province or district just picked appears
            // here at once.
            txtProvince.setText(userAddressInfo.getProvince().getName());
            txtDist.setText(userAddressInfo.getDistrict().getName());
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if ( userAddressInfo == null ) {
            userAddressInfo = new UserAddressInfo();
        }

        // Empty text is not saved, so clearing a field and leaving keeps the earlier value, which
        // onResume puts back.
        if ( !TextUtils.isEmpty(txtAddress.getText().toString())) {
            userAddressInfo.setAddress(txtAddress.getText().toString());
        }

        if ( !TextUtils.isEmpty(txtVillage.getText().toString())) {
            userAddressInfo.setVillage(txtVillage.getText().toString());
        }

        if ( !TextUtils.isEmpty(txtPostcode.getText().toString())) {
            userAddressInfo.setPostcode(txtPostcode.getText().toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed picker changes nothing; the extras are read only on RESULT_OK.
        if ( resultCode == RESULT_OK ) {
            final Bundle bundle = data.getExtras();
            if ( requestCode == REQUEST_PROVINCE ) {
                if ( bundle.containsKey("SimpleEntry") ) {
                    if ( userAddressInfo == null ) {
                        userAddressInfo = new UserAddressInfo();
                    }

                    final Gson gson = new Gson();
                    // The picker returns its choice as JSON text under the SimpleEntry key, parsed
                    // back here with Gson.
                    final SimpleEntry simpleEntry = gson.fromJson(bundle.getString("SimpleEntry"), SimpleEntry.class);
                    // A different province drops the district chosen for the old one.
                    if ( userAddressInfo.getProvince() == null || !TextUtils.equals(simpleEntry.getRegionId(), userAddressInfo.getProvince().getRegionId()) ) {
                        userAddressInfo.setDistrict(new SimpleEntry());
                    }
                    // The new province is stored only after the check, since the check compares
                    // against the previous one; the same regionId keeps the district.
                    userAddressInfo.setProvince(simpleEntry);
                }
            } else if ( requestCode == REQUEST_DISTRICT ) {
                if ( bundle.containsKey("SimpleEntry") ) {
                    if ( userAddressInfo == null ) {
                        userAddressInfo = new UserAddressInfo();
                    }

                    final Gson gson = new Gson();
                    final SimpleEntry simpleEntry = gson.fromJson(bundle.getString("SimpleEntry"), SimpleEntry.class);
                    // A district result replaces only the district; the province stays as chosen.
                    userAddressInfo.setDistrict(simpleEntry);
                }
            }
        }
    }
}
