/*
 * Handles a tap on a Parse push notification. It first records the app open with Parse analytics
 * and reads the push JSON payload. It then routes on whether the Foreground helper reports the app
 * as in the background. In the background it opens the main list with its parent back stack,
 * passing the payload id as "msg_id". In the foreground it opens the message detail directly, and
 * only when the payload has an id.
 */
package com.ixrenex.shopping.Helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Activities.MessageDetailActivity;
import com.parse.ParseAnalytics;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class BigCPushReceiver extends ParsePushBroadcastReceiver {

    @Override
    protected void onPushOpen(Context context, Intent intent) {
        ParseAnalytics.trackAppOpenedInBackground(intent);

        JSONObject pushData = null;
        try {
            // If the payload is not valid JSON, pushData stays null and no message id is passed
            // on.
            pushData = new JSONObject(intent.getStringExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA));
        } catch (JSONException e) {
        }

        if (Foreground.get().isBackground()) {
            // In the background, open the main list.
            Class<? extends Activity> cls = MainListActivity.class;

            Intent mainIntent = new Intent(context, cls);

            if (pushData != null) {
                try {
                    if (pushData.has("id")) {
                        mainIntent.putExtra("msg_id", pushData.getString("id"));
                    }
                } catch (JSONException e) {
                }
            }


            // Copies all of the original push extras. It runs after "msg_id" is set, so an
            // incoming extra with that same name would replace it.
            mainIntent.putExtras(intent.getExtras());

            // TaskStackBuilder needs Jelly Bean; older devices get a single activity with
            // CLEAR_TOP instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivities(context, cls, mainIntent);
            } else {
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mainIntent);
            }
        } else {
            // In the foreground, open the message detail directly.
            Intent i = new Intent(context, MessageDetailActivity.class);
            // In the foreground, a push without an id, or with an id that cannot be read, opens
            // nothing.
            if (pushData != null) {
                if (pushData.has("id")) {
                    try {
                        i.putExtra("msg_id", pushData.getString("id"));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } catch (JSONException e) {
                    }
                }
            }
        }
    }

    /**
     * Builds the back stack from the parent activities declared for cls, puts the given intent on
     * top, and starts them all together.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void startActivities(Context context, Class<? extends Activity> cls, Intent intent) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(intent);
        stackBuilder.startActivities();
    }

}
