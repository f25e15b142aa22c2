/*
 * Collects one appointment (client, date, start time, hair and/or beard service with prices, place
 * and notes) and stores it through BancoController, then may hand an alarm intent to ReceptorBoot.
 * onCreate fills in today's date, default prices from shared preferences and client-name
 * suggestions, and loads an interstitial and an adaptive banner unless the launching intent set
 * retornoAds. MostrarData and MostrarHora open pickers built in onCreateDialog; their listeners
 * write formatted text into labels that GravarDados later slices back apart by fixed positions, so
 * the written and parsed formats must stay in step. Every format choice is made by comparing the
 * R.string.pt resource value.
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

public class AddHorario extends AppCompatActivity{

	/**
	 * Assigned in onCreate and read again in GravarDados for the default prices and the ch_tipo
	 * and ch_notificacao switches.
	 */
	private SharedPreferences prefs = null;
	private Locale locale;

	/**
	 * Holds whichever dialog GravarDados showed last, either the duplicate-time confirmation or
	 * the missing-service error.
	 */
	public AlertDialog alerta;

	/**
	 * Stays false unless the launching intent carries retornoAds=true; when true, no ad is loaded,
	 * so mInterstitialAd stays null and GravarDados skips the interstitial.
	 */
	private Boolean retornoAds = false;

	/**
	 * Set only by the load callback and cleared when the ad is shown or fails to load, so each
	 * loaded ad is shown at most once.
	 */
	private InterstitialAd mInterstitialAd;
	public AdView mAdViewAddHora;
	private FrameLayout adContainerAddHora;

	/**
	 * Ids passed to showDialog and matched in the switch of onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_horario);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		final Calendar c = Calendar.getInstance();
		int ano   = c.get(Calendar.YEAR);
		int mes   = c.get(Calendar.MONTH);
		// Zero-pads by prefixing "0" and keeping the last two characters; Calendar.MONTH is
		// zero-based, so index 2 gives "03" and index 10 gives "011", then "11".
		String mesFor = "0" + (mes+1);
		mesFor = mesFor.substring(mesFor.length()-2);
		int dia   = c.get(Calendar.DAY_OF_MONTH);
		String diaFor = "0" + dia;
		diaFor = diaFor.substring(diaFor.length()-2);
		
		//Aqui informo a data atual
		TextView data = findViewById(R.id.txtDataPick);
		// When the resource equals "en" the label is MM/DD/YYYY, otherwise DD/MM/YYYY; GravarDados
		// reads only characters 0 to 10, so the trailing space is ignored.
		if (getString(R.string.pt).compareTo("en")==0){
			data.setText(mesFor + "/" + diaFor + "/"+ ano + " ");
		} else {
			data.setText(diaFor + "/" + mesFor + "/"+ ano + " ");
		}
		
		// A BR country keeps the device locale; any other country gets Locale.US for the two
		// currency fields.
		locale = Locale.getDefault();
		String pais = locale.getCountry();
		if(pais.compareTo("BR")==0){
			locale = locale == null ? Locale.getDefault() : locale;
		} else {
			locale = Locale.US;
		}

		CurrencyEditText edtVlrBarba = findViewById(R.id.edtVlrbarba);
		edtVlrBarba.setLocale(locale);
		CurrencyEditText edtVlrCabelo = findViewById(R.id.edtVlrcabelo);
		edtVlrCabelo.setLocale(locale);

		// Default prices stored under these keys, with "0" when none has been saved yet.
		String vlrDefBarba = prefs.getString("listagemDefBarba", "0");
		String vlrDefCabelo = prefs.getString("listagemDefCabelo", "0");
		// These are the same two views found above by the same ids, now given their starting
		// values.
		EditText edtVlrbarba = findViewById(R.id.edtVlrbarba);
        edtVlrbarba.setText(vlrDefBarba);
		EditText edtVlrcabelo = findViewById(R.id.edtVlrcabelo);
        edtVlrcabelo.setText(vlrDefCabelo);

		EditText edtDetalhes = findViewById(R.id.edtDetalhes);
		edtDetalhes.addTextChangedListener(new MaxLinhasTextWatcher(edtDetalhes));

		//Adiciona botão voltar na ToolBar
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
		}
		
		// Sugestoes de nomes de clientes para o campo cliente
		final BancoController crud = new BancoController(this);
		// Existing client names from the database feed the autocomplete dropdown of the client
		// field.
		ArrayList valores = crud.consNomeCliente();
        ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, valores);
		AutoCompleteTextView edtCliente = findViewById(R.id.edtCliente);
        edtCliente.setAdapter(adapter);

        Bundle bundleAddHora = getIntent().getExtras();

        // Extras can be absent, in which case retornoAds keeps its false default and the ads are
        // loaded.
        if (bundleAddHora != null) {
            retornoAds = bundleAddHora.getBoolean("retornoAds");
        }

        if (!retornoAds) {
            //Carrega Intersticial para chamar antes de gravar
            AdRequest adRequest = new AdRequest.Builder().build();

            // Loading is asynchronous; if the user saves before onAdLoaded runs, mInterstitialAd
            // is still null and the save goes ahead without an ad.
            InterstitialAd.load(this,getString(R.string.interstitial_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    mInterstitialAd = null;

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
            // The banner is built in code and placed in the frmAddHora container before loadBanner
            // sizes and requests it.
            adContainerAddHora = findViewById(R.id.frmAddHora);
            mAdViewAddHora = new AdView(this);
            mAdViewAddHora.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerAddHora.addView(mAdViewAddHora);
            loadBanner();
        }

	}

	/**
	 * The ad size has to be set on the AdView before loadAd is called, so getAdSize runs first.
	 */
	private void loadBanner() {
		AdRequest adRequest = new AdRequest.Builder().build();

		AdSize adSize = getAdSize();
		mAdViewAddHora.setAdSize(adSize);

		mAdViewAddHora.loadAd(adRequest);
	}

	/**
	 * Converts the screen width from pixels to density-independent units for an anchored adaptive
	 * banner; for example, 1080 px at density 2.75 gives 392.7, truncated to 392 by the int cast.
	 */
	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * showDialog calls this only the first time an id is shown, so the current date and time read
	 * here seed that first opening. An unknown id falls through to null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		final Calendar c = Calendar.getInstance();
		int ano     = c.get(Calendar.YEAR);
		int mes     = c.get(Calendar.MONTH);
		int dia     = c.get(Calendar.DAY_OF_MONTH);
		int hora    = c.get(Calendar.HOUR_OF_DAY);
		int minuto  = c.get(Calendar.MINUTE);

        switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog( AddHorario.this, mDateSetListener, ano, mes, dia);
		case TIME_DIALOG_ID:
			// The last argument is is24HourView: false gives a 12-hour picker for "en" and for the
			// second compared string, true gives a 24-hour picker for every other value.
			if ((getString(R.string.pt)).compareTo("en")==0){
				return new TimePickerDialog( AddHorario.this, mTimeSetListener, hora, minuto, false);
			}
			else if ((getString(R.string.pt)).compareTo("\u092a\u0940\u091f\u0940")==0){
				return new TimePickerDialog( AddHorario.this, mTimeSetListener, hora, minuto, false);
			}
			else {
				return new TimePickerDialog( AddHorario.this, mTimeSetListener, hora, minuto, true);
			}
		}
		return null;
	}

	/**
	 * Opens the date picker through showDialog, which routes to onCreateDialog with
	 * DATE_DIALOG_ID.
	 */
	public void MostrarData(View v){
		this.showDialog(DATE_DIALOG_ID);
	}

	public void MostrarHora(View v){
		this.showDialog(TIME_DIALOG_ID);
	}

	//Recebe os dados escolhidos pelo usuario colocando no label
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// Produces the same padded, language-ordered text as onCreate, without the trailing space;
		// mes arrives zero-based, so it is incremented before padding.
		public void onDateSet(DatePicker view, int ano, int mes, int dia) {
			String diaFor = "0" + dia;
			diaFor = diaFor.substring(diaFor.length()-2);
			String mesFor = "0" + (mes+1);
			mesFor = mesFor.substring(mesFor.length()-2);
			String subData;
			if ((getString(R.string.pt)).compareTo("en")==0){
				subData = mesFor + "/" + diaFor + "/"+ String.valueOf(ano);
			} else {
				subData = diaFor + "/" + mesFor + "/"+ String.valueOf(ano);
			}
			
	        TextView txtDataIni = findViewById(R.id.txtDataPick);
	    	txtDataIni.setText(subData);
		}
	};
	//Recebe os dados escolhidos pelo usuario colocando no label
	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		// The picker hands over a 0 to 23 hour. For the 12-hour languages, 13 to 23 lose 12 and
		// become PM, 0 becomes 12 AM, 12 stays as 12 PM, and 1 to 11 keep the default AM. For
		// example, 15:05 becomes "03:05PM". The pattern "%02d:%02d%2s" yields exactly seven
		// characters, which GravarDados slices at 0-2, 3-5 and 5-7.
		public void onTimeSet(TimePicker view, int aHour, int aMinute) {

			String guarda = "AM";
			if ((getString(R.string.pt)).compareTo("en")==0){
				if( aHour > 12 && aHour < 24){
					aHour -= 12;
					guarda = "PM";
				}
				else if ( aHour == 0 ) {
					aHour += 12;
					guarda = "AM";
				}
				else if( aHour == 12 ){
					guarda = "PM";
				}

				String subHora = String.format("%02d:%02d%2s", aHour,aMinute,guarda);

		        TextView txtHoraIni = findViewById(R.id.txtHoraPickIni);
		        txtHoraIni.setText(subHora);
			}
			else if ((getString(R.string.pt)).compareTo("\u092a\u0940\u091f\u0940")==0){
				if( aHour > 12 && aHour < 24){
					aHour -= 12;
					guarda = "PM";
				}
				else if ( aHour == 0 ) {
					aHour += 12;
					guarda = "AM";
				}
				else if( aHour == 12 ){
					guarda = "PM";
				}

				String subHora = String.format("%02d:%02d%2s", aHour,aMinute,guarda);

		        TextView txtHoraIni = findViewById(R.id.txtHoraPickIni);
		        txtHoraIni.setText(subHora);
			}

			else {
				// Other languages keep the 24-hour value as "HH:MM", which GravarDados stores
				// unchanged.
				String subHora = String.format("%02d:%02d", aHour,aMinute);

		        TextView txtHoraIni = findViewById(R.id.txtHoraPickIni);
		        txtHoraIni.setText(subHora);
			}

		}
	};

	//Grava os dados do horario
	public void GravarDados(View v){
		// show() does not wait for the ad, so the save below runs whether or not an interstitial
		// appears.
		if (mInterstitialAd != null) {
			mInterstitialAd.show(this);
		} else {
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
		}
	//Pega dados da TELA
		BancoController crud = new BancoController(getBaseContext());

		EditText edtCliente  = findViewById(R.id.edtCliente);
        TextView txtDataIni  = findViewById(R.id.txtDataPick);
        TextView txtHoraIni  = findViewById(R.id.txtHoraPickIni);
        CheckBox chbCabelo   = findViewById(R.id.chbCabelo);
        CheckBox chbBarba    = findViewById(R.id.chbBarba);
		RadioButton rdbBarbearia = findViewById(R.id.rdBarbearia);
		EditText edtVlrbarba = findViewById(R.id.edtVlrbarba);
		EditText edtVlrcabelo = findViewById(R.id.edtVlrcabelo);
		EditText edtDetalhes = findViewById(R.id.edtDetalhes);

        String stCliente      = edtCliente.getText().toString();
        String stDetalhes     = edtDetalhes.getText().toString();
        if (stDetalhes.compareTo("") == 0){
            stDetalhes = "";
        }
        // Removes every non-digit, so a formatted amount such as "R$ 25,00" becomes 2500. An empty
        // result becomes "0" so parseInt receives a number, and more digits than an int holds
        // would make parseInt throw.
        String subVlrBarba  =  edtVlrbarba.getText().toString().replaceAll("\\D", "").trim();
        if (subVlrBarba.compareTo("") == 0){
			subVlrBarba = "0";
		}
		int vlrBarba = Integer.parseInt(subVlrBarba);
        String subVlrCabelo  =  edtVlrcabelo.getText().toString().replaceAll("\\D", "").trim();
		if (subVlrCabelo.compareTo("") == 0){
			subVlrCabelo = "0";
		}
		int vlrCabelo = Integer.parseInt(subVlrCabelo);
        String subData       = txtDataIni.getText().toString();
        String stDataIni;
        // Rebuilds the label as year, month and day digits: year from positions 6 to 10, with
        // month and day taken from 0-2 or 3-5 according to the label's order. This gives a
        // yyyymmdd integer.
        if ((getString(R.string.pt)).compareTo("en")==0){
			stDataIni = subData.substring(6,10)+subData.substring(0,2)+subData.substring(3,5);
		} else {
			stDataIni = subData.substring(6,10)+subData.substring(3,5)+subData.substring(0,2);
		}
        
   		int intDataIni  = Integer.parseInt(stDataIni.trim());
   		
		//Tratamento para Hora inicial
   		String subHoraIni = txtHoraIni.getText().toString();
   		
   		String finalHoraIniString;
   		// Turns the seven-character 12-hour label back into 24-hour "HH:MM": 12AM becomes "00", PM
   		// adds 12 except for 12PM, and other AM hours keep their padded text. For example,
   		// "03:05PM" becomes "15:05" and "12:30AM" becomes "00:30".
   		if ((getString(R.string.pt)).compareTo("en")==0){
			String subString1 = subHoraIni.substring(0,2);
			String   subString2 = subHoraIni.substring(3,5);
			String   subString3 = subHoraIni.substring(5,7);
			if (subString3.compareTo("AM")==0){
				if (subString1.compareTo("12")==0){
					subString1 = "00";
				}
			} else if (subString3.compareTo("PM")==0){
				if (subString1.compareTo("12")!=0){
					int intString1 = Integer.parseInt(subString1);
					intString1 += 12;
					subString1 = String.valueOf(intString1);
				}
			}
			finalHoraIniString = subString1 + ":" + subString2;
		} else if ((getString(R.string.pt)).compareTo("\u092a\u0940\u091f\u0940")==0){
			String   subString1 = subHoraIni.substring(0,2);
			String   subString2 = subHoraIni.substring(3,5);
			String   subString3 = subHoraIni.substring(5,7);
			if (subString3.compareTo("AM")==0){
				if (subString1.compareTo("12")==0){
					subString1 = "00";
				}
			} else if (subString3.compareTo("PM")==0){
				if (subString1.compareTo("12")!=0){
					int intString1 = Integer.parseInt(subString1);
					intString1 += 12;
					subString1 = String.valueOf(intString1);
				}
			}
			finalHoraIniString = subString1 + ":" + subString2;
		} else {
			finalHoraIniString = subHoraIni;
		}
        
        //INSERE PROCEDIMENTOS
        String stCabelo = "";
        String stBarba  = "";
        int[] resultado = new int[1];
		// An unticked service stores an empty name and has its price forced to 0, so a typed price
		// only counts for a chosen service.
		if   (chbCabelo.isChecked()){
			stCabelo = "CABELO";
		}
		else {
			vlrCabelo = 0;
		}
		if   (chbBarba.isChecked()){
			stBarba = "BARBA";
		}
		else {
			vlrBarba = 0;
		}
		
		// Anything other than the barbershop radio button being checked is stored as CASA.
		String stLocal           = rdbBarbearia.isChecked()? "BARBEARIA":"CASA";

		// ch_tipo defaults to true, which skips the requirement of at least one service.
		// ch_notificacao defaults to false, and the alarm intent is handed on only while it is
		// false.
		boolean chTipo      = prefs.getBoolean("ch_tipo", true);
		boolean cadNotificacao = prefs.getBoolean("ch_notificacao", false);

        if (!chTipo) {
			if (chbCabelo.isChecked() || chbBarba.isChecked()) {
				// Looks for existing entries at the same date and time. If there are any, saving
				// waits for the user to confirm in a dialog that names the client of the first
				// clash; otherwise it saves at once.
				List horDuplo = crud.consHorarioDuplo(intDataIni,finalHoraIniString.trim());
				if (!horDuplo.isEmpty()){
					AlertDialog.Builder dialogoHor = new AlertDialog.Builder(AddHorario.this);
					dialogoHor.setTitle(R.string.horarioDuplo);
					String stNomeCliente = ((Horarios) horDuplo.get(0)).getCLIENTE();
					String stCliAlert = getString(R.string.certezaInsereHorario)+"\n\n"+getString(R.string.cliente)+": "+stNomeCliente;
					dialogoHor.setMessage(stCliAlert);
					// vlrBarba, vlrCabelo, stCabelo, stBarba and stDetalhes are reassigned
					// earlier, so they are not effectively final and cannot be captured by the
					// anonymous listener; these copies can. resultado is a one-element array for
					// the same reason, letting the listener write the insert result.
					String cabeloFinal = stCabelo;
					String barbaFinal = stBarba;
					int vlrBarbaFinal = vlrBarba;
					int vlrCabeloFinal = vlrCabelo;
					String detalhesFinal = stDetalhes;
					dialogoHor.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Stores the entry, then builds a ReceptorAlarme intent carrying the
							// client, the yyyymmdd date string and the 24-hour time under flag
							// "add", and passes it to ReceptorBoot.adicionaNotificacao.
							resultado[0] = crud.insereDado(stCliente,intDataIni,finalHoraIniString.trim(),cabeloFinal.trim(),barbaFinal.trim(),stLocal.trim(),vlrBarbaFinal,vlrCabeloFinal,detalhesFinal.trim());
							Intent i = new Intent(AddHorario.this, ReceptorAlarme.class);
							Bundle params = new Bundle();
							params.putString("id", "1");
							params.putString("cliente", stCliente);
							params.putString("data", stDataIni.trim());
							params.putString("hora", finalHoraIniString.trim());
							params.putString("flag", "add");
							i.putExtras(params);
							if (!cadNotificacao)
								ReceptorBoot.adicionaNotificacao(AddHorario.this, i);
							Toast.makeText(getApplicationContext(), resultado[0], Toast.LENGTH_LONG).show();
							// The screen closes only after a confirmed save. Choosing the negative
							// button leaves the form open for editing.
							finish();
						}
					});
					dialogoHor.setNegativeButton(R.string.nao, (dialog, which) -> { });
					alerta = dialogoHor.create();
					alerta.show();
				} else {
					resultado[0] = crud.insereDado(stCliente, intDataIni, finalHoraIniString.trim(),stCabelo.trim(),stBarba.trim(),stLocal.trim(), vlrBarba, vlrCabelo, stDetalhes.trim());
					Intent i = new Intent(this, ReceptorAlarme.class);
					Bundle params = new Bundle();
					params.putString("id", "1");
					params.putString("cliente", stCliente);
					params.putString("data", stDataIni.trim());
					params.putString("hora", finalHoraIniString.trim());
					params.putString("flag", "add");
					i.putExtras(params);
					if (!cadNotificacao)
						ReceptorBoot.adicionaNotificacao(this, i);
					Toast.makeText(getApplicationContext(), resultado[0], Toast.LENGTH_LONG).show();
					finish();
				}
			} else {
				// With ch_tipo off and no service ticked, nothing is saved and only this error
				// dialog is shown.
				AlertDialog.Builder alertaMsg = new AlertDialog.Builder(AddHorario.this);
				alertaMsg.setTitle(R.string.erroAddHorario);
				alertaMsg.setMessage(R.string.tipoServicoDeveInformado);
				alertaMsg.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				alerta = alertaMsg.create();
				alerta.show();
			}
		} else {

			// With ch_tipo on, the same duplicate check and save run without requiring any service
			// to be ticked.
			List horDuplo = crud.consHorarioDuplo(intDataIni,finalHoraIniString.trim());
			if (!horDuplo.isEmpty()){
				AlertDialog.Builder dialogoHor = new AlertDialog.Builder(AddHorario.this);
				dialogoHor.setTitle(R.string.horarioDuplo);
				String stNomeCliente = ((Horarios) horDuplo.get(0)).getCLIENTE();
				String stCliAlert = getString(R.string.certezaInsereHorario)+"\n\n"+getString(R.string.cliente)+": "+stNomeCliente;
				dialogoHor.setMessage(stCliAlert);
				String cabeloFinal = stCabelo;
				String barbaFinal = stBarba;
				int vlrBarbaFinal = vlrBarba;
				int vlrCabeloFinal = vlrCabelo;
				String detalhesFinal = stDetalhes;
				dialogoHor.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						resultado[0] = crud.insereDado(stCliente,intDataIni,finalHoraIniString.trim(),cabeloFinal.trim(),barbaFinal.trim(),stLocal.trim(),vlrBarbaFinal,vlrCabeloFinal,detalhesFinal.trim());
						Intent i = new Intent(AddHorario.this, ReceptorAlarme.class);
						Bundle params = new Bundle();
						params.putString("id", "1");
						params.putString("cliente", stCliente);
						params.putString("data", stDataIni.trim());
						params.putString("hora", finalHoraIniString.trim());
						params.putString("flag", "add");
						i.putExtras(params);
						if (!cadNotificacao)
							ReceptorBoot.adicionaNotificacao(AddHorario.this, i);
						Toast.makeText(getApplicationContext(), resultado[0], Toast.LENGTH_LONG).show();
						finish();
					}
				});
				dialogoHor.setNegativeButton(R.string.nao, (dialog, which) -> { });
				alerta = dialogoHor.create();
				alerta.show();
			} else {
				resultado[0] = crud.insereDado(stCliente, intDataIni, finalHoraIniString.trim(),stCabelo.trim(),stBarba.trim(),stLocal.trim(), vlrBarba, vlrCabelo, stDetalhes.trim());
				Intent i = new Intent(this, ReceptorAlarme.class);
				Bundle params = new Bundle();
				params.putString("id", "1");
				params.putString("cliente", stCliente);
				params.putString("data", stDataIni.trim());
				params.putString("hora", finalHoraIniString.trim());
				params.putString("flag", "add");
				i.putExtras(params);
				if (!cadNotificacao)
					ReceptorBoot.adicionaNotificacao(this, i);
				Toast.makeText(getApplicationContext(), resultado[0], Toast.LENGTH_LONG).show();
				finish();
			}
		}
	}

	//Instancia metodo de botao voltar tela na ToolBar
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar back arrow starts NavigationMain and finishAffinity closes this activity
		// together with the ones below it in the task. The method returns true for every item,
		// including ones it does not handle.
		switch(item.getItemId()) {
			case android.R.id.home:
				startActivity(new Intent(this, NavigationMain.class));
				finishAffinity();
		}
		return true;
	}
}
