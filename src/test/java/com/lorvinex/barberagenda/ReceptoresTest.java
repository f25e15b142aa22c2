/*
 * Checks the reminder and boot receivers. ring() schedules a reminder through
 * ReceptorBoot.configurarAlarme and fires the next alarm through the shadow AlarmManager. It then
 * runs the main looper and returns the notification posted under the appointment's id. The boot
 * test checks that the manifest routes BOOT_COMPLETED to ReceptorBoot and that handling it
 * schedules no alarm.
 */
package com.lorvinex.barberagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceptoresTest {

    private final NotificationManager notifications =
            (NotificationManager) App.context().getSystemService(Context.NOTIFICATION_SERVICE);

    /** Sets a reminder as the forms do and lets it ring. */
    private Notification ring(String id) {
        ReceptorBoot.configurarAlarme(App.context(), "Ana", "20300310", "14:05", id);
        ShadowAlarmManager alarms = shadowOf(App.alarms());
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        App.idle();
        // The appointment id, parsed to an int, is the notification id, so "7" posts notification
        // 7.
        return shadowOf(notifications).getNotification(Integer.parseInt(id));
    }

    @Test
    public void reminderPostsANotificationThatOpensTheApp() {
        Notification notification = ring("7");

        // From Android 8 the channel, not the notification, decides vibration and sound.
        NotificationChannel channel = notifications.getNotificationChannel("com.lorvinex.barber");
        // Vibration and sound are checked on the channel named by the notification.
        assertTrue(channel.shouldVibrate());
        assertNotNull(channel.getSound());
        assertEquals("com.lorvinex.barber", notification.getChannelId());
        // The text carries the client's name passed to configurarAlarme.
        assertEquals("Corte de Ana", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Toque para ver os detalhes", notification.extras.getString(Notification.EXTRA_SUB_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // Tapping the notification starts SplashScreen, the app's entry activity.
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void bootIsReceivedAndSetsNoReminderOfItsOwn() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        List<ResolveInfo> receivers = App.context().getPackageManager().queryBroadcastReceivers(boot, 0);
        // The first receiver matching the boot intent must be ReceptorBoot.
        assertEquals(ReceptorBoot.class.getName(), receivers.get(0).activityInfo.name);

        App.context().sendBroadcast(boot);
        App.idle();

        // No appointments are stored, and handling the broadcast leaves no alarm scheduled.
        assertTrue(shadowOf(App.alarms()).getScheduledAlarms().isEmpty());
    }
}
