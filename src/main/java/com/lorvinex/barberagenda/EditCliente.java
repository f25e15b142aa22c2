/*
 * Edits an existing client. onCreate fills four text fields from the Intent extras and keeps the
 * id_cli extra in idCli. The save button calls EditarCliente, which reads the fields again, blocks
 * a blank name with a dialog, and otherwise passes the trimmed values with the parsed id to
 * BancoController.editaCliente. It then shows the result as a toast and closes. The banner is
 * built only when retornoAds is false, and onDestroy releases it if it exists.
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

public class EditCliente extends AppCompatActivity {

    private FrameLayout adContainerEdtCli;
    public AdView mAdViewEdtCli;
    /**
     * Stays false unless the retornoAds extra is true, so by default the banner is shown and later
     * destroyed in onDestroy.
     */
    private Boolean retornoAds = false;
    /**
     * Set only from the extras, and later parsed as an int in EditarCliente, so the caller has to
     * pass a numeric id_cli.
     */
    private String idCli;

    /**
     * Holds the last validation dialog that was built, created anew on each blocked save.
     */
    public AlertDialog alerta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cliente);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        Button btnSave = findViewById(R.id.btnAddCliente);
        // The method reference works because EditarCliente takes a single View, matching
        // OnClickListener.
        btnSave.setOnClickListener(this::EditarCliente);

        Bundle params = getIntent().getExtras();
        String nomeCliente, endCliente, foneCliente, obsCliente;

        // The fields start with the stored values, so a save writes back whatever the user leaves
        // in them unchanged.
        if (params != null) {
            idCli = params.getString("id_cli");
            nomeCliente = params.getString("nome_cli");
            endCliente = params.getString("endereco_cli");
            foneCliente = params.getString("tel_cli");
            obsCliente = params.getString("observacao_cli");
            retornoAds= params.getBoolean("retornoAds");

            EditText nomeCli = findViewById(R.id.edtNomeCliente);
            EditText txtEndCli = findViewById(R.id.edtEnderecoCliente);
            EditText txtFoneCli = findViewById(R.id.edtFoneCliente);
            EditText txtObsCli = findViewById(R.id.edtObservacaoCliente);


            nomeCli.setText(nomeCliente);
            txtEndCli.setText(endCliente);
            txtFoneCli.setText(foneCliente);
            txtObsCli.setText(obsCliente);
        }

        // The ad view is created only here, which is why onDestroy checks it for null.
        if (!retornoAds) {
            adContainerEdtCli = findViewById(R.id.frmEdtCli);
            mAdViewEdtCli = new AdView(this);
            mAdViewEdtCli.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerEdtCli.addView(mAdViewEdtCli);
            loadBanner();
        }

    }

    //BANNER
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdViewEdtCli.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdViewEdtCli.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Saves the form. An empty name, or one of spaces alone, is blocked with a dialog.
     */
    public void EditarCliente(View view){
        // A new controller is made on each save, using the base context.
        BancoController crud = new BancoController(getBaseContext());

        EditText nomeCli = findViewById(R.id.edtNomeCliente);
        EditText txtEndCli = findViewById(R.id.edtEnderecoCliente);
        EditText txtFoneCli = findViewById(R.id.edtFoneCliente);
        EditText txtObsCli = findViewById(R.id.edtObservacaoCliente);

        String nomeCliente = nomeCli.getText().toString();
        String endCliente = txtEndCli.getText().toString();
        String foneCliente = txtFoneCli.getText().toString();
        String obsCliente = txtObsCli.getText().toString();

        if (endCliente.compareTo("") == 0){
            endCliente = "";
        }

        if (foneCliente.compareTo("") == 0){
            foneCliente = "";
        }

        if (obsCliente.compareTo("") == 0){
            obsCliente = "";
        }

        // trim() makes a name of spaces alone, such as "   ", count as empty, so the dialog is
        // shown and nothing is saved.
        if (nomeCliente.trim().compareTo("") == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.erroInserirCliente);
        builder.setMessage(R.string.nomePreenchido);
        builder.setPositiveButton("OK", (dialog, which) -> {} );
        alerta = builder.create();
        alerta.show();
    } else {
        //COLOCANDO O TRIM PARA RETIRAR ESPAÇOS QUANDO SALVA
        int resultado = crud.editaCliente(Integer.parseInt(idCli), nomeCliente.trim(), endCliente.trim(), foneCliente.trim(), obsCliente.trim());

        // This makeText overload takes an int as a string resource id, so the value returned by
        // editaCliente is shown as that resource's text.
        Toast.makeText(getBaseContext(), resultado, Toast.LENGTH_LONG).show();
        // The screen closes only after a save attempt; a blocked save leaves the form open for
        // correction.
        finish();
    }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch(menuItem.getItemId())
        {
            case android.R.id.home:
                finish();
                break;

            //lembrar de alterar se add mais opções
            default:
                break;

        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ad view exists only when the banner was shown, so the null check covers the
        // retornoAds case, and the view is destroyed before the activity itself.
        if (mAdViewEdtCli != null) {
            mAdViewEdtCli.destroy();
        }
        super.onDestroy();
    }
}
