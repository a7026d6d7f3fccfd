/*
 * Starts from the splash screen, advances the main looper past its delay, and follows the intent
 * it starts into MainListActivity through startMain. It then walks the visible views of the
 * content frame and prints every non-empty text, a readable dump of what the main screen shows.
 */
package com.ixrenex.shopping;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Activities.PageIntro;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the splash opens the main screen, whose home list fills from the server. Also the
 * README's start command, which prints what the main screen shows.
 */
public class StartTest extends AppTest {

    @Test
    public void splashOpensMainScreenWithProducts() {
        PageIntro intro = Robolectric.buildActivity(PageIntro.class).setup().get();
        // Advancing the main looper by 1800 ms lets the splash's delayed start run, after which
        // the splash must be finishing.
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        MainListActivity main = startMain(next);

        StringBuilder screen = new StringBuilder();
        texts(main.findViewById(R.id.contentFrame), screen);
        System.out.println("Main screen:\n" + screen);
    }

    /**
     * Depth-first walk that skips a hidden or gone view along with all its children, so only text
     * on visible branches is collected.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
