/*
 * Hosts the shop's main screen: a drawer layout with a left navigation menu, a right cart drawer
 * and a content frame. The content frame holds one main fragment, which is tracked in mFragment
 * and swapped by the menu handlers. Opening the cart drawer starts a chain of cart loaders, and
 * each reports back through onLoadDataSuccess by key. Each step starts the next loader until the
 * cart items arrive and are handed to the cart menu fragment. The language switch rewrites the
 * saved language and store id, then restarts the activity, while login state in AppDataHelper
 * decides which drawer buttons show and whether the cart drawer opens.
 */
package com.ixrenex.shopping.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import as.Button;
import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Entry.CartInfoData;
import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Fragments.CartMenuFragment;
import com.ixrenex.shopping.Fragments.CoreFragment;
import com.ixrenex.shopping.Fragments.InboxFragment;
import com.ixrenex.shopping.Fragments.MenuDisplayByFragment;
import com.ixrenex.shopping.Fragments.MenuSortByFragment;
import com.ixrenex.shopping.Fragments.ProductListFragment;
import com.ixrenex.shopping.Fragments.ProductSearchFragment;
import com.ixrenex.shopping.Fragments.ProfileFragment;
import com.ixrenex.shopping.Fragments.PurchaseHistoryFragment;
import com.ixrenex.shopping.Fragments.RegisterFragment;
import com.ixrenex.shopping.Fragments.RegisterSetAddressFragment;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.AppPreferences;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.Interface.SelectotMenuListener;
import com.ixrenex.shopping.ModelsLoader.GetCheckoutConditionLoader;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.Soap.CartAddProductSoapLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartCreateSoapLoaderV2;
import com.ixrenex.shopping.ModelsLoader.Soap.CartCustomerAddressesSoapLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartCustomerSetSoapLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartInfoItemsSoapLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartPaymentMethodSoapLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartShippingListSoapLoader;
import com.ixrenex.shopping.R;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;

import java.util.Locale;

/**
 * Serves as the listener for both the display and sort picker fragments (SelectotMenuListener) and
 * every cart loader it starts (ModelStatusListener).
 */
public class MainListActivity extends CoreActivity
        implements SelectotMenuListener, ModelStatusListener {

    @InjectView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @InjectView(R.id.right_drawer)
    FrameLayout mRightDrawer;

    @InjectView(R.id.left_drawer)
    FrameLayout mLeftDrawer;

    @InjectView(R.id.txtUsername)
    TextView mTxtUsername;

    @InjectView(R.id.txtUserId)
    TextView mTxtUserId;

    @InjectView(R.id.btnLogout)
    Button mBtnLogout;

    @InjectView(R.id.contentFrame)
    FrameLayout contentFrame;

    @InjectView(R.id.switch1)
    Switch switch1;

    @InjectView(R.id.btnLogin)
    Button btnLogin;

    @InjectView(R.id.menu_frame_two)
    LinearLayout menuFrameTwo;

    @InjectView(R.id.btnProfile)
    Button btnProfile;

    /**
     * Created while the activity is built on the main thread, so its delayed tasks run there; used
     * to postpone a category load until a newly committed product list is in place.
     */
    Handler handler = new Handler();

    /**
     * The fragment last placed in contentFrame under the "MainFrame" tag. onSelectedDisplayBy and
     * onSelectedSortBy check its type to decide whether they can reuse it.
     */
    CoreFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because injection looks the views up in the inflated layout;
        // every @InjectView field is null before this call.
        ButterKnife.inject(this);
        // Guests cannot swipe the cart drawer open; onClickShowRightMenu sends them to login
        // instead.
        if (AppDataHelper.getInstance().getUser() == null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mRightDrawer);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Bundle bundle = getIntent().getExtras();
        // A launch intent that carries a "msg_id" extra opens straight into the inbox, with the
        // extras as its arguments; any other launch shows the product list.
        if (bundle != null && bundle.containsKey("msg_id")) {
            mFragment = InboxFragment.newInstance();
            mFragment.setArguments(bundle);
        } else {
            mFragment = ProductListFragment.newInstance();
        }

        ft.replace(R.id.contentFrame, mFragment, "MainFrame");
        ft.commit();

        // Hidden until onResume finds a logged-in user.
        btnProfile.setVisibility(View.GONE);
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerView == mLeftDrawer) {
                    LOG.d("mDrawerLayout","onDrawerOpened : mLeftDrawer");
                }

                if (drawerView == mRightDrawer) {
                    LOG.d("mDrawerLayout","onDrawerOpened : mRightDrawer");

                    // Products collected in the temporary cart go to the server first. With no
                    // cart id yet, a new cart is created; with an existing cart id, the products
                    // are added to it and the items are reloaded afterwards.
                    if (AppDataHelper.getInstance().getProductTmpCartSize() > 0) {
                        if (TextUtils.isEmpty(AppDataHelper.getInstance().getCartId())) {
                            showLoading();
                            CartCreateSoapLoaderV2 cartCreateSoapLoader = new CartCreateSoapLoaderV2();
                            // The key selects which branch of onLoadDataSuccess handles the
                            // result; this key leads to the "CartAddProductSoapLoader" branch,
                            // which loads the cart items next.
                            cartCreateSoapLoader.setKey("CartAddProductSoapLoader");
                            cartCreateSoapLoader.setModelStatusListener(MainListActivity.this);
                            cartCreateSoapLoader.start();
                            // The minimum order totals (shop / delivery) come from the server with each
                            // new cart; the loader stores them in AppDataHelper.
                            GetCheckoutConditionLoader getCheckoutConditionLoader = new GetCheckoutConditionLoader();
                            // No listener is set on this loader, and it runs alongside the cart
                            // creation.
                            getCheckoutConditionLoader.start();
                        } else {
                            showLoading();
                            CartAddProductSoapLoader cartAddProductSoapLoader = new CartAddProductSoapLoader();
                            cartAddProductSoapLoader.setModelStatusListener(MainListActivity.this);
                            cartAddProductSoapLoader.start();
                        }
                    }
                    else {
                        // With nothing new to add, the items are reloaded only when the force flag
                        // is set, for example after a language change. The flag is cleared right
                        // after the load starts, so later openings do not reload again.
                        if (AppDataHelper.getInstance().isForceUpdateCart()) {
                            showLoading();
                            CartInfoItemsSoapLoader cartInfoItemsSoapLoader = new CartInfoItemsSoapLoader();
                            cartInfoItemsSoapLoader.setModelStatusListener(MainListActivity.this);
                            cartInfoItemsSoapLoader.start();
                            AppDataHelper.getInstance().setIsForceUpdateCart(false);
                        }
                    }
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerView == mLeftDrawer) {
                    LOG.d("mDrawerLayout","onDrawerClosed : mLeftDrawer");
                }

                if (drawerView == mRightDrawer) {
                    LOG.d("mDrawerLayout","onDrawerClosed : mRightDrawer");
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Restores the switch and store id from the saved language: "en" maps to store "1", and
        // anything else maps to store "10", the same pairs the listener below writes. This runs
        // before the listener is attached, so restoring the state does not trigger a restart.
        String lang = AppPreferences.getInstance().getSaved("lang");
        if (lang.equals("en")) {
            switch1.setChecked(true);
            AppDataHelper.getInstance().setStoreId("1");
        } else {
            switch1.setChecked(false);
            AppDataHelper.getInstance().setStoreId("10");
        }
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Locale locale;
                if (isChecked) {
                    locale = new Locale("en", "US");
                    AppPreferences.getInstance().setSaved("lang", "en");
                    AppDataHelper.getInstance().setStoreId("1");
                } else {
                    locale = new Locale("th");
                    AppPreferences.getInstance().setSaved("lang", "th");
                    AppDataHelper.getInstance().setStoreId("10");
                }
                // The cart contents depend on the store, so the next opening of the cart drawer
                // reloads the items.
                AppDataHelper.getInstance().setIsForceUpdateCart(true);

                // Updates the default locale and the app resources, then relaunches this activity
                // with FLAG_ACTIVITY_CLEAR_TOP and finishes the current one, so the screen is
                // rebuilt with the new language's strings.
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;

                getResources().updateConfiguration(config, null);
                Intent intent = new Intent(getApplicationContext(), MainListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Facebook app-event reporting is wrapped so that a failure there only prints a stack
        // trace and the screen still updates.
        try {
            AppEventsLogger.activateApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserInfo userInfo = AppDataHelper.getInstance().getUser();
        // Refreshes the drawer header each time the activity returns, for example after
        // LoginActivity finishes. A logged-in user gets a name, an id card, and the logout and
        // profile buttons; a guest gets only the login button.
        if (userInfo != null) {
            btnLogin.setVisibility(View.GONE);
            mTxtUsername.setText(userInfo.getName()+" "+userInfo.getSurname());
            mTxtUserId.setText(userInfo.getIdcard());
            mBtnLogout.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.VISIBLE);

            // If the cart drawer was left open, the cart fragment in menu_cart reloads its
            // contents.
            if (mDrawerLayout.isDrawerOpen(mRightDrawer)) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.menu_cart);
                if (fragment != null && fragment instanceof CartMenuFragment) {
                    CartMenuFragment cartMenuFragment = (CartMenuFragment) fragment;
                    cartMenuFragment.loadCartInfo();
                }

            }

        } else {
            btnLogin.setVisibility(View.VISIBLE);
            mBtnLogout.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            AppEventsLogger.deactivateApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the display-by picker on top of the current content instead of replacing it, and puts
     * it on the back stack. popBackStack in the selection callbacks or in ocClickBack then removes
     * it. The four animations cover enter, exit, pop-enter and pop-exit.
     */
    public void onClickDisplayBy(View view) {
        MenuDisplayByFragment secondFragment = new MenuDisplayByFragment();
        secondFragment.setSelectotMenuListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up
        );
        ft.add(R.id.contentFrame, secondFragment, "contentFrame");
        ft.addToBackStack("contentFrame");
        ft.commit();
    }

    /**
     * Follows the same pattern as onClickDisplayBy with the sort picker, whose choice comes back
     * through onSelectedSortBy.
     */
    public void onClickSortBy(View view) {
        MenuSortByFragment secondFragment = new MenuSortByFragment();
        secondFragment.setSelectotMenuListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up
        );
        ft.add(R.id.contentFrame, secondFragment, "contentFrame");
        ft.addToBackStack("contentFrame");
        ft.commit();
    }

    public void onClickShowLeftMenu(View view) {
        mDrawerLayout.openDrawer(mLeftDrawer);
    }

    /**
     * Guests are sent to login instead of seeing the cart, which matches the drawer lock set in
     * onCreate.
     */
    public void onClickShowRightMenu(View view) {
        if (AppDataHelper.getInstance().getUser() != null) {
            mDrawerLayout.openDrawer(mRightDrawer);
        } else {
            onClickSwitchToLogin(null);
        }
    }
    /**
     * The tapped view carries the category id in its tag and the category name in its text, so it
     * must be a TextView.
     */
    public void onClickChangCat(View view) {
        mDrawerLayout.closeDrawers();
        String catId = null;
        try {
            catId = view.getTag().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView catNameView = (TextView) view;
        String catName = catNameView.getText().toString();

        onSelectedDisplayBy(catId,catName);
    }

    /**
     * Does nothing when a user is already logged in; the drawers close only when the login screen
     * is opened.
     */
    public void onClickSwitchToLogin(View view) {
        if (AppDataHelper.getInstance().getUser() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            mDrawerLayout.closeDrawers();
        }

    }

    /**
     * The platform OK button sits in the negative slot and Cancel in the positive slot, so the
     * negative listener is the one that logs out.
     */
    public void onClickLogout(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage(getString(R.string.txt_logout_confirm))
                .setPositiveButton(android.R.string.cancel, null)
                .setNegativeButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Logs out of Facebook, clears the user and the app data, then
                                // restarts this activity. onCreate and onResume then rebuild the
                                // screen in guest state, with the cart drawer locked and the login
                                // button shown.
                                LoginManager.getInstance().logOut();
                                AppDataHelper.getInstance().setUser(null);
                                AppDataHelper.getInstance().reset();
                                Intent mStartActivity = new Intent(getApplicationContext(), MainListActivity.class);
                                mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mStartActivity);
                                finish();
                            }
                        })
        ;
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Removes the top back-stack entry, such as an open display or sort picker, and closes the
     * drawers.
     */
    @Override
    public void ocClickBack(View view) {
        getSupportFragmentManager().popBackStack();
        mDrawerLayout.closeDrawers();
    }

    @Override
    public void onSelectedDisplayBy(String id, String name) {
        // When the product list is already showing, the picker is popped and the list reloads in
        // place; an id of "0" only closes the picker.
        if (mFragment instanceof ProductListFragment) {
            getSupportFragmentManager().popBackStack();
            if (!id.equals("0")) {
                ((ProductListFragment) mFragment).loadDataWithCat(id, name);
            }
        } else {
            // Otherwise a new product list replaces the current content. commit only schedules the
            // transaction, so the category load waits 500 ms for the new fragment; if the load
            // throws, only a stack trace is printed.
            mDrawerLayout.closeDrawers();
            getSupportFragmentManager().popBackStack();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            mFragment = ProductListFragment.newInstance();
            ft.replace(R.id.contentFrame, mFragment, "MainFrame");
            ft.commit();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!id.equals("0")) {
                        try {
                            ((ProductListFragment) mFragment).loadDataWithCat(id, name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            },500);

        }

    }


    @Override
    public void onSelectedSortBy(String orderBy,  String orderDir, String name) {
        // Sorting applies only when a product list is showing; otherwise nothing happens and the
        // picker stays open.
        if (mFragment instanceof ProductListFragment) {
            getSupportFragmentManager().popBackStack();
            ((ProductListFragment) mFragment).loadDataWithSort(orderBy, orderDir, name);
        }
    }

    /**
     * Each loader reports completion under its key, and each branch starts the next step: add
     * products with the "_THEN_ADD" key, set the customer, customer addresses, payment method,
     * shipping list, then cart items. A plain add goes straight to the cart items. Keys match
     * case-insensitively, and unknown keys are ignored.
     */
    @Override
    public void onLoadDataSuccess(String key, Object data) {
        if (key.equalsIgnoreCase("CartCreateSoapLoader")) {
            CartAddProductSoapLoader cartAddProductSoapLoader = new CartAddProductSoapLoader();
            // A separate key, so this add continues into the customer setup instead of the
            // plain-add branch below.
            cartAddProductSoapLoader.setKey("CartAddProductSoapLoader_THEN_ADD");
            cartAddProductSoapLoader.setModelStatusListener(MainListActivity.this);
            cartAddProductSoapLoader.start();
        } else if (key.equalsIgnoreCase("CartAddProductSoapLoader_THEN_ADD")) {
            CartCustomerSetSoapLoader cartCustomerSetSoapLoader = new CartCustomerSetSoapLoader();
            cartCustomerSetSoapLoader.setModelStatusListener(MainListActivity.this);
            cartCustomerSetSoapLoader.start();
        } else if (key.equalsIgnoreCase("CartCustomerSetSoapLoader")) {
            CartCustomerAddressesSoapLoader cartCustomerAddressesSoapLoader = new CartCustomerAddressesSoapLoader();
            cartCustomerAddressesSoapLoader.setModelStatusListener(MainListActivity.this);
            cartCustomerAddressesSoapLoader.start();
        } else if (key.equalsIgnoreCase("CartCustomerAddressesSoapLoader")) {
            CartPaymentMethodSoapLoader cartPaymentMethodSoapLoader = new CartPaymentMethodSoapLoader();
            cartPaymentMethodSoapLoader.setModelStatusListener(MainListActivity.this);
            cartPaymentMethodSoapLoader.start();
        } else if (key.equalsIgnoreCase("CartPaymentMethodSoapLoader")) {
            CartShippingListSoapLoader cartShippingListSoapLoader = new CartShippingListSoapLoader();
            cartShippingListSoapLoader.setModelStatusListener(MainListActivity.this);
            cartShippingListSoapLoader.start();
        } else if (key.equalsIgnoreCase("CartShippingListSoapLoader")) {
            CartInfoItemsSoapLoader cartInfoItemsSoapLoader = new CartInfoItemsSoapLoader();
            cartInfoItemsSoapLoader.setModelStatusListener(MainListActivity.this);
            cartInfoItemsSoapLoader.start();
        }
        else if (key.equalsIgnoreCase("CartAddProductSoapLoader")) {
            CartInfoItemsSoapLoader cartInfoItemsSoapLoader = new CartInfoItemsSoapLoader();
            cartInfoItemsSoapLoader.setModelStatusListener(MainListActivity.this);
            cartInfoItemsSoapLoader.start();
        }
        else if (key.equalsIgnoreCase("CartInfoItemsSoapLoader")) {
            // The end of every chain: the loading indicator shown when the drawer opened is hidden
            // here, and the items go to the cart fragment if it is present.
            dismissLoading();
            CartInfoData cartInfoData = (CartInfoData) data;
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.menu_cart);
            if (fragment != null) {
                if (fragment instanceof CartMenuFragment) {
                    CartMenuFragment cartMenuFragment = (CartMenuFragment) fragment;
                    cartMenuFragment.setData(cartInfoData);
                } else {
                    LOG.d(key, "Fragment menu_cart is not CartMenuFragment");
                }
            } else {
                LOG.d(key, "Fragment menu_cart not found");
            }
        }
    }

    @Override
    public void onLoadDataFailed(String key, String errorMsg) {
        super.onLoadDataFailed(key, errorMsg);

        // Any failed step clears the stored cart id, so the next opening of the cart drawer
        // creates a new cart instead of adding to the old one.
        AppDataHelper.getInstance().setCartId("");
        mDrawerLayout.closeDrawers();
    }


    public void onClickRegister(View view) {
        // Register screens are stacked through CoreActivity's addFragment instead of replacing the
        // main fragment.
        addFragment(RegisterFragment.newInstance());
    }

    public void onClickSetRegisterAddres(View view) {
        addFragment(RegisterSetAddressFragment.newInstance());
    }

    public void onClickAllPurchaseHistory(View view) {
        // Guests go to login. Logged-in users get the purchase history as the new main fragment,
        // after the drawers close and one back-stack entry is popped.
        if (AppDataHelper.getInstance().getUser() == null) {
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
        } else {
            mDrawerLayout.closeDrawers();
            getSupportFragmentManager().popBackStack();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            mFragment = PurchaseHistoryFragment.newInstance();
            ft.replace(R.id.contentFrame, mFragment, "MainFrame");
            ft.commit();
        }
    }

    /**
     * Each menu handler follows the same steps: close the drawers, pop one back-stack entry such
     * as an open picker, replace contentFrame with a new fragment under "MainFrame", and record
     * that fragment in mFragment.
     */
    public void onClickMenuHome(View view) {
        mDrawerLayout.closeDrawers();
        getSupportFragmentManager().popBackStack();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        mFragment = ProductListFragment.newInstance();
        ft.replace(R.id.contentFrame, mFragment, "MainFrame");
        ft.commit();
    }

    public void onClickMenuHistory(View view) {
        // Both the drawer's history entry and the "all history" button share the login check in
        // onClickAllPurchaseHistory.
        onClickAllPurchaseHistory(view);
    }

    public void onClickMenuSearch(View view) {
        mDrawerLayout.closeDrawers();
        getSupportFragmentManager().popBackStack();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        mFragment = ProductSearchFragment.newInstance();
        ft.replace(R.id.contentFrame, mFragment, "MainFrame");
        ft.commit();
    }

    public void onClickMenuInbox(View view) {
        mDrawerLayout.closeDrawers();
        getSupportFragmentManager().popBackStack();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        mFragment = InboxFragment.newInstance();
        ft.replace(R.id.contentFrame, mFragment, "MainFrame");
        ft.commit();
    }

    public void onClickMenuQR(View view) {
        // Opens the QR scanner as its own activity and leaves the drawers and content unchanged.
        Intent intent = new Intent(this, QRScanActivity.class);
        startActivity(intent);
    }

    public void onClickMyProfile(View view) {
        mDrawerLayout.closeDrawers();
        getSupportFragmentManager().popBackStack();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        mFragment = ProfileFragment.newInstance();
        ft.replace(R.id.contentFrame, mFragment, "MainFrame");
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // Passes straight to the superclass handling of the back key.
        super.onBackPressed();
    }

}
