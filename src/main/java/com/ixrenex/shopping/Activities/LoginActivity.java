/*
 * Signs a user in with a username and password or through Facebook, then routes to the next
 * screen. Both paths end in LoginLoader, and its success callback chooses where to go. A UserInfo
 * result opens registration with that data. Any other result goes to pickup when a product is
 * waiting for the cart, or to the main list otherwise. Facebook login runs through the SDK's
 * LoginManager, returns through onActivityResult to the callback manager, and then makes a Graph
 * request for the profile email; onCreate sets up the SDK and the callback before any click.
 */
package com.ixrenex.shopping.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import as.EditText;
import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.LoginLoader;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import java.util.Arrays;

import org.OpenUDID.OpenUDID_manager;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends CoreActivity implements View.OnClickListener, ModelStatusListener {

    /**
     * Created in onCreate and given every activity result, it routes the Facebook login outcome to
     * the callback registered there.
     */
    private CallbackManager callbackManager;

    @InjectView(R.id.imgBigCLogo)
    ImageView imgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView txtHederTitle;
    @InjectView(R.id.edtUsername)
    EditText edtUsername;
    @InjectView(R.id.edtPassword)
    EditText edtPassword;
    @InjectView(R.id.chkRememberMe)
    CheckBox chkRememberMe;
    @InjectView(R.id.btnLoginBigC)
    ImageView btnLoginBigC;
    @InjectView(R.id.btnForgetPassword)
    TextView btnForgetPassword;

    @InjectView(R.id.login_button)
    ImageView loginButton;


    private String TAG = "LoginActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_page);
        ButterKnife.inject(this);
        // the product that sent a guest here waits through the reset, to be added once signed in
        String preCartProductId = AppDataHelper.getInstance().getPreCartProductId();
        int preCartProductQty = AppDataHelper.getInstance().getPreCartProductQty();
        // reset wipes the shared app data on every visit to this screen, so the two values read
        // just above must be written back right after it, not before.
        AppDataHelper.getInstance().reset();
        AppDataHelper.getInstance().setPreCartProductId(preCartProductId);
        AppDataHelper.getInstance().setPreCartProductQty(preCartProductQty);


        btnLoginBigC.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        btnForgetPassword.setOnClickListener(this);

        // Prefill credentials on known test devices
        if (OpenUDID_manager.getOpenUDID().equals("bf51f64cb1ba15dd") ||
                OpenUDID_manager.getOpenUDID().equals("18e7fc39520f7a56") ||
                OpenUDID_manager.getOpenUDID().equals("3d698ff638617e62")) {

            edtUsername.setText("test.user@mail.example");
            edtPassword.setText("PASSWORD_PLACEHOLDER");
        }

        FacebookSdk.sdkInitialize(getApplicationContext());

        // Logging out on entry clears any current access token, so the first Facebook click here
        // asks for a login. Once that succeeds a token exists, and later clicks go straight to
        // fetching the profile.
        LoginManager.getInstance().logOut();

        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        LOG.d(TAG, "registerCallback : success");
                        // A successful login sets the current access token that getUserFata checks
                        // before it sends any request.
                        getUserFata();
                    }

                    @Override
                    public void onCancel() {
                        LOG.e(TAG, "registerCallback onCancel  ");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        LOG.e(TAG, "registerCallback onError  ", exception);
                    }
                });
    }


    @Override
    public void onClick(View view) {

        // Dispatches by comparing with the injected views; the username path sends a request only
        // when both fields pass their validity checks.
        if (view == btnLoginBigC) {

            if (edtUsername.testValidity() && edtPassword.testValidity()) {
                showLoading();
                LoginLoader loginLoader = new LoginLoader(edtUsername.getText().toString(),
                        edtPassword.getText().toString());
                loginLoader.setModelStatusListener(this);
                loginLoader.start();
            }


        } else if (view == btnForgetPassword) {
            Intent i = new Intent(this, ForgotPassActivity.class);
            startActivity(i);
        } else if (view == loginButton) {

            if (AccessToken.getCurrentAccessToken() == null) {
                LOG.d(TAG, "getCurrentAccessToken == null");
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));

            } else {
                LOG.d(TAG, "getCurrentAccessToken != null");
                getUserFata();
            }
        }
    }

    /**
     * Fetches the Facebook profile and logs in with its email; with no current token it does
     * nothing and shows no loading indicator.
     */
    void getUserFata() {

        if (AccessToken.getCurrentAccessToken() != null) {

            LOG.d(TAG, "getUserFata");

            showLoading();
            GraphRequest request = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {

                        @Override
                        public void onCompleted(JSONObject object,
                                                GraphResponse response) {

                            LOG.d(TAG, "GraphRequest --> JSONObject : " + object);
                            LOG.d(TAG, "GraphRequest --> GraphResponse : " + response);


                            // A profile without an email field cannot be passed to LoginLoader, so
                            // an alert is shown instead.
                            if (object != null && object.has("email")) {
                                try {
                                    // Passes the email with a true flag instead of a password; the
                                    // username path uses the two-string constructor.
                                    LoginLoader loginLoader = new LoginLoader(object
                                            .getString("email"), true);
                                    loginLoader.setModelStatusListener(LoginActivity.this);
                                    loginLoader.start();


                                } catch (JSONException e) {
                                    showAlertDialogMessage("login failed.");
                                }


                            } else {
                                showAlertDialogMessage("login failed.");
                            }
                        }
                    });

            Bundle parameters = new Bundle();
            // Limits the Graph reply to id, name and email; executeAsync returns at once and the
            // reply arrives later in onCompleted above.
            parameters.putString("fields", "id, name, email");
            request.setParameters(parameters);
            request.executeAsync();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this forwarding, the Facebook login result never reaches the callback registered
        // in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadDataSuccess(String key, Object data) {
        dismissLoading();

        if (key.equals("LoginLoader")) {

            // A UserInfo result opens registration, with the data turned into JSON by Gson in the
            // UserInfo extra; this screen is not finished, so back returns here.
            if (data instanceof UserInfo) {

                Gson gson = new Gson();

                Intent i = new Intent(this, RegisterActivity.class);
                i.putExtra("UserInfo", gson.toJson(data));
                startActivity(i);


            } else {

                int qty = AppDataHelper.getInstance().getPreCartProductQty();

                // A quantity above zero means a product was kept through the reset in onCreate, so
                // the user goes on to pickup; zero or less goes to the main list. Both paths use
                // CLEAR_TOP and finish this screen.
                if (qty > 0) {
                    Intent i = new Intent(this, PickupActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();


                } else {
                    Intent i = new Intent(this, MainListActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }

            }

        }
    }

    /**
     * Opens registration with no UserInfo extra, unlike the path taken after a login result.
     */
    public void onClickRegister(View view) {
        Intent i = new Intent(this, RegisterActivity.class);
        startActivity(i);
    }
}
