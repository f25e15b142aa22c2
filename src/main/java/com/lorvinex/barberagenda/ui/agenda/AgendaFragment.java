/*
 * Shows a barber's appointments in four tabs (a chosen day, the next seven days, a chosen month,
 * and every appointment), each with its own list, a summed money total and, unless ads are
 * switched off, its own banner. onCreateView builds the tabs, banners and context menus and then
 * calls carregaTabela for today. onResume reloads everything for today, and the date picker
 * listener reloads for the picked day and month. carregaTabela refills the four list fields that
 * back the adapters. onContextItemSelected reads those same lists by the tapped row's position, so
 * a list and the adapter shown for it must stay in step. Edit, details and share pass a record's
 * fields on to other screens; delete removes the record, cancels its alarm and reloads.
 */
package com.lorvinex.barberagenda.ui.agenda;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvinex.barberagenda.AdapterCustomizadoMainHoje;
import com.lorvinex.barberagenda.AdapterHorariosFiltro;
import com.lorvinex.barberagenda.AdapterHorariosPersonalizado;
import com.lorvinex.barberagenda.AddHorario;
import com.lorvinex.barberagenda.BancoController;
import com.lorvinex.barberagenda.DetalhesAgenda;
import com.lorvinex.barberagenda.EditHorario;
import com.lorvinex.barberagenda.Horarios;
import com.lorvinex.barberagenda.NavigationMain;
import com.lorvinex.barberagenda.R;
import com.lorvinex.barberagenda.ReceptorBoot;
import com.lorvinex.barberagenda.TextoMainHoje;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Handles the agenda screen: it fills the lists, reacts to the date labels through onClick, and
 * acts on each row through the context menu.
 */
public class AgendaFragment extends Fragment implements View.OnClickListener {

    /**
     * List for the single-day tab. carregaTabela reassigns it, and so does onCreateView after its
     * first load.
     */
    private ListView listView;
    /**
     * List for the tab that shows every appointment.
     */
    private ListView listViewTodos;
    private ListView listViewSemana;
    private ListView listViewMes;
    /**
     * Rows behind each tab's adapter: day, all, week and month. They are null until carregaTabela
     * runs, and each context menu position indexes into one of them.
     */
    private List<Horarios> horarios_h = null;
    private List<Horarios> horarios_t = null;
    private List<Horarios> horarios_s = null;
    private List<Horarios> horarios_m = null;
    /**
     * Holds the most recent delete confirmation dialog, which is created anew on each delete
     * request.
     */
    public AlertDialog alerta;

    /**
     * The four banners exist only when retornoAds is false. Otherwise they stay null and
     * loadBanner must not run.
     */
    public AdView mAdViewHoje;
    public AdView mAdViewTodos;
    public AdView mAdViewSemana;
    public AdView mAdViewMes;

    /**
     * Read from the host activity's bundle key "retorno". True skips every banner, and the flag is
     * forwarded as "retornoAds" to each screen this fragment starts.
     */
    public boolean retornoAds = false;

    /**
     * Containers in the layout that receive the banners created at runtime, one per tab.
     */
    private FrameLayout adContainerViewHoje;
    private FrameLayout adContainerViewTodos;
    private FrameLayout adContainerViewSemana;
    private FrameLayout adContainerViewMes;

    /**
     * The inflated layout. carregaTabela, onResume and the date listener find all their views
     * through it, so it must be set before any of them runs.
     */
    private View root;

    /**
     * Builds the screen in this order: optional banners, tabs, the add button, today's date
     * labels, the first data load, then the context menus and row taps for the four lists.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The view model is used only for the empty observer at the end of this method.
        AgendaViewModel homeViewModel =
                new ViewModelProvider(this).get(AgendaViewModel.class);
        root = inflater.inflate(R.layout.fragment_agenda, container, false);

        // The host must be NavigationMain, or this cast throws ClassCastException. Its bundle
        // decides whether banners are shown.
        Bundle myAd = ((NavigationMain) getActivity()).getMyData();
        retornoAds = myAd.getBoolean("retorno");

        // Each tab gets its own AdView inside its own FrameLayout, and all four use the same ad
        // unit id string.
        if (!retornoAds) {

            adContainerViewTodos = root.findViewById(R.id.frmTodos);

            mAdViewTodos = new AdView(getContext());
            mAdViewTodos.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerViewTodos.addView(mAdViewTodos);

            adContainerViewHoje = root.findViewById(R.id.frmHoje);

            mAdViewHoje = new AdView(getContext());
            mAdViewHoje.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerViewHoje.addView(mAdViewHoje);

            adContainerViewSemana = root.findViewById(R.id.frmSemana);

            mAdViewSemana = new AdView(getContext());
            mAdViewSemana.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerViewSemana.addView(mAdViewSemana);

            adContainerViewMes = root.findViewById(R.id.frmMes);

            mAdViewMes = new AdView(getContext());
            mAdViewMes.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerViewMes.addView(mAdViewMes);

            // Called only after all four AdViews exist, because loadBanner sets the size on and
            // loads every one of them.
            loadBanner();
        }

        // Get a reference to the TabHost
        TabHost tabs = root.findViewById(R.id.tabhost);
        // A TabHost looked up with findViewById needs setup() before any addTab call, or adding
        // tabs fails.
        tabs.setup();
        TabHost.TabSpec spec;

        // The tags do not follow the display order. The tabs appear as day, week, month, all,
        // while their tags are tab1, tab3, tab4, tab2, so code that selects a tab by tag must use
        // these exact pairs.
        spec = tabs.newTabSpec("tab1");
        spec.setContent(R.id.hoje);
        spec.setIndicator(getString(R.string.hoje));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("tab3");
        spec.setContent(R.id.semana);
        spec.setIndicator(getString(R.string.semana));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("tab4");
        spec.setContent(R.id.mes);
        spec.setIndicator(getString(R.string.mes));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("tab2");
        spec.setContent(R.id.todos);
        spec.setIndicator(getString(R.string.todos));
        tabs.addTab(spec);

        // Limits each tab's title to one line and lets the text shrink or grow between 1 and 90
        // dip in 1 dip steps, so long labels fit the tab width.
        TabWidget tw = tabs.findViewById(android.R.id.tabs);

        for (int i = 0; i < tabs.getTabWidget().getChildCount(); i++) {
            TextView tv = tw.getChildTabViewAt(i).findViewById(android.R.id.title);
            tv.setMaxLines(1);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, 1, 90, 1, TypedValue.COMPLEX_UNIT_DIP);
        }

        // The floating button opens AddHorario and passes on the ad flag. New records appear here
        // when onResume reloads after returning.
        FloatingActionButton adicionar = root.findViewById(R.id.fab);
        adicionar.setOnClickListener(view -> {
            Intent intent = new Intent(root.getContext(), AddHorario.class);
            Bundle params = new Bundle();
            params.putBoolean("retornoAds", retornoAds);
            intent.putExtras(params);
            startActivity(intent);
        });

        // Today's day and month become two-digit strings. Calendar.MONTH counts from 0, so 1 is
        // added: month index 2 becomes "03".
        Calendar cal = Calendar.getInstance();

        int ano = cal.get(Calendar.YEAR);
        int mes = cal.get(Calendar.MONTH);
        int dia = cal.get(Calendar.DAY_OF_MONTH);

        // Zero padding is done by prefixing "0" and keeping the last two characters: 7 gives "07"
        // → "07", and 15 gives "015" → "15".
        String d = "0" + dia;
        d = d.substring(d.length() - 2);
        String m = "0" + (mes + 1);
        m = m.substring(m.length() - 2); //mes

        TextView txtMesFiltro = root.findViewById(R.id.txtDataMesFiltro);
        // The month label takes the form MM/yyyy, which is the layout carregaTabela slices for the
        // month range.
        String mesSel = m + "/" + ano;
        txtMesFiltro.setText(mesSel);

        TextView txtFiltro = root.findViewById(R.id.txtDataFiltro);
        TextView txtDiaSemana = root.findViewById(R.id.txtDiaSemana);

        txtMesFiltro.setOnClickListener(this);
        txtFiltro.setOnClickListener(this);

        txtDiaSemana.setText(weekDay(cal));

        // Only the visible label changes order. When the string resource pt reads "en", the day
        // label shows MM/dd/yyyy, otherwise dd/MM/yyyy.
        if ((getString(R.string.pt)).compareTo("en") == 0){
            txtFiltro.setText(m + "/" + d + "/" + ano);
        } else {
            txtFiltro.setText(d + "/" + m + "/" + ano);
        }

        // The string handed to carregaTabela is always dd/MM/yyyy whatever the label shows,
        // because carregaTabela cuts it at fixed positions.
        String data = d + "/" + m + "/" + ano;

        // Loads all four tabs before the list fields below are reassigned, since carregaTabela
        // looks up and sets the lists itself.
        carregaTabela(data, mesSel);

        // Re-reads all four list views so that their fields are set even for tabs whose data came
        // back empty, where carregaTabela only used a local variable.
        listView = root.findViewById(R.id.listView);
        listViewTodos = root.findViewById(R.id.listViewTodos);
        listViewSemana = root.findViewById(R.id.listViewSemana);
        listViewMes = root.findViewById(R.id.listViewMes);

        // Menu item ids encode both the action and the tab. For the day tab they are 1 edit, 2
        // delete, 5 details and 10 share. They must stay unique across the four lists, because
        // onContextItemSelected sees only the id.
        listView.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            menu.add(0, 1, 0, R.string.editar);
            menu.add(0, 2, 0, R.string.deletar);
            menu.add(0, 5, 0, R.string.detalhes);
            menu.add(0, 10, 0, R.string.compartilhar);
        });

        // All-appointments tab ids: 3 edit, 4 delete, 6 details, 11 share. Each is dispatched to
        // horarios_t.
        listViewTodos.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            menu.add(0, 3, 0, R.string.editar);
            menu.add(0, 4, 0, R.string.deletar);
            menu.add(0, 6, 0, R.string.detalhes);
            menu.add(0, 11, 0, R.string.compartilhar);
        });

        // Week tab ids: 7 edit, 8 delete, 9 details, 12 share. Each is dispatched to horarios_s.
        listViewSemana.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            menu.add(0, 7, 0, R.string.editar);
            menu.add(0, 8, 0, R.string.deletar);
            menu.add(0, 9, 0, R.string.detalhes);
            menu.add(0, 12, 0, R.string.compartilhar);
        });

        // Month tab ids: 13 edit, 14 delete, 15 details, 16 share. Each is dispatched to
        // horarios_m.
        listViewMes.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            menu.add(0, 13, 0, R.string.editar);
            menu.add(0, 14, 0, R.string.deletar);
            menu.add(0, 15, 0, R.string.detalhes);
            menu.add(0, 16, 0, R.string.compartilhar);
        });

        // A plain tap opens the same context menu as a long press. Lists showing only the empty
        // message are disabled, so their taps do not fire.
        listView.setOnItemClickListener((adapterView, view, i, l) -> listView.showContextMenuForChild(view));

        listViewTodos.setOnItemClickListener((adapterView, view, i, l) -> listViewTodos.showContextMenuForChild(view));

        listViewSemana.setOnItemClickListener((adapterView, view, i, l) -> listViewSemana.showContextMenuForChild(view));

        listViewMes.setOnItemClickListener((adapterView, view, i, l) -> listViewMes.showContextMenuForChild(view));

        // The observer does nothing; it only ties the view model's data to this view's lifecycle.
        homeViewModel.getText().observe(getViewLifecycleOwner(), s -> {
        });
        return root;
    }

    /**
     * Builds one AdRequest and one adaptive size and applies both to all four banners, so every
     * banner in the tabs has the same width.
     */
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        mAdViewHoje.setAdSize(adSize);
        // The size must be set before loadAd. Each view receives the same size object from
        // getAdSize.
        mAdViewSemana.setAdSize(adSize);
        mAdViewTodos.setAdSize(adSize);
        mAdViewMes.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdViewHoje.loadAd(adRequest);
        mAdViewSemana.loadAd(adRequest);
        mAdViewTodos.loadAd(adRequest);
        mAdViewMes.loadAd(adRequest);
    }

    /**
     * Turns the screen width into density-independent pixels for an anchored adaptive banner. The
     * fragment's context must be an Activity, or the cast throws.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Example: a width of 1080 pixels at density 3.0 gives 1080 / 3.0 = 360 dp.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast to int drops the fraction, so a width of 1079 pixels at density 3.0 gives 359
        // dp, not 359.67.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                getContext(), adWidth);
    }

    /**
     * Registered on both the day label and the month label. Either one opens the date picker.
     */
    @Override
    public void onClick(View view) {

        // There are no case labels, so every clicked view reaches the default branch.
        // onCreateDialog is called with its only handled id, so its result is never null here.
        switch (view.getId()) {
            default:
                onCreateDialog(DATE_DIALOG_ID).show();
                break;
        }
    }

    /**
     * Dispatches on the menu item id. The tapped row's position is valid only for the list that
     * carregaTabela last loaded for that tab. Each branch copies that row's fields before starting
     * another screen or asking for confirmation.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu was built through setOnCreateContextMenuListener on a ListView, so the menu
        // info is an AdapterContextMenuInfo and the cast holds.
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final int position = info.position;

        /// HOJE ///
        if (item.getItemId() == 1) {
            // Edit for the day tab: every stored field of the row is copied into a Bundle for
            // EditHorario.
            String id = horarios_h.get(position).getID();
            String cli = horarios_h.get(position).getCLIENTE();
            String dia = horarios_h.get(position).getDIA();
            String hora = horarios_h.get(position).getHORA_INI();
            String cab = horarios_h.get(position).getCABELO();
            String bar = horarios_h.get(position).getBARBA();
            String loc = horarios_h.get(position).getLOCAL();
            String vlrb = horarios_h.get(position).getVLRBARBA();
            String vlrc = horarios_h.get(position).getVLRCABELO();
            String det = horarios_h.get(position).getDETALHES();

            // EditHorario and DetalhesAgenda both read these same key names, so renaming a key
            // means changing it on both sides.
            Intent intent = new Intent(getContext(), EditHorario.class);

            Bundle params = new Bundle();

            params.putString("id", id);
            params.putString("cliente", cli);
            params.putString("dia", dia);
            params.putString("horaIni", hora);
            params.putString("cabelo", cab);
            params.putString("barba", bar);
            params.putString("local", loc);
            params.putString("vlrbarba", vlrb);
            params.putString("vlrcabelo", vlrc);
            params.putString("detalhes", det);
            // The ad flag travels with each started screen so that it can also decide whether to
            // show ads.
            params.putBoolean("retornoAds", retornoAds);

            intent.putExtras(params);

            startActivity(intent);

        } else if (item.getItemId() == 2) {

            // Delete for the day tab. The id is captured now because the dialog callback runs
            // later.
            final String id = horarios_h.get(position).getID();

            AlertDialog.Builder alertRemoverHorario = new AlertDialog.Builder(getContext());
            alertRemoverHorario.setTitle(R.string.removerAgendamento);
            alertRemoverHorario.setMessage(R.string.certezaRemoverHorario);
            alertRemoverHorario.setPositiveButton(R.string.sim, (dialog, which) -> {
                BancoController crud = new BancoController(getContext());
                // Record ids are kept as strings but deleted by int, so a non-numeric id would
                // throw NumberFormatException here before anything is removed.
                int retornoID = Integer.parseInt(id);
                int retorno = crud.deletaRegistro(retornoID);

                // An intent aimed at ReceptorBoot that carries the same id is built so
                // cancelarAlarme can find the alarm scheduled for this record. The client is put
                // as null.
                Intent n = new Intent(getContext(), ReceptorBoot.class);
                Bundle p = new Bundle();
                p.putString("id", id);
                p.putString("cliente", null);
                n.putExtras(p);

                // The alarm is cancelled after the database row is deleted, and both steps run
                // inside the positive button only.
                ReceptorBoot.cancelarAlarme(getContext(), n);

                // makeText is passed the int returned by deletaRegistro, which selects the
                // overload that takes a string resource id.
                Toast.makeText(getContext(), retorno, Toast.LENGTH_LONG).show();
                // Calling onResume directly reloads all four tabs for today's date, so a day or
                // month picked earlier is replaced.
                onResume();
            });

            // The negative button does nothing beyond the default dismissal; the record stays.
            alertRemoverHorario.setNegativeButton(R.string.nao, (dialog, which) -> {
            });

			/*Exibe o alerta.*/
            alerta = alertRemoverHorario.create();
            // Keeps a reference to the shown dialog in the public field alerta.
            alerta.show();

        } else if (item.getItemId() == 5) {

            // Details for the day tab: the same Bundle as edit, sent to DetalhesAgenda instead.
            String id = horarios_h.get(position).getID();
            String cli = horarios_h.get(position).getCLIENTE();
            String dia = horarios_h.get(position).getDIA();
            String hora = horarios_h.get(position).getHORA_INI();
            String cab = horarios_h.get(position).getCABELO();
            String bar = horarios_h.get(position).getBARBA();
            String loc = horarios_h.get(position).getLOCAL();
            String vlrb = horarios_h.get(position).getVLRBARBA();
            String vlrc = horarios_h.get(position).getVLRCABELO();
            String det = horarios_h.get(position).getDETALHES();

            // DetalhesAgenda receives the same ten fields and the ad flag as EditHorario.
            Intent intent = new Intent(getContext(), DetalhesAgenda.class);

            Bundle params = new Bundle();

            params.putString("id", id);
            params.putString("cliente", cli);
            params.putString("dia", dia);
            params.putString("horaIni", hora);
            params.putString("cabelo", cab);
            params.putString("barba", bar);
            params.putString("local", loc);
            params.putString("vlrbarba", vlrb);
            params.putString("vlrcabelo", vlrc);
            params.putString("detalhes", det);
            params.putBoolean("retornoAds", retornoAds);

            intent.putExtras(params);

            startActivity(intent);

        } else if (item.getItemId() == 10) {

            // Share for the day tab: builds plain text from the client, date, time, place and
            // services and hands it to any app that accepts ACTION_SEND.
            String cli = horarios_h.get(position).getCLIENTE();
            String dia = horarios_h.get(position).getDIA();
            String hora = horarios_h.get(position).getHORA_INI();
            String cab = horarios_h.get(position).getCABELO();
            String bar = horarios_h.get(position).getBARBA();
            String loc = horarios_h.get(position).getLOCAL();

            // The stored day is yyyyMMdd: characters 0–4 are the year, 4–6 the month and 6–8 the
            // day. They are reordered into the same slash layout the labels use. A null day is
            // shared as "null".
            if ((dia != null)) {
                // The day string must have at least 8 characters, or substring throws
                // StringIndexOutOfBoundsException.
                String a = dia.substring(0, 4);
                String m = dia.substring(4, 6);
                String d = dia.substring(6, 8);
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(d));
                c.set(Calendar.MONTH, Integer.parseInt(m) - 1);
                c.set(Calendar.YEAR, Integer.parseInt(a));
                if ((getString(R.string.pt)).compareTo("en") == 0) {
                    dia = m + "/" + d + "/" + a;
                } else {
                    dia = d + "/" + m + "/" + a;
                }
            }

            // When the string resource pt reads "en", the time changes from 24-hour HH:mm to
            // 12-hour. Other values share the stored time unchanged.
            if ((getString(R.string.pt)).compareTo("en") == 0) {

                // The hour is read from characters 0–2 and the minutes from 3–5, so the stored
                // time must be exactly HH:mm with a separator at index 2.
                int hh = Integer.parseInt(hora.substring(0, 2));
                int mm = Integer.parseInt(hora.substring(3, 5));
                String ret;

                // Hours 13 to 23 lose 12 and become PM, so 13 gives 1 PM and 23 gives 11 PM.
                if (hh > 12 && hh < 24) {
                    hh = hh - 12;
                    ret = "PM";
                } else if (hh == 0){
                    hh = hh + 12;
                    ret = "AM";
                } else {
                    // The remaining hours 1 to 12 are kept as they are. 12 is noon and gets PM, so
                    // 12 gives 12 PM and 9 gives 9 AM.
                    ret = (hh == 12) ? "PM" : "AM";
                }

                // Hour and minute are padded to two digits and the suffix to width 2, so 13:05
                // becomes "01:05PM" with no space.
                hora = String.format("%02d:%02d%2s", hh, mm, ret);
            }

            Intent compartilhar = new Intent();
            compartilhar.setAction(Intent.ACTION_SEND);
            // The place line uses one string when loc equals "CASA" and another for any other
            // value. A service line is added only when cab is "CABELO" or bar is "BARBA",
            // otherwise that line is empty. loc, cab and bar must not be null, since compareTo is
            // called on them.
            compartilhar.putExtra(Intent.EXTRA_TEXT, ("Cliente: " + cli + "\n" + "Data: " + dia + "\n" + "Hora: " + hora + "\n" + (loc.compareTo("CASA") == 0 ? ("Local: " + getString(R.string.residenciaCliente)) : ("Local: " + getString(R.string.barbeariaBarb))) + "\n-----------------------------\n" + (cab.compareTo("CABELO") == 0 ? getString(R.string.cabelo) : "") + "\n" + (bar.compareTo("BARBA") == 0 ? getString(R.string.barba) : "")));
            // MIME type text/plain limits the receivers to apps that accept plain text.
            compartilhar.setType("text/plain");
            startActivity(compartilhar);

        }

        /// TODOS ///
        else if (item.getItemId() == 3) {
            // Edit for the all-appointments tab: it works like id 1 but reads horarios_t.
            String id = horarios_t.get(position).getID();
            String cli = horarios_t.get(position).getCLIENTE();
            String dia = horarios_t.get(position).getDIA();
            String hora = horarios_t.get(position).getHORA_INI();
            String cab = horarios_t.get(position).getCABELO();
            String bar = horarios_t.get(position).getBARBA();
            String loc = horarios_t.get(position).getLOCAL();
            String vlrb = horarios_t.get(position).getVLRBARBA();
            String vlrc = horarios_t.get(position).getVLRCABELO();
            String det = horarios_t.get(position).getDETALHES();

            // Same extras as the day tab's edit, so EditHorario does not need to know which tab it
            // was opened from.
            Intent intent = new Intent(getContext(), EditHorario.class);

            Bundle params = new Bundle();

            params.putString("id", id);
            params.putString("cliente", cli);
            params.putString("dia", dia);
            params.putString("horaIni", hora);
            params.putString("cabelo", cab);
            params.putString("barba", bar);
            params.putString("local", loc);
            params.putString("vlrbarba", vlrb);
            params.putString("vlrcabelo", vlrc);
            params.putString("detalhes", det);
            params.putBoolean("retornoAds", retornoAds);

            intent.putExtras(params);

            startActivity(intent);
        } else if (item.getItemId() == 4) {

            // Delete for the all-appointments tab: same flow as id 2, with the id taken from
            // horarios_t.
            final String id = horarios_t.get(position).getID();

            AlertDialog.Builder alertRemoverHorario = new AlertDialog.Builder(getContext());
            alertRemoverHorario.setTitle(R.string.removerAgendamento);
            alertRemoverHorario.setMessage(R.string.certezaRemoverHorario);
            // On confirm, the record is deleted, its alarm cancelled and all tabs reloaded for
            // today through onResume.
            alertRemoverHorario.setPositiveButton(R.string.sim, (dialog, which) -> {
                BancoController crud = new BancoController(getContext());
                int retornoID = Integer.parseInt(id);
                int retorno = crud.deletaRegistro(retornoID);

                Intent n = new Intent(getContext(), ReceptorBoot.class);
                Bundle p = new Bundle();
                p.putString("id", id);
                p.putString("cliente", null);
                n.putExtras(p);

                ReceptorBoot.cancelarAlarme(getContext(), n);

                Toast.makeText(getContext(), retorno, Toast.LENGTH_LONG).show();
                onResume();
            });
            alertRemoverHorario.setNegativeButton(R.string.nao, (dialog, which) -> {
            });

			/*Exibe o alerta.*/
            alerta = alertRemoverHorario.create();
            alerta.show();
        } else if (item.getItemId() == 6) {

            // Details for the all-appointments tab, from horarios_t.
            String id = horarios_t.get(position).getID();
            String cli = horarios_t.get(position).getCLIENTE();
            String dia = horarios_t.get(position).getDIA();
            String hora = horarios_t.get(position).getHORA_INI();
            String cab = horarios_t.get(position).getCABELO();
            String bar = horarios_t.get(position).getBARBA();
            String loc = horarios_t.get(position).getLOCAL();
            String vlrb = horarios_t.get(position).getVLRBARBA();
            String vlrc = horarios_t.get(position).getVLRCABELO();
            String det = horarios_t.get(position).getDETALHES();

            Intent intent = new Intent(getContext(), DetalhesAgenda.class);

            Bundle params = new Bundle();

            params.putString("id", id);
            params.putString("cliente", cli);
            params.putString("dia", dia);
            params.putString("horaIni", hora);
            params.putString("cabelo", cab);
            params.putString("barba", bar);
            params.putString("local", loc);
            params.putString("vlrbarba", vlrb);
            params.putString("vlrcabelo", vlrc);
            params.putString("detalhes", det);
            params.putBoolean("retornoAds", retornoAds);

            intent.putExtras(params);

            startActivity(intent);
        } else if (item.getItemId() == 11) {

            // Share for the all-appointments tab: same text, date reordering and 12-hour rules as
            // id 10.
            String cli = horarios_t.get(position).getCLIENTE();
            String dia = horarios_t.get(position).getDIA();
            String hora = horarios_t.get(position).getHORA_INI();
            String cab = horarios_t.get(position).getCABELO();
            String bar = horarios_t.get(position).getBARBA();
            String loc = horarios_t.get(position).getLOCAL();

            // Same yyyyMMdd slicing as the day tab; the stored day must hold at least 8
            // characters.
            if ((dia != null)) {
                String a = dia.substring(0, 4);
                String m = dia.substring(4, 6);
                String d = dia.substring(6, 8);
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(d));
                c.set(Calendar.MONTH, Integer.parseInt(m) - 1);
                c.set(Calendar.YEAR, Integer.parseInt(a));
                if ((getString(R.string.pt)).compareTo("en") == 0) {
                    dia = m + "/" + d + "/" + a;
                } else {
                    dia = d + "/" + m + "/" + a;
                }
            }

            // Same 24-hour to 12-hour conversion, chosen by the pt string resource.
            if ((getString(R.string.pt)).compareTo("en") == 0) {

                int hh = Integer.parseInt(hora.substring(0, 2));
                int mm = Integer.parseInt(hora.substring(3, 5));
                String ret;

                if (hh > 12 && hh < 24) {
                    hh = hh - 12;
                    ret = "PM";
                } else if (hh == 0){
                    hh = hh + 12;
                    ret = "AM";
                } else {
                    ret = (hh == 12) ? "PM" : "AM";
                }

                hora = String.format("%02d:%02d%2s", hh, mm, ret);
            }

            Intent compartilhar = new Intent();
            compartilhar.setAction(Intent.ACTION_SEND);
            compartilhar.putExtra(Intent.EXTRA_TEXT, ("Cliente: " + cli + "\n" + "Data: " + dia + "\n" + "Hora: " + hora + "\n" + (loc.compareTo("CASA") == 0 ? ("Local: " + getString(R.string.residenciaCliente)) : ("Local: " + getString(R.string.barbeariaBarb))) + "\n-----------------------------\n" + (cab.compareTo("CABELO") == 0 ? getString(R.string.cabelo) : "") + "\n" + (bar.compareTo("BARBA") == 0 ? getString(R.string.barba) : "")));
            compartilhar.setType("text/plain");
            startActivity(compartilhar);
        }

        /// SEMANA ///
        else if (item.getItemId() == 7) {
            // Edit for the week tab, from horarios_s.
            String id = horarios_s.get(position).getID();
            String cli = horarios_s.get(position).getCLIENTE();
            String dia = horarios_s.get(position).getDIA();
            String hora = horarios_s.get(position).getHORA_INI();
            String cab = horarios_s.get(position).getCABELO();
            String bar = horarios_s.get(position).getBARBA();
            String loc = horarios_s.get(position).getLOCAL();
            String vlrb = horarios_s.get(position).getVLRBARBA();
            String vlrc = horarios_s.get(position).getVLRCABELO();
            String det = horarios_s.get(position).getDETALHES();

            Intent intent = new Intent(getContext(), EditHorario.class);

            Bundle params = new Bundle();

            params.putString("id", id);
            params.putString("cliente", cli);
            params.putString("dia", dia);
            params.putString("horaIni", hora);
            params.putString("cabelo", cab);
            params.putString("barba", bar);
            params.putString("local", loc);
            params.putString("vlrbarba", vlrb);
            params.putString("vlrcabelo", vlrc);
            params.putString("detalhes", det);
            params.putBoolean("retornoAds", retornoAds);

            intent.putExtras(params);

            startActivity(intent);
        } else if (item.getItemId() == 8) {

            // Delete for the week tab, from horarios_s. The confirmation, alarm cancelling and
            // reload match the other tabs.
            final String id = horarios_s.get(position).getID();

            AlertDialog.Builder alertRemoverHorario = new AlertDialog.Builder(getContext());
            alertRemoverHorario.setTitle(R.string.removerAgendamento);
            alertRemoverHorario.setMessage(R.string.certezaRemoverHorario);
            alertRemoverHorario.setPositiveButton(R.string.sim, (dialog, which) -> {
                BancoController crud = new BancoController(getContext());
                int retornoID = Integer.parseInt(id);
                int retorno = crud.deletaRegistro(retornoID);

                Intent n = new Intent(getContext(), ReceptorBoot.class);
                Bundle p = new Bundle();
                p.putString("id", id);
                p.putString("cliente", null);
                n.putExtras(p);

                ReceptorBoot.cancelarAlarme(getContext(), n);

                Toast.makeText(getContext(), retorno, Toast.LENGTH_LONG).show();
                onResume();
            });
            alertRemoverHorario.setNegativeButton(R.string.nao, (dialog, which) -> {
            });

			/*Exibe o alerta.*/
            alerta = alertRemoverHorario.create();
            alerta.show();
        } else if (item.getItemId() == 9) {

            // Details for the week tab, from horarios_s.
            String id = horarios_s.get(position).getID();
            String cli = horarios_s.get(position).getCLIENTE();
            String dia = horarios_s.get(position).getDIA();
            String hora = horarios_s.get(position).getHORA_INI();
            String cab = horarios_s.get(position).getCABELO();
            String bar = horarios_s.get(position).getBARBA();
            String loc = horarios_s.get(position).getLOCAL();
            String vlrb = horarios_s.get(position).getVLRBARBA();
            String vlrc = horarios_s.get(position).getVLRCABELO();
            String det = horarios_s.get(position).getDETALHES();

            Intent intent = new Intent(getContext(), DetalhesAgenda.class);

            Bundle params = new Bundle();

            params.putString("id", id);
            params.putString("cliente", cli);
            params.putString("dia", dia);
            params.putString("horaIni", hora);
            params.putString("cabelo", cab);
            params.putString("barba", bar);
            params.putString("local", loc);
            params.putString("vlrbarba", vlrb);
            params.putString("vlrcabelo", vlrc);
            params.putString("detalhes", det);
            params.putBoolean("retornoAds", retornoAds);

            intent.putExtras(params);

            startActivity(intent);
        } else if (item.getItemId() == 12) {

            // Share for the week tab, from horarios_s, with the same formatting rules as id 10.
            String cli = horarios_s.get(position).getCLIENTE();
            String dia = horarios_s.get(position).getDIA();
            String hora = horarios_s.get(position).getHORA_INI();
            String cab = horarios_s.get(position).getCABELO();
            String bar = horarios_s.get(position).getBARBA();
            String loc = horarios_s.get(position).getLOCAL();

            if ((dia != null)) {
                String a = dia.substring(0, 4);
                String m = dia.substring(4, 6);
                String d = dia.substring(6, 8);
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(d));
                c.set(Calendar.MONTH, Integer.parseInt(m) - 1);
                c.set(Calendar.YEAR, Integer.parseInt(a));
                if ((getString(R.string.pt)).compareTo("en") == 0) {
                    dia = m + "/" + d + "/" + a;
                } else {
                    dia = d + "/" + m + "/" + a;
                }
            }
            if ((getString(R.string.pt)).compareTo("en") == 0) {

                int hh = Integer.parseInt(hora.substring(0, 2));
                int mm = Integer.parseInt(hora.substring(3, 5));
                String ret;

                if (hh > 12 && hh < 24) {
                    hh = hh - 12;
                    ret = "PM";
                } else if (hh == 0){
                    hh = hh + 12;
                    ret = "AM";
                } else {
                    ret = (hh == 12) ? "PM" : "AM";
                }

                hora = String.format("%02d:%02d%2s", hh, mm, ret);
            }

            Intent compartilhar = new Intent();
            compartilhar.setAction(Intent.ACTION_SEND);
            compartilhar.putExtra(Intent.EXTRA_TEXT, ("Cliente: " + cli + "\n" + "Data: " + dia + "\n" + "Hora: " + hora + "\n" + (loc.compareTo("CASA") == 0 ? ("Local: " + getString(R.string.residenciaCliente)) : ("Local: " + getString(R.string.barbeariaBarb))) + "\n-----------------------------\n" + (cab.compareTo("CABELO") == 0 ? getString(R.string.cabelo) : "") + "\n" + (bar.compareTo("BARBA") == 0 ? getString(R.string.barba) : "")));
            compartilhar.setType("text/plain");
            startActivity(compartilhar);

        }

        /// MES ///
        else if (item.getItemId() == 13) {
            // Edit for the month tab, from horarios_m.
            String id = horarios_m.get(position).getID();
            String cli = horarios_m.get(position).getCLIENTE();
            String dia = horarios_m.get(position).getDIA();
            String hora = horarios_m.get(position).getHORA_INI();
            String cab = horarios_m.get(position).getCABELO();
            String bar = horarios_m.get(position).getBARBA();
            String loc = horarios_m.get(position).getLOCAL();
            String vlrb = horarios_m.get(position).getVLRBARBA();
            String vlrc = horarios_m.get(position).getVLRCABELO();
            String det = horarios_m.get(position).getDETALHES();

            Intent intent = new Intent(getContext(), EditHorario.class);

            Bundle params = new Bundle();

            params.putString("id", id);
            params.putString("cliente", cli);
            params.putString("dia", dia);
            params.putString("horaIni", hora);
            params.putString("cabelo", cab);
            params.putString("barba", bar);
            params.putString("local", loc);
            params.putString("vlrbarba", vlrb);
            params.putString("vlrcabelo", vlrc);
            params.putString("detalhes", det);
            params.putBoolean("retornoAds", retornoAds);

            intent.putExtras(params);

            startActivity(intent);
        } else if (item.getItemId() == 14) {

            // Delete for the month tab, from horarios_m.
            final String id = horarios_m.get(position).getID();

            AlertDialog.Builder alertRemoverHorario = new AlertDialog.Builder(getContext());
            alertRemoverHorario.setTitle(R.string.removerAgendamento);
            alertRemoverHorario.setMessage(R.string.certezaRemoverHorario);
            alertRemoverHorario.setPositiveButton(R.string.sim, (dialog, which) -> {
                BancoController crud = new BancoController(getContext());
                int retornoID = Integer.parseInt(id);
                int retorno = crud.deletaRegistro(retornoID);

                Intent n = new Intent(getContext(), ReceptorBoot.class);
                Bundle p = new Bundle();
                p.putString("id", id);
                p.putString("cliente", null);
                n.putExtras(p);

                ReceptorBoot.cancelarAlarme(getContext(), n);

                Toast.makeText(getContext(), retorno, Toast.LENGTH_LONG).show();
                onResume();
            });
            // The anonymous listener behaves the same as the empty lambdas in the other tabs: only
            // the dismissal happens.
            alertRemoverHorario.setNegativeButton(R.string.nao, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }

            });

			/*Exibe o alerta.*/
            alerta = alertRemoverHorario.create();
            alerta.show();
        } else if (item.getItemId() == 15) {

            // Details for the month tab, from horarios_m.
            String id = horarios_m.get(position).getID();
            String cli = horarios_m.get(position).getCLIENTE();
            String dia = horarios_m.get(position).getDIA();
            String hora = horarios_m.get(position).getHORA_INI();
            String cab = horarios_m.get(position).getCABELO();
            String bar = horarios_m.get(position).getBARBA();
            String loc = horarios_m.get(position).getLOCAL();
            String vlrb = horarios_m.get(position).getVLRBARBA();
            String vlrc = horarios_m.get(position).getVLRCABELO();
            String det = horarios_m.get(position).getDETALHES();

            Intent intent = new Intent(getContext(), DetalhesAgenda.class);

            Bundle params = new Bundle();

            params.putString("id", id);
            params.putString("cliente", cli);
            params.putString("dia", dia);
            params.putString("horaIni", hora);
            params.putString("cabelo", cab);
            params.putString("barba", bar);
            params.putString("local", loc);
            params.putString("vlrbarba", vlrb);
            params.putString("vlrcabelo", vlrc);
            params.putString("detalhes", det);
            params.putBoolean("retornoAds", retornoAds);

            intent.putExtras(params);

            startActivity(intent);
        } else if (item.getItemId() == 16) {

            // Share for the month tab, from horarios_m, with the same formatting rules as id 10.
            String cli = horarios_m.get(position).getCLIENTE();
            String dia = horarios_m.get(position).getDIA();
            String hora = horarios_m.get(position).getHORA_INI();
            String cab = horarios_m.get(position).getCABELO();
            String bar = horarios_m.get(position).getBARBA();
            String loc = horarios_m.get(position).getLOCAL();

            if ((dia != null)) {
                String a = dia.substring(0, 4);
                String m = dia.substring(4, 6);
                String d = dia.substring(6, 8);
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(d));
                c.set(Calendar.MONTH, Integer.parseInt(m) - 1);
                c.set(Calendar.YEAR, Integer.parseInt(a));
                if ((getString(R.string.pt)).compareTo("en") == 0) {
                    dia = m + "/" + d + "/" + a;
                } else {
                    dia = d + "/" + m + "/" + a;
                }
            }
            if ((getString(R.string.pt)).compareTo("en") == 0) {

                int hh = Integer.parseInt(hora.substring(0, 2));
                int mm = Integer.parseInt(hora.substring(3, 5));
                String ret;

                if (hh > 12 && hh < 24) {
                    hh = hh - 12;
                    ret = "PM";
                } else if (hh == 0){
                    hh = hh + 12;
                    ret = "AM";
                } else {
                    ret = (hh == 12) ? "PM" : "AM";
                }

                hora = String.format("%02d:%02d%2s", hh, mm, ret);
            }

            Intent compartilhar = new Intent();
            compartilhar.setAction(Intent.ACTION_SEND);
            compartilhar.putExtra(Intent.EXTRA_TEXT, ("Cliente: " + cli + "\n" + "Data: " + dia + "\n" + "Hora: " + hora + "\n" + (loc.compareTo("CASA") == 0 ? ("Local: " + getString(R.string.residenciaCliente)) : ("Local: " + getString(R.string.barbeariaBarb))) + "\n-----------------------------\n" + (cab.compareTo("CABELO") == 0 ? getString(R.string.cabelo) : "") + "\n" + (bar.compareTo("BARBA") == 0 ? getString(R.string.barba) : "")));
            compartilhar.setType("text/plain");
            startActivity(compartilhar);

        }
        // Handled and unhandled ids alike return the superclass result.
        return super.onContextItemSelected(item);
    }

    /**
     * Runs on every resume and after each confirmed delete. It resets both date labels and the
     * weekday label to the current date and reloads all four tabs, so data changed in EditHorario
     * or AddHorario shows up on return.
     */
    @Override
    public void onResume() {
        Calendar cal = Calendar.getInstance();

        int ano = cal.get(Calendar.YEAR);
        int mes = cal.get(Calendar.MONTH);
        int dia = cal.get(Calendar.DAY_OF_MONTH);

        // Same two-digit padding as in onCreateView: "0" + 9 = "09", and "0" + 12 = "012" → "12".
        String d = "0" + dia;
        d = d.substring(d.length() - 2);
        String m = "0" + (mes + 1);
        m = m.substring(m.length() - 2); //mes

        // The labels are looked up through root, which onCreateView has set before the first
        // resume.
        TextView txtMesFiltro = root.findViewById(R.id.txtDataMesFiltro);
        String mesSel = m + "/" + ano;
        txtMesFiltro.setText(mesSel);

        TextView txtFiltro = root.findViewById(R.id.txtDataFiltro);
        TextView txtDiaSemana = root.findViewById(R.id.txtDiaSemana);

        // The weekday name comes from the default locale through weekDay.
        txtDiaSemana.setText(weekDay(cal));

        if ((getString(R.string.pt)).compareTo("en") == 0){
            txtFiltro.setText(m + "/" + d + "/" + ano);
        } else {
            txtFiltro.setText(d + "/" + m + "/" + ano);
        }

        // The query string is always dd/MM/yyyy, while only the label follows the "en" ordering.
        String data = d + "/" + m + "/" + ano;

        // carregaTabela runs before super.onResume.
        carregaTabela(data, mesSel);
        super.onResume();
    }

    /**
     * DateFormatSymbols.getWeekdays() returns an array indexed by the Calendar.DAY_OF_WEEK
     * constants, 1 for Sunday through 7 for Saturday, with an empty entry at 0. The day number can
     * therefore index it directly.
     */
    public String weekDay(Calendar c){
        // Uses the default locale, so the weekday name follows the device language rather than the
        // pt resource.
        final String[] weekdays = new DateFormatSymbols().getWeekdays();

        // Example: a Calendar on a Monday yields DAY_OF_WEEK 2 and the localized name for Monday.
        return weekdays[c.get(Calendar.DAY_OF_WEEK)];
    }

    /**
     * d must be dd/MM/yyyy and m must be MM/yyyy. The day tab follows d, the month tab follows m,
     * and the week and all tabs ignore both and use the current date or every record. Each tab
     * gets either a disabled list with a message and a zero total, or a clickable list and a
     * summed total.
     */
    public void carregaTabela(String d, String m) {

        // "01" becomes the first day of the month range; later in the method it is replaced by the
        // month's last day.
        String maxDia = "01";

        // Each section opens its own BancoController for its query.
        BancoController crud = new BancoController(getContext());

        // Fixed positions: characters 6–10 are the year, 3–5 the month and 0–2 the day, which is
        // why callers always pass dd/MM/yyyy.
        String ano = d.substring(6, 10);
        String mes = d.substring(3, 5);
        String dia = d.substring(0, 2);

        // Rebuilds the day as yyyyMMdd, the same layout the records store, before filtering.
        d = ano + mes + dia;
        d = d.trim();

        // Rows stored for exactly that day key fill horarios_h.
        horarios_h = crud.filtraDados(d);

        // No rows: a single placeholder item with hint texts is shown, and the list is disabled so
        // taps cannot reach the context menu with an invalid position.
        if (horarios_h.isEmpty()) {

            listView = root.findViewById(R.id.listView);

            // loadList always returns exactly one item, so the placeholder list has one row.
            List<TextoMainHoje> texto = loadList();

            AdapterCustomizadoMainHoje reportAdapter = new AdapterCustomizadoMainHoje(getContext(), texto);
            listView.setAdapter(reportAdapter);
            // Disabling the list keeps taps on the placeholder row from opening the context menu.
            listView.setEnabled(false); //torna a lista nao clicavel.
            TextView textGanho = root.findViewById(R.id.txtGanhosValor);
            textGanho.setText(R.string.zeroReais);

        } else {

            listView = root.findViewById(R.id.listView);
            // AdapterHorariosFiltro shows the rows of horarios_h, so list positions match indexes
            // in that field.
            AdapterHorariosFiltro adapter = new AdapterHorariosFiltro(horarios_h, getActivity());
            listView.setAdapter(adapter);
            listView.setEnabled(true); //lista torna-se clicavel novamente
            // Sums both service prices over every row. A null price counts as 0, but a non-numeric
            // string makes parseDouble throw NumberFormatException.
            Double temp = 0.0;

            for (int l = 0; l < (horarios_h.size()); l++) {
                String detaCabelo = horarios_h.get(l).getVLRCABELO();
                String detaBarba = horarios_h.get(l).getVLRBARBA();

                // The prices come back as strings, so null is replaced with "0" before parsing.
                if (detaCabelo == null) {
                    detaCabelo = "0";
                }
                // parseDouble also accepts decimal strings such as "25.5".
                Double vlrCabelo = Double.parseDouble(detaCabelo);
                if (detaBarba == null) {
                    detaBarba = "0";
                }
                Double vlrBarba = Double.parseDouble(detaBarba);
                temp = temp + (vlrCabelo + vlrBarba);
            }

            // The sum is divided by 100 before formatting, so stored amounts are counted in
            // hundredths. Prices "2500" and "1500" give 4000 / 100 = 40.00.
            double centavos = 100;

            TextView text = root.findViewById(R.id.txtGanhosValor);
            NumberFormat nf;

            // When the br string resource equals "BR", the currency locale is built from the pt
            // and br resources. For any other value US dollar formatting is used.
            if ((getString(R.string.br)).compareTo("BR") == 0) {
                nf = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt), getString(R.string.br)));
            } else {
                // Locale.US formats the total with a dollar sign.
                nf = NumberFormat.getCurrencyInstance(Locale.US);
            }

            // Example: a total of 4000 prints as 40 units of the chosen currency, with two
            // decimals.
            text.setText(nf.format(temp / centavos));
        }

        // TODOS //

        BancoController dbt = new BancoController(getContext());

        // Loads every appointment, regardless of the date arguments.
        horarios_t = dbt.carregaDados();

        /*Verifica se está vazio e exibe mensagem*/

        if (horarios_t.isEmpty()) {

            // This local variable hides the listView field, so the day list set above keeps its
            // value.
            ListView listView = root.findViewById(R.id.listViewTodos);

            String[] contatos_vazio = {getString(R.string.nadaAgendadoAteMomento)};

            // The raw ArrayAdapter shows one message row in the lista_vazia layout's vazio text
            // view.
            ArrayAdapter<String> adaptador_vazio = new ArrayAdapter(getContext(), R.layout.lista_vazia, R.id.vazio, contatos_vazio);
            listView.setAdapter(adaptador_vazio);
            listView.setEnabled(false); //torna a lista nao clicavel.
            TextView textGanho = root.findViewById(R.id.txtGanhosValorT);
            textGanho.setText(R.string.zeroReais);

        } else {

            // Non-empty path: the field is set, so the context menu and the adapter share
            // horarios_t.
            listViewTodos = root.findViewById(R.id.listViewTodos);
            AdapterHorariosPersonalizado adapter = new AdapterHorariosPersonalizado(horarios_t, getActivity(), getContext());
            listViewTodos.setAdapter(adapter);
            listViewTodos.setEnabled(true); //lista torna-se clicavel novamente
            // Same summing and division by 100 as the day tab, but over every record.
            Double temp = 0.0;

            for (int l = 0; l < (horarios_t.size()); l++) {
                String detaCabelo = horarios_t.get(l).getVLRCABELO();
                String detaBarba = horarios_t.get(l).getVLRBARBA();

                if (detaCabelo == null) {
                    detaCabelo = "0";
                }
                Double vlrCabelo = Double.parseDouble(detaCabelo);
                if (detaBarba == null) {
                    detaBarba = "0";
                }
                Double vlrBarba = Double.parseDouble(detaBarba);
                temp = temp + (vlrCabelo + vlrBarba);
            }

            double centavos = 100;

            TextView text = root.findViewById(R.id.txtGanhosValorT);
            NumberFormat nf;

            if ((getString(R.string.br)).compareTo("BR") == 0) {
                nf = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt), getString(R.string.br)));
            } else {
                nf = NumberFormat.getCurrencyInstance(Locale.US);
            }

            text.setText(nf.format(temp / centavos));
        }

        /// SEMANA ////

        BancoController c = new BancoController(getContext());

        // The week range always starts from the real current date, not from the picked day.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The start becomes yyyyMMdd using the same padding: day 3 gives "03".
        String diaS = "0" + day;
        String diaSemana = diaS.substring(diaS.length() - 2);
        String mesS = "0" + (month + 1);
        String mesSemana = mesS.substring(mesS.length() - 2);
        // The empty string forces string concatenation, since year is an int.
        String dt1 = year + "" + mesSemana + "" + diaSemana;

        // Calendar.add rolls into the next month or year when needed: day 28 of a 30-day month
        // plus 7 gives day 5 of the next month, with the month and year updated.
        calendar.add(Calendar.DAY_OF_MONTH, 7);

        // The end year is read after the add, so a range that crosses the new year gets the
        // following year.
        String year1 = String.valueOf(calendar.get(Calendar.YEAR));
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);

        String dia1 = "0" + day1;
        String diaSemana1 = dia1.substring(dia1.length() - 2);
        String mes1 = "0" + (month1 + 1);
        String mesSemana1 = mes1.substring(mes1.length() - 2);
        // The end is today plus seven days in yyyyMMdd. Both ends go to carregaDadosSemana as
        // strings.
        String dt2 = year1 + "" + mesSemana1 + "" + diaSemana1;

        // Whether the end day itself is included depends on carregaDadosSemana.
        horarios_s = c.carregaDadosSemana(dt1, dt2);

        /*Verifica se está vazio e exibe mensagem*/

        if (horarios_s.isEmpty()) {

            // Local variable; the listViewSemana field keeps its earlier value when the week is
            // empty.
            ListView listViewSem = root.findViewById(R.id.listViewSemana);

            String[] contatos_vazio = {getString(R.string.nadaAgendadoEstaSemana)};

            ArrayAdapter<String> adaptador_vazio = new ArrayAdapter(getContext(), R.layout.lista_vazia, R.id.vazio, contatos_vazio);
            listViewSem.setAdapter(adaptador_vazio);
            listViewSem.setEnabled(false); //torna a lista nao clicavel.
            TextView textGanho = root.findViewById(R.id.txtGanhosValorS);
            textGanho.setText(R.string.zeroReais);

        } else {

            // Only the non-empty path updates the listViewSemana field.
            listViewSemana = root.findViewById(R.id.listViewSemana);
            AdapterHorariosPersonalizado adapter = new AdapterHorariosPersonalizado(horarios_s, getActivity(), getContext());
            listViewSemana.setAdapter(adapter);
            listViewSemana.setEnabled(true); //lista torna-se clicavel novamente
            Double temp = 0.0;

            for (int l = 0; l < (horarios_s.size()); l++) {
                String detaCabelo = horarios_s.get(l).getVLRCABELO();
                String detaBarba = horarios_s.get(l).getVLRBARBA();

                if (detaCabelo == null) {
                    detaCabelo = "0";
                }
                Double vlrCabelo = Double.parseDouble(detaCabelo);
                if (detaBarba == null) {
                    detaBarba = "0";
                }
                Double vlrBarba = Double.parseDouble(detaBarba);
                temp = temp + (vlrCabelo + vlrBarba);
            }


            double centavos = 100;

            TextView text = root.findViewById(R.id.txtGanhosValorS);
            NumberFormat nf;

            if ((getString(R.string.br)).compareTo("BR") == 0) {
                nf = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt), getString(R.string.br)));
            } else {
                nf = NumberFormat.getCurrencyInstance(Locale.US);
            }

            text.setText(nf.format(temp / centavos));
        }

        /// MES ///
        BancoController b = new BancoController(getContext());

        // A fresh Calendar is used for the month, because the week calendar was moved forward
        // seven days.
        calendar = Calendar.getInstance();

        // m is MM/yyyy: characters 3–7 are the year and 0–2 the month.
        String anoS = m.substring(3, 7);
        String mesNumS = m.substring(0, 2);

		/*seta o mes para notacao normal*/
        int mesNum = Integer.parseInt(mesNumS) - 1; // subtrai um pois jan no android é 0 e no mundo real 1

        // The start day is maxDia, still "01" here, so the range begins on the month's first day.
        String diaS1 = maxDia;
        String diaSemana2 = diaS1.substring(diaS1.length() - 2);
        // Subtracting and then adding 1 returns the original month: "07" → 6 → "07".
        String mesS2 = "0" + (mesNum + 1);
        String mesSemana2 = mesS2.substring(mesS2.length() - 2);
        // ini is yyyyMMdd for the first day of the selected month.
        String ini = anoS + "" + mesSemana2 + "" + diaSemana2;

        /*manda inicio e fim para a query*/
        anoS = m.substring(3, 7);
        // The year and month are read again from m with the same values as above, before they are
        // used to size the month.
        mesNumS = m.substring(0, 2);

		/*seta o mes para notacao normal*/
        mesNum = Integer.parseInt(mesNumS) - 1;

        // last day of the selected month, not of the current one
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The year and month come from m; the day was set to 1 first, so a current day of 31
        // cannot spill a shorter month into the next.
        calendar.set(Calendar.YEAR, Integer.parseInt(anoS));
        calendar.set(Calendar.MONTH, mesNum);

        // getActualMaximum gives the month's real length, from 28 to 31. Month index 1 in a leap
        // year gives 29.
        maxDia = String.valueOf(calendar.getActualMaximum(Calendar.DATE));

        // Padding the last day: "0" + "30" = "030" → "30".
        diaS = "0" + maxDia;
        diaSemana = diaS.substring(diaS.length() - 2);
        mesS = "0" + (mesNum + 1);
        mesSemana = mesS.substring(mesS.length() - 2);
        // fim is yyyyMMdd for the last day of the selected month.
        String fim = anoS + "" + mesSemana + "" + diaSemana;

        // The range query also serves the month, from the first day to the last day of the
        // selected month.
        horarios_m = b.carregaDadosSemana(ini, fim);

        /*Verifica se está vazio e exibe mensagem*/

        if (horarios_m.isEmpty()) {

            // Local variable; when the month is empty the listViewMes field is left unchanged.
            ListView listViewMes = root.findViewById(R.id.listViewMes);

            String[] dadosList = {getString(R.string.nadaAgendadoEsteMes)};

            ArrayAdapter<String> adaptador_vazioMes = new ArrayAdapter(getContext(), R.layout.lista_vazia, R.id.vazio, dadosList);
            listViewMes.setAdapter(adaptador_vazioMes);
            listViewMes.setEnabled(false); //torna a lista nao clicavel.
            TextView textGanho = root.findViewById(R.id.txtGanhosValorM);
            textGanho.setText(R.string.zeroReais);
        } else {
            // Non-empty path: the field and horarios_m now describe the same rows for the month
            // context menu.
            listViewMes = root.findViewById(R.id.listViewMes);
            AdapterHorariosPersonalizado adapter = new AdapterHorariosPersonalizado(horarios_m, getActivity(), getContext());
            listViewMes.setAdapter(adapter);
            listViewMes.setEnabled(true); //lista torna-se clicavel novamente
            // The month total uses the same rules: null counts as 0, and the sum is divided by 100
            // before formatting.
            Double temp = 0.0;

            for (int l = 0; l < (horarios_m.size()); l++) {
                String detaCabelo = horarios_m.get(l).getVLRCABELO();
                String detaBarba = horarios_m.get(l).getVLRBARBA();

                if (detaCabelo == null) {
                    detaCabelo = "0";
                }
                Double vlrCabelo = Double.parseDouble(detaCabelo);
                if (detaBarba == null) {
                    detaBarba = "0";
                }
                Double vlrBarba = Double.parseDouble(detaBarba);
                temp = temp + (vlrCabelo + vlrBarba);
            }


            double centavos = 100;

            TextView text = root.findViewById(R.id.txtGanhosValorM);
            NumberFormat nf;

            if ((getString(R.string.br)).compareTo("BR") == 0) {
                nf = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt), getString(R.string.br)));
            } else {
                nf = NumberFormat.getCurrencyInstance(Locale.US);
            }

            text.setText(nf.format(temp / centavos));
        }
    }

    /**
     * Builds the placeholder for an empty day: one TextoMainHoje whose public fields hold the
     * "nothing scheduled" text and three hint texts for AdapterCustomizadoMainHoje.
     */
    private List<TextoMainHoje> loadList() {
        List<TextoMainHoje> list = new ArrayList<TextoMainHoje>(0);

        // The strings are assigned directly to the object's public fields.
        TextoMainHoje msg = new TextoMainHoje();

        msg.nadaAgendado = getString(R.string.nadaAgendadoEstaData);
        msg.addHorario = getString(R.string.hint_add_horario);
        msg.verRelatorio = getString(R.string.hint_rel_horario);
        msg.opcoesAgenda = getString(R.string.hint_opcoes_horario);
        // Exactly one item is added, which gives the day tab its single placeholder row.
        list.add(msg);
        return list;
    }

    /**
     * The only id onCreateDialog handles; onClick passes it for both date labels.
     */
    static final int DATE_DIALOG_ID = 0;

    /**
     * Runs when the user confirms a date. It updates the day and month labels and the weekday,
     * then reloads. Only the day and month tabs follow the picked date.
     */
    private final DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // mes arrives 0-based from the picker, so it is padded after adding 1: index 11
                // gives "12".
                @Override
                public void onDateSet(DatePicker view, int ano, int mes,
                                      int dia) {
                    // Same last-two-characters padding: 4 gives "04", and 21 gives "021" → "21".
                    String d = "0" + dia;
                    d = d.substring(d.length() - 2);
                    String m = "0" + (mes + 1);
                    m = m.substring(m.length() - 2); //mes

                    // data keeps dd/MM/yyyy and mesAno keeps MM/yyyy, the layouts carregaTabela
                    // slices.
                    String data = d + "/" + m + "/" + ano;
                    String mesAno = m + "/" + ano;

                    TextView txtMesFiltro = root.findViewById(R.id.txtDataMesFiltro);
                    txtMesFiltro.setText(mesAno);

                    TextView txtFiltro = root.findViewById(R.id.txtDataFiltro);
                    TextView txtDiaSemana = root.findViewById(R.id.txtDiaSemana);

                    // The Calendar exists only to find the weekday of the picked date for the
                    // label.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(d));
                    cal.set(Calendar.MONTH, Integer.parseInt(m) - 1);
                    cal.set(Calendar.YEAR, ano);

                    // The weekday label follows the picked date.
                    txtDiaSemana.setText(weekDay(cal));

                    // The visible order follows the pt resource, while carregaTabela always
                    // receives data in dd/MM/yyyy.
                    if ((getString(R.string.pt)).compareTo("en") == 0){
                        txtFiltro.setText(m + "/" + d + "/" + ano);
                    } else {
                        txtFiltro.setText(data);
                    }

                    // The picked date lasts only until the next onResume, which resets both labels
                    // and the lists to the current date.
                    carregaTabela(data, mesAno);
                }
            };

    /**
     * Builds a new DatePickerDialog on each call and wires it to mDateSetListener. Any id other
     * than DATE_DIALOG_ID returns null.
     */
    public Dialog onCreateDialog(int id) {
        // The picker opens on the current date each time, not on the last picked date.
        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        // Only DATE_DIALOG_ID has a case, so the date picker is the only dialog this method
        // creates.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(getActivity(), mDateSetListener, mYear, mMonth, mDay);
        }
        // Callers that pass another id get null, and calling show() on that would throw
        // NullPointerException.
        return null;
    }
}
