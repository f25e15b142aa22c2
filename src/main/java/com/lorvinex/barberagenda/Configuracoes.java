package com.lorvinex.barberagenda;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen. It writes the keys that the other screens read from the default shared
 * preferences: listagem, ch_vibracao, ch_som, ch_tipo, ch_notificacao, listagemDefBarba and
 * listagemDefCabelo.
 */
@SuppressWarnings("deprecation")
public class Configuracoes extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferencias);
    }
}
