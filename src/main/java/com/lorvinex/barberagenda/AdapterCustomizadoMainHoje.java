package com.lorvinex.barberagenda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter customizado para gerar Spinner informativo para
 * exibicao das informacoes referentes a nao existencia de
 * horarios neste dia selecionado
 *
 */
public class AdapterCustomizadoMainHoje extends ArrayAdapter<TextoMainHoje> {

    public AdapterCustomizadoMainHoje(Context ctx, List<TextoMainHoje> dados) {
        // The layout given to super is the same one getView inflates for each item.
        super(ctx, R.layout.adapter_customizado_hoje, dados);
    }

    /**
     * Construcao do objeto a ser inserido no Spinner
     *
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout parameters declared on the root of the inflated layout
        // are not applied.
        View view = inflater.inflate(R.layout.adapter_customizado_hoje, null);

        // Texto
        TextView nadaAgendado = view.findViewById(R.id.nadaAgendado);
        TextView addHorario = view.findViewById(R.id.addHorario);
        TextView verRelatorio = view.findViewById(R.id.verRelatorio);
        TextView opcoesAgenda = view.findViewById(R.id.opcoesAgenda);

        // Textos apresentados no Spinner customizado
        TextoMainHoje texto = getItem(position);
        // A null item leaves the four texts as defined in the layout.
        if (texto != null) {
            nadaAgendado.setText(texto.nadaAgendado);
            addHorario.setText(texto.addHorario);
            verRelatorio.setText(texto.verRelatorio);
            opcoesAgenda.setText(texto.opcoesAgenda);
        }

        return view;
    }
}
