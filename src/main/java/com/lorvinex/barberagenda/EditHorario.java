/*
 * An Android screen for editing one stored appointment. onCreate fills the form from the Intent
 * extras: id, client, date as a yyyyMMdd string, 24-hour time, service codes, place, prices and
 * details. It reformats date and time according to the R.string.pt resource and, unless the
 * retornoAds extra is true, loads an interstitial ad and an adaptive banner. The date and time
 * pickers write back into the same TextViews in that display format. EditarDados reverses those
 * formats, checks for a clash at the same slot, saves through BancoController.editaDado, resets
 * the alarm via ReceptorBoot and closes the screen. It depends on the id field that onCreate set.
 */
package com.lorvinex.barberagenda;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Editar Horários */
public class EditHorario extends AppCompatActivity {

    /**
     * Request codes passed to showDialog by MostrarData and MostrarHora and matched again in
     * onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    /**
     * Holds the most recent alert built by EditarDados, either the missing-service error or the
     * duplicate-slot confirmation.
     */
    public AlertDialog alerta;
    /**
     * Row id of the appointment being edited, taken from the "id" extra. EditarDados runs
     * Integer.parseInt on it for every save and clash check, so it must be a numeric string.
     */
    private String id;
    /**
     * Default shared preferences, assigned in onCreate. EditarDados later reads the ch_tipo and
     * ch_notificacao switches from it.
     */
    private SharedPreferences prefs = null;
    /**
     * Currency locale for both price fields. It is the device locale when its country is BR and
     * Locale.US for every other country, so en_GB also gets US formatting.
     */
    private Locale locale;

    // Google Ad
    private InterstitialAd mInterstitialAd;
    /**
     * Banner container and banner view. Both are created only when ads are enabled, so they stay
     * null when retornoAds is true.
     */
    private FrameLayout adContainerEdtHora;
    public AdView mAdViewEdtHora;

    Locale mLocale = new Locale("pt", "BR");
    /**
     * Set from the "retornoAds" extra. When true, onCreate skips both ad loads, mInterstitialAd
     * stays null, and EditarDados only logs instead of showing an ad.
     */
    Boolean retornoAds = false;

    /**
     * Builds the form and then prefills it. Prefilling only happens when extras exist; without
     * them every field keeps its layout default and id stays null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_horario);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        locale = Locale.getDefault();

        // Only the country is checked, so any non-Brazilian locale falls back to Locale.US
        // formatting for the currency fields.
        if (!locale.getCountry().equals("BR")) {
            locale = Locale.US;
        } else {
            locale = locale != null ? locale : Locale.getDefault();
        }

        ((CurrencyEditText) findViewById(R.id.edtVlrbarba)).setLocale(locale);
        ((CurrencyEditText) findViewById(R.id.edtVlrcabelo)).setLocale(locale);

        EditText detalhes = findViewById(R.id.edtDetalhes);
        detalhes.addTextChangedListener(new MaxLinhasTextWatcher(detalhes));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Seleciona todos os clientes no banco de dados, para exibir nomes listados em autocompleteTextView
        BancoController crud2 = new BancoController(this);
        // All client names from the database become the suggestions of the client
        // AutoCompleteTextView.
        ArrayList<String> conteudo2 = crud2.consNomeCliente();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, conteudo2);
        AutoCompleteTextView nomes = findViewById(R.id.edtCliente);
        nomes.setAdapter(adapter);

        Bundle b = getIntent().getExtras();

        if (b != null) {
            id = b.getString("id");
            String cliente = b.getString("cliente");
            String data = b.getString("dia");
            String hora = b.getString("horaIni");
            String cabelo = b.getString("cabelo");
            String barba = b.getString("barba");
            String localB = b.getString("local");
            String vlrBarba = b.getString("vlrbarba");
            String vlrCabelo = b.getString("vlrcabelo");
            String detalhe = b.getString("detalhes");

            // getBoolean returns false when the key is missing, so ads load unless the caller
            // explicitly passes true.
            retornoAds = b.getBoolean("retornoAds");

            TextView txtData = findViewById(R.id.txtDataPick);

            // The stored date is yyyyMMdd: characters 0–4 are the year, 4–6 the month and 6–8 the
            // day. It is shown as MM/dd/yyyy when R.string.pt equals "en", otherwise as
            // dd/MM/yyyy. EditarDados later parses exactly this layout back.
            if (data != null) {
                String ano = data.substring(0, 4);
                String mes = data.substring(4, 6);
                String dia = data.substring(6, 8);

                // The value of R.string.pt acts as the language switch for both date order and
                // clock style throughout this class.
                if (getString(R.string.pt).compareTo("en") == 0) {
                    txtData.setText(mes + "/" + dia + "/" + ano);
                } else {
                    txtData.setText(dia + "/" + mes + "/" + ano);
                }
            }

            // SELECT Hora e Configura de acordo com a hora do celular (12h / 24h)
            TextView hora1 = findViewById(R.id.txtHoraPickIni);
            // The stored time must be 24-hour "HH:mm" text. The meridian starts as PM and the
            // branches below switch it to AM for hours 0 through 11.
            String meridian = "PM";

            // 24-hour to 12-hour conversion. "18:30" becomes 6 PM, "00:15" becomes 12 AM, "12:05"
            // stays 12 PM, and "09:00" is AM. %2s adds no padding to two-letter codes, so the
            // result reads like "06:30PM", the 7-character shape EditarDados slices with
            // substring(5, 7).
            if (getString(R.string.pt).compareTo("en") == 0) {
                //12H

                int hora12 = Integer.valueOf(hora.substring(0, 2)), minuto = Integer.valueOf(hora.substring(3, 5));

                if (hora12 > 12 && hora12 < 24) {
                    hora12 = hora12 - 12;
                } else if (hora12 == 0) {
                    hora12 = hora12 + 12;
                    meridian = "AM";
                } else if (hora12 != 12) {
                    meridian = "AM";
                }

                hora = String.format("%02d:%02d%2s", hora12, minuto, meridian);

                hora1.setText(hora);

            } else if (getString(R.string.pt).compareTo("पीटी") == 0) {
                //12H

                int hora12 = Integer.valueOf(hora.substring(0, 2)), minuto = Integer.valueOf(hora.substring(3, 5));

                if (hora12 > 12 && hora12 < 24) {
                    hora12 = hora12 - 12;
                } else if (hora12 == 0) {
                    hora12 = hora12 + 12;
                    meridian = "AM";
                } else if (hora12 != 12) {
                    meridian = "AM";
                }

                hora = String.format("%02d:%02d%2s", hora12, minuto, meridian);

                hora1.setText(hora);

            } else {
                //24H
                hora1.setText(hora);
            }

            EditText edtCliente = findViewById(R.id.edtCliente);
            edtCliente.setText(cliente);

            EditText edtDetalhes = findViewById(R.id.edtDetalhes);

            // Missing details become an empty field; missing prices become "0" so the digit
            // parsing in EditarDados yields 0.
            if (detalhe == null) {
                edtDetalhes.setText("");
            } else {
                edtDetalhes.setText(detalhe);
            }


            EditText edtVlrBarba = findViewById(R.id.edtVlrbarba);
            if (vlrBarba == null) {
                edtVlrBarba.setText("0");
            } else {
                edtVlrBarba.setText(vlrBarba);
            }

            EditText edtVlrCabelo = findViewById(R.id.edtVlrcabelo);
            if (vlrCabelo == null) {
                edtVlrCabelo.setText("0");
            } else {
                edtVlrCabelo.setText(vlrCabelo);
            }

            CheckBox chCabelo = findViewById(R.id.chbCabelo);
            CheckBox chBarba = findViewById(R.id.chbBarba);

            RadioButton rdb = findViewById(R.id.rdBarbearia);
            RadioButton rdd = findViewById(R.id.rd_domicilio);

            // The cabelo and barba extras must be present. Only the exact codes CABELO and BARBA
            // tick their boxes, and any other text leaves the box unchecked.
            if (cabelo.compareTo("CABELO") == 0) {
                chCabelo.setChecked(true);
            } else {
                chCabelo.setChecked(false);
            }

            if (barba.compareTo("BARBA") == 0) {
                chBarba.setChecked(true);
            } else {
                chBarba.setChecked(false);
            }

            // A null place or the code CASA selects the home radio button. Any other value selects
            // the barbershop, mirroring the codes EditarDados writes.
            if (localB == null) {
                rdd.setChecked(true);
                rdb.setChecked(false);
            } else if (localB.compareTo("CASA") == 0) {
                rdd.setChecked(true);
                rdb.setChecked(false);
            } else {
                rdd.setChecked(false);
                rdb.setChecked(true);
            }
        }

        // AdMob
        if (!retornoAds) {

            AdRequest adRequest = new AdRequest.Builder().build();

            // The load callback keeps the ad in mInterstitialAd. The reference is cleared as soon
            // as the ad is shown, so EditarDados cannot show the same ad twice, and a failed load
            // also leaves it null.
            InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;

                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mInterstitialAd = null;
                }
            });

            // The banner view is created and attached before loadBanner runs, because loadBanner
            // uses mAdViewEdtHora directly.
            adContainerEdtHora = findViewById(R.id.frmEdtHora);
            mAdViewEdtHora = new AdView(this);
            mAdViewEdtHora.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerEdtHora.addView(mAdViewEdtHora);
            loadBanner();
        }
    }

    /* REF: AdMob */
    private void loadBanner() {
        // Precondition: mAdViewEdtHora already exists, which is true only on the onCreate path
        // with ads enabled.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdViewEdtHora.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdViewEdtHora.loadAd(adRequest);
    }

    /**
     * Computes an anchored adaptive banner as wide as the screen in dp. The width is the pixel
     * width divided by density, for example 1080 px at density 2.75 gives 392 dp after the int
     * cast truncates.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, (int) (adWidthPixels / density));
    }

    /**
     * Creates the managed dialogs for showDialog. Both pickers start at the current date and time,
     * not at the appointment's stored values. Managed dialogs are kept per id by the Activity, so
     * later opens reuse the first instance.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Calendar nc = Calendar.getInstance();
        int ano = nc.get(Calendar.YEAR);
        int mes = nc.get(Calendar.MONTH);
        int dia = nc.get(Calendar.DAY_OF_MONTH);
        int hora = nc.get(Calendar.HOUR_OF_DAY);
        int minuto = nc.get(Calendar.MINUTE);
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, ano, mes, dia);
            case TIME_DIALOG_ID:
                // The same two R.string.pt values that use 12-hour text also get a 12-hour picker;
                // every other language gets a 24-hour picker.
                if (getString(R.string.pt).compareTo("en") == 0) {
                    //12H
                    return new TimePickerDialog(this, mTimeSetListener, hora, minuto, false);
                } else if (getString(R.string.pt).compareTo("पीटी") == 0) {
                    //12H
                    return new TimePickerDialog(this, mTimeSetListener, hora, minuto, false);
                } else {
                    //24H
                    return new TimePickerDialog(this, mTimeSetListener, hora, minuto, true);
                }
        }
        // Unknown ids produce no dialog.
        return null;
    }

    /**
     * Opens the date picker through its managed dialog id; the view argument is unused.
     */
    public void MostrarData(View v) {
        showDialog(DATE_DIALOG_ID);
    }


    /**
     * Writes the picked date into txtDataPick in the same layout onCreate used, which EditarDados
     * depends on.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int ano, int mes, int dia) {

                    // Zero-pads by prefixing "0" and keeping the last two characters: day 7 gives
                    // "07", and day 15 gives "015" then "15". The month is 0-based, so month 0
                    // becomes "01".
                    String diaFormatado = "0" + dia;
                    diaFormatado = diaFormatado.substring(diaFormatado.length() - 2);
                    String mesFormatado = "0" + (mes + 1);
                    mesFormatado = mesFormatado.substring(mesFormatado.length() - 2);

                    String strData;
                    if (getString(R.string.pt).compareTo("en") == 0) {
                        strData = mesFormatado + "/" + diaFormatado + "/" + String.valueOf(ano);
                    } else {
                        strData = diaFormatado + "/" + mesFormatado + "/" + String.valueOf(ano);
                    }

                    TextView strDate = findViewById(R.id.txtDataPick);
                    strDate.setText(strData);
                }
            };

    /**
     * Opens the time picker through its managed dialog id.
     */
    public void MostrarHora(View v) {
        showDialog(TIME_DIALOG_ID);
    }

    /**
     * Formats the picked time the same way onCreate formats the stored time. For hourOfDay 13 and
     * minute 5, this gives "01:05PM" in 12-hour mode or "13:05" in 24-hour mode.
     */
    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    String tempo;
                    String meridian = "PM";

                    if (getString(R.string.pt).compareTo("en") == 0) {
                        //12H

                        if (hourOfDay > 12 && hourOfDay < 24) {
                            hourOfDay = hourOfDay - 12;
                        } else if (hourOfDay == 0) {
                            hourOfDay = hourOfDay + 12;
                            meridian = "AM";
                        } else if (hourOfDay != 12) {
                            meridian = "AM";
                        }

                        tempo = String.format("%02d:%02d%2s", hourOfDay, minute, meridian);

                    } else if (getString(R.string.pt).compareTo("पीटी") == 0) {
                        //12H

                        if (hourOfDay > 12 && hourOfDay < 24) {
                            hourOfDay = hourOfDay - 12;
                        } else if (hourOfDay == 0) {
                            hourOfDay = hourOfDay + 12;
                            meridian = "AM";
                        } else if (hourOfDay != 12) {
                            meridian = "AM";
                        }

                        tempo = String.format("%02d:%02d%2s", hourOfDay, minute, meridian);

                    } else {
                        //24H
                        tempo = String.format("%02d:%02d", hourOfDay, minute);
                    }

                    TextView strTime = findViewById(R.id.txtHoraPickIni);
                    strTime.setText(tempo);

                }
            };

    /**
     * Save handler. A loaded interstitial is shown first, but the save continues immediately
     * without waiting for the ad to close.
     */
    public void EditarDados(View view) {
        //Ad
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        final BancoController agenda = new BancoController(getBaseContext());

        EditText nomeCli = findViewById(R.id.edtCliente);
        final TextView data = findViewById(R.id.txtDataPick);
        final TextView horaIni = findViewById(R.id.txtHoraPickIni);

        CheckBox cabelo = findViewById(R.id.chbCabelo);
        CheckBox barba = findViewById(R.id.chbBarba);

        RadioButton rb = findViewById(R.id.rdBarbearia);

        String cabeloF = "", barbaF = "", barbearia = "";

        EditText vlrBarbaF = findViewById(R.id.edtVlrbarba);
        EditText vlrCabF = findViewById(R.id.edtVlrcabelo);

        EditText detalhesNew = findViewById(R.id.edtDetalhes);
        String detalhesS = detalhesNew.getText().toString();

        String cliente = nomeCli.getText().toString();

        // Every non-digit is stripped before parsing, so "R$ 25,50" becomes 2550 and an empty
        // field becomes 0. A digit string beyond the int range makes parseInt throw.
        int vlrBarbaInt = Integer.parseInt(vlrBarbaF.getText().toString().replaceAll("\\D", "").trim().compareTo("") == 0 ? "0" : vlrBarbaF.getText().toString().replaceAll("\\D", "").trim());
        int vlrCabeloInt = Integer.parseInt(vlrCabF.getText().toString().replaceAll("\\D", "").trim().compareTo("") == 0 ? "0" : vlrCabF.getText().toString().replaceAll("\\D", "").trim());

        final String dataF;
        String dataTemp = data.getText().toString();

        // Rebuilds yyyyMMdd from the displayed date: MM/dd/yyyy for "en", otherwise dd/MM/yyyy.
        // The text must be the exact 10-character padded form written by onCreate or the date
        // listener.
        if (getString(R.string.pt).compareTo("en") == 0) {
            dataF = dataTemp.substring(6, 10) + dataTemp.substring(0, 2) + dataTemp.substring(3, 5);
        } else {
            dataF = dataTemp.substring(6, 10) + dataTemp.substring(3, 5) + dataTemp.substring(0, 2);
        }

        // The date is stored and queried as an int, so yyyyMMdd values order numerically by day.
        int dataFinal = Integer.parseInt(dataF.trim());

        String horainiF = horaIni.getText().toString();

        // Tratando a HORA = Essa hora eh usada para consultar banco, notificacao, cancelar notificacao, etc...
        // SELECT Hora e Configura de acordo com a hora do celular (12h / 24h)
        if (getString(R.string.pt).compareTo("en") == 0) {
            //12H
            String hora = horainiF.substring(0, 2);
            String min = horainiF.substring(3, 5);
            String perido = horainiF.substring(5, 7);

            if (perido.compareTo("AM") == 0) {
                if (hora.compareTo("12") == 0) {
                    hora = "00";
                }
            } else if (perido.compareTo("PM") == 0) {
                if (hora.compareTo("12") != 0) {
                    hora = String.valueOf(Integer.parseInt(hora) + 12);
                }
            }

            horainiF = hora + ":" + min;

        } else if (getString(R.string.pt).compareTo("पीटी") == 0) {
            //12H
            String hora = horainiF.substring(0, 2);
            String min = horainiF.substring(3, 5);
            String perido = horainiF.substring(5, 7);

            if (perido.compareTo("AM") == 0) {
                if (hora.compareTo("12") == 0) {
                    hora = "00";
                }
            } else if (perido.compareTo("PM") == 0) {
                if (hora.compareTo("12") != 0) {
                    hora = String.valueOf(Integer.parseInt(hora) + 12);
                }
            }

            horainiF = hora + ":" + min;

        }


        // An unchecked service saves an empty code and zeroes its price, so stored prices only
        // count the services that are ticked.
        if (cabelo.isChecked() == true) {
            cabeloF = "CABELO";
        } else {
            cabeloF = "";
            vlrCabeloInt = 0;
        }

        if (barba.isChecked() == true) {
            barbaF = "BARBA";
        } else {
            barbaF = "";
            vlrBarbaInt = 0;
        }

        // The place code is BARBEARIA when the barbershop radio is checked and CASA otherwise,
        // matching what onCreate reads back.
        if (rb.isChecked() == true) {
            barbearia = "BARBEARIA";
        } else {
            barbearia = "CASA";
        }

        // Final copies let the confirmation dialog's anonymous listener capture these values.
        final String finalHoraIni = horainiF;

        final String cabeloF1 = cabeloF;
        final String barbaF1 = barbaF;
        final String barbearia1 = barbearia;
        final int vlrBarbaInt1 = vlrBarbaInt;
        final int vlrCabeloInt1 = vlrCabeloInt;

        final boolean chTipo, cadNotificacao;

        // ch_tipo defaults to true and ch_notificacao to false. When ch_tipo is false, at least
        // one service must be ticked. When ch_notificacao is true, the alarm is cancelled but not
        // re-added.
        chTipo = prefs.getBoolean("ch_tipo", true);
        cadNotificacao = prefs.getBoolean("ch_notificacao", false);

        // Service required: with neither box ticked, an error alert is shown and nothing is saved.
        if (chTipo == false) {
            if (cabelo.isChecked() == false && barba.isChecked() == false) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.erroEditarHorario);
                builder.setMessage(R.string.tipoServicoDeveInformado);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });

                alerta = builder.create();
                alerta.show();
            } else {
                // A one-element array lets the dialog listener store editaDado's result from
                // inside the anonymous class.
                int[] retorno = new int[1];

                // Looks for appointments at the same date and time. If there are none, the save
                // goes ahead directly. If one is found, only the first row is compared with this
                // id: a match means the slot belongs to this same appointment, and a different id
                // triggers a confirmation.
                List horario = agenda.consHorarioDuplo(dataFinal, finalHoraIni.trim());

                if (!horario.isEmpty()) {

                    if (Integer.parseInt(((Horarios) horario.get(0)).getID()) == Integer.parseInt(id)) {
                        retorno[0] = agenda.editaDado(Integer.parseInt(id), cliente, dataFinal, finalHoraIni.trim(), cabeloF1.trim(), barbaF1.trim(), barbearia1.trim(), vlrBarbaInt1, vlrCabeloInt1, detalhesS.trim());

                        // The alarm intent carries id, client, yyyyMMdd date, 24-hour time and the
                        // "edit" flag. The old alarm is cancelled before a new one may be added,
                        // so an edited time does not leave the previous alarm behind.
                        Intent intent = new Intent(this, ReceptorAlarme.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id); //id
                        bundle.putString("cliente", cliente);
                        bundle.putString("data", dataF.trim()); //data
                        bundle.putString("hora", finalHoraIni.trim()); //hora
                        bundle.putString("flag", "edit"); //acao a fazer
                        intent.putExtras(bundle);

                        ReceptorBoot.cancelarAlarme(this, intent);

                        if (!cadNotificacao) {
                            ReceptorBoot.adicionaNotificacao(this, intent);
                        }

                        // Toast.makeText with an int treats it as a string resource id, so
                        // editaDado's return value is shown as a message resource.
                        Toast.makeText(getApplicationContext(), retorno[0], Toast.LENGTH_LONG).show();
                        // Closing the screen after saving returns to whatever screen launched the
                        // editor.
                        finish();
                    } else {

                        // Confirms overwriting into an occupied slot by naming that slot's client.
                        // "Yes" runs the same save and alarm steps as the direct path; "No" keeps
                        // the form open unchanged.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.horarioDuplo);
                        builder.setMessage(getString(R.string.certezaInsereHorario) + "\n\n" + getString(R.string.cliente) + ": " + ((Horarios) horario.get(0)).getCLIENTE());

                        builder.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                retorno[0] = agenda.editaDado(Integer.parseInt(id), cliente, dataFinal, finalHoraIni.trim(), cabeloF1.trim(), barbaF1.trim(), barbearia1.trim(), vlrBarbaInt1, vlrCabeloInt1, detalhesS.trim());

                                Intent intent = new Intent(EditHorario.this, ReceptorAlarme.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id); //id
                                bundle.putString("cliente", cliente);
                                bundle.putString("data", dataF.trim()); //data
                                bundle.putString("hora", finalHoraIni.trim()); //hora
                                bundle.putString("flag", "edit"); //acao a fazer
                                intent.putExtras(bundle);

                                ReceptorBoot.cancelarAlarme(EditHorario.this, intent);

                                if (!cadNotificacao) {
                                    ReceptorBoot.adicionaNotificacao(EditHorario.this, intent);
                                }

                                Toast.makeText(getApplicationContext(), retorno[0], Toast.LENGTH_LONG).show();
                                finish();

                            }
                        })
                                .setNegativeButton(R.string.nao, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                    }
                                });

                        alerta = builder.create();
                        alerta.show();
                    }

                } else {
                    retorno[0] = agenda.editaDado(Integer.parseInt(id), cliente, dataFinal, finalHoraIni.trim(), cabeloF1.trim(), barbaF1.trim(), barbearia1.trim(), vlrBarbaInt1, vlrCabeloInt1, detalhesS.trim());

                    Intent intent = new Intent(this, ReceptorAlarme.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id); //id
                    bundle.putString("cliente", cliente);
                    bundle.putString("data", dataF.trim()); //data
                    bundle.putString("hora", finalHoraIni.trim()); //hora
                    bundle.putString("flag", "edit"); //acao a fazer
                    intent.putExtras(bundle);

                    ReceptorBoot.cancelarAlarme(this, intent);

                    if (!cadNotificacao) {
                        ReceptorBoot.adicionaNotificacao(this, intent);
                    }

                    Toast.makeText(getApplicationContext(), retorno[0], Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        } else {
            int[] retorno = new int[1];

            // Same clash rule: only the first row at this slot is compared with the edited id.
            List horario = agenda.consHorarioDuplo(dataFinal, finalHoraIni.trim());

            if (!horario.isEmpty()) {
                if (Integer.parseInt(((Horarios) horario.get(0)).getID()) == Integer.parseInt(id)) {
                    retorno[0] = agenda.editaDado(Integer.parseInt(id), cliente, dataFinal, finalHoraIni.trim(), cabeloF1.trim(), barbaF1.trim(), barbearia1.trim(), vlrBarbaInt1, vlrCabeloInt1, detalhesS.trim());

                    Intent intent = new Intent(this, ReceptorAlarme.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id); //id
                    bundle.putString("cliente", cliente);
                    bundle.putString("data", dataF.trim()); //data
                    bundle.putString("hora", finalHoraIni.trim()); //hora
                    bundle.putString("flag", "edit"); //acao a fazer
                    intent.putExtras(bundle);

                    ReceptorBoot.cancelarAlarme(this, intent);

                    if (!cadNotificacao) {
                        ReceptorBoot.adicionaNotificacao(this, intent);
                    }

                    Toast.makeText(getApplicationContext(), retorno[0], Toast.LENGTH_LONG).show();
                    finish();

                } else {

                    // Same overwrite confirmation as in the service-required branch.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.horarioDuplo);
                    builder.setMessage(getString(R.string.certezaInsereHorario) + "\n\n" + getString(R.string.cliente) + ": " + ((Horarios) horario.get(0)).getCLIENTE());

                    builder.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            retorno[0] = agenda.editaDado(Integer.parseInt(id), cliente, dataFinal, finalHoraIni.trim(), cabeloF1.trim(), barbaF1.trim(), barbearia1.trim(), vlrBarbaInt1, vlrCabeloInt1, detalhesS.trim());

                            Intent intent = new Intent(EditHorario.this, ReceptorAlarme.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id); //id
                            bundle.putString("cliente", cliente);
                            bundle.putString("data", dataF.trim()); //data
                            bundle.putString("hora", finalHoraIni.trim()); //hora
                            bundle.putString("flag", "edit"); //acao a fazer
                            intent.putExtras(bundle);

                            ReceptorBoot.cancelarAlarme(EditHorario.this, intent);

                            if (!cadNotificacao) {
                                ReceptorBoot.adicionaNotificacao(EditHorario.this, intent);
                            }

                            Toast.makeText(getApplicationContext(), retorno[0], Toast.LENGTH_LONG).show();
                            finish();

                        }
                    })
                            .setNegativeButton(R.string.nao, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                }
                            });

                    alerta = builder.create();
                    alerta.show();
                }
            } else {
                // Free slot: the appointment is saved and its alarm reset without asking.
                retorno[0] = agenda.editaDado(Integer.parseInt(id), cliente, dataFinal, finalHoraIni.trim(), cabeloF1.trim(), barbaF1.trim(), barbearia1.trim(), vlrBarbaInt1, vlrCabeloInt1, detalhesS.trim());

                Intent intent = new Intent(this, ReceptorAlarme.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id); //id
                bundle.putString("cliente", cliente);
                bundle.putString("data", dataF.trim()); //data
                bundle.putString("hora", finalHoraIni.trim()); //hora
                bundle.putString("flag", "edit"); //acao a fazer
                intent.putExtras(bundle);

                ReceptorBoot.cancelarAlarme(this, intent);

                if (!cadNotificacao) {
                    ReceptorBoot.adicionaNotificacao(this, intent);
                }

                Toast.makeText(getApplicationContext(), retorno[0], Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * The Up button opens NavigationMain and finishAffinity closes this task's activities below
     * it. Every item, including unhandled ones, reports true as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(this, NavigationMain.class));
                finishAffinity();
                break;
        }
        return true;
    }

}
