/*
 * Names the SQLite file and creates both tables the first time it is opened. The appointments
 * table stores its day as a number and its prices as whole cents.
 */
package com.lorvinex.barberagenda;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the database that BancoController opens. The columns of tblbagenda must stay in this
 * order, because BancoController reads SELECT * by index.
 */
public class CriaBanco extends SQLiteOpenHelper {

    private static final String NOME_BANCO = "barberagenda.db";
    /**
     * On an existing install, a higher number makes SQLiteOpenHelper call onUpgrade, not onCreate.
     */
    private static final int VERSAO = 1;

    public CriaBanco(Context context) {
        super(context, NOME_BANCO, null, VERSAO);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // dia holds yyyyMMdd as an integer, so 20300310 sorts before 20300325 as dates do.
        // vlrbarba and vlrcabelo hold cents, so 2550 means 25,50.
        db.execSQL("CREATE TABLE tblbagenda ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "cliente TEXT, "
                + "dia INTEGER, "
                + "horaini TEXT, "
                + "cabelo TEXT, "
                + "barba TEXT, "
                + "local TEXT, "
                + "vlrbarba INTEGER, "
                + "vlrcabelo INTEGER, "
                + "detalhes TEXT)");
        // Appointments keep the client's name in cliente, not this table's _idcli.
        db.execSQL("CREATE TABLE tblbcliente ("
                + "_idcli INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "nomecliente TEXT, "
                + "enderecocli TEXT, "
                + "telcli TEXT, "
                + "observacaocli TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
