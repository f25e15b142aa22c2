/*
 * Shows a client's name, address, phone and notes, taken from the launching Intent's extras, with
 * a placeholder message for each empty or missing field. An adaptive ad banner is added afterwards
 * unless the retornoAds extra is true. The Up button closes this screen and returns to the caller.
 */
package com.lorvinex.barberagenda;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DetalhesCliente extends AppCompatActivity {

    private FrameLayout adContainerDetCli;
    public AdView mAdViewDetCli;
    /**
     * Stays false when there are no extras or no retornoAds key, so the banner is shown unless the
     * caller turns it off.
     */
    private Boolean retornoAds = false;
    private String idCli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhes_cliente);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        String nomeCliente, endCliente, foneCliente, obsCliente;
        Bundle params = getIntent().getExtras();
        if (params != null) {
            // The client id is kept in a field but is not shown on screen.
            idCli = params.getString("id_cli");
            nomeCliente = params.getString("nome_cli");
            endCliente = params.getString("endereco_cli");
            foneCliente = params.getString("tel_cli");
            obsCliente = params.getString("observacao_cli");
            retornoAds= params.getBoolean("retornoAds");

            TextView nomeCli = findViewById(R.id.txtClienteNome);
            TextView txtEndCli = findViewById(R.id.txtEndCli);
            TextView txtFoneCli = findViewById(R.id.txtFoneCli);
            TextView txtObsCli = findViewById(R.id.txtObsCli);


            nomeCli.setText(nomeCliente);
            // A null value and the empty string show the same placeholder, and the same rule holds
            // for the phone and notes below.
            if (endCliente == null){
                txtEndCli.setText(R.string.nenhumEndereco);
            }else if(endCliente.compareTo("") == 0) {
                txtEndCli.setText(R.string.nenhumEndereco);
            }else{
                txtEndCli.setText(endCliente);
            }

            if (foneCliente == null){
                txtFoneCli.setText(R.string.nenhumTelefone);
            }else if(foneCliente.compareTo("") == 0) {
                txtFoneCli.setText(R.string.nenhumTelefone);
            }else{
                txtFoneCli.setText(foneCliente);
            }

            if (obsCliente == null){
                txtObsCli.setText(R.string.nenhumaObs);
            }else if(obsCliente.compareTo("") == 0) {
                txtObsCli.setText(R.string.nenhumaObs);
            }else{
                txtObsCli.setText(obsCliente);
            }

        }

        // The banner is created only after the extras are read, because retornoAds is known only
        // then.
        if (!retornoAds) {
            adContainerDetCli = findViewById(R.id.frmDetCli);
            mAdViewDetCli = new AdView(this);
            mAdViewDetCli.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerDetCli.addView(mAdViewDetCli);
            loadBanner();
        }

    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        mAdViewDetCli.setAdSize(adSize);

        mAdViewDetCli.loadAd(adRequest);
    }

    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The ad width is the screen width in dp: pixels divided by density, truncated to an int.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch(menuItem.getItemId())
        {
            case android.R.id.home:
                // Up only finishes this activity, which returns to whatever screen opened it.
                finish();
                break;

                //lembrar de alterar se add mais opções
            default:
                break;

        }
        // Returns true for every item, so nothing reaches the superclass handler.
        return true;
    }

}
