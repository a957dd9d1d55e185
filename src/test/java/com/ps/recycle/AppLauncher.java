/*
 * A walk-through of the app's start that asserts nothing. It opens WelcomeActivity under
 * Robolectric, prints the visible texts of each screen, then builds whichever activity that screen
 * started. It stops after five screens, or when a screen starts nothing within six seconds.
 */
package com.ps.recycle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ps.recycle.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the launcher does: the real Aapplication, then WelcomeActivity,
 * following each screen it opens, and prints every screen it reaches with the texts it shows.
 * The backend is the stand-in at BaseApi.SERVER_URL: the one already running there, or one started here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // A RuntimeException while starting the backend is taken to mean a server already listens
        // on that port, and the run goes on against it.
        try {
            TestSupport.backend();
        } catch (RuntimeException alreadyRunning) {
            System.out.println("using the backend already listening at " + com.ps.recycle.data.BaseApi.SERVER_URL);
        }
        Activity screen = Robolectric.setupActivity(WelcomeActivity.class);
        for (int i = 0; screen != null && i < 5; i++) {
            print(screen);
            Intent next = TestSupport.nextStarted(screen, 6000);
            // The class named in the started intent is loaded by reflection and built with that
            // intent, so the new screen gets its extras and goes through setup().
            screen = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getSimpleName() + " |" + texts);
    }

    /**
     * Walks the views depth first and skips a whole subtree as soon as a view is not VISIBLE, so
     * texts inside hidden containers are left out. Empty TextViews add nothing, which gives lines
     * like "screen: Name | a | b |".
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(' ').append(((TextView) view).getText()).append(" |");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
