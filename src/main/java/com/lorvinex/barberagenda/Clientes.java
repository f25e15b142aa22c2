/*
 * Carries one client row between BancoController and the screens through plain get/set pairs, with
 * no checks or conversions.
 */
package com.lorvinex.barberagenda;

/**
 * Plain data holder for one client, filled by BancoController. Every field is a String, the id
 * included.
 */
public class Clientes {
    /**
     * Holds the tblbcliente _idcli integer as text, so a caller must parse it to get a number.
     */
    private String IDCLI;
    private String NOMECLIENTE;
    private String ENDERECOCLI;
    private String TELCLI;
    /**
     * Holds the free-text note column observacaocli; it may be null when unset.
     */
    private String OBSERVACAOCLI;

    public String getIDCLI() {
        return IDCLI;
    }

    public void setIDCLI(String IDCLI) {
        this.IDCLI = IDCLI;
    }

    public String getNOMECLIENTE() {
        return NOMECLIENTE;
    }

    public void setNOMECLIENTE(String NOMECLIENTE) {
        this.NOMECLIENTE = NOMECLIENTE;
    }

    public String getENDERECOCLI() {
        return ENDERECOCLI;
    }

    public void setENDERECOCLI(String ENDERECOCLI) {
        this.ENDERECOCLI = ENDERECOCLI;
    }

    public String getTELCLI() {
        return TELCLI;
    }

    public void setTELCLI(String TELCLI) {
        this.TELCLI = TELCLI;
    }

    public String getOBSERVACAOCLI() {
        return OBSERVACAOCLI;
    }

    public void setOBSERVACAOCLI(String OBSERVACAOCLI) {
        this.OBSERVACAOCLI = OBSERVACAOCLI;
    }
}
