/*
 * Lists the saved clients from the local database in a ListView and lets the user edit, delete or
 * view a client through a context menu opened by tapping a row. A flag read from the host
 * NavigationMain's data bundle decides whether an adaptive banner ad is created and loaded, and
 * the same flag is passed to every activity started from here. The list is reloaded on each
 * resume, so changes made in the add, edit or details screens appear when the user returns.
 * clientes_l backs the adapter, and the context menu uses the tapped row position as an index into
 * it.
 */
package com.lorvinex.barberagenda.ui.clientes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvinex.barberagenda.AdapterClientes;
import com.lorvinex.barberagenda.AddCliente;
import com.lorvinex.barberagenda.BancoController;
import com.lorvinex.barberagenda.Clientes;
import com.lorvinex.barberagenda.DetalhesCliente;
import com.lorvinex.barberagenda.EditCliente;
import com.lorvinex.barberagenda.NavigationMain;
import com.lorvinex.barberagenda.R;

import java.util.List;

public class ClienteFragment extends Fragment {

    private ClienteViewModel clienteViewModel;
    /**
     * Rows from the latest load; context-menu positions index into this list, so it must hold the
     * same order the adapter shows.
     */
    private List<Clientes> clientes_l = null;
    private FrameLayout adContainerCliCons;
    public AdView mAdViewCliCons;
    private ListView listView_cli;
    public AlertDialog alerta;
    /**
     * When true no banner is built; it is also forwarded to started activities under the key
     * retornoAds.
     */
    private boolean retornoAds;
    private View root;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        clienteViewModel =
                new ViewModelProvider(this).get(ClienteViewModel.class);
        root = inflater.inflate(R.layout.fragment_cliente, container, false);

        // Casts the host to NavigationMain and reads the retorno entry from its getMyData bundle.
        retornoAds = ((NavigationMain)getActivity()).getMyData().getBoolean("retorno");
        if(!retornoAds){
            //mostra banner e faz a requisição de anuncios
            adContainerCliCons = root.findViewById(R.id.frmCliCons);
            // The AdView is created in code and added to the frame container, then sized and
            // loaded in loadBanner.
            mAdViewCliCons = new AdView(getContext());
            mAdViewCliCons.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerCliCons.addView(mAdViewCliCons);
            loadBanner();
        }

        listView_cli = root.findViewById(R.id.listViewCli);
        listView_cli.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            // Item ids 1, 2 and 3 are the cases handled in onContextItemSelected.
            menu.add(0,1,0, R.string.editar);
            menu.add(0,2,0, R.string.deletar);
            menu.add(0,3,0, R.string.detalhes);
        });
        // A plain tap opens the same context menu that a long press would.
        listView_cli.setOnItemClickListener((parent, view, position, id) -> listView_cli.showContextMenuForChild(view));

        // The first load; onResume calls carregaCliente again once the fragment resumes.
        carregaCliente();

        clienteViewModel.getText().observe(getViewLifecycleOwner(), s -> {});

        FloatingActionButton fab = root.findViewById(R.id.fabCliente);
        fab.setOnClickListener(view -> {
            Intent addCliente = new Intent(root.getContext(), AddCliente.class);
            Bundle extras = new Bundle();
            extras.putBoolean("retornoAds",retornoAds);
            addCliente.putExtras(extras);
            startActivity(addCliente);
        });

        return root;
    }

    private void loadBanner(){
        AdRequest adRequest = new AdRequest.Builder().build();

        // The adaptive size is set on the AdView before loadAd is called.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdViewCliCons.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdViewCliCons.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation, with a width equal to
     * the screen width in dp. For example, 1080 pixels at density 2.625 gives 411.43, which the
     * int cast truncates to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
    }

    /**
     * Reads all clients through BancoController and fills the list; with no clients, a single
     * placeholder row is shown and the list is disabled, and with clients, AdapterClientes is used
     * and the list is enabled again.
     */
    public void carregaCliente(){

        clientes_l = new BancoController(getContext()).consCliente();
        if(clientes_l.isEmpty()){
            listView_cli =  root.findViewById(R.id.listViewCli);
            String[] vazio = {getString(R.string.nenhum_cliente)};
            ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.lista_vazia, R.id.vazio, vazio);
            listView_cli.setAdapter(adapter);
            listView_cli.setEnabled(false);
        }else{
            listView_cli =  root.findViewById(R.id.listViewCli);
            AdapterClientes clientes = new AdapterClientes(clientes_l, getActivity());
            listView_cli.setAdapter(clientes);
            listView_cli.setEnabled(true);
        }

    }

    public boolean onContextItemSelected(MenuItem item) {

        // position is the tapped row in the adapter, which matches its index in clientes_l from
        // the last carregaCliente.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        int index = info.position;
        switch (item.getItemId()) {
            // Edit: the client's fields and the ad flag go as extras to EditCliente.
            case 1:
                String id = clientes_l.get(index).getIDCLI();
                String nome = clientes_l.get(index).getNOMECLIENTE();
                String endereco = clientes_l.get(index).getENDERECOCLI();
                String tel = clientes_l.get(index).getTELCLI();
                String obs = clientes_l.get(index).getOBSERVACAOCLI();

                Intent edit = new Intent(getContext(), EditCliente.class);
                Bundle bundle = new Bundle();
                bundle.putString("id_cli", id);
                bundle.putString("nome_cli", nome);
                bundle.putString("endereco_cli",endereco);
                bundle.putString("tel_cli", tel);
                bundle.putString("observacao_cli", obs);
                bundle.putBoolean("retornoAds",retornoAds);
                edit.putExtras(bundle);
                startActivity(edit);

                break;
            // Delete: asks for confirmation first, and nothing is removed when the user answers
            // no.
            case 2:
                String idDel = clientes_l.get(index).getIDCLI();
                AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                b.setTitle(R.string.removerCliente);
                b.setMessage(R.string.certezaRemoverCliente);
                b.setPositiveButton(R.string.sim, (dialog, which)->{
                    BancoController objcliente = new BancoController(getContext());
                    // The id is kept as a string and parsed to int for the delete call.
                    int k = objcliente.deletaCliente(Integer.parseInt(idDel));
                    Toast.makeText(getContext(), k, Toast.LENGTH_LONG ).show();
                    // Calls onResume directly so carregaCliente runs and the deleted row
                    // disappears from the list.
                    onResume();
                });
                b.setNegativeButton(R.string.nao,(dialog, which)->{
                     return;
                 });
                alerta = b.create();
                alerta.show();
                break;
            // Details: sends the same extras as the edit case, but to DetalhesCliente.
            case 3:
                String id_cli = clientes_l.get(index).getIDCLI();
                String nome_cli = clientes_l.get(index).getNOMECLIENTE();
                String endereco_cli = clientes_l.get(index).getENDERECOCLI();
                String tel_cli = clientes_l.get(index).getTELCLI();
                String obs_cli = clientes_l.get(index).getOBSERVACAOCLI();

                Intent detalhes = new Intent(getContext(), DetalhesCliente.class);
                Bundle bundledet = new Bundle();
                bundledet.putString("id_cli", id_cli);
                bundledet.putString("nome_cli", nome_cli);
                bundledet.putString("endereco_cli", endereco_cli);
                bundledet.putString("tel_cli", tel_cli);
                bundledet.putString("observacao_cli", obs_cli);
                bundledet.putBoolean("retornoAds",retornoAds);
                detalhes.putExtras(bundledet);
                startActivity(detalhes);
                break;
        }
        // The menu item is always passed on to the superclass, whichever case ran.
        return super.onContextItemSelected(item);
    }

    /**
     * Reloads before the superclass call, so coming back from the add, edit or details screens
     * shows the current database contents.
     */
    @Override
    public void onResume() {
        carregaCliente();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The banner exists only when ads were enabled, hence the null check; it is destroyed
        // together with the view.
        if (mAdViewCliCons != null) {
            mAdViewCliCons.destroy();
        }
        super.onDestroyView();
    }
}
