/*
 * Drives a registration form whose data lives in the UserInfo held by the hosting CoreActivity
 * rather than in the fragment. onResume copies that object into the fields and onPause writes
 * non-empty field text back, so entries survive trips to the ID and address picker activities.
 * Tapping the ID or address row starts a picker for a result, and onActivityResult stores what it
 * returns on the shared object before the next onResume shows it. Tapping register validates the
 * fields, fills the object and starts a RegisterLoader, whose success callback opens the success
 * screen and finishes the activity.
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
import com.ixrenex.shopping.Activities.RegisterSetAddressActivity;
import com.ixrenex.shopping.Activities.RegisterSetPIDActivity;
import com.ixrenex.shopping.Activities.RegisterSuccessActivity;
import com.ixrenex.shopping.Entry.Register.UserAddressInfo;
import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Entry.SimpleEntry;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.RegisterLoader;
import com.ixrenex.shopping.R;
import com.google.gson.Gson;

public class RegisterFragment extends CoreFragment implements View.OnClickListener, ModelStatusListener
{

    @InjectView(R.id.imgBigCLogo)
    ImageView imgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView txtHederTitle;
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
    @InjectView(R.id.btnAddress)
    FrameLayout btnAddress;
    @InjectView(R.id.txtMobile)
    EditText txtMobile;
    @InjectView(R.id.txtEmail)
    EditText txtEmail;
    @InjectView(R.id.txtBigCard)
    EditText txtBigCard;
    @InjectView(R.id.txtPassword)
    EditText txtPassword;
    @InjectView(R.id.btnRegister)
    ImageView btnRegister;

    /**
     * Request codes that onActivityResult uses to tell the ID picker's result from the address
     * picker's.
     */
    private final int REQUEST_PID         = 421;
    private final int REQUEST_ADDRESS      = 832;
    /**
     * Overwritten in onResume with the object the activity returns, which onClick then fills in
     * and sends to the loader.
     */
    private       UserInfo userRegisterInfo = new UserInfo();


    public static RegisterFragment newInstance()
    {
        return new RegisterFragment();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View rootView = inflater.inflate( R.layout.page_register, container, false );
        ButterKnife.inject( this, rootView );

        return rootView;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );

        // A UserInfo passed as a JSON string under the "UserInfo" argument is parsed with Gson and
        // handed to the activity, so the following onResume shows it; without the argument the
        // activity's current info is used.
        Bundle args = getArguments();
        if ( args != null && args.containsKey( "UserInfo" ) )
        {
            String UserInfoStr = args.getString( "UserInfo" );
            Gson gson = new Gson();
            UserInfo userInfo = gson.fromJson(UserInfoStr,UserInfo.class);
            ((CoreActivity)getActivity()).setUserRegisterInfo( userInfo);
        }
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );

        // All three listeners go to onClick, which tells the views apart by reference; they are
        // set only after inject has filled the fields.
        btnRegister.setOnClickListener( this );
        btnPid.setOnClickListener( this );
        btnAddress.setOnClickListener( this );
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every resume, including the return from a picker after onActivityResult has
        // stored its result, so the labels always reflect the shared object.
        userRegisterInfo = ((CoreActivity)getActivity()).getUserRegisterInfo();

        // Passport is applied first and ID card second, so when both are set the ID label ends up
        // showing the ID card number.
        if (!TextUtils.isEmpty(userRegisterInfo.getPassport())){
            txtPID.setText(userRegisterInfo.getPassport());
        }

        if (!TextUtils.isEmpty(userRegisterInfo.getIdcard())){
            txtPID.setText(userRegisterInfo.getIdcard());
        }

        txtFirstname.setText( userRegisterInfo.getName() );
        txtLastname.setText( userRegisterInfo.getSurname() );
        txtMobile.setText( userRegisterInfo.getMobile() );
        txtEmail.setText( userRegisterInfo.getEmail() );
        txtBigCard.setText( userRegisterInfo.getBigCardNo() );

        // A null address object throws at getProvince and is caught here, which leaves the address
        // label with its previous text.
        try
        {
            UserAddressInfo userAddressInfo = userRegisterInfo.getUserAddressInfo();

            String provStr = "";
            String distStr = "";
            SimpleEntry prov = userAddressInfo.getProvince();
            SimpleEntry dist = userAddressInfo.getDistrict();
            if ( prov != null && !TextUtils.isEmpty( prov.getName() ) )
            {
                provStr = prov.getName();
            }

            if ( dist != null && !TextUtils.isEmpty( dist.getName() ) )
            {
                distStr = dist.getName();
            }

            // Parts are joined by single spaces, and a missing district or province becomes an
            // empty string; for example address "12 Main Rd", village "Moo 3", district "Bang Rak"
            // and no province give "12 Main Rd Moo 3 Bang Rak " with a trailing space.
            txtAddress.setText( userAddressInfo.getAddress() + " " + userAddressInfo.getVillage() + " " + distStr + " " + provStr );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Only non-empty fields are written back, so clearing a field does not erase the stored
        // value and the next onResume puts it back. The ID and address labels are not saved here
        // because their values come from the pickers.
        if ( !TextUtils.isEmpty( txtFirstname.getText().toString() ) )
        {
            ((CoreActivity) getActivity()).getUserRegisterInfo().setName( txtFirstname.getText().toString() );
        }

        if ( !TextUtils.isEmpty( txtLastname.getText().toString() ) )
        {
            ((CoreActivity) getActivity()).getUserRegisterInfo().setSurname( txtLastname.getText().toString() );
        }

        if ( !TextUtils.isEmpty( txtMobile.getText().toString() ) )
        {
            ((CoreActivity) getActivity()).getUserRegisterInfo().setMobile( txtMobile.getText().toString() );
        }

        if ( !TextUtils.isEmpty( txtEmail.getText().toString() ) )
        {
            ((CoreActivity) getActivity()).getUserRegisterInfo().setEmail( txtEmail.getText().toString() );
        }

        if ( !TextUtils.isEmpty( txtBigCard.getText().toString() ) )
        {
            ((CoreActivity) getActivity()).getUserRegisterInfo().setBigCardNo( txtBigCard.getText().toString() );
        }

        // The password is saved but never copied back into the field by onResume.
        if ( !TextUtils.isEmpty( txtPassword.getText().toString() ) )
        {
            ((CoreActivity) getActivity()).getUserRegisterInfo().setPassword( txtPassword.getText().toString() );
        }
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.reset( this );
    }

    @Override
    public void onClick( View v )
    {
        // Compares the clicked view by identity with the injected fields.
        if ( v == btnRegister )
        {
            // The checks run nested in order: names, then non-empty ID and address labels, then
            // mobile, email and password. The first failure stops the chain, and only the
            // empty-label cases show an alert from this method.
            if ( txtFirstname.testValidity() && txtLastname.testValidity() && txtFirstname.testValidity() )
            {
                if (TextUtils.isEmpty( txtPID.getText().toString() )){
                    showAlertDialogMessage("Please enter all of require field.");
                }else {
                    if (TextUtils.isEmpty( txtAddress.getText().toString() )){
                        showAlertDialogMessage("Please enter all of require field.");
                    }else{
                        if ( txtMobile.testValidity() )
                        {
                            // Mobile and email are stored on the object as soon as each passes,
                            // even when a later check fails.
                            userRegisterInfo.setMobile( txtMobile.getText().toString() );
                            if ( txtEmail.testValidity() )
                            {
                                userRegisterInfo.setEmail( txtEmail.getText().toString() );
                                if ( txtPassword.testValidity() )
                                {
                                    userRegisterInfo.setPassword( txtPassword.getText().toString() );
                                    userRegisterInfo.setName( txtFirstname.getText().toString() );
                                    userRegisterInfo.setSurname( txtLastname.getText().toString() );
                                    userRegisterInfo.setBigCardNo( txtBigCard.getText().toString() );

                                    // Dismissed in onLoadDataSuccess when the registration result
                                    // arrives.
                                    showLoading();
                                    RegisterLoader registerLoader = new RegisterLoader( userRegisterInfo );
                                    registerLoader.setModelStatusListener( this );
                                    registerLoader.start();

                                }
                            }
                        }
                    }
                }
            }
        }
        else if ( v == btnPid )
        {
            Intent intent = new Intent( getActivity(), RegisterSetPIDActivity.class );

            // Only non-empty values are passed, so on a first visit the picker receives neither
            // extra.
            if ( !TextUtils.isEmpty( userRegisterInfo.getPassport() ) )
            {
                intent.putExtra( "Passport", userRegisterInfo.getPassport() );
            }

            if ( !TextUtils.isEmpty( userRegisterInfo.getIdcard() ) )
            {
                intent.putExtra( "Idcard", userRegisterInfo.getIdcard() );
            }
            startActivityForResult( intent, REQUEST_PID );

        }
        else if ( v == btnAddress )
        {
            Gson gson = new Gson();
            // Read from the activity's object rather than the local field and sent to the picker
            // as JSON under "UserAddressInfo".
            UserAddressInfo userAddressInfo = ((CoreActivity)getActivity()).getUserRegisterInfo().getUserAddressInfo();
            Intent intent = new Intent( getActivity(), RegisterSetAddressActivity.class );
            intent.putExtra("UserAddressInfo",gson.toJson(userAddressInfo));
            startActivityForResult( intent, REQUEST_ADDRESS );

        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // Results other than RESULT_OK, such as a cancelled picker, are ignored, and the returned
        // intent's extras are read only in this branch.
        if ( resultCode == Activity.RESULT_OK )
        {
            Bundle extras = data.getExtras();
            if ( requestCode == REQUEST_PID )
            {
                // The picker returns a whole UserInfo as JSON, but only its non-empty passport and
                // ID card values are copied, so an empty one does not clear a value already
                // stored.
                if ( extras.containsKey( "UserInfo" ) )
                {
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(extras.getString( "UserInfo" ),UserInfo.class);

                    if (!TextUtils.isEmpty(userInfo.getPassport())){
                        ((CoreActivity)getActivity()).getUserRegisterInfo().setPassport( userInfo.getPassport() );
                    }

                    if (!TextUtils.isEmpty(userInfo.getIdcard())){
                        ((CoreActivity)getActivity()).getUserRegisterInfo().setIdcard(userInfo.getIdcard());
                    }
                }

            }
            else if ( requestCode == REQUEST_ADDRESS )
            {
                if ( extras.containsKey( "UserAddressInfo" ) )
                {
                    Gson gson = new Gson();
                    // The returned address replaces the stored one as a whole, and onResume
                    // rebuilds the address label from it.
                    UserAddressInfo userAddressInfo = gson.fromJson(extras.getString( "UserAddressInfo" ),UserAddressInfo.class);
                    ((CoreActivity)getActivity()).getUserRegisterInfo().setUserAddressInfo( userAddressInfo );
                }
            }
        }
    }

    @Override
    public void onLoadDataSuccess( String key, Object data )
    {
        // Only the RegisterLoader key is handled, so a result under any other key leaves the
        // loading indicator showing.
        if ( key.equals( "RegisterLoader" ) )
        {
            LOG.d( "RegisterFragment", "onLoadDataSuccess : " + data );
            dismissLoading();

            Intent intent = new Intent(getActivity(),RegisterSuccessActivity.class);
            startActivity(intent);
            // Finishing the host activity after starting the success screen takes the registration
            // form off the back stack.
            getActivity().finish();
        }
    }
}
