/*
 * Checks the revenue report: totals per service and place over a date range, and the bar chart
 * built from them. The setup stores four appointments (three in March 2030, one on 1 April), opens
 * the report and sets the range to 1–31 March. report() picks a service and a place, runs the
 * query and reads the total. LEGACY graphics mode lets the shadow canvas record the rects, text
 * and circles drawn, and draw() renders the chart to return that record.
 */
package com.lorvinex.barberagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RadioButton;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.utils.ColorTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class FaturamentoTest {

    private NavigationMain main;

    @Before
    public void openMarch2030Report() {
        BancoController banco = new BancoController(App.context());
        // The last two numbers are beard then hair price in cents, so Ana is 15,00 beard plus
        // 25,00 hair at the shop.
        banco.insereDado("Ana", 20300305, "09:00", "CABELO", "BARBA", "BARBEARIA", 1500, 2500, "");
        banco.insereDado("Bia", 20300306, "10:00", "CABELO", "", "CASA", 0, 3000, "");
        banco.insereDado("Caio", 20300307, "11:00", "", "BARBA", "CASA", 1000, 0, "");
        // Davi's 99,00 falls on 1 April, outside the range, so no total includes it.
        banco.insereDado("Davi", 20300401, "12:00", "CABELO", "", "BARBEARIA", 0, 9900, "");
        main = App.start();
        App.choose(main, R.id.nav_faturamento);
        App.pickDate(main, R.id.txtDataPickIni, 2030, Calendar.MARCH, 1);
        App.pickDate(main, R.id.txtDataPickFim, 2030, Calendar.MARCH, 31);
    }

    private String report(int service, int place) {
        ((RadioButton) main.findViewById(service)).setChecked(true);
        ((RadioButton) main.findViewById(place)).setChecked(true);
        main.findViewById(R.id.imbCons).performClick();
        // Lets the query's queued work finish before the total is read.
        App.idle();
        return App.text(main, R.id.txtVlrTotPer);
    }

    private ShadowLegacyCanvas draw() {
        BarChart chart = main.findViewById(R.id.chart);
        // The bitmap takes the chart's laid-out size, so the recorded rect heights match what a
        // screen would show.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        return (ShadowLegacyCanvas) Shadow.extract(canvas);
    }

    private List<String> texts(ShadowLegacyCanvas canvas) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            // The currency format puts a no-break space after R$; replacing it lets the texts be
            // compared with plain spaces.
            texts.add(canvas.getDrawnTextEvent(i).text.replace('\u00a0', ' '));
        }
        return texts;
    }

    @Test
    public void eachPairingOfServiceAndPlaceTotalsTheRangeInCents() {
        // Worked totals in cents: all is 1500+2500+3000+1000=8000, shop is 1500+2500, home is
        // 3000+1000, beard is 1500+1000 and hair is 2500+3000.
        assertEquals("R$ 80,00", report(R.id.rdTodosUn, R.id.rdTodosLoc));
        assertEquals("R$ 40,00", report(R.id.rdTodosUn, R.id.rdBarbearia));
        assertEquals("R$ 40,00", report(R.id.rdTodosUn, R.id.rdDomicilio));
        assertEquals("R$ 25,00", report(R.id.rdBarba, R.id.rdTodosLoc));
        assertEquals("R$ 15,00", report(R.id.rdBarba, R.id.rdBarbearia));
        assertEquals("R$ 10,00", report(R.id.rdBarba, R.id.rdDomicilio));
        assertEquals("R$ 55,00", report(R.id.rdCabelo, R.id.rdTodosLoc));
        assertEquals("R$ 25,00", report(R.id.rdCabelo, R.id.rdBarbearia));
        assertEquals("R$ 30,00", report(R.id.rdCabelo, R.id.rdDomicilio));
    }

    @Test
    public void allPairingsDrawBarsLabelsAndLegendAndASinglePairingClearsTheChart() {
        report(R.id.rdTodosUn, R.id.rdTodosLoc);
        ShadowLegacyCanvas canvas = draw();

        // Four bars are drawn in order: beard at the shop 15, hair at the shop 25, beard at home
        // 10, hair at home 30, each in the next COLORFUL_COLORS color.
        assertEquals(4, canvas.getRectPaintHistoryCount());
        float[] values = {15, 25, 10, 30};
        // Bar 3 (30) is the tallest. Each bar's height is compared as a ratio to it, so bar 0
        // should be 15/30 = 0.5.
        float tallest = canvas.getDrawnRect(3).rect.height();
        for (int i = 0; i < 4; i++) {
            ShadowCanvas.RectPaintHistoryEvent bar = canvas.getDrawnRect(i);
            assertEquals(ColorTemplate.COLORFUL_COLORS[i], bar.paint.getColor());
            assertEquals(values[i] / 30, bar.rect.height() / tallest, 0.001);
        }
        List<String> texts = texts(canvas);
        assertTrue(texts.containsAll(List.of("Barba na barbearia", "Cabelo na barbearia", "Barba a domicílio", "Cabelo a domicílio")));
        assertTrue(texts.containsAll(List.of("R$ 15,00", "R$ 25,00", "R$ 10,00", "R$ 30,00")));
        assertEquals("four bar labels and five left axis labels", 9, texts.stream().filter(text -> text.startsWith("R$ ")).count());
        // One circle is drawn per legend entry.
        assertEquals(4, canvas.getCirclePaintHistoryCount());

        report(R.id.rdCabelo, R.id.rdTodosLoc);
        canvas = draw();
        // Hair across both places leaves two bars.
        assertEquals(2, canvas.getRectPaintHistoryCount());
        assertTrue(texts(canvas).containsAll(List.of("Cabelo na barbearia", "Cabelo a domicílio", "R$ 25,00", "R$ 30,00")));

        report(R.id.rdBarba, R.id.rdDomicilio);
        canvas = draw();
        // One service at one place draws nothing: no bars and no text.
        assertEquals(0, canvas.getRectPaintHistoryCount());
        assertEquals(0, canvas.getTextHistoryCount());
    }
}
