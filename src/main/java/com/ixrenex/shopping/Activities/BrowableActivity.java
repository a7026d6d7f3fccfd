/*
 * Handles the view intent that brings the user back from the payment page and routes it onward. On
 * a success result it opens CartSummary4Activity with the pending cart data from AppDataHelper, or
 * MainListActivity when none is pending. Every path finishes this activity.
 */
package com.ixrenex.shopping.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.R;

public class BrowableActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_intro);

        final Intent intent = getIntent();
        final String intentAction = intent.getAction();

        // Handles the payment gateway's redirect back into the app
        if (Intent.ACTION_VIEW.equals(intentAction)) {
            final Uri uri = intent.getData();
            // Only the value success is acted on; fail, cancel or a missing s value fall through
            // to finish.
            final String reason = uri.getQueryParameter("s");
            if ( "success".equals(reason) ) {
                final String cartProductEntry = AppDataHelper.getInstance().getCartProductEntryTmp();
                if ( !TextUtils.isEmpty(cartProductEntry) ) {
                    final Intent intentCartSummary = new Intent(BrowableActivity.this, CartSummary4Activity.class);
                    // The pending cart text is passed under the OrderDate extra key.
                    intentCartSummary.putExtra("OrderDate", cartProductEntry);
                    intentCartSummary.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentCartSummary);
                    finish();
                    return;
                }

                final Intent mainIntent = new Intent(BrowableActivity.this, MainListActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                startActivity(mainIntent);
            }
        }

        // Reached for every intent except the success-with-cart path, including after the
        // main-list branch, which has already called finish.
        finish();
    }
}
