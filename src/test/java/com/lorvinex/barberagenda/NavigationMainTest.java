/*
 * Checks drawer navigation and the bundle NavigationMain hands out. The first test picks each
 * drawer item in turn, checking which fragment the nav host shows and, for two items, the title.
 * The settings item starts Configuracoes as its own activity instead of changing the host. The
 * second test shows that getMyData's "retorno" follows the stored purchase flag.
 */
package com.lorvinex.barberagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvinex.barberagenda.ui.agenda.AgendaFragment;
import com.lorvinex.barberagenda.ui.anuncios.AnunciosFragment;
import com.lorvinex.barberagenda.ui.clientes.ClienteFragment;
import com.lorvinex.barberagenda.ui.faturamento.FaturamentoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationMainTest {

    @Test
    public void drawerShowsTheAgendaFirstAndSwitchesScreens() {
        NavigationMain main = App.start();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof AgendaFragment);
        assertEquals("Agenda", main.getTitle().toString());

        assertTrue(App.choose(main, R.id.nav_clientes) instanceof ClienteFragment);
        assertTrue(App.choose(main, R.id.nav_faturamento) instanceof FaturamentoFragment);
        assertTrue(App.choose(main, R.id.nav_anuncios) instanceof AnunciosFragment);
        assertEquals("Anúncios", main.getTitle().toString());
        assertTrue(App.choose(main, R.id.nav_agenda) instanceof AgendaFragment);

        App.choose(main, R.id.nav_configuracoes);
        // Settings open as a separate activity, so this checks the started activity instead of a
        // fragment.
        App.next(main, Configuracoes.class);
    }

    @Test
    public void myDataCarriesTheStoredPurchaseState() {
        NavigationMain main = App.start();
        // With no stored purchase, "retorno" is false.
        assertFalse(main.getMyData().getBoolean("retorno"));

        App.prefs().edit().putBoolean(Billing.PREF_COMPRA, true).commit();
        // getMyData reads the flag again on each call. commit() writes at once, so the change is
        // seen without restarting the activity.
        assertTrue(main.getMyData().getBoolean("retorno"));
    }
}
