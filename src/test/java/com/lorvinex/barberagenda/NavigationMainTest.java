package com.lorvinex.barberagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.lorvinex.barberagenda.ui.agenda.AgendaFragment;
import com.lorvinex.barberagenda.ui.anuncios.AnunciosFragment;
import com.lorvinex.barberagenda.ui.clientes.ClienteFragment;
import com.lorvinex.barberagenda.ui.faturamento.FaturamentoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationMainTest {

    private Fragment choose(NavigationMain main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        App.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void drawerShowsTheAgendaFirstAndSwitchesScreens() {
        NavigationMain main = App.start();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof AgendaFragment);
        assertEquals("Agenda", main.getTitle().toString());

        assertTrue(choose(main, R.id.nav_clientes) instanceof ClienteFragment);
        assertTrue(choose(main, R.id.nav_faturamento) instanceof FaturamentoFragment);
        assertTrue(choose(main, R.id.nav_anuncios) instanceof AnunciosFragment);
        assertEquals("Anúncios", main.getTitle().toString());
        assertTrue(choose(main, R.id.nav_agenda) instanceof AgendaFragment);

        choose(main, R.id.nav_configuracoes);
        App.next(main, Configuracoes.class);
    }

    @Test
    public void myDataCarriesTheStoredPurchaseState() {
        NavigationMain main = App.start();
        assertFalse(main.getMyData().getBoolean("retorno"));

        App.prefs().edit().putBoolean(Billing.PREF_COMPRA, true).commit();
        assertTrue(main.getMyData().getBoolean("retorno"));
    }
}
