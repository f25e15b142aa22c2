/*
 * Robolectric tests of the agenda shown first in NavigationMain. Its four tabs (today, week,
 * month, all) show lists with totals in cents, or a placeholder when empty. The tests also cover
 * the date filter, deleting with the reminder cancelled, the details screen and sharing.
 * Appointments are written straight to the database before the app starts, so the agenda loads
 * them on creation.
 */
package com.lorvinex.barberagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormatSymbols;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AgendaTest {

    private final BancoController banco = new BancoController(App.context());

    private ListView list(NavigationMain main, int id) {
        return main.findViewById(id);
    }

    @Test
    public void emptyTabsShowPlaceholdersAndZeroTotals() {
        NavigationMain main = App.start();

        // The today tab's placeholder row is a TextoMainHoje carrying its text in nadaAgendado;
        // the other tabs use plain strings.
        TextoMainHoje today = (TextoMainHoje) list(main, R.id.listView).getAdapter().getItem(0);
        assertEquals("Nada agendado nesta data", today.nadaAgendado);
        assertEquals("Nada agendado nesta semana", list(main, R.id.listViewSemana).getAdapter().getItem(0));
        assertEquals("Nada agendado neste mês", list(main, R.id.listViewMes).getAdapter().getItem(0));
        assertEquals("Nada agendado até o momento", list(main, R.id.listViewTodos).getAdapter().getItem(0));
        // The today list is disabled while it shows only the placeholder.
        assertFalse(list(main, R.id.listView).isEnabled());
        assertEquals("R$ 0,00", App.text(main, R.id.txtGanhosValorT));
    }

    @Test
    public void tabsListTheirAppointmentsWithTotalsInCents() {
        // Arguments run in column order, so the beard price comes before the haircut price: Ana
        // pays 1500 + 2500 = 4000 cents today.
        banco.insereDado("Ana", Integer.parseInt(App.day(0)), "09:00", "CABELO", "BARBA", "BARBEARIA", 1500, 2500, "");
        banco.insereDado("Bia", Integer.parseInt(App.day(1)), "10:00", "CABELO", "", "CASA", 0, 3000, "");
        banco.insereDado("Caio", 20300310, "11:00", "", "BARBA", "CASA", 1250, 0, "");

        NavigationMain main = App.start();

        assertEquals(1, list(main, R.id.listView).getCount());
        // Only Ana is today: 4000 cents, shown as R$ 40,00.
        assertEquals("R$ 40,00", App.text(main, R.id.txtGanhosValor));
        assertEquals(2, list(main, R.id.listViewSemana).getCount());
        // Ana plus Bia's 3000 tomorrow: 7000 cents, shown as R$ 70,00.
        assertEquals("R$ 70,00", App.text(main, R.id.txtGanhosValorS));
        assertEquals(3, list(main, R.id.listViewTodos).getCount());
        // All three: 7000 + 1250 = 8250 cents, shown as R$ 82,50.
        assertEquals("R$ 82,50", App.text(main, R.id.txtGanhosValorT));
    }

    @Test
    public void datePickerReloadsDayMonthAndWeekday() {
        // Both fall in March 2030, on days 10 and 25.
        banco.insereDado("Caio", 20300310, "11:00", "", "BARBA", "CASA", 1250, 0, "");
        banco.insereDado("Davi", 20300325, "08:30", "CABELO", "", "BARBEARIA", 0, 2000, "");
        NavigationMain main = App.start();

        App.pickDate(main, R.id.txtDataFiltro, 2030, Calendar.MARCH, 10);

        Calendar day = Calendar.getInstance();
        day.set(2030, Calendar.MARCH, 10);
        assertEquals("10/03/2030", App.text(main, R.id.txtDataFiltro));
        // The expected weekday name comes from the default locale's symbols, as on screen.
        assertEquals(new DateFormatSymbols().getWeekdays()[day.get(Calendar.DAY_OF_WEEK)], App.text(main, R.id.txtDiaSemana));
        assertEquals("03/2030", App.text(main, R.id.txtDataMesFiltro));
        assertEquals(1, list(main, R.id.listView).getCount());
        // The day filter keeps only Caio's 1250 cents.
        assertEquals("R$ 12,50", App.text(main, R.id.txtGanhosValor));
        assertEquals(2, list(main, R.id.listViewMes).getCount());
        // The month holds both: 1250 + 2000 = 3250 cents, shown as R$ 32,50.
        assertEquals("R$ 32,50", App.text(main, R.id.txtGanhosValorM));
    }

    @Test
    public void deleteAsksThenRemovesTheAppointmentAndCancelsItsReminder() {
        banco.insereDado("Ana", 20300310, "09:00", "CABELO", "", "BARBEARIA", 0, 2500, "");
        // carregaUltimo returns the row just inserted; its id is the id the reminder is set under.
        String id = banco.carregaUltimo().get(0).getID();
        // Schedules the reminder directly, so the delete has one to cancel.
        ReceptorBoot.configurarAlarme(App.context(), "Ana", "20300310", "09:00", id);
        assertEquals(1, shadowOf(App.alarms()).getScheduledAlarms().size());
        NavigationMain main = App.start();

        // Index 3 is the all tab; a 2030 appointment is not in today's list.
        App.tab(main, 3);
        App.menu(list(main, R.id.listViewTodos), 0, R.string.deletar);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tem certeza que deseja excluir este agendamento?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();

        assertTrue(banco.carregaDados().isEmpty());
        // Deleting also cancels the appointment's alarm.
        assertTrue(shadowOf(App.alarms()).getScheduledAlarms().isEmpty());
        assertEquals("Nada agendado até o momento", list(main, R.id.listViewTodos).getAdapter().getItem(0));
    }

    @Test
    public void detailsShowDateTimePlaceServicesAndTotal() {
        banco.insereDado("Ana", Integer.parseInt(App.day(0)), "09:00", "CABELO", "BARBA", "BARBEARIA", 1500, 2550, "Degradê");
        NavigationMain main = App.start();

        App.menu(list(main, R.id.listView), 0, R.string.detalhes);
        DetalhesAgenda details = App.next(main, DetalhesAgenda.class);

        String day = App.day(0);
        // The stored yyyyMMdd day is shown as dd/MM/yyyy followed by " -".
        assertEquals(day.substring(6) + "/" + day.substring(4, 6) + "/" + day.substring(0, 4) + " -", App.text(details, R.id.txtEndCli));
        assertEquals("09:00", App.text(details, R.id.txtFoneCli));
        assertEquals("Ana", App.text(details, R.id.txtClienteNome));
        // The stored code BARBEARIA is shown as Barbearia; CASA is shown as Residência do cliente.
        assertEquals("Barbearia", App.text(details, R.id.txtLocal));
        assertEquals("R$ 25,50", App.text(details, R.id.txtVlrCabelo));
        assertEquals("R$ 15,00", App.text(details, R.id.txtVlrBarba));
        // 2550 + 1500 = 4050 cents, shown as R$ 40,50.
        assertEquals("R$ 40,50", App.text(details, R.id.txtTotal));
        assertEquals("Degradê", App.text(details, R.id.txtObsCli));
    }

    @Test
    public void detailsWithoutServiceOrNoteShowPlaceholders() {
        banco.insereDado("Bia", 20300310, "10:00", "", "", "CASA", 0, 0, "");
        NavigationMain main = App.start();

        App.tab(main, 3);
        App.menu(list(main, R.id.listViewTodos), 0, R.string.detalhes);
        DetalhesAgenda details = App.next(main, DetalhesAgenda.class);

        assertEquals("Residência do cliente", App.text(details, R.id.txtLocal));
        // With neither service set, the haircut line shows the placeholder.
        assertEquals("Nenhum serviço informado", App.text(details, R.id.txtCabelo));
        assertEquals("Nenhum detalhe informado", App.text(details, R.id.txtObsCli));
        assertEquals("R$ 0,00", App.text(details, R.id.txtTotal));
    }

    @Test
    public void shareSendsTheAppointmentAsText() {
        banco.insereDado("Ana", Integer.parseInt(App.day(1)), "14:05", "CABELO", "", "CASA", 0, 2500, "");
        NavigationMain main = App.start();

        // Index 1 is the week tab, which holds tomorrow's appointment.
        App.tab(main, 1);
        App.menu(list(main, R.id.listViewSemana), 0, R.string.compartilhar);

        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String day = App.day(1);
        // One line per field, a dashed separator, then one line per service; barba is empty, so
        // only Cabelo follows.
        assertEquals("Cliente: Ana\nData: " + day.substring(6) + "/" + day.substring(4, 6) + "/" + day.substring(0, 4)
                + "\nHora: 14:05\nLocal: Residência do cliente\n-----------------------------\nCabelo\n", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
