/*
 * Drives the inbox and message-detail screens under Robolectric, and checks where a tapped push
 * notification leads. The first test opens the inbox from the drawer and taps a row. It then
 * builds the detail activity from the intent that tap recorded and reads the HTML handed to its
 * WebView. It also builds detail screens with no id and with an empty id. The second test sends
 * the push-open broadcast through tapPush and follows the recorded intents into MainListActivity
 * and the detail screen, checking the receiver's choice with activities resumed and again after
 * both are paused. The StartActivitiesAsUser shadow is installed only for that second test.
 */
package com.ixrenex.shopping;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Activities.MessageDetailActivity;
import com.ixrenex.shopping.Fragments.InboxFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The inbox from the drawer and a message's detail; a tapped push routed by whether the
 * app is in the foreground.
 */
public class InboxTest extends AppTest {

    /**
     * Robolectric records activities started as one task (TaskStackBuilder, as the push receiver
     * does) in execStartActivities only, while SDK 35 starts them through execStartActivitiesAsUser.
     */
    @Implements(Instrumentation.class)
    public static class StartActivitiesAsUser extends ShadowInstrumentation {
        /**
         * Forwards the task-stack start to the execStartActivities path the parent shadow records,
         * so getNextStartedActivity in tapPush sees the intent; the user id and the return value
         * play no part in that recording.
         */
        @Implementation
        protected int execStartActivitiesAsUser(Context who, IBinder thread, IBinder token, Activity target,
                                                Intent[] intents, Bundle options, int userId) {
            execStartActivities(who, thread, token, target, intents, options);
            return 0;
        }
    }

    /**
     * The message body reaches the WebView through loadDataWithBaseURL only after loading, so the
     * last such call is awaited before its data string is read; reading at once could find null.
     */
    private static String shownText(MessageDetailActivity detail) {
        WebView web = detail.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Sends the push-open broadcast to this app's package with the JSON as the data extra, and
     * returns the next intent recorded on the application, or null if none was started. The JSON's
     * id becomes the msg_id extra, e.g. {"id": "2"} gives msg_id "2".
     */
    private static Intent tapPush(String json) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.parse.push.intent.OPEN").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", json));
        // Idling the main looper is what delivers the broadcast to its receiver; without it
        // nothing would have been started yet.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void inboxListsMessagesAndATapShowsOne() {
        MainListActivity main = startMain();
        PurchaseHistoryTest.clickDrawer(main, "Inbox");
        // Commits the drawer's fragment transaction now, so the lookup by the MainFrame tag finds
        // the inbox rather than null.
        main.getSupportFragmentManager().executePendingTransactions();
        InboxFragment inbox = (InboxFragment) main.getSupportFragmentManager().findFragmentByTag("MainFrame");
        ListView list = inbox.getView().findViewById(R.id.listview);
        assertEquals("Inbox", ((TextView) inbox.getView().findViewById(R.id.txtHederTitle)).getText().toString());
        // The rows are filled after loading, so the count of three is awaited, not read at once.
        assertTrue(waitFor(() -> list.getCount() == 3));

        // The tap only records the detail start on the activity; the test builds that activity
        // itself from the recorded intent.
        shadowOf(list).clickFirstItemContainingText("Free pickup at every branch");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        assertEquals("<p>Order online and pick up at your nearest branch for free.</p>", shownText(detail));

        // A detail screen started with no message id finishes itself during setup.
        assertTrue(Robolectric.buildActivity(MessageDetailActivity.class).setup().get().isFinishing());

        // "messages/" answers the whole list, which is no message: nothing is shown
        MessageDetailActivity unreadable = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("msg_id", "")).setup().get();
        // The loading dialog is captured first; requiring it dismissed and still the latest dialog
        // shows no error dialog followed it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !loading.isShowing()) && ShadowDialog.getLatestDialog() == loading);
        assertNull(shadowOf((WebView) unreadable.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }

    @Test
    @Config(shadows = StartActivitiesAsUser.class)
    public void pushOpensInboxMessageFromBackgroundAndMessageInForeground() {
        // With no activity of the app resumed, the push targets MainListActivity carrying the
        // message id.
        Intent background = tapPush("{\"id\": \"2\"}");
        assertEquals(MainListActivity.class.getName(), background.getComponent().getClassName());
        assertEquals("2", background.getStringExtra("msg_id"));
        ActivityController<MainListActivity> main = Robolectric.buildActivity(MainListActivity.class, background).setup();
        // MainListActivity given msg_id both shows the inbox fragment and starts the detail for
        // that id during setup.
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("MainFrame") instanceof InboxFragment);
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("2", open.getStringExtra("msg_id"));
        ActivityController<MessageDetailActivity> detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup();
        assertEquals("<p>Order online and pick up at your nearest branch for free.</p>", shownText(detail.get()));

        // Main and detail are now resumed, so the same kind of tap goes straight to the detail
        // screen.
        Intent foreground = tapPush("{\"id\": \"3\"}");
        assertEquals(MessageDetailActivity.class.getName(), foreground.getComponent().getClassName());
        assertEquals("3", foreground.getStringExtra("msg_id"));

        // Pausing both makes the app count as in the background again, and the push returns to
        // MainListActivity.
        main.pause();
        detail.pause();
        assertEquals(MainListActivity.class.getName(), tapPush("{\"id\": \"1\"}").getComponent().getClassName());
    }
}
