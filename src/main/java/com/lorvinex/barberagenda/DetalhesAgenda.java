/*
 * Shows the full details of one appointment, read from the launching Intent's extras, and
 * optionally a bottom ad banner. onCreate parses the stored date and start time, converts the time
 * to 12-hour form for two values of the pt string resource, and turns the service flags and their
 * values in cents into currency text. The sum of both values is shown as the total. The banner is
 * built only after the extras are read, because the retornoAds extra decides whether it appears.
 * The Up button sends the user to NavigationMain and closes this task's activity stack.
 */
package com.lorvinex.barberagenda;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

public class DetalhesAgenda extends AppCompatActivity {


    //INICIALIZA BANNER
    private FrameLayout adContainerDetAgenda;
    public AdView mAdViewDetAgenda;
    /**
     * Filled from the retornoAds extra, where getBoolean gives false if the key is absent; with no
     * extras at all it stays false, so the banner is loaded by default.
     */
    private Boolean retornoAds = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhes_agenda);

        //CONFIGURA LINK PARA VOLTAR
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        String cliente, dia, horaIni, cabelo, barba, detalhes, local, vlrBarba, vlrCabelo;

        // Every view below is filled only when extras exist; without them the layout keeps its
        // default texts.
        Bundle params = getIntent().getExtras();
        if (params != null) {

            cliente = params.getString("cliente");
            dia = params.getString("dia");
            horaIni = params.getString("horaIni");
            cabelo = params.getString("cabelo");
            barba = params.getString("barba");
            local = params.getString("local");
            vlrBarba = params.getString("vlrbarba");
            vlrCabelo = params.getString("vlrcabelo");
            detalhes = params.getString("detalhes");
            retornoAds= params.getBoolean("retornoAds");

            TextView textDia = findViewById(R.id.txtEndCli);
            TextView textDiaSemana = findViewById(R.id.txt_diaSemana);

            String ano, mes, dia2;
            if (dia !=null){


                // dia is expected as yyyyMMdd, so "20240315" gives ano "2024", mes "03" and dia2
                // "15".
                ano = dia.substring(0,4);
                mes = dia.substring(4,6);
                dia2 = dia.substring(6,8);

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH,Integer.parseInt(dia2));
                // Calendar months start at zero, so mes "03" becomes 2 (March); the other fields
                // keep today's time of day, which does not affect the weekday.
                calendar.set(Calendar.MONTH,Integer.parseInt(mes)-1);
                calendar.set(Calendar.YEAR,Integer.parseInt(ano));

                textDiaSemana.setText(weekDay(calendar));

                // When the pt resource equals "en" the date is shown month first, as 03/15/2024,
                // and otherwise day first, as 15/03/2024.
                if (getString(R.string.pt).compareTo("en") == 0){
                    textDia.setText(mes + "/" + dia2 + "/" + ano + " -");
                }
                else {
                    textDia.setText(dia2 + "/" + mes + "/" + ano  + " -");
                }


            }

            TextView  textHoraIni = findViewById(R.id.txtFoneCli);

            if (getString(R.string.pt).compareTo("en") == 0){
                // horaIni is read as HH:mm, with hours at positions 0-1 and minutes at 3-4.
                int horaTeste = Integer.valueOf(horaIni.substring(0,2));
                int minutoTeste = Integer.valueOf(horaIni.substring(3,5));
                String tipoHora;
                // Converts 24-hour time to 12-hour time: 13:45 becomes 1 PM, 00:30 becomes 12 AM,
                // 12:10 stays 12 PM and 09:05 stays 9 AM.
                if (horaTeste > 12 && horaTeste < 24) {
                    horaTeste = horaTeste - 12;
                    tipoHora = "PM";
                } else if(horaTeste == 0) {
                    horaTeste = horaTeste + 12;
                    tipoHora = "AM";
                } else {
                    tipoHora = horaTeste==12? "PM":"AM";
                };


                // %2s pads the suffix to two characters, which AM and PM already have, so 13:45
                // prints as "01:45PM" with no space.
                textHoraIni.setText(String.format("%02d:%02d%2s",horaTeste, minutoTeste, tipoHora));
            } else if (getString(R.string.pt).compareTo("पीटी") == 0){

                // Same 12-hour conversion, used when the pt resource holds this second value.
                int horaTeste = Integer.valueOf(horaIni.substring(0,2));
                int minutoTeste = Integer.valueOf(horaIni.substring(3,5));
                String tipoHora;
                if (horaTeste > 12 && horaTeste < 24) {
                    horaTeste = horaTeste - 12;
                    tipoHora = "PM";
                } else if(horaTeste == 0) {
                    horaTeste = horaTeste + 12;
                    tipoHora = "AM";
                } else {
                    tipoHora = horaTeste==12? "PM":"AM";
                };


                textHoraIni.setText(String.format("%02d:%02d%2s",horaTeste, minutoTeste, tipoHora));
            }
            else{
                // For any other pt value the stored time text is shown as it is.
                textHoraIni.setText(horaIni);
            }


            TextView  textCliente = findViewById(R.id.txtClienteNome);
            textCliente.setText(cliente);

            TextView textDetalhes = findViewById(R.id.txtObsCli);
            // Both null and the empty string show the same no-details message.
            if (detalhes == null){
                textDetalhes.setText(R.string.nenhum_detalhe_informado);
            }
            else if(detalhes.compareTo("") == 0) {
                textDetalhes.setText(R.string.nenhum_detalhe_informado);
            }
            else {
                textDetalhes.setText(detalhes);
            }

            TextView  textLocal = findViewById(R.id.txtLocal);
            if (local == null){
                textLocal.setText(R.string.localNaoInformado);
            }
            else {
                // Only the exact value "CASA" means the client's home; any other non-null value,
                // including "", is shown as the barbershop.
                if (local.compareTo("CASA") == 0) {
                    textLocal.setText(R.string.residenciaCliente);
                } else {
                    textLocal.setText(R.string.barbeariaBarb);
                }
            }

            TextView textCabelo = findViewById(R.id.txtCabelo);
            TextView  textBarba = findViewById(R.id.txtBarba);
            TextView  textVlrBarba = findViewById(R.id.txtVlrBarba);
            TextView  textVlrCabelo = findViewById(R.id.txtVlrCabelo);

            // Both price views start hidden and become visible only for a service that is present,
            // so a missing service leaves no price on screen.
            textVlrBarba.setVisibility(View.INVISIBLE);
            textVlrCabelo.setVisibility(View.INVISIBLE);

            // The locale is built from the pt and br string resources. Prices arrive as strings in
            // cents, so "2500" becomes 25.0 before formatting, and a null price counts as 0.
            NumberFormat formatCabelo = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt), getString(R.string.br)));
            Double cabeloValor   = Double.parseDouble(vlrCabelo == null ? "0": vlrCabelo);
            String vlrCabeloMoeda = formatCabelo.format(cabeloValor  / 100);

            NumberFormat formatBarba = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt), getString(R.string.br)));
            Double barbaValor   = Double.parseDouble(vlrBarba == null ? "0": vlrBarba);
            String vlrbarbaMoeda = formatBarba.format(barbaValor  / 100);

            // When both service flags are empty, one message replaces both service lines.
            if (cabelo.compareTo("") == 0 && barba.compareTo("") == 0) {
                textCabelo.setText(R.string.nenhumTipoServicoInformado);
                textBarba.setText("");
            }else{

                if (cabelo.compareTo("CABELO") == 0){
                    textCabelo.setText(R.string.cabelo);
                    textVlrCabelo.setVisibility(View.VISIBLE);
                    textVlrCabelo.setText(vlrCabeloMoeda);
                }else {
                    textCabelo.setText("");
                }

                if (barba.compareTo("BARBA") == 0){
                    textBarba.setText(R.string.barba);
                    textVlrBarba.setVisibility(View.VISIBLE);
                    textVlrBarba.setText(vlrbarbaMoeda);
                }else {
                    textBarba.setText("");
                }
            }

            TextView textTotal = findViewById(R.id.txtTotal);

            NumberFormat format = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt), getString(R.string.br)));
            // The total adds both prices whatever the service flags hold, e.g. 2500 + 1500 cents
            // shows as 40.00 in the resource locale.
            Double valorFinal   = cabeloValor + barbaValor;
            textTotal.setText(format.format(valorFinal / 100));
        }

        //CONFIGURA BANNER
        if (!retornoAds) {
            // The AdView is created in code and added to the frmDetAgenda container, then sized
            // and loaded in loadBanner.
            adContainerDetAgenda = findViewById(R.id.frmDetAgenda);
            mAdViewDetAgenda = new AdView(this);
            mAdViewDetAgenda.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerDetAgenda.addView(mAdViewDetAgenda);
            loadBanner();
        }
    }

    //BANNER
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The adaptive size has to be set on the AdView before loadAd is called.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdViewDetAgenda.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdViewDetAgenda.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width in pixels to density-independent pixels, as the adaptive size
        // expects; 1080 px at density 2.75 gives 392 after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //RETORNA DIA DA SEMANA
    public String weekDay(Calendar calendar){

        // getWeekdays returns names for the default locale, indexed by the Calendar constants
        // SUNDAY (1) to SATURDAY (7), with index 0 unused, so DAY_OF_WEEK can index it directly.
        String[] strWeekDays = new DateFormatSymbols().getWeekdays();

        return strWeekDays[calendar.get(Calendar.DAY_OF_WEEK)];
    }

    //BOTÃO VOLTAR
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch(menuItem.getItemId())
        {
            case android.R.id.home:
                    // Instead of going back, the Up button opens NavigationMain, and
                    // finishAffinity then closes this activity and the ones below it in the task.
                    startActivity(new Intent(this, NavigationMain.class));
                    finishAffinity();

                break;

            //lembrar de alterar se add mais opções
            default:
                break;

        }
        // Returns true for every item, so no menu selection is passed on to the superclass.
        return true;

    }
}
