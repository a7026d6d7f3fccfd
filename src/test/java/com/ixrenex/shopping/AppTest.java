package com.ixrenex.shopping;

import android.content.Intent;
import android.os.Looper;

import com.etsy.android.grid.StaggeredGridView;
import com.ixrenex.shopping.Activities.MainListActivity;

import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.AppPreferences;
import com.ixrenex.shopping.ModelsLoader.LoginLoader;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import stubserver.StubServer;

/**
 * Base of the job tests: the app under Robolectric, its hosts served by the stub server through
 * the JVM's proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.tlsPort()));
        }
    }

    /** The app's singletons outlive one test's application: each test starts as a new guest. */
    @Before
    public void resetAppState() {
        // the app's start puts its own default in, so the stub's certificate is trusted after it
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
        AppDataHelper.getInstance().reset();
        AppDataHelper.getInstance().setUser(null);
        AppDataHelper.getInstance().setAddress(null);
        AppPreferences.getInstance().setSaved("lang", "");
    }

    /** Signs the stub's seed member in through the app's own LoginLoader (user and address stored). */
    protected static void loginSeedMember() {
        final boolean[] done = {false};
        LoginLoader loader = new LoginLoader("member@example.com", "secret123");
        loader.setModelStatusListener(new ModelStatusListener() {
            public void onLoadDataSuccess(String key, Object data) { done[0] = true; }
            public void onLoadDataFailed(String key, String msg) { throw new AssertionError(msg); }
            public void onNetworkError() { throw new AssertionError("network"); }
        });
        loader.start();
        if (!waitFor(() -> done[0])) throw new AssertionError("login timed out");
    }

    /** Starts the main screen and waits, as its loading dialog makes a user wait, for the home list. */
    protected static MainListActivity startMain() {
        return startMain(null);
    }

    protected static MainListActivity startMain(Intent intent) {
        return waitForHome(Robolectric.buildActivity(MainListActivity.class, intent).setup().get());
    }

    protected static MainListActivity waitForHome(MainListActivity main) {
        StaggeredGridView grid = main.findViewById(R.id.grid_view);
        if (!waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1)) {
            throw new AssertionError("home list not loaded");
        }
        return main;
    }

    /** Runs the main looper until the condition holds (Volley answers arrive on it), at most 10 s. */
    protected static boolean waitFor(BooleanSupplier done) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        main.idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            main.poll(Math.max(1, Math.min(100, deadline - System.currentTimeMillis())));
            main.idle();
        }
        return done.getAsBoolean();
    }
}
