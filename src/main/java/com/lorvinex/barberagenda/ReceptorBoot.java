/*
 * Schedules and cancels exact alarms that make ReceptorAlarme post appointment reminders. Every
 * broadcast this receiver gets goes to adicionaNotificacao, which reads the extras and calls
 * configurarAlarme. configurarAlarme turns the date and time into epoch millis and subtracts a
 * preferred lead time. obterIntentPendente keys the broadcast PendingIntent by appointment id, so
 * cancelarAlarme can rebuild the same intent to cancel it.
 */
package com.lorvinex.barberagenda;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.facebook.FacebookSdk;

import java.util.Calendar;
import java.util.List;

public class ReceptorBoot extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        adicionaNotificacao(context, intent);
    }

    public static void configurarAlarme(Context context, String cliente, String data, String hora, String id) {

        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Lead time in milliseconds, stored as a string. The default 600000 fires the reminder ten
        // minutes early.
        String listagemTempo = prefs.getString("listagem", "600000");

        // data is read as yyyyMMdd, and hora as a two-digit hour, one separator character and a
        // two-digit minute. For example, 09:45 gives hour 9 and minute 45.
        cal.set(Calendar.YEAR, Integer.parseInt(data.substring(0, 4).trim()));
        // Calendar months start at zero, so 07 becomes 6.
        cal.set(Calendar.MONTH, Integer.parseInt(data.substring(4, 6).trim()) - 1);
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(data.substring(6, 8).trim()));
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hora.substring(0, 2).trim()));
        cal.set(Calendar.MINUTE, Integer.parseInt(hora.substring(3, 5).trim()));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        if (manager != null) {
            try {
                // With the default lead time, a 09:45 appointment fires at 09:35. Any exception,
                // such as exact alarms being disallowed, shows the permission message instead.
                manager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() - Long.valueOf(listagemTempo), obterIntentPendente(context, Integer.parseInt(id), cliente));
            } catch (Exception e) {
                Toast.makeText(FacebookSdk.getApplicationContext(), R.string.permission, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void cancelarAlarme(Context context, Intent intent) {
        Bundle b = intent.getExtras();

        if (b != null) {
            String cliente = b.getString("cliente");
            String id = b.getString("id");

            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if (manager != null) {
                // Matches the scheduled alarm by component and request code. Extras such as
                // cliente do not affect the match.
                manager.cancel(obterIntentPendente(context, Integer.parseInt(id), cliente));
            }
        }
    }

    private static PendingIntent obterIntentPendente(Context context, Integer id, String cliente) {

        Intent mIntent = new Intent(context, ReceptorAlarme.class);
        Bundle btr = new Bundle();
        btr.putString("id", String.valueOf(id));
        btr.putString("cliente", cliente);
        mIntent.putExtras(btr);

        // Scheduling again with the same id replaces the pending alarm, which is how an edit
        // updates it.
        return PendingIntent.getBroadcast(context, id, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void adicionaNotificacao(Context context, Intent intent) {
        Bundle b1 = intent.getExtras();
        if (b1 != null) {
            String cliente = b1.getString("cliente");
            String data = b1.getString("data");
            String horIni = b1.getString("hora");
            String tipo = b1.getString("flag");
            String compId = b1.getString("id");
            if (tipo != null) {
                if (tipo.compareTo("add") == 0) {
                    BancoController crud = new BancoController(context.getApplicationContext());
                    List<Horarios> horarios = crud.carregaUltimo();
                    // For add, the id comes from the first entry carregaUltimo returns, so that
                    // list must not be empty. Edit uses the id extra, and any other or missing
                    // flag does nothing.
                    compId = horarios.get(0).getID();
                    configurarAlarme(context, cliente, data, horIni, compId);
                } else {
                    if (tipo.compareTo("edit") == 0) {
                        configurarAlarme(context, cliente, data, horIni, compId);
                    }
                }
            }
        }
    }
}
