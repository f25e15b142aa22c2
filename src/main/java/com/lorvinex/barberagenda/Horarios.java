/*
 * Holds one appointment as plain string fields with getters and setters and no validation, so
 * dates, times and money values stay as text. toString joins the fields into a multi-line block.
 */
package com.lorvinex.barberagenda;

public class Horarios {
    /**
     * Although stored as text, the alarm code parses ID as an integer for request codes and
     * notification ids, so it must contain only digits.
     */
    private String ID;
    private String CLIENTE;
    private String DIA;
    private String HORA_INI;
    /**
     * CABELO, BARBA and LOCAL are public, so callers can assign them directly and skip the
     * setters.
     */
    public String CABELO;
    public String BARBA;
    public String LOCAL;
    private String VLRBARBA;
    private String VLRCABELO;
    private String DETALHES;

    @Override
    public String toString() {
        // Fields print one per line in a fixed order, except that CABELO follows HORA_INI after
        // three spaces and BARBA is indented four spaces. An unset field prints as null.
        return CLIENTE + "\n" + DIA + "\n" + HORA_INI + "   " + CABELO + "\n" +
                "    " + BARBA + "\n" + LOCAL + "\n" + VLRBARBA + "\n" + VLRCABELO + "\n" + DETALHES;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCLIENTE() {
        return CLIENTE;
    }

    public void setCLIENTE(String CLIENTE) {
        this.CLIENTE = CLIENTE;
    }

    public String getDIA() {
        return DIA;
    }

    public void setDIA(String DIA) {
        this.DIA = DIA;
    }

    public String getHORA_INI() {
        return HORA_INI;
    }

    public void setHORA_INI(String HORA_INI) {
        this.HORA_INI = HORA_INI;
    }

    public String getCABELO() {
        return CABELO;
    }

    public void setCABELO(String CABELO) {
        this.CABELO = CABELO;
    }

    public String getBARBA() {
        return BARBA;
    }

    public void setBARBA(String BARBA) {
        this.BARBA = BARBA;
    }

    public String getLOCAL() {
        return LOCAL;
    }

    public void setLOCAL(String LOCAL) {
        this.LOCAL = LOCAL;
    }

    public String getVLRBARBA() {
        return VLRBARBA;
    }

    public void setVLRBARBA(String VLRBARBA) {
        this.VLRBARBA = VLRBARBA;
    }

    public String getVLRCABELO() {
        return VLRCABELO;
    }

    public void setVLRCABELO(String VLRCABELO) {
        this.VLRCABELO = VLRCABELO;
    }

    public String getDETALHES() {
        return DETALHES;
    }

    public void setDETALHES(String DETALHES) {
        this.DETALHES = DETALHES;
    }
}
