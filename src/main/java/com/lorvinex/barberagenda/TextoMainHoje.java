/*
 * Groups four public text fields and has no behavior of its own.
 */
package com.lorvinex.barberagenda;

public class TextoMainHoje {
    public String nadaAgendado, verRelatorio, opcoesAgenda, addHorario;
}
