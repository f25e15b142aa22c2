/*
 * Tests editing an appointment opened from the agenda's month tab. editToday stores one
 * appointment for today, schedules its reminder as the forms do, and opens it through the list's
 * context menu. Each test then changes the form and saves. The tests check the stored row, the
 * toast, the reminder and the warning given when the new slot is taken.
 */
package com.lorvinex.barberagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class EditHorarioTest {

    private final BancoController banco = new BancoController(App.context());

    /** Saves an appointment today with its reminder, and opens it from the month tab's menu. */
    private EditHorario editToday() {
        // App.day(0) is today as yyyyMMdd text, which insereDado takes as an int. The two prices
        // are beard 0 and hair 2500, in cents.
        banco.insereDado("Ana", Integer.parseInt(App.day(0)), "09:00", "CABELO", "", "BARBEARIA", 0, 2500, "Degradê");
        // The alarm carries the new row's id from carregaUltimo, so editing can replace this
        // reminder instead of adding a second one.
        ReceptorBoot.configurarAlarme(App.context(), "Ana", App.day(0), "09:00", banco.carregaUltimo().get(0).getID());
        NavigationMain main = App.start();
        // Tab index 2 holds listViewMes, the month list.
        App.tab(main, 2);
        App.menu(main.findViewById(R.id.listViewMes), 0, R.string.editar);
        return App.next(main, EditHorario.class);
    }

    @Test
    public void editFillsTheFormSavesChangesAndMovesTheReminder() {
        EditHorario edit = editToday();
        String day = App.day(0);
        assertEquals("Ana", App.text(edit, R.id.edtCliente));
        // The stored yyyyMMdd date is shown as dd/MM/yyyy, so 20300310 would appear as 10/03/2030.
        assertEquals(day.substring(6) + "/" + day.substring(4, 6) + "/" + day.substring(0, 4), App.text(edit, R.id.txtDataPick));
        assertEquals("09:00", App.text(edit, R.id.txtHoraPickIni));
        assertTrue(((CheckBox) edit.findViewById(R.id.chbCabelo)).isChecked());
        // 2500 cents is shown as "R$ 25,00".
        assertEquals("R$ 25,00", App.text(edit, R.id.edtVlrcabelo));
        assertTrue(((RadioButton) edit.findViewById(R.id.rdBarbearia)).isChecked());
        assertEquals("Degradê", App.text(edit, R.id.edtDetalhes));

        App.pickDate(edit, R.id.txtDataPick, 2030, Calendar.MARCH, 10);
        App.pickTime(edit, 10, 30);
        ((CheckBox) edit.findViewById(R.id.chbBarba)).setChecked(true);
        ((EditText) edit.findViewById(R.id.edtVlrbarba)).setText("1550");
        ((RadioButton) edit.findViewById(R.id.rd_domicilio)).setChecked(true);
        App.tap(edit, "Salvar");

        Horarios horario = banco.carregaDados().get(0);
        // The date is stored back as yyyyMMdd. The typed beard price "1550" is kept as text, the
        // untouched hair price stays 2500, and the domicílio radio is stored as CASA.
        assertEquals("20300310", horario.getDIA());
        assertEquals("10:30", horario.getHORA_INI());
        assertEquals("BARBA", horario.getBARBA());
        assertEquals("1550", horario.getVLRBARBA());
        assertEquals("2500", horario.getVLRCABELO());
        assertEquals("CASA", horario.getLOCAL());
        assertEquals("Agendamento alterado com sucesso", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        ShadowAlarmManager alarms = shadowOf(App.alarms());
        // Exactly one alarm remains, moved to the new time with the default 600000 ms lead.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(App.reminder(2030, Calendar.MARCH, 10, 10, 30, 600000), alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void movingOntoAnotherAppointmentAsksFirst() {
        // Bia already holds 10 March 2030 at 10:30 before Ana's appointment is moved onto that
        // slot.
        banco.insereDado("Bia", 20300310, "10:30", "", "BARBA", "CASA", 1000, 0, "");
        EditHorario edit = editToday();
        App.pickDate(edit, R.id.txtDataPick, 2030, Calendar.MARCH, 10);
        App.pickTime(edit, 10, 30);

        App.tap(edit, "Salvar");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Horário já agendado", shadowOf(dialog).getTitle().toString());
        // The warning names the client who already holds the slot.
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("Cliente: Bia"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the warning saves anyway. Idling lets that save run, leaving two appointments
        // at the same date and time.
        App.idle();

        assertEquals(2, banco.consHorarioDuplo(20300310, "10:30").size());
        assertTrue(edit.isFinishing());
    }
}
