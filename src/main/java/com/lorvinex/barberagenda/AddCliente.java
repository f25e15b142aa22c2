/*
 * Activity that collects a new client's name, address, phone and note and stores them through
 * BancoController. onCreate wires the save button to GravarCliente. Unless the caller passed
 * retornoAds as true, it also builds an adaptive banner ad inside the frmAddCli container.
 * GravarCliente requires a non-blank name: a blank one opens an error dialog and keeps the screen
 * open, while a valid one inserts the trimmed values, shows the result as a toast and closes the
 * activity.
 */
package com.lorvinex.barberagenda;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Tela para inserir um novo cliente no banco de dados
 *
 */
public class AddCliente extends AppCompatActivity {
    private FrameLayout adContainerAddCli;
    public AdView mAdViewAddCli;
    /**
     * Defaults to false, so a missing extra means the banner is shown.
     */
    private Boolean retornoAds = false;
    public AlertDialog alerta;

    /**
     * Botao de voltar
     *
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow closes this screen; every menu item is reported as handled
            // by returning true.
            case android.R.id.home:
                this.finish();
                break;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cliente);

        // Detalhes da action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        Button btnAddCliente = findViewById(R.id.btnAddCliente);

        // Botao para inserir cliente
        btnAddCliente.setOnClickListener(this::GravarCliente);

        // Recebe parametros da tela anterior
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // getBoolean yields false when the key is absent.
            retornoAds = extra.getBoolean("retornoAds");
        }

        // Exibe o banner de anuncio quando retornoAds for falso
        if (!retornoAds) {
            adContainerAddCli = findViewById(R.id.frmAddCli);
            // The AdView is created in code and needs its unit ID set before loadBanner sets the
            // size and requests an ad.
            mAdViewAddCli = new AdView(this);
            mAdViewAddCli.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerAddCli.addView(mAdViewAddCli);
            loadBanner();
        }
    }

    /**
     * Carrega o banner de anuncio
     *
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        mAdViewAddCli.setAdSize(adSize);
        mAdViewAddCli.loadAd(adRequest);
    }

    // Tamanho adaptativo do banner
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent units, as the adaptive
        // banner expects; for example 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Logica de insercao de um novo cliente
     *
     */
    public void GravarCliente(View v) {
        BancoController crud = new BancoController(getBaseContext());
        EditText edtNome = findViewById(R.id.edtNomeCliente);
        EditText edtEndereco = findViewById(R.id.edtEnderecoCliente);
        EditText edtFone = findViewById(R.id.edtFoneCliente);
        EditText edtObservacao = findViewById(R.id.edtObservacaoCliente);
        String nomeCliente = edtNome.getText().toString();
        String enderecoCliente = edtEndereco.getText().toString();
        String foneCliente = edtFone.getText().toString();
        String observacaoCliente = edtObservacao.getText().toString();

        if ((enderecoCliente).compareTo("") == 0) {
            enderecoCliente = "";
        }
        if ((foneCliente).compareTo("") == 0) {
            foneCliente = "";
        }
        if ((observacaoCliente).compareTo("") == 0) {
            observacaoCliente = "";
        }

        // Nome obrigatorio
        if ((nomeCliente).trim().compareTo("") == 0) {
            // Names that are empty or only whitespace are rejected before any database access.
            AlertDialog.Builder _alerta = new AlertDialog.Builder(AddCliente.this);
            _alerta.setTitle(R.string.erroInserirCliente);
            _alerta.setMessage(R.string.nomePreenchido);
            _alerta.setPositiveButton("OK", (dialog, which) -> {
            });
            alerta = _alerta.create();
            alerta.show();
        } else {
            // All four fields are trimmed before insertion; insereCliente returns an int that
            // Toast.makeText uses as a string resource ID for the message.
            int resultado = crud.insereCliente(nomeCliente.trim(), enderecoCliente.trim(), foneCliente.trim(), observacaoCliente.trim());
            Toast.makeText(getBaseContext(), resultado, Toast.LENGTH_LONG).show();
            // Closing the activity returns to the previous screen right after the insert.
            this.finish();
        }
    }
}
