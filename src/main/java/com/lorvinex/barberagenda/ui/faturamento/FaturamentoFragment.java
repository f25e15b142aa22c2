/*
 * Shows revenue totals for a chosen date range. Two date fields open DatePickerDialogs whose
 * listeners write the picked day back as text, and the search button turns that text into yyyyMMdd
 * strings and dispatches on the checked service and location radio buttons to one of nine cons
 * methods. Each cons method gets a list of Horarios from BancoController, sums the barba and
 * cabelo values per location, writes the total into txtVlrTotPer, and either draws one bar per sum
 * or clears the chart. The field root is set in onCreateView and read by the listeners and every
 * cons method, so none of them can run before the view is inflated. A banner AdView is added
 * unless the hosting NavigationMain reports "retorno" as true, and it is destroyed with the view.
 */
package com.lorvinex.barberagenda.ui.faturamento;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorvinex.barberagenda.BancoController;
import com.lorvinex.barberagenda.Horarios;
import com.lorvinex.barberagenda.MyXAxisValueFormatter;
import com.lorvinex.barberagenda.MyYAxisValueFormatter;
import com.lorvinex.barberagenda.NavigationMain;
import com.lorvinex.barberagenda.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Keeps no query results between searches: each cons method opens a new BancoController, and the
 * total text and chart on screen are whatever the last cons call wrote into them.
 */
public class FaturamentoFragment extends Fragment {

    /**
     * Obtained in onCreateView; its text LiveData is observed with an empty handler, so its value
     * never reaches the screen.
     */
    private FaturamentoViewModel faturamentoViewModel;
    private FrameLayout adContainerFat;
    /**
     * Read from the activity's getMyData() bundle under the key "retorno"; when false the banner
     * is built, when true mAdViewFat is left as it was.
     */
    private boolean retornoAds;
    /**
     * The inflated layout; every findViewById in the date listeners and cons methods goes through
     * it, so those must only run after onCreateView has set it.
     */
    private View root;
    /**
     * Created only in the retornoAds-false branch of onCreateView; onDestroyView checks it for
     * null before destroying it.
     */
    public AdView mAdViewFat;

    //Altera textview da data inicial
    static final int DATE_DIALOG_IDINI = 0;
    /**
     * Writes the date picked in the start dialog into txtDataPickIni as fixed-width text;
     * ConsultaDados later slices that text at fixed positions, so the formats built here must stay
     * in step with the substring indices there.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenerIni = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            String ano = String.valueOf(year);
            // DatePicker months start at 0, so 1 is added; prefixing "0" and keeping the last two
            // characters pads to two digits, e.g. month index 2 gives "03", while index 11 gives
            // "012" and is cut to "12".
            String mes = "0" + (month + 1);
            mes = mes.substring(mes.length() - 2);
            // Same padding for the day: 7 becomes "07", and 25 becomes "025" which is cut to "25".
            String dia = "0" + day;
            dia = dia.substring(dia.length() - 2);
            String data;
            // When the resource R.string.pt holds "en" the month comes first (MM/dd/yyyy),
            // otherwise the day does (dd/MM/yyyy); with a four-digit year both give ten
            // characters.
            if (getString(R.string.pt).compareTo("en") == 0) {
                data = mes + "/" + dia + "/" + ano;
            } else {
                data = dia + "/" + mes + "/" + ano;
            }
            // Looked up through root on each pick, so the text goes into the view that is current
            // when the dialog closes.
            TextView txtDataIni = root.findViewById(R.id.txtDataPickIni);
            txtDataIni.setText(data);
        }
    };

    //Altera textview da data final
    static final int DATE_DIALOG_IDFIM = 1;
    /**
     * Same steps as the start listener but writes to txtDataPickFim; both listeners must produce
     * the same format, because ConsultaDados parses both fields with one rule.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenerFim = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            String ano = String.valueOf(year);
            String mes = "0" + (month + 1);
            mes = mes.substring(mes.length() - 2);
            String dia = "0" + day;
            dia = dia.substring(dia.length() - 2);
            String data;
            if (getString(R.string.pt).compareTo("en") == 0) {
                data = mes + "/" + dia + "/" + ano;
            } else {
                data = dia + "/" + mes + "/" + ano;
            }
            TextView txtDataFim = root.findViewById(R.id.txtDataPickFim);
            txtDataFim.setText(data);
        }
    };

    /**
     * Inflates the layout into root, wires the fields and the search button, and builds the
     * banner. The cast of getActivity() to NavigationMain means this fragment only works inside
     * that activity; any other host makes the cast throw ClassCastException.
     */
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the provider returns the same ViewModel instance across
        // configuration changes for as long as the fragment lives.
        faturamentoViewModel =
                new ViewModelProvider(this).get(FaturamentoViewModel.class);
        root = inflater.inflate(R.layout.fragment_faturamento, container, false);
        final TextView textView = root.findViewById(R.id.txtDataPickIni);
        TextView txtFim = root.findViewById(R.id.txtDataPickFim);

        ImageButton imbCons = root.findViewById(R.id.imbCons);

        // Each tap on a date field goes through onClickIni or onClickFim, which build a fresh
        // dialog every time.
        textView.setOnClickListener(this::onClickIni);
        txtFim.setOnClickListener(this::onClickFim);
        // ConsultaDados runs on each tap of the search button and reads whatever text the two date
        // fields hold at that moment.
        imbCons.setOnClickListener(this::ConsultaDados);

        // Bundle.getBoolean returns false for a missing key, so the banner is built unless
        // "retorno" is present and true.
        retornoAds = ((NavigationMain) getActivity()).getMyData().getBoolean("retorno");
        if (!retornoAds) {
            // The AdView is given its unit id and attached to the frmFat container before
            // loadBanner sets its size and starts loading.
            adContainerFat = root.findViewById(R.id.frmFat);
            //Banner
            mAdViewFat = new AdView(getContext());
            mAdViewFat.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainerFat.addView(mAdViewFat);
            loadBanner();
        }

        faturamentoViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });
        return root;
    }
    //Banner
    private void loadBanner() {
        // Uses a default request; the adaptive size must be set on the AdView before loadAd, since
        // an AdView needs a size before it can load.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdViewFat.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdViewFat.loadAd(adRequest);
    }

    /**
     * Requires the fragment to be attached, since getContext() is cast to Activity to reach the
     * window manager and read the display metrics.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity)getContext()).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive banner API takes its width in dp, so pixels are divided by density and
        // truncated; a 1080-pixel-wide screen at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
    }

    /**
     * Converts both date texts to yyyyMMdd strings, then runs the cons method that matches the
     * checked unit button (rdTodosUn, rdBarba, rdCabelo) paired with the checked location button
     * (rdTodosLoc, rdDomicilio, rdBarbearia).
     */
    public void ConsultaDados(View v) {

        RadioButton rdCabelo = root.findViewById(R.id.rdCabelo);
        RadioButton rdBarba = root.findViewById(R.id.rdBarba);
        RadioButton rdTodosUnit = root.findViewById(R.id.rdTodosUn);
        RadioButton rdBarbearia = root.findViewById(R.id.rdBarbearia);
        RadioButton rdDomicilio = root.findViewById(R.id.rdDomicilio);
        RadioButton rdTodosLocal = root.findViewById(R.id.rdTodosLoc);
        TextView tIni = root.findViewById(R.id.txtDataPickIni);
        TextView tFim = root.findViewById(R.id.txtDataPickFim);
        // Both fields must hold the ten-character text written by the date listeners;
        // substring(6,10) throws StringIndexOutOfBoundsException on anything shorter, such as a
        // field that was never picked and has less text.
        String dataIni = tIni.getText().toString();
        String dataFim = tFim.getText().toString();
        String dtinicial;
        String dtfinal;
        // Reorders the text into year, month, day: in the "en" case MM/dd/yyyy takes the month
        // from positions 0-2 and the day from 3-5, otherwise dd/MM/yyyy takes the day from 0-2 and
        // the month from 3-5, so both branches yield yyyyMMdd, a form whose string order matches
        // date order.
        if (getString(R.string.pt).compareTo("en") == 0){
            dtinicial = dataIni.substring(6,10) + dataIni.substring(0,2) + dataIni.substring(3,5);
            dtfinal = dataFim.substring(6,10) + dataFim.substring(0,2) + dataFim.substring(3,5);
        } else {
            dtinicial = dataIni.substring(6,10) + dataIni.substring(3,5) + dataIni.substring(0,2);
            dtfinal = dataFim.substring(6,10) + dataFim.substring(3,5) + dataFim.substring(0,2);

        }
        dtinicial = dtinicial.trim();
        dtfinal = dtfinal.trim();

        // The groups are separate if blocks rather than else-if, so one cons call runs for each
        // checked unit and location pair; if no button in a group is checked nothing runs and the
        // previous total and chart stay on screen.
        if (rdTodosUnit.isChecked()){
            if (rdTodosLocal.isChecked()){
                consTodos(dtinicial, dtfinal);
            }
            if (rdDomicilio.isChecked()){
                consTodosDom(dtinicial, dtfinal);
            }
            if (rdBarbearia.isChecked()){
                consTodosBarbearia(dtinicial, dtfinal);
            }
        }
        if (rdBarba.isChecked()) {
            if (rdTodosLocal.isChecked()) {
                consBarbaTodos(dtinicial, dtfinal);
            }
            if (rdDomicilio.isChecked()){
                consBarbaDomicilio(dtinicial, dtfinal);
            }
            if (rdBarbearia.isChecked()){
                consBarbaBarbearia(dtinicial, dtfinal);
            }
        }
        if (rdCabelo.isChecked()) {
            if (rdTodosLocal.isChecked()) {
                consCabeloTodos(dtinicial, dtfinal);
            }
            if (rdDomicilio.isChecked()){
                consCabeloDomicilio(dtinicial, dtfinal);
            }
            if (rdBarbearia.isChecked()){
                consCabeloBarbearia(dtinicial, dtfinal);
            }
        }

    }

    /**
     * Sums all four service and location pairs from consRelatorio and draws four bars in a fixed
     * order: barba at BARBEARIA, cabelo at BARBEARIA, barba at CASA, cabelo at CASA. The bar
     * entries, the tags array and the legend colors all use these same indices, so the order must
     * match across all three.
     */
    public void consTodos(String dataIni, String dataFim){
        BancoController crud = new BancoController(getContext());

        List<Horarios> listaHorario = crud.consRelatorio(dataIni, dataFim);

        Float vlrBarbaBarbearia = 0f;
        Float vlrCabeloBarbearia = 0f;
        Float vlrBarbaDomicilio = 0f;
        Float vlrCabeloDomicilio = 0f;

        // The four tests are independent, so one row can feed two sums: a row at "BARBEARIA" with
        // BARBA "BARBA" and CABELO "CABELO" adds its barba value to one and its cabelo value to
        // the other. Rows whose LOCAL is neither "BARBEARIA" nor "CASA" add nothing. BARBA, CABELO
        // and LOCAL must be non-null, because compareTo is called on each of them.
        for(int i=0; i< listaHorario.size(); i++){
            if(0 == listaHorario.get(i).BARBA.compareTo("BARBA") && 0 == listaHorario.get(i).LOCAL.compareTo("BARBEARIA")){
                String vlrBarba = listaHorario.get(i).getVLRBARBA();
                // A null value counts as zero; a string parseFloat cannot read throws
                // NumberFormatException and ends the whole query before anything is drawn.
                if (vlrBarba == null){
                    vlrBarba = "0.0";
                }
                // Two barbearia rows with VLRBARBA "2500" and "1500" leave vlrBarbaBarbearia at
                // 4000, which later becomes a bar of height 40.
                Float temp = Float.parseFloat(vlrBarba);
                vlrBarbaBarbearia = vlrBarbaBarbearia + temp;
            }
            if(0 == listaHorario.get(i).CABELO.compareTo("CABELO") && 0 == listaHorario.get(i).LOCAL.compareTo("BARBEARIA")){
                String vlrCabelo = listaHorario.get(i).getVLRCABELO();
                if (vlrCabelo == null){
                    vlrCabelo = "0.0";
                }
                Float temp = Float.parseFloat(vlrCabelo);
                vlrCabeloBarbearia = vlrCabeloBarbearia + temp;
            }
            if(0 == listaHorario.get(i).BARBA.compareTo("BARBA") && 0 == listaHorario.get(i).LOCAL.compareTo("CASA")){
                String vlrBarba = listaHorario.get(i).getVLRBARBA();
                if (vlrBarba == null){
                    vlrBarba = "0.0";
                }
                Float temp = Float.parseFloat(vlrBarba);
                vlrBarbaDomicilio = vlrBarbaDomicilio + temp;
            }
            if(0 == listaHorario.get(i).CABELO.compareTo("CABELO") && 0 == listaHorario.get(i).LOCAL.compareTo("CASA")){
                String vlrCabelo = listaHorario.get(i).getVLRCABELO();
                if (vlrCabelo == null){
                    vlrCabelo = "0.0";
                }
                Float temp = Float.parseFloat(vlrCabelo);
                vlrCabeloDomicilio = vlrCabeloDomicilio + temp;
            }
        }
        TextView txtVlrTotal = root.findViewById(R.id.txtVlrTotPer);
        // The total adds the four raw sums and is divided by 100 only when formatted, the same
        // scale used for each bar.
        Float vlrTotal = vlrBarbaBarbearia + vlrBarbaDomicilio + vlrCabeloDomicilio + vlrCabeloBarbearia;

        String[] tags;
        // One formatted label per bar, at the bar's x index.
        tags = new String[4];

        // The currency format uses a locale built from the R.string.pt and R.string.br resources,
        // so the symbol and separators follow those strings rather than the device locale.
        NumberFormat formatoBR = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt),getString(R.string.br)));
        txtVlrTotal.setText(formatoBR.format(vlrTotal/100));

        BarChart chart = root.findViewById(R.id.chart);
        // Bars sit at x positions 0 to 3 and each value is divided by 100, matching the total's
        // scale.
        ArrayList<BarEntry> barEntry = new ArrayList<>();
        barEntry.add(new BarEntry(0,vlrBarbaBarbearia/100));
        barEntry.add(new BarEntry(1,vlrCabeloBarbearia/100));
        barEntry.add(new BarEntry(2,vlrBarbaDomicilio/100));
        barEntry.add(new BarEntry(3,vlrCabeloDomicilio/100));
        tags[0] = formatoBR.format(vlrBarbaBarbearia/100);
        tags[1] = formatoBR.format(vlrCabeloBarbearia/100);
        tags[2] = formatoBR.format(vlrBarbaDomicilio/100);
        tags[3] = formatoBR.format(vlrCabeloDomicilio/100);
        XAxis xAxis = chart.getXAxis();
        // MyXAxisValueFormatter is given the tags in bar order, so it receives the formatted
        // amount at the same index as each bar.
        xAxis.setValueFormatter(new MyXAxisValueFormatter(tags));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x-axis labels on whole values, so each one falls on a bar index
        // rather than between bars.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setLabelCount(3);
        YAxis yAxisL = chart.getAxisLeft();
        // Left-axis labels come from MyYAxisValueFormatter; the right axis is disabled so values
        // are scaled on one side only.
        yAxisL.setValueFormatter(new MyYAxisValueFormatter(getContext()));
        yAxisL.setGranularity(1f);
        yAxisL.setCenterAxisLabels(true);
        yAxisL.setLabelCount(5);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(true);

        BarDataSet barDataSet = new BarDataSet(barEntry, getString(R.string.resultados));
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        // Numbers are not drawn on the bars; the formatted amounts are passed to the x-axis
        // formatter through tags instead.
        barDataSet.setDrawValues(false);

        Legend legend = chart.getLegend();

        // setCustom replaces the entries the chart would derive from the data set with these four
        // labelled ones.
        List<LegendEntry> allLegends = new ArrayList<>();
        float[] intervals = new float[10];
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 10f);
        // Each legend color is read from barDataSet.getColor at its bar's index, so the dot beside
        // a label has the color of the bar at that x.
        LegendEntry legendBarbaBarbearia = new LegendEntry(getString(R.string.barbaBarbearia), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(0));
        allLegends.add(legendBarbaBarbearia);
        LegendEntry legendCabeloBarbearia = new LegendEntry(getString(R.string.cabeloBarbearia), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(1));
        allLegends.add(legendCabeloBarbearia);
        LegendEntry legendBarbaDomicilio = new LegendEntry(getString(R.string.barbaCliente), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(2));
        allLegends.add(legendBarbaDomicilio);
        LegendEntry legendCabeloDomicilio = new LegendEntry(getString(R.string.cabeloCliente), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(3));
        allLegends.add(legendCabeloDomicilio);

        legend.setEnabled(true);
        // Word wrap and a 10 text size stay set on this chart's legend after this call, so later
        // queries that only call setCustom keep them.
        legend.setWordWrapEnabled(true);
        legend.setTextSize(10f);
        legend.setCustom(allLegends);

        BarData barData = new BarData(barDataSet);

        chart.getDescription().setText("");
        // setData replaces the previous query's bars and invalidate redraws; touch is disabled so
        // the chart cannot be zoomed or dragged off the fixed bars.
        chart.setData(barData);
        chart.invalidate();
        chart.setTouchEnabled(false);
    }

    /**
     * Same pipeline as consTodos limited to the CASA location: rows come from consTodosDomRel and
     * give two bars, barba at index 0 and cabelo at index 1.
     */
    public void consTodosDom(String dataIni, String dataFim){
        BancoController crud = new BancoController(getContext());

        List<Horarios> listaHorario = crud.consTodosDomRel(dataIni, dataFim);

        Float vlrBarbaDomicilio = 0f;
        Float vlrCabeloDomicilio = 0f;

        for(int i=0; i< listaHorario.size(); i++){
            // The LOCAL test is kept here, so any row the query returns with a location other than
            // "CASA" adds nothing to either sum.
            if(0 == listaHorario.get(i).BARBA.compareTo("BARBA") && 0 == listaHorario.get(i).LOCAL.compareTo("CASA")){
                String vlrBarba = listaHorario.get(i).getVLRBARBA();
                if (vlrBarba == null){
                    vlrBarba = "0.0";
                }
                Float temp = Float.parseFloat(vlrBarba);
                vlrBarbaDomicilio = vlrBarbaDomicilio + temp;
            }
            if(0 == listaHorario.get(i).CABELO.compareTo("CABELO") && 0 == listaHorario.get(i).LOCAL.compareTo("CASA")){
                String vlrCabelo = listaHorario.get(i).getVLRCABELO();
                if (vlrCabelo == null){
                    vlrCabelo = "0.0";
                }
                Float temp = Float.parseFloat(vlrCabelo);
                vlrCabeloDomicilio = vlrCabeloDomicilio + temp;
            }
        }
        TextView txtVlrTotal = root.findViewById(R.id.txtVlrTotPer);
        Float vlrTotal = vlrBarbaDomicilio + vlrCabeloDomicilio;

        String[] tags;
        tags = new String[2];

        NumberFormat formatoBR = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt),getString(R.string.br)));
        // The total is the two CASA sums added, divided by 100 when formatted.
        txtVlrTotal.setText(formatoBR.format(vlrTotal/100));

        BarChart chart = root.findViewById(R.id.chart);
        ArrayList<BarEntry> barEntry = new ArrayList<>();
        barEntry.add(new BarEntry(0,vlrBarbaDomicilio/100));
        barEntry.add(new BarEntry(1,vlrCabeloDomicilio/100));
        tags[0] = formatoBR.format(vlrBarbaDomicilio/100);
        tags[1] = formatoBR.format(vlrCabeloDomicilio/100);
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new MyXAxisValueFormatter(tags));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);
        // Granularity 1 keeps the two labels on indices 0 and 1.
        xAxis.setLabelCount(1);
        YAxis yAxisL = chart.getAxisLeft();
        yAxisL.setValueFormatter(new MyYAxisValueFormatter(getContext()));
        yAxisL.setGranularity(1f);
        yAxisL.setCenterAxisLabels(true);
        yAxisL.setLabelCount(5);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(true);

        BarDataSet barDataSet = new BarDataSet(barEntry, getString(R.string.resultados));
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        barDataSet.setDrawValues(false);

        Legend legend = chart.getLegend();

        List<LegendEntry> allLegends = new ArrayList<>();
        float[] intervals = new float[10];
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 10f);
        LegendEntry legendBarbaDomicilio = new LegendEntry(getString(R.string.barbaCliente), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(0));
        allLegends.add(legendBarbaDomicilio);
        LegendEntry legendCabeloDomicilio = new LegendEntry(getString(R.string.cabeloCliente), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(1));
        allLegends.add(legendCabeloDomicilio);

        legend.setEnabled(true);
        // Word wrap and text size are not set here, so the legend keeps whatever the chart already
        // had, including values set by an earlier consTodos call on the same chart.
        legend.setCustom(allLegends);

        BarData barData = new BarData(barDataSet);
        chart.getDescription().setText("");
        chart.setData(barData);
        chart.invalidate();
        chart.setTouchEnabled(false);
    }

    /**
     * Same pipeline as consTodos limited to the BARBEARIA location: rows come from
     * consTodosBarbeariaRel and give two bars, barba at index 0 and cabelo at index 1.
     */
    public void consTodosBarbearia(String dataIni, String dataFim){
        BancoController crud = new BancoController(getContext());

        List<Horarios> listaHorario = crud.consTodosBarbeariaRel(dataIni, dataFim);

        Float vlrBarbaBarbearia = 0f;
        Float vlrCabeloBarbearia = 0f;

        for(int i=0; i< listaHorario.size(); i++){
            // Rows whose LOCAL is not "BARBEARIA" add nothing, even if the query returns them.
            if(0 == listaHorario.get(i).BARBA.compareTo("BARBA") && 0 == listaHorario.get(i).LOCAL.compareTo("BARBEARIA")){
                String vlrBarba = listaHorario.get(i).getVLRBARBA();
                if (vlrBarba == null){
                    vlrBarba = "0.0";
                }
                Float temp = Float.parseFloat(vlrBarba);
                vlrBarbaBarbearia = vlrBarbaBarbearia + temp;
            }
            if(0 == listaHorario.get(i).CABELO.compareTo("CABELO") && 0 == listaHorario.get(i).LOCAL.compareTo("BARBEARIA")){
                String vlrCabelo = listaHorario.get(i).getVLRCABELO();
                if (vlrCabelo == null){
                    vlrCabelo = "0.0";
                }
                Float temp = Float.parseFloat(vlrCabelo);
                vlrCabeloBarbearia = vlrCabeloBarbearia + temp;
            }
        }
        TextView txtVlrTotal = root.findViewById(R.id.txtVlrTotPer);
        Float vlrTotal = vlrBarbaBarbearia + vlrCabeloBarbearia;

        String[] tags;
        tags = new String[2];

        NumberFormat formatoBR = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt),getString(R.string.br)));
        txtVlrTotal.setText(formatoBR.format(vlrTotal/100));

        BarChart chart = root.findViewById(R.id.chart);
        ArrayList<BarEntry> barEntry = new ArrayList<>();
        barEntry.add(new BarEntry(0,vlrBarbaBarbearia/100));
        barEntry.add(new BarEntry(1,vlrCabeloBarbearia/100));
        tags[0] = formatoBR.format(vlrBarbaBarbearia/100);
        tags[1] = formatoBR.format(vlrCabeloBarbearia/100);
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new MyXAxisValueFormatter(tags));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setLabelCount(1);
        YAxis yAxisL = chart.getAxisLeft();
        yAxisL.setValueFormatter(new MyYAxisValueFormatter(getContext()));
        yAxisL.setGranularity(1f);
        yAxisL.setCenterAxisLabels(true);
        yAxisL.setLabelCount(5);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(true);

        BarDataSet barDataSet = new BarDataSet(barEntry, getString(R.string.resultados));
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        barDataSet.setDrawValues(false);

        Legend legend = chart.getLegend();

        List<LegendEntry> allLegends = new ArrayList<>();
        float[] intervals = new float[10];
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 10f);
        LegendEntry legendBarbaBarbearia = new LegendEntry(getString(R.string.barbaBarbearia), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(0));
        allLegends.add(legendBarbaBarbearia);
        LegendEntry legendCabeloBarbearia = new LegendEntry(getString(R.string.cabeloBarbearia), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(1));
        allLegends.add(legendCabeloBarbearia);

        legend.setEnabled(true);
        // As in consTodosDom, only the entries are replaced; other legend settings carry over from
        // earlier calls.
        legend.setCustom(allLegends);

        BarData barData = new BarData(barDataSet);
        chart.getDescription().setText("");
        chart.setData(barData);
        chart.invalidate();
        chart.setTouchEnabled(false);
    }

    /**
     * Barba values only, split by location: bar 0 sums rows at "BARBEARIA" and bar 1 sums rows at
     * "CASA"; a row's CABELO field is never read here.
     */
    public void consBarbaTodos(String dataIni, String dataFim){
        BancoController crud = new BancoController(getContext());

        List<Horarios> listaHorario = crud.consBarbaTodosRel(dataIni, dataFim);

        Float vlrBarbaBarbearia = 0f;
        Float vlrBarbaDomicilio = 0f;

        for(int i=0; i< listaHorario.size(); i++){
            // Each row can match at most one of the two tests, because its LOCAL has a single
            // value.
            if(0 == listaHorario.get(i).BARBA.compareTo("BARBA") && 0 == listaHorario.get(i).LOCAL.compareTo("BARBEARIA")){
                String vlrBarba = listaHorario.get(i).getVLRBARBA();
                if (vlrBarba == null){
                    vlrBarba = "0.0";
                }
                Float temp = Float.parseFloat(vlrBarba);
                vlrBarbaBarbearia = vlrBarbaBarbearia + temp;
            }
            if(0 == listaHorario.get(i).BARBA.compareTo("BARBA") && 0 == listaHorario.get(i).LOCAL.compareTo("CASA")){
                String vlrBarba = listaHorario.get(i).getVLRBARBA();
                if (vlrBarba == null){
                    vlrBarba = "0.0";
                }
                Float temp = Float.parseFloat(vlrBarba);
                vlrBarbaDomicilio = vlrBarbaDomicilio + temp;
            }
        }
        TextView txtVlrTotal = root.findViewById(R.id.txtVlrTotPer);
        // The total covers both locations, so it equals the sum of the two bars before the
        // division by 100.
        Float vlrTotal = vlrBarbaBarbearia + vlrBarbaDomicilio;

        String[] tags;
        tags = new String[2];

        NumberFormat formatoBR = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt),getString(R.string.br)));
        txtVlrTotal.setText(formatoBR.format(vlrTotal/100));

        BarChart chart = root.findViewById(R.id.chart);
        ArrayList<BarEntry> barEntry = new ArrayList<>();
        barEntry.add(new BarEntry(0,vlrBarbaBarbearia/100));
        barEntry.add(new BarEntry(1,vlrBarbaDomicilio/100));
        tags[0] = formatoBR.format(vlrBarbaBarbearia/100);
        tags[1] = formatoBR.format(vlrBarbaDomicilio/100);
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new MyXAxisValueFormatter(tags));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setLabelCount(1);
        YAxis yAxisL = chart.getAxisLeft();
        yAxisL.setValueFormatter(new MyYAxisValueFormatter(getContext()));
        yAxisL.setGranularity(1f);
        yAxisL.setCenterAxisLabels(true);
        yAxisL.setLabelCount(5);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(true);

        BarDataSet barDataSet = new BarDataSet(barEntry, getString(R.string.resultados));
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        barDataSet.setDrawValues(false);

        Legend legend = chart.getLegend();

        List<LegendEntry> allLegends = new ArrayList<>();
        float[] intervals = new float[10];
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 10f);
        LegendEntry legendBarbaBarbearia = new LegendEntry(getString(R.string.barbaBarbearia), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(0));
        allLegends.add(legendBarbaBarbearia);
        LegendEntry legendBarbaDomicilio = new LegendEntry(getString(R.string.barbaCliente), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(1));
        allLegends.add(legendBarbaDomicilio);

        legend.setEnabled(true);
        legend.setCustom(allLegends);

        BarData barData = new BarData(barDataSet);
        chart.getDescription().setText("");
        chart.setData(barData);
        chart.invalidate();
        chart.setTouchEnabled(false);
    }

    /**
     * Cabelo values only, split by location: bar 0 sums rows at "BARBEARIA" and bar 1 sums rows at
     * "CASA"; a row's BARBA field is never read here.
     */
    public void consCabeloTodos(String dataIni, String dataFim){
        BancoController crud = new BancoController(getContext());

        List<Horarios> listaHorario = crud.consCabeloTodosRel(dataIni, dataFim);

        Float vlrCabeloBarbearia = 0f;
        Float vlrCabeloDomicilio = 0f;

        for(int i=0; i< listaHorario.size(); i++){
            // Rows whose CABELO is not "CABELO" add nothing, even if the query returns them.
            if(0 == listaHorario.get(i).CABELO.compareTo("CABELO") && 0 == listaHorario.get(i).LOCAL.compareTo("BARBEARIA")){
                String vlrCabelo = listaHorario.get(i).getVLRCABELO();
                if (vlrCabelo == null){
                    vlrCabelo = "0.0";
                }
                Float temp = Float.parseFloat(vlrCabelo);
                vlrCabeloBarbearia = vlrCabeloBarbearia + temp;
            }
            if(0 == listaHorario.get(i).CABELO.compareTo("CABELO") && 0 == listaHorario.get(i).LOCAL.compareTo("CASA")){
                String vlrCabelo = listaHorario.get(i).getVLRCABELO();
                if (vlrCabelo == null){
                    vlrCabelo = "0.0";
                }
                Float temp = Float.parseFloat(vlrCabelo);
                vlrCabeloDomicilio = vlrCabeloDomicilio + temp;
            }
        }
        TextView txtVlrTotal = root.findViewById(R.id.txtVlrTotPer);
        // The total equals the sum of the two bars, so the screen total and the bar heights always
        // agree on the same rows.
        Float vlrTotal = vlrCabeloDomicilio + vlrCabeloBarbearia;

        String[] tags;
        tags = new String[2];

        NumberFormat formatoBR = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt),getString(R.string.br)));
        txtVlrTotal.setText(formatoBR.format(vlrTotal/100));

        BarChart chart = root.findViewById(R.id.chart);
        ArrayList<BarEntry> barEntry = new ArrayList<>();
        barEntry.add(new BarEntry(0,vlrCabeloBarbearia/100));
        barEntry.add(new BarEntry(1,vlrCabeloDomicilio/100));
        tags[0] = formatoBR.format(vlrCabeloBarbearia/100);
        tags[1] = formatoBR.format(vlrCabeloDomicilio/100);
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new MyXAxisValueFormatter(tags));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setLabelCount(1);
        YAxis yAxisL = chart.getAxisLeft();
        yAxisL.setValueFormatter(new MyYAxisValueFormatter(getContext()));
        yAxisL.setGranularity(1f);
        yAxisL.setCenterAxisLabels(true);
        yAxisL.setLabelCount(5);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(true);

        BarDataSet barDataSet = new BarDataSet(barEntry, getString(R.string.resultados));
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        barDataSet.setDrawValues(false);

        Legend legend = chart.getLegend();

        List<LegendEntry> allLegends = new ArrayList<>();
        float[] intervals = new float[10];
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 10f);
        LegendEntry legendCabeloBarbearia = new LegendEntry(getString(R.string.cabeloBarbearia), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(0));
        allLegends.add(legendCabeloBarbearia);
        LegendEntry legendCabeloDomicilio = new LegendEntry(getString(R.string.cabeloCliente), Legend.LegendForm.CIRCLE, 10, 10, dashPathEffect, barDataSet.getColor(1));
        allLegends.add(legendCabeloDomicilio);

        legend.setEnabled(true);
        legend.setCustom(allLegends);

        BarData barData = new BarData(barDataSet);
        chart.getDescription().setText("");
        chart.setData(barData);
        chart.invalidate();
        chart.setTouchEnabled(false);
    }

    /**
     * Single-category case: every row from consBarbaDomicilioRel is summed with no check of BARBA
     * or LOCAL, so the query alone decides which rows count. Only the total is shown; the chart
     * gets an empty data set and its axes and legend are hidden.
     */
    public void consBarbaDomicilio(String dataIni, String dataFim){
        BancoController crud = new BancoController(getContext());

        List<Horarios> listaHorario = crud.consBarbaDomicilioRel(dataIni, dataFim);

        Float vlrBarbaDomicilio = 0f;

        for(int i=0; i< listaHorario.size(); i++){
            // A null value counts as zero; a value parseFloat cannot read throws
            // NumberFormatException.
            String vlrBarba = listaHorario.get(i).getVLRBARBA();
            if (vlrBarba == null){
                vlrBarba = "0.0";
            }
            Float temp = Float.parseFloat(vlrBarba);
            vlrBarbaDomicilio = vlrBarbaDomicilio + temp;
        }
        TextView txtVlrTotal = root.findViewById(R.id.txtVlrTotPer);
        Float vlrTotal = vlrBarbaDomicilio;

        NumberFormat formatoBR = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt),getString(R.string.br)));
        txtVlrTotal.setText(formatoBR.format(vlrTotal/100));

        BarChart chart = root.findViewById(R.id.chart);
        ArrayList<BarEntry> barEntry = new ArrayList<>();
        // Setting an empty data set replaces the bars of an earlier query, so no stale bars remain
        // beside the new total.
        BarDataSet barDataSet = new BarDataSet(barEntry, "");
        BarData barData = new BarData(barDataSet);
        chart.getDescription().setText("");
        chart.setData(barData);
        chart.invalidate();
        // Axes and legend are hidden here; the multi-bar methods turn the left axis and the legend
        // back on, so the chart state depends on which method ran last.
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Same as consBarbaDomicilio but over the rows from consBarbaBarbeariaRel: every row's barba
     * value is summed without checking its fields, and the chart is cleared.
     */
    public void consBarbaBarbearia(String dataIni, String dataFim){
        BancoController crud = new BancoController(getContext());

        List<Horarios> listaHorario = crud.consBarbaBarbeariaRel(dataIni, dataFim);

        Float vlrBarbaBarbearia = 0f;

        for(int i=0; i< listaHorario.size(); i++){
            // A null barba value counts as zero.
            String vlrBarba = listaHorario.get(i).getVLRBARBA();
            if (vlrBarba == null){
                vlrBarba = "0.0";
            }
            Float temp = Float.parseFloat(vlrBarba);
            vlrBarbaBarbearia = vlrBarbaBarbearia + temp;
        }
        TextView txtVlrTotal = root.findViewById(R.id.txtVlrTotPer);
        Float vlrTotal = vlrBarbaBarbearia;

        NumberFormat formatoBR = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt),getString(R.string.br)));
        txtVlrTotal.setText(formatoBR.format(vlrTotal/100));

        BarChart chart = root.findViewById(R.id.chart);
        ArrayList<BarEntry> barEntry = new ArrayList<>();
        BarDataSet barDataSet = new BarDataSet(barEntry, "");
        BarData barData = new BarData(barDataSet);
        chart.getDescription().setText("");
        chart.setData(barData);
        chart.invalidate();
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Same as consBarbaDomicilio but over the rows from consCabeloDomicilioRel, summing each row's
     * cabelo value with no field checks and clearing the chart.
     */
    public void consCabeloDomicilio(String dataIni, String dataFim){
        BancoController crud = new BancoController(getContext());

        List<Horarios> listaHorario = crud.consCabeloDomicilioRel(dataIni, dataFim);

        Float vlrCabeloDomicilio = 0f;

        for(int i=0; i< listaHorario.size(); i++){
            // A null cabelo value counts as zero.
            String vlrCabelo = listaHorario.get(i).getVLRCABELO();
            if (vlrCabelo == null){
                vlrCabelo = "0.0";
            }
            Float temp = Float.parseFloat(vlrCabelo);
            vlrCabeloDomicilio = vlrCabeloDomicilio + temp;
        }
        TextView txtVlrTotal = root.findViewById(R.id.txtVlrTotPer);
        Float vlrTotal = vlrCabeloDomicilio;

        NumberFormat formatoBR = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt),getString(R.string.br)));
        txtVlrTotal.setText(formatoBR.format(vlrTotal/100));

        BarChart chart = root.findViewById(R.id.chart);
        ArrayList<BarEntry> barEntry = new ArrayList<>();
        BarDataSet barDataSet = new BarDataSet(barEntry, "");
        BarData barData = new BarData(barDataSet);
        chart.getDescription().setText("");
        chart.setData(barData);
        chart.invalidate();
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Same as consCabeloDomicilio but over the rows from consCabeloBarbeariaRel; only the total is
     * shown and the chart is cleared.
     */
    public void consCabeloBarbearia(String dataIni, String dataFim){
        BancoController crud = new BancoController(getContext());

        List<Horarios> listaHorario = crud.consCabeloBarbeariaRel(dataIni, dataFim);

        Float vlrCabeloBarbearia = 0f;

        for(int i=0; i< listaHorario.size(); i++){
            // A null cabelo value counts as zero.
            String vlrCabelo = listaHorario.get(i).getVLRCABELO();
            if (vlrCabelo == null){
                vlrCabelo = "0.0";
            }
            Float temp = Float.parseFloat(vlrCabelo);
            vlrCabeloBarbearia = vlrCabeloBarbearia + temp;
        }
        TextView txtVlrTotal = root.findViewById(R.id.txtVlrTotPer);
        Float vlrTotal = vlrCabeloBarbearia;

        NumberFormat formatoBR = NumberFormat.getCurrencyInstance(new Locale(getString(R.string.pt),getString(R.string.br)));
        txtVlrTotal.setText(formatoBR.format(vlrTotal/100));

        BarChart chart = root.findViewById(R.id.chart);
        ArrayList<BarEntry> barEntry = new ArrayList<>();
        BarDataSet barDataSet = new BarDataSet(barEntry, "");
        BarData barData = new BarData(barDataSet);
        chart.getDescription().setText("");
        chart.setData(barData);
        chart.invalidate();
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Builds a new start dialog on each tap, so it opens on today's date rather than on the date
     * already in the field.
     */
    public void onClickIni(View v) {
        onCreateDialog(DATE_DIALOG_IDINI).show();
    }

    /**
     * Same as onClickIni for the end field; the two ids select different listeners in
     * onCreateDialog.
     */
    public void onClickFim(View v) {
        onCreateDialog(DATE_DIALOG_IDFIM).show();
    }


    /**
     * Chooses the listener by id so the start and end dialogs write to different fields; any id
     * other than the two constants returns null, and show() on that would throw
     * NullPointerException, so callers pass only those constants.
     */
    protected Dialog onCreateDialog(int id) {
        // get the current date
        final Calendar c = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, and its MONTH is 0-based, the same
        // convention DatePickerDialog expects, so no adjustment is needed before passing it on.
        int ano = c.get(Calendar.YEAR);
        int mes = c.get(Calendar.MONTH);
        int dia = c.get(Calendar.DAY_OF_MONTH);

        switch (id) {

            case DATE_DIALOG_IDINI:
                // set date picker as current date
                return new DatePickerDialog(getActivity(),
                        mDateSetListenerIni, ano, mes, dia);

            case DATE_DIALOG_IDFIM:
                // set date picker as current date
                return new DatePickerDialog(getActivity(),
                        mDateSetListenerFim, ano, mes, dia);

        }
        return null;

    }

    /**
     * Destroys the banner together with the view so it stops loading and releases its resources;
     * mAdViewFat is null when the banner was never built.
     */
    @Override
    public void onDestroyView() {
        if (mAdViewFat != null) {
            mAdViewFat.destroy();
        }
        super.onDestroyView();
    }
}
