/*
 * Robolectric checks that app start points the Parse client at the configured server, and that the
 * splash screen hides its action bar and then hands over to MainActivity.
 */
package com.solderio.dress.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.parse.ParseQuery;
import com.solderio.dress.Backend;
import com.solderio.dress.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void appStartConnectsParseToTheServerOfStringsXml() throws Exception {
        Backend.clear("Categories");
        // A count of zero right after clearing shows that the app's queries reach the server
        // Backend talks to.
        assertEquals(0, ParseQuery.getQuery("Categories").count());
    }

    @Test
    public void splashHidesTheActionBarThenOpensMainActivityAndFinishes() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());
        // The splash is still open right after setup, so the hand-over happens only once the main
        // looper runs.
        assertFalse(splash.isFinishing());

        Backend.await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
