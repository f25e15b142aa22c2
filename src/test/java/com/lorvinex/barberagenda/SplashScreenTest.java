/*
 * Checks that the splash screen shows its toolbar as the action bar, then after SPLASH_TIME_OUT
 * starts NavigationMain and finishes itself.
 */
package com.lorvinex.barberagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void splashOpensNavigationMainAfterTimeoutAndFinishes() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNotNull(splash.getSupportActionBar());
        assertTrue(splash.findViewById(R.id.toolbar).isShown());

        // Advances the paused main looper's clock by SPLASH_TIME_OUT, so the delayed launch runs
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_TIME_OUT));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavigationMain.class.getName(), next.getComponent().getClassName());
        // The splash finishes so Back from NavigationMain does not return to it.
        assertTrue(splash.isFinishing());
    }
}
