/*
 * Robolectric tests of the add-appointment screen, opened through the agenda's add button. They
 * cover saving prices as cents and the reminder alarm with its notification, the confirm dialog
 * for a taken day and time, and the setting that requires a service. They also cover the four-line
 * limit on details and US formatting, where storage still uses yyyyMMdd and 24-hour times.
 */
package com.lorvinex.barberagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddHorarioTest {

    /**
     * Opens the same database file as the app because it shares the application context.
     */
    private final BancoController banco = new BancoController(App.context());

    /** AddHorario as the agenda's add button opens it. */
    private AddHorario open() {
        NavigationMain main = App.start();
        main.findViewById(R.id.fab).performClick();
        return App.next(main, AddHorario.class);
    }

    @Test
    public void savesInCentsSchedulesTheReminderThatPostsTheNotification() {
        banco.insereCliente("Ana", "", "", "");
        // The preferred haircut price is stored as cents, so "2550" prefills the haircut field as
        // R$ 25,50.
        App.prefs().edit().putString("listagemDefCabelo", "2550").commit();
        AddHorario add = open();

        AutoCompleteTextView client = add.findViewById(R.id.edtCliente);
        // A client saved beforehand shows up as a suggestion in the client field.
        assertEquals("Ana", client.getAdapter().getItem(0));
        assertEquals("R$ 25,50", App.text(add, R.id.edtVlrcabelo));
        assertEquals("R$ 0,00", App.text(add, R.id.edtVlrbarba));

        client.setText("Ana");
        App.pickDate(add, R.id.txtDataPick, 2030, Calendar.MARCH, 10);
        App.pickTime(add, 14, 5);
        assertEquals("10/03/2030", App.text(add, R.id.txtDataPick));
        assertEquals("14:05", App.text(add, R.id.txtHoraPickIni));
        ((CheckBox) add.findViewById(R.id.chbCabelo)).setChecked(true);
        ((EditText) add.findViewById(R.id.edtVlrbarba)).setText("1500");
        // Taps whichever view shows the Salvar text.
        App.tap(add, "Salvar");

        List<Horarios> saved = banco.carregaDados();
        assertEquals(1, saved.size());
        Horarios horario = saved.get(0);
        assertEquals("Ana", horario.getCLIENTE());
        assertEquals("20300310", horario.getDIA());
        assertEquals("14:05", horario.getHORA_INI());
        // A checked service is saved as its upper-case name and an unchecked one as "".
        assertEquals("CABELO", horario.getCABELO());
        assertEquals("", horario.getBARBA());
        // No place was chosen, so the default BARBEARIA is stored.
        assertEquals("BARBEARIA", horario.getLOCAL());
        assertEquals("2550", horario.getVLRCABELO());
        // The beard field held 1500, but beard was unchecked, so its price is saved as 0; the
        // checked haircut keeps 2550.
        assertEquals("0", horario.getVLRBARBA());
        assertEquals("Agendamento salvo com sucesso", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        ShadowAlarmManager alarms = shadowOf(App.alarms());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The lead is 600000 ms, ten minutes, so the alarm is set for 13:55 on 10/03/2030.
        assertEquals(App.reminder(2030, Calendar.MARCH, 10, 14, 5, 600000), alarm.getTriggerAtMs());
        alarms.fireAlarm(alarm);
        App.idle();

        NotificationManager notifications = (NotificationManager) App.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the appointment's row id parsed as an int.
        Notification notification = shadowOf(notifications).getNotification(Integer.parseInt(horario.getID()));
        assertEquals("Você tem um corte a fazer", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Corte de Ana", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void anotherAppointmentAtTheSameDayAndTimeAsksFirst() {
        // Bia already has 08:00 on 20300310. Caio's save below picks no time, yet ends up at
        // 08:00, as the final count shows.
        banco.insereDado("Bia", 20300310, "08:00", "", "BARBA", "CASA", 1000, 0, "");
        AddHorario add = open();
        ((EditText) add.findViewById(R.id.edtCliente)).setText("Caio");
        App.pickDate(add, R.id.txtDataPick, 2030, Calendar.MARCH, 10);

        App.tap(add, "Salvar");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Horário já agendado", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("Cliente: Bia"));
        // Declining saves nothing and leaves the screen open for changes.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertEquals(1, banco.carregaDados().size());
        assertFalse(add.isFinishing());

        // Saving again asks again; accepting stores a second appointment at the same day and time.
        App.tap(add, "Salvar");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals(2, banco.consHorarioDuplo(20300310, "08:00").size());
        assertTrue(add.isFinishing());
    }

    @Test
    public void noServiceIsRefusedWhenTheSettingsRequireOne() {
        // With ch_tipo false, saving with neither service checked is refused.
        App.prefs().edit().putBoolean("ch_tipo", false).commit();
        AddHorario add = open();
        ((EditText) add.findViewById(R.id.edtCliente)).setText("Caio");

        App.tap(add, "Salvar");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Erro ao agendar", shadowOf(dialog).getTitle().toString());
        assertEquals("Informe ao menos um serviço: cabelo ou barba", shadowOf(dialog).getMessage().toString());
        assertTrue(banco.carregaDados().isEmpty());
        // A refused save also schedules no reminder.
        assertNull(shadowOf(App.alarms()).peekNextScheduledAlarm());
    }

    @Test
    public void detailsKeepAtMostFourLines() {
        AddHorario add = open();
        EditText details = add.findViewById(R.id.edtDetalhes);
        details.setText("1\n2\n3\n4");
        // A fifth line is rejected and the text stays as it was.
        details.append("\n5");
        assertEquals("1\n2\n3\n4", details.getText().toString());
    }

    /**
     * The en-US qualifier gives MM/dd/yyyy dates, 12-hour times and a dollar sign on screen.
     */
    @Test
    @Config(qualifiers = "en-rUS")
    public void anEnglishDeviceWritesUsDatesAndTwelveHourTimes() {
        AddHorario add = open();
        ((EditText) add.findViewById(R.id.edtCliente)).setText("Ana");
        App.pickDate(add, R.id.txtDataPick, 2030, Calendar.MARCH, 10);
        App.pickTime(add, 14, 5);
        assertEquals("03/10/2030", App.text(add, R.id.txtDataPick));
        assertEquals("02:05PM", App.text(add, R.id.txtHoraPickIni));
        ((EditText) add.findViewById(R.id.edtVlrcabelo)).setText("2550");
        assertEquals("$25.50", App.text(add, R.id.edtVlrcabelo));

        App.tap(add, "Salvar");

        Horarios horario = banco.carregaDados().get(0);
        // The stored day and time are the same as on a pt-BR device.
        assertEquals("20300310", horario.getDIA());
        assertEquals("14:05", horario.getHORA_INI());
    }
}
