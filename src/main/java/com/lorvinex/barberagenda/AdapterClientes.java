/*
 * Feeds a list of Clientes into a list view, inflating clientes_layout for each row and showing
 * only the client name. getId turns a row position into the client's numeric ID by parsing its ID
 * string, while getItemId always returns zero.
 */
package com.lorvinex.barberagenda;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter customizado para exibicao da lista de clientes
 * na tela para selecao do cliente relativo ao horario marcado
 *
 */
public class AdapterClientes extends BaseAdapter {

    private final List<Clientes> cliente;
    private final Activity act;
    int id = 0;

    public AdapterClientes(List<Clientes> cliente, Activity act) {
        this.cliente = cliente;
        this.act = act;
    }

    @Override
    public int getCount() {
        return cliente.size();
    }

    @Override
    public Object getItem(int position) {
        return cliente.get(position);
    }

    @Override
    public long getItemId(int position) {
        id = 0;
        return id;
    }

    /**
     * Parses the IDCLI string of the client at this position as an int; a non-numeric value throws
     * NumberFormatException.
     */
    public int getId(int position){
        id = Integer.parseInt(cliente.get(position).getIDCLI());
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = act.getLayoutInflater().inflate(R.layout.clientes_layout, parent, false);
        Clientes cli = cliente.get(position);

        // Nome do cliente
        TextView nomeCli = view.findViewById(R.id.nome_cliente);
        nomeCli.setText(cli.getNOMECLIENTE());

        return view;
    }
}
