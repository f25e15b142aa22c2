package com.lorvinex.barberagenda;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

/**
 * Adapter customizado exibir todos os horarios marcados
 * na tela de todos os horarios
 *
 */
public class AdapterHorariosPersonalizado extends BaseAdapter {

    private final List<Horarios> horario;
    private final Activity act;
    private final Context ctx;
    int id = 0;

    public AdapterHorariosPersonalizado(List<Horarios> horario, Activity act, Context ctx) {
        this.horario = horario;
        this.act = act;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return horario.size();
    }

    @Override
    public Object getItem(int position) {
        return horario.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports ID 0, so item IDs do not tell rows apart.
        id = 0;
        return id;
    }

    /**
     * Dia da semana em texto
     *
     * @param date Data do agendamento do horario
     */
    public String weekDay(Calendar date) {
        // getWeekdays is indexed by the DAY_OF_WEEK values one to seven, with index zero empty;
        // names follow the default locale.
        return new DateFormatSymbols().getWeekdays()[date.get(Calendar.DAY_OF_WEEK)];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = act.getLayoutInflater().inflate(R.layout.lista_todos, parent, false);
        Horarios hor = horario.get(position);

        // Nome do cliente
        TextView nomeCli = view.findViewById(R.id.lista_cliente_t);

        // Texto da data
        TextView diaAg = view.findViewById(R.id.lista_data_t);

        // Hora do agendamento
        TextView horaAg = view.findViewById(R.id.lista_inicio_t);

        // Cabelo? Barba? Local? Relogio?
        ImageView imgCabelo = view.findViewById(R.id.imgCabelo_t);
        ImageView imgBarba = view.findViewById(R.id.imgBarba_t);
        ImageView imgHora = view.findViewById(R.id.imgHora_t);
        ImageView imgData = view.findViewById(R.id.imgData_t);
        ImageView imgLocal = view.findViewById(R.id.imgLocal_t);

        // Texto do dia da semana
        TextView diaSemana = view.findViewById(R.id.lista_diasemana_t);

        // DIA is eight digits, year then month then day; shorter input throws
        // StringIndexOutOfBoundsException and non-digits NumberFormatException.
        String d = hor.getDIA();
        String ano = d.substring(0, 4);
        String mes = d.substring(4, 6);
        String dia = d.substring(6, 8);
        // Only the date fields are overwritten; the time of day stays at the current time, which
        // does not affect the weekday.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, Integer.parseInt(dia));
        // Calendar months are zero-based, so month 01 becomes 0.
        cal.set(Calendar.MONTH, Integer.parseInt(mes) - 1);
        cal.set(Calendar.YEAR, Integer.parseInt(ano));
        // Calendar recomputes its fields on the next get, so the three sets take effect together
        // whatever their order.
        diaSemana.setText(weekDay(cal));

        // DAY_OF_WEEK is always one of the seven constants below, so exactly one background colour
        // is applied.
        String data;
        // Cores para os marcadores de cada dia da semana
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
            view.setBackgroundColor(ctx.getResources().getColor(R.color.colorSegunda));
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)
            view.setBackgroundColor(ctx.getResources().getColor(R.color.colorTerca));
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
            view.setBackgroundColor(ctx.getResources().getColor(R.color.colorQuarta));
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
            view.setBackgroundColor(ctx.getResources().getColor(R.color.colorQuinta));
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
            view.setBackgroundColor(ctx.getResources().getColor(R.color.colorSexta));
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
            view.setBackgroundColor(ctx.getResources().getColor(R.color.colorSabado));
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            view.setBackgroundColor(ctx.getResources().getColor(R.color.colorDomingo));

        // Data formatada de acordo com a linguagem
        if ((ctx.getString(R.string.pt)).compareTo("en") == 0) {
            // English shows month/day/year; every other language shows day/month/year, both with a
            // four-digit year.
            data = mes + "/" + dia + "/" + ano;
        } else {
            data = dia + "/" + mes + "/" + ano;
        }

        nomeCli.setText(hor.getCLIENTE());

        // Exibe a data do agendamento
        diaAg.setText(data);

        // Sintaxe de hora de acordo com a linguagem
        if ((ctx.getString(R.string.pt)).compareTo("en") == 0) {
            // Same HH:mm rule as above, or this throws. 24-hour to 12-hour: 00:30 gives 12:30AM,
            // 12:15 gives 12:15PM, 18:45 gives 06:45PM.
            int h = Integer.valueOf(hor.getHORA_INI().substring(0, 2));
            int m = Integer.valueOf(hor.getHORA_INI().substring(3, 5));
            String am_pm;
            if (h > 12 && h < 24) {
                h = h - 12;
                am_pm = "PM";
            } else if (h == 0) {
                h = h + 12;
                am_pm = "AM";
            } else if (h == 12) {
                am_pm = "PM";
            } else {
                am_pm = "AM";
            }

            // Hora do agendamento formatada do EUA
            horaAg.setText(String.format("%02d:%02d%2s", h, m, am_pm));
        } else if ((act.getString(R.string.pt)).compareTo("\u092a\u0940\u091f\u0940") == 0) {
            // Same 12-hour conversion for this other fixed value of R.string.pt, read here from
            // act rather than ctx.
            int h = Integer.valueOf(hor.getHORA_INI().substring(0, 2));
            int m = Integer.valueOf(hor.getHORA_INI().substring(3, 5));
            String am_pm;
            if (h > 12 && h < 24) {
                h = h - 12;
                am_pm = "PM";
            } else if (h == 0) {
                h = h + 12;
                am_pm = "AM";
            } else if (h == 12) {
                am_pm = "PM";
            } else {
                am_pm = "AM";
            }
            // Hora do agendamento no formato de 12 horas
            horaAg.setText(String.format("%02d:%02d%2s", h, m, am_pm));
        } else {
            // Any other language shows HORA_INI exactly as stored.
            horaAg.setText(hor.getHORA_INI());
        }

        // Check do servico CABELO
        if (hor.getCABELO().compareTo("CABELO") == 0) {
            // Set only on an exact match; getCABELO and getBARBA must be non-null or compareTo
            // throws.
            imgCabelo.setImageResource(R.drawable.ic_cabelo);
        }

        // Check do servico BARBA
        if (hor.getBARBA().compareTo("BARBA") == 0) {
            imgBarba.setImageResource(R.drawable.ic_barba);
        }

        // Icone do relogio
        imgHora.setImageResource(R.drawable.ic_relogio);

        // Icone do calendario
        imgData.setImageResource(R.drawable.ic_calendario);

        // Caso nao exista o local inicial sera casa
        if (hor.getLOCAL() == null) {
            // A null LOCAL is stored back as CASA on the item and shown with the house icon.
            hor.setLOCAL("CASA");
            imgLocal.setImageResource(R.drawable.ic_casa);
        } else {
            if (hor.getLOCAL().compareTo("CASA") == 0) {
                imgLocal.setImageResource(R.drawable.ic_casa);
            } else if (hor.getLOCAL().compareTo("BARBEARIA") == 0) {
                imgLocal.setImageResource(R.drawable.ic_tesoura);
            }
        }

        return view;
    }
}
