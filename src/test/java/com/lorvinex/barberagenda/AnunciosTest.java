/*
 * Robolectric tests that the stored remove-ads flag decides whether banners appear and what the
 * remove-ads screen shows. The flag is written to preferences before the app starts, because the
 * screens read it when they are created.
 */
package com.lorvinex.barberagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnunciosTest {

    /**
     * Counts the views in an ad frame; one child means a banner was added.
     */
    private int banners(Activity activity, int frame) {
        return ((ViewGroup) activity.findViewById(frame)).getChildCount();
    }

    @Test
    public void unpaidShowsTheButtonAndABuyAttemptStaysUnpaid() {
        NavigationMain main = App.start();
        assertEquals(1, banners(main, R.id.frmHoje));
        App.choose(main, R.id.nav_anuncios);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_anuncio).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.txtAnuncioRemovido).getVisibility());

        // Under Robolectric the product query does not succeed, so the tap ends at the unavailable
        // toast.
        main.findViewById(R.id.btn_anuncio).performClick();
        App.idle();

        assertEquals("Compra indisponível no momento", ShadowToast.getTextOfLatestToast());
        // A failed attempt leaves the stored flag false, and getMyData reports false too.
        assertFalse(App.prefs().getBoolean(Billing.PREF_COMPRA, false));
        assertFalse(main.getMyData().getBoolean("retorno"));
    }

    @Test
    public void paidShowsThePurchaseStatusAndNoScreenAddsABanner() {
        App.prefs().edit().putBoolean(Billing.PREF_COMPRA, true).commit();
        NavigationMain main = App.start();
        // None of the four agenda tab frames gets a banner.
        assertEquals(0, banners(main, R.id.frmHoje) + banners(main, R.id.frmSemana) + banners(main, R.id.frmMes) + banners(main, R.id.frmTodos));

        main.findViewById(R.id.fab).performClick();
        // AddHorario, AddCliente, the clients list and the revenue screen each check the flag for
        // their own frame.
        assertEquals(0, banners(App.next(main, AddHorario.class), R.id.frmAddHora));

        App.choose(main, R.id.nav_clientes);
        assertEquals(0, banners(main, R.id.frmCliCons));
        main.findViewById(R.id.fabCliente).performClick();
        assertEquals(0, banners(App.next(main, AddCliente.class), R.id.frmAddCli));

        App.choose(main, R.id.nav_faturamento);
        assertEquals(0, banners(main, R.id.frmFat));

        App.choose(main, R.id.nav_anuncios);
        // When paid, the buy button is hidden and the status text is shown in its place.
        assertEquals(View.GONE, main.findViewById(R.id.btn_anuncio).getVisibility());
        assertEquals("Compra realizada: anúncios removidos", App.text(main, R.id.txtAnuncioRemovido));
    }
}
