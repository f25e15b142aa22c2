/*
 * Renders filtered Horarios records as rows of resultados_layout, showing the client name, start
 * time, service icons and a location icon. getView remembers the last position it drew, and getId
 * parses the ID of the record at that position. So getId reflects whichever row was rendered most
 * recently, not one chosen by the caller. The start time is shown in 12-hour form for two language
 * settings and as stored otherwise.
 */
package com.lorvinex.barberagenda;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter customizado informar os horarios selecionados nos
 * filtros na tela resultados
 *
 */

public class AdapterHorariosFiltro extends BaseAdapter {

    private final List<Horarios> horario;
    private final Activity act;
    /**
     * Set on each getView call and read by getId.
     */
    private int position;
    int id = 0;

    public AdapterHorariosFiltro(List<Horarios> horario, Activity act) {
        this.horario = horario;
        this.act = act;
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
        id = 0;
        return id;
    }

    public int getId(){
        id = Integer.parseInt(horario.get(position).getID());
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call; convertView is not reused.
        View view = act.getLayoutInflater().inflate(R.layout.resultados_layout, parent, false);
        this.position = position;
        Horarios hor = horario.get(position);

        // Nome do cliente
        TextView nomeCli = view.findViewById(R.id.nome_cliente);

        // Hora do agendamento
        TextView horaAg = view.findViewById(R.id.lista_inicio_h);

        // Cabelo? Barba? Local? Relogio?
        ImageView imgCabelo = view.findViewById(R.id.imgCabelo_h);
        ImageView imgBarba = view.findViewById(R.id.imgBarba_h);
        ImageView imgHora = view.findViewById(R.id.imgHora_h);
        ImageView imgLocal = view.findViewById(R.id.imgLocal_h);

        nomeCli.setText(hor.getCLIENTE());
        // Chooses the time format from the current locale's R.string.pt resource. The 12-hour
        // branches expect HORA_INI shaped as HH?MM, reading hours from chars 0-1 and minutes from
        // chars 3-4.
        if ((act.getString(R.string.pt)).compareTo("en") == 0) {
            int h = Integer.valueOf(hor.getHORA_INI().substring(0, 2));
            int m = Integer.valueOf(hor.getHORA_INI().substring(3, 5));
            String am_pm;
            // Hours 13-23 drop by 12 and become PM, 0 becomes 12 AM, 12 stays 12 PM, and 1-11 stay
            // AM; for example 14:30 gives 02:30PM and 00:05 gives 12:05AM.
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
            // Hora do agendamento formatada do BR
            horaAg.setText(hor.getHORA_INI());
        }

        // Check do servico CABELO
        if (hor.getCABELO().compareTo("CABELO") == 0) {
            // The icon is set only on an exact match, so any other value leaves the layout's
            // default image.
            imgCabelo.setImageResource(R.drawable.ic_cabelo);
        }

        // Check do servico BARBA
        if (hor.getBARBA().compareTo("BARBA") == 0) {
            imgBarba.setImageResource(R.drawable.ic_barba);
        }

        // Icone do relogio
        imgHora.setImageResource(R.drawable.ic_relogio);

        // Caso nao exista o local inicial sera casa
        if (hor.getLOCAL() == null) {
            // A null LOCAL is written back to the item as CASA and shown with the house icon.
            hor.setLOCAL("CASA");
            imgLocal.setImageResource(R.drawable.ic_casa);
        } else {
            // A LOCAL that is neither CASA nor BARBEARIA gets no location icon.
            if (hor.getLOCAL().compareTo("CASA") == 0) {
                imgLocal.setImageResource(R.drawable.ic_casa);
            } else if (hor.getLOCAL().compareTo("BARBEARIA") == 0) {
                imgLocal.setImageResource(R.drawable.ic_tesoura);
            }
        }

        return view;
    }
}
