/*
 * Hosts the drawer navigation. onCreate wires the toolbar, the drawer toggle and the item
 * listener, then on a first start selects the agenda by calling the same handler a tap uses. A
 * fragment item swaps a new fragment into nav_host_fragment and takes its title. The settings item
 * starts a separate activity and leaves the fragment and title as they were. Fragments get the
 * purchase flag through getMyData, which reads preferences anew on each call.
 */
package com.lorvinex.barberagenda;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.lorvinex.barberagenda.ui.agenda.AgendaFragment;
import com.lorvinex.barberagenda.ui.anuncios.AnunciosFragment;
import com.lorvinex.barberagenda.ui.clientes.ClienteFragment;
import com.lorvinex.barberagenda.ui.faturamento.FaturamentoFragment;

/**
 * The main screen: a navigation drawer whose items show the agenda (first), the clients, the
 * revenue report and the remove-ads screen, and open the settings.
 */
public class NavigationMain extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept so the handler can close the drawer after any choice.
     */
    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.abrirMenu, R.string.fecharMenu);
        drawer.addDrawerListener(toggle);
        // Makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // After recreation the fragment manager restores the shown fragment, so selecting the
        // agenda again is skipped.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_agenda);
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_agenda));
        }
    }

    /**
     * Hands the fragments the stored remove-ads purchase state as "retorno": true hides every
     * banner and interstitial.
     */
    public Bundle getMyData() {
        Bundle dados = new Bundle();
        // Read at call time, so a purchase saved while the app runs reaches the next fragment
        // created.
        dados.putBoolean("retorno", Billing.compraRealizada(this));
        return dados;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_configuracoes) {
            startActivity(new Intent(this, Configuracoes.class));
        } else {
            Fragment fragment;
            if (id == R.id.nav_clientes) {
                fragment = new ClienteFragment();
            } else if (id == R.id.nav_faturamento) {
                fragment = new FaturamentoFragment();
            } else if (id == R.id.nav_anuncios) {
                fragment = new AnunciosFragment();
            } else {
                // Any other id, nav_agenda included, shows the agenda.
                fragment = new AgendaFragment();
            }
            // A new instance each time, with no back stack entry, so Back does not return to the
            // previous screen.
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
            setTitle(item.getTitle());
        }
        // Runs for the settings item as well.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
