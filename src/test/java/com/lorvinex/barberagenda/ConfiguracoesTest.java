/*
 * Checks that settings changed on the preferences screen reach the appointment form: the reminder
 * lead time, the default beard price and the reminder switch. Each test changes Preference objects
 * directly, books one appointment through the form, then reads the stored row and the next
 * scheduled alarm.
 */
package com.lorvinex.barberagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class ConfiguracoesTest {

    /** The settings screen, opened from the drawer. */
    private Configuracoes settings(NavigationMain main) {
        App.choose(main, R.id.nav_configuracoes);
        return App.next(main, Configuracoes.class);
    }

    /**
     * Books Ana for beard only on 10 March 2030 at 14:05. The beard price field is left as the
     * form fills it.
     */
    private void addAppointment(NavigationMain main) {
        main.findViewById(R.id.fab).performClick();
        AddHorario add = App.next(main, AddHorario.class);
        ((EditText) add.findViewById(R.id.edtCliente)).setText("Ana");
        ((CheckBox) add.findViewById(R.id.chbBarba)).setChecked(true);
        App.pickDate(add, R.id.txtDataPick, 2030, Calendar.MARCH, 10);
        App.pickTime(add, 14, 5);
        App.tap(add, "Salvar");
    }

    @Test
    public void leadTimeAndDefaultPriceSetOnTheScreenReachTheForm() {
        NavigationMain main = App.start();
        Configuracoes settings = settings(main);
        ListPreference lead = (ListPreference) settings.findPreference("listagem");
        // The default lead is 600000 ms (ten minutes), and it is changed to 1800000 ms (thirty
        // minutes).
        assertEquals("600000", lead.getValue());
        lead.setValue("1800000");
        ((EditTextPreference) settings.findPreference("listagemDefBarba")).setText("3000");

        addAppointment(main);

        Horarios saved = new BancoController(App.context()).carregaDados().get(0);
        // The beard price was never typed, so the stored "3000" can only come from the
        // listagemDefBarba preference.
        assertEquals("3000", saved.getVLRBARBA());
        assertEquals(App.reminder(2030, Calendar.MARCH, 10, 14, 5, 1800000),
                shadowOf(App.alarms()).peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void remindersTurnedOffOnTheScreenSetNone() {
        NavigationMain main = App.start();
        ((CheckBoxPreference) settings(main).findPreference("ch_notificacao")).setChecked(true);

        // Checking ch_notificacao means no reminder: the booking is still stored, but no alarm is
        // scheduled.
        addAppointment(main);

        assertEquals(1, new BancoController(App.context()).carregaDados().size());
        assertNull(shadowOf(App.alarms()).peekNextScheduledAlarm());
    }
}
