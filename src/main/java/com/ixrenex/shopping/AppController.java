/*
 * Application subclass that stores itself in a static field at creation, so other code reaches it
 * through getInstance. It initializes Foreground and, at most once per process, Parse. The Volley
 * request queue and image loader are created on first use and then shared, and the image loader
 * runs on that same queue.
 */
package com.ixrenex.shopping;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.ixrenex.shopping.Helper.Foreground;
import com.parse.Parse;

/**
 * The application: holds the Volley queue and image loader, and sets up Foreground and Parse.
 */
public class AppController extends Application {

    /**
     * Set in onCreate, so getInstance answers null before the application has been created.
     */
    private static AppController instance;
    private static boolean parseInitialized = false;

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Foreground.init(this);
        // Parse is set up once per process; a host that creates the application again in the same
        // process (Robolectric) must not initialize it twice.
        if (!parseInitialized) {
            Parse.initialize(this, "<PARSE_APP_ID>", "<PARSE_CLIENT_KEY>");
            parseInitialized = true;
        }
    }

    public static AppController getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * Built on the application context, so the queue holds no reference to an activity.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // The LruCache counts each entry as one, so it holds at most 20 bitmaps whatever their
            // memory size and evicts the least recently used.
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
            imageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}
