/*
 * Turns an alarm broadcast into a reminder notification for one client's appointment. onReceive
 * reads the id and cliente extras and makes sure the notification channel exists. It then builds a
 * notification whose tap opens SplashScreen, adding vibration and sound according to preferences.
 * The id extra serves as both the PendingIntent request code and the notification id.
 */
package com.lorvinex.barberagenda;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

public class ReceptorAlarme extends BroadcastReceiver {

    public SharedPreferences prefs = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        Bundle b = intent.getExtras();

        // Vibration is added only when ch_vibracao is false or unset, and sound only when ch_som
        // is false or unset.
        boolean geraVibracao = prefs.getBoolean("ch_vibracao", false);
        boolean mute = prefs.getBoolean("ch_som", false);

        // A broadcast without extras shows nothing.
        if (b != null) {
            String id = b.getString("id");
            String cliente = b.getString("cliente");

            // Runs before notify so the channel id passed to the builder exists on Android O and
            // later.
            createNotificationChannel(context);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.lorvinex.barber")
                    .setAutoCancel(true);

            builder.setSmallIcon(R.drawable.ic_agenda_not);

            Intent resultIntent = new Intent(context, SplashScreen.class);
            // id must parse as an integer. Using it as the request code keeps a separate
            // PendingIntent for each appointment.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, Integer.parseInt(id), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            builder.setContentTitle(context.getString(R.string.voceTemCorteFazer));
            builder.setContentText(context.getString(R.string.corteDe) + " " + cliente);
            builder.setSubText(context.getString(R.string.toqueVerDetalhes));

            if (!geraVibracao) {
                builder.setVibrate(new long[]{150, 300, 150, 600});
            }
            if (!mute) {
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (manager != null) {
                // Notifying again with the same id replaces that appointment's earlier
                // notification instead of adding a second one.
                manager.notify(Integer.parseInt(id), builder.build());
            }
        }
    }

    private void createNotificationChannel(Context context) {

        int importance = NotificationManager.IMPORTANCE_HIGH;

        // Channels exist only from Android O. Older versions take sound and vibration straight
        // from the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("com.lorvinex.barber", "Barber Agenda", importance);
            notificationChannel.setDescription("Barber Agenda");
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            if (notificationManager != null) {
                // Creating a channel whose id already exists does not reset sound or vibration the
                // user has changed.
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
