/*
 * Stores and reads barbershop bookings and clients in a local SQLite database through a helper
 * object that opens it on demand. Booking rows live in the table tblbagenda and client rows in
 * tblbcliente. Write methods build ContentValues from their parameters and return an Android
 * string resource id for a success or error message rather than the raw SQLite result. Read
 * methods copy each cursor row into Horarios or Clientes objects, with every column read as text.
 * Every method opens the database into the shared field db and closes it before returning, so
 * calls on one instance must not overlap.
 */
package com.lorvinex.barberagenda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method is self-contained: it opens its own handle, runs one statement and closes, so
 * no call order is required between methods.
 */
public class BancoController {

    /**
     * Reassigned by every method and closed at the end of that same method, so it holds no open
     * connection between calls.
     */
    private SQLiteDatabase db;
    /**
     * Helper that supplies readable and writable handles to the database; built once and reused by
     * every method.
     */
    private CriaBanco banco;

    public BancoController(Context context){
        // Only builds the helper here; no database handle is opened until a method asks for one.
        banco = new CriaBanco(context);
    }

    /**
     * Adds one booking. dia and both prices go in as ints, while cliente, horaIni, cabelo, barba,
     * local and detalhes go in as text. Returns a string resource id that the caller can show as
     * the result message.
     */
    public int insereDado(String cliente,int dia, String horaIni,String cabelo, String barba, String local, int vlrBarba, int vlrCabelo, String detalhes) {
        ContentValues valores;
        long resultado;

        // A writable handle is needed for insert; it is stored in the shared field and closed
        // right after the statement.
        db = banco.getWritableDatabase();
        valores = new ContentValues();

        valores.put("cliente", cliente);
        valores.put("dia", dia);
        valores.put("horaini", horaIni);
        valores.put("cabelo", cabelo);
        valores.put("barba", barba);
        valores.put("local", local);
        valores.put("vlrbarba", vlrBarba);
        valores.put("vlrcabelo", vlrCabelo);
        valores.put("detalhes", detalhes);

        // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be written;
        // the null column hack means an empty ContentValues is not turned into a null row.
        resultado = db.insert("tblbagenda", null, valores);
        db.close();

        // Only -1 is treated as failure, so any row id, including a small one such as 1, maps to
        // the success message.
        if (resultado ==-1) {
            return R.string.erroInserirRegistro;
        } else {
            return R.string.registroInseridoSucesso;
        }
    }

    /**
     * Overwrites every stored column of the booking whose _id equals id with the given values;
     * there is no partial update, so a caller changing one field must pass the others unchanged.
     */
    public int editaDado(int id, String cliente,int dia, String horaIni,String cabelo, String barba, String local, int vlrBarba, int vlrCabelo, String detalhes) {
        ContentValues valores;
        String where;
        long resultado;

        // The filter is built by appending the int to the text, for example id 7 gives the clause
        // _id=7, so no selection arguments are passed to update.
        db = banco.getWritableDatabase();
        where = "_id=" + id;

        valores = new ContentValues();

        valores.put("cliente", cliente);
        valores.put("dia", dia);
        valores.put("horaini", horaIni);
        valores.put("cabelo", cabelo);
        valores.put("barba", barba);
        valores.put("local", local);
        valores.put("vlrbarba", vlrBarba);
        valores.put("vlrcabelo", vlrCabelo);
        valores.put("detalhes", detalhes);

        // update returns the number of rows changed; because _id is matched exactly, the expected
        // result is 0 or 1.
        resultado = db.update("tblbagenda", valores, where, null);
        db.close();

        // A count of 0, meaning no booking has that id, is reported with the edit-error message;
        // any count of 1 or more is reported as success.
        if (resultado<1) {
            return R.string.erroEditarRegistro;
        } else {
            return R.string.registroEditadoSucesso;
        }
    }

    /**
     * Removes the booking with the given _id and returns a string resource id for the message to
     * show.
     */
    public int deletaRegistro(int id) {
        String where;
        long resultado;

        where = "_id=" + id;
        db = banco.getReadableDatabase();
        // delete returns how many rows were removed, with the filter built as in editaDado, for
        // example id 3 gives _id=3.
        resultado = db.delete("tblbagenda", where, null);
        db.close();

        // The result is compared only with -1; a count of 0 is not -1 and therefore leads to the
        // success message.
        if (resultado==-1) {
            return R.string.erroDeletarRegistro;
        } else {
            return R.string.registroDeletadoSucesso;
        }
    }

    /**
     * Returns every booking in the table as Horarios objects, or an empty list when the table has
     * no rows; never returns null.
     */
    public List<Horarios> carregaDados() {
        Cursor cursor;
        String [] colunas=new String[] {
                "_id",
                "cliente",
                "dia",
                "horaini",
                "cabelo",
                "barba",
                "local",
                "vlrbarba",
                "vlrcabelo",
                "detalhes"};
        // Sorts first by day and then by start time, so bookings of one day appear together in
        // time order.
        String ordenacao = "dia ASC, horaini ASC";
        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        // The column array fixes the positions read below: index 0 is _id through index 9 for
        // detalhes.
        cursor = db.query("tblbagenda", colunas, null, null, null, null, ordenacao, null);

        // moveToFirst is false on an empty result, which skips the loop and leaves the list empty;
        // the do-while then reads the first row before advancing.
        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                // The object is added to the list before its fields are set; the list holds the
                // same reference, so the values set next still appear in the returned entry.
                listaHorarios.add(horarios);

                // Every column, including the numeric ones, is read with getString, so Horarios
                // receives ids, days and prices as text.
                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database so that no open cursor remains on a closed
        // handle.
        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Returns the bookings whose dia lies between dataini and datafim, both ends included by
     * BETWEEN, in the same day-then-time order as carregaDados.
     */
    public List<Horarios> carregaDadosSemana(String dataini,String datafim) {
        Cursor cursor;

        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        // Both bounds are passed as bound arguments; SELECT * returns the table's own column
        // order, which the index-based reads below rely on, so they must stay in step with the
        // table definition.
        cursor = db.rawQuery("SELECT * FROM tblbagenda WHERE dia BETWEEN ? AND ? order by dia ASC, horaini ASC", new String[] {String.valueOf(dataini), String.valueOf(datafim)});
        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaHorarios.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Returns a list holding at most one booking: the row with the highest _id, or an empty list
     * when there are no bookings.
     */
    public List<Horarios> carregaUltimo() {

        Cursor cursor;
        String [] colunas=new String[] {
                "_id",
                "cliente",
                "dia",
                "horaini",
                "cabelo",
                "barba",
                "local",
                "vlrbarba",
                "vlrcabelo",
                "detalhes"};

        String ordenacao = "_id DESC";
        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        // Sorting by _id descending and limiting to "1" keeps only the row with the largest id;
        // for ids 1, 2 and 5 the result is the row with id 5.
        cursor = db.query("tblbagenda", colunas, null, null, null, null, ordenacao, "1");

        if (cursor.moveToFirst()) {
            // With the limit of one row the loop runs once at most; it keeps the same shape as the
            // other readers.
            do {
                Horarios ultimoRegistro = new Horarios();

                listaHorarios.add(ultimoRegistro);

                ultimoRegistro.setID(cursor.getString(0));
                ultimoRegistro.setCLIENTE(cursor.getString(1));
                ultimoRegistro.setDIA(cursor.getString(2));
                ultimoRegistro.setHORA_INI(cursor.getString(3));
                ultimoRegistro.setCABELO(cursor.getString(4));
                ultimoRegistro.setBARBA(cursor.getString(5));
                ultimoRegistro.setLOCAL(cursor.getString(6));
                ultimoRegistro.setVLRBARBA(cursor.getString(7));
                ultimoRegistro.setVLRCABELO(cursor.getString(8));
                ultimoRegistro.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Returns the bookings of a single day, ordered by start time, or an empty list when the day
     * has none.
     */
    public List<Horarios> filtraDados(String dia) {
        Cursor cursor;
        String [] colunas=new String[] {
                "_id",
                "cliente",
                "dia",
                "horaini",
                "cabelo",
                "barba",
                "local",
                "vlrbarba",
                "vlrcabelo",
                "detalhes"};

        // The day is bound through the ? placeholder, so the value passed in is matched with = and
        // not placed in the SQL text.
        String selecao = "dia=?";
        String[] where = new String[] {dia};
        // Only start time is needed for ordering since every returned row has the same day.
        String ordenacao = "horaini ASC";
        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        cursor = db.query("tblbagenda", colunas, selecao, where, null, null, ordenacao, null);

        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaHorarios.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Returns all bookings in the inclusive day range dataini to datfim with no ORDER BY, so the
     * row order is whatever SQLite produces.
     */
    public List<Horarios> consRelatorio(String datini,String datfim) {
        Cursor cursor;

        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        // Reads columns by position from SELECT *, so the 0 to 9 indices below assume the table
        // lists _id first and detalhes last.
        cursor = db.rawQuery("SELECT * FROM tblbagenda WHERE dia BETWEEN ? AND ?", new String[] {String.valueOf(datini), String.valueOf(datfim)});
        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaHorarios.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Like consRelatorio but keeps only bookings whose local column equals the literal CASA.
     */
    public List<Horarios> consTodosDomRel(String datini,String datfim) {
        Cursor cursor;
        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        // The place filter is a fixed literal in the SQL; only the two day bounds are bound
        // arguments.
        cursor = db.rawQuery("SELECT * FROM tblbagenda WHERE dia BETWEEN ? AND ? AND local = 'CASA'" , new String[] {String.valueOf(datini), String.valueOf(datfim)});

        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaHorarios.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Like consRelatorio but keeps only bookings whose local column equals the literal BARBEARIA.
     */
    public List<Horarios> consTodosBarbeariaRel(String datini,String datfim) {
        Cursor cursor;

        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        cursor = db.rawQuery("SELECT * FROM tblbagenda WHERE dia BETWEEN ? AND ? AND local = 'BARBEARIA'" , new String[] {String.valueOf(datini), String.valueOf(datfim)});

        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaHorarios.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Returns the bookings in the day range whose barba column holds exactly BARBA, regardless of
     * place.
     */
    public List<Horarios> consBarbaTodosRel(String datini,String datfim) {
        Cursor cursor;

        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        cursor = db.rawQuery("SELECT * FROM tblbagenda WHERE dia BETWEEN ? AND ? AND barba = 'BARBA'" , new String[] {String.valueOf(datini), String.valueOf(datfim)});

        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaHorarios.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Returns the bookings in the day range whose cabelo column holds exactly CABELO, regardless
     * of place.
     */
    public List<Horarios> consCabeloTodosRel(String datini,String datfim) {
        Cursor cursor;

        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        // The column is written as CABELO here and cabelo elsewhere; SQLite treats column names
        // without regard to case, so both refer to the same column.
        cursor = db.rawQuery("SELECT * FROM tblbagenda WHERE dia BETWEEN ? AND ? AND CABELO = 'CABELO'" , new String[] {String.valueOf(datini), String.valueOf(datfim)});

        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaHorarios.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Combines two fixed filters: barba equal to BARBA and local equal to CASA, within the
     * inclusive day range.
     */
    public List<Horarios> consBarbaDomicilioRel(String datini,String datfim) {
        Cursor cursor;

        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        cursor = db.rawQuery("SELECT * FROM tblbagenda WHERE dia BETWEEN ? AND ? AND barba = 'BARBA' AND local = 'CASA'" , new String[] {String.valueOf(datini), String.valueOf(datfim)});

        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaHorarios.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Combines barba equal to BARBA with local equal to BARBEARIA, within the inclusive day range.
     */
    public List<Horarios> consBarbaBarbeariaRel(String datini,String datfim) {
        Cursor cursor;

        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        cursor = db.rawQuery("SELECT * FROM tblbagenda WHERE dia BETWEEN ? AND ? AND barba = 'BARBA' AND local = 'BARBEARIA'" , new String[] {String.valueOf(datini), String.valueOf(datfim)});

        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaHorarios.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Combines cabelo equal to CABELO with local equal to CASA, within the inclusive day range.
     */
    public List<Horarios> consCabeloDomicilioRel(String datini,String datfim) {
        Cursor cursor;

        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        cursor = db.rawQuery("SELECT * FROM tblbagenda WHERE dia BETWEEN ? AND ? AND cabelo = 'CABELO' AND local = 'CASA'" , new String[] {String.valueOf(datini), String.valueOf(datfim)});

        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaHorarios.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Combines cabelo equal to CABELO with local equal to BARBEARIA, within the inclusive day
     * range; like the other report queries it has no ORDER BY.
     */
    public List<Horarios> consCabeloBarbeariaRel(String datini,String datfim) {
        Cursor cursor;

        List<Horarios> listaHorarios = new ArrayList<>();
        db = banco.getReadableDatabase();
        cursor = db.rawQuery("SELECT * FROM tblbagenda WHERE dia BETWEEN ? AND ? AND cabelo = 'CABELO' AND local = 'BARBEARIA'" , new String[] {String.valueOf(datini), String.valueOf(datfim)});

        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaHorarios.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listaHorarios;
    }

    /**
     * Adds one client with name, address, phone and notes as text and returns the resource id of
     * the success or error message.
     */
    public int insereCliente(String nomecli,String endcli, String telcli,String obscli) {
        ContentValues valores;
        long resultado;

        db = banco.getWritableDatabase();
        valores = new ContentValues();

        valores.put("nomecliente", nomecli);
        valores.put("enderecocli", endcli);
        valores.put("telcli", telcli);
        valores.put("observacaocli", obscli);

        // As with bookings, insert returns -1 on failure and the new row id otherwise, and only -1
        // selects the error message.
        resultado = db.insert("tblbcliente", null, valores);
        db.close();

        if (resultado ==-1) {
            return R.string.erroInserirCliente;
        } else {
            return R.string.clienteCadSucesso;
        }

    }

    /**
     * Returns all clients sorted by name, with every column read as text, or an empty list when
     * there are none.
     */
    public List<Clientes> consCliente() {

        Cursor cursor;
        // Positions 0 to 4 in this array are the indices the loop reads, from _idcli to
        // observacaocli.
        String [] colunas=new String[] {"_idcli", "nomecliente", "enderecocli", "telcli", "observacaocli"};
        String ordenacao = "nomecliente ASC";
        List<Clientes> listaCliente = new ArrayList<>();
        db = banco.getReadableDatabase();
        cursor = db.query("tblbcliente", colunas, null, null, null, null, ordenacao, null);

        if (cursor.moveToFirst()) {
            do {
                Clientes cli = new Clientes();

                listaCliente.add(cli);

                cli.setIDCLI(cursor.getString(0));
                cli.setNOMECLIENTE(cursor.getString(1));
                cli.setENDERECOCLI(cursor.getString(2));
                cli.setTELCLI(cursor.getString(3));
                cli.setOBSERVACAOCLI(cursor.getString(4));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return listaCliente;
    }

    /**
     * Removes the client whose _idcli equals id; the key column is _idcli, not _id as in the
     * booking table.
     */
    public int deletaCliente(int id) {
        String where;
        long resultado;

        where = "_idcli=" + id;
        db = banco.getReadableDatabase();
        // delete returns the number of rows removed; the filter text is built the same way as for
        // bookings, for example id 4 gives _idcli=4.
        resultado = db.delete("tblbcliente", where, null);
        db.close();
        // As in deletaRegistro, only -1 selects the error message, so a count of 0 yields the
        // success message.
        if (resultado==-1){
            return R.string.erroDeletarCliente;
        } else {
            return R.string.clienteDeletadoSuccesso;
        }

    }

    /**
     * Replaces all four client fields of the row with the given _idcli; every field must be
     * supplied, since each one is written.
     */
    public int editaCliente(int id, String nomecli,String endcli, String telcli,String obscli) {

        ContentValues valores;
        String where;
        long resultado;

        db = banco.getWritableDatabase();
        where = "_idcli=" + id;

        valores = new ContentValues();

        valores.put("nomecliente", nomecli);
        valores.put("enderecocli", endcli);
        valores.put("telcli", telcli);
        valores.put("observacaocli", obscli);

        // update returns the count of changed rows; 0, meaning no client with that id, selects the
        // edit-error message.
        resultado = db.update("tblbcliente", valores, where, null);
        db.close();

        if (resultado <1)
            return R.string.erroEditarCliente;
        else
            return R.string.clienteEditadoSucesso;

    }

    /**
     * Returns only the client names, sorted by name, as plain strings; this is an ArrayList rather
     * than a List, matching the declared return type.
     */
    public ArrayList<String> consNomeCliente() {
        Cursor cursor;
        String [] colunas=new String[] {"nomecliente"};
        String ordenacao = "nomecliente ASC";
        ArrayList<String> listaNome = new ArrayList<>();
        db = banco.getReadableDatabase();
        cursor = db.query("tblbcliente", colunas, null, null, null, null, ordenacao, null);

        if (cursor.moveToFirst()) {
            do {
                // Only one column is queried, so index 0 is the name; duplicate names are kept,
                // one entry per row.
                String nomecli = cursor.getString(0);
                listaNome.add(nomecli);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return listaNome;

    }

    /**
     * Returns every booking that has both the given day and the given start time; an empty list
     * means no booking matches that pair.
     */
    public List<Horarios> consHorarioDuplo(int dia, String hrini) {
        Cursor cursor;

        List<Horarios> listaPosicao = new ArrayList<>();
        db = banco.getReadableDatabase();
        // The int dia is written into the SQL text as a quoted literal, for example dia 12 gives
        // dia = '12', while hrini is passed as a bound argument.
        cursor = db.rawQuery("SELECT * FROM tblbagenda WHERE dia = '"+dia+"' AND horaini = ?" , new String[] {String.valueOf(hrini)});

        if (cursor.moveToFirst()) {
            do {
                Horarios horarios = new Horarios();
                listaPosicao.add(horarios);

                horarios.setID(cursor.getString(0));
                horarios.setCLIENTE(cursor.getString(1));
                horarios.setDIA(cursor.getString(2));
                horarios.setHORA_INI(cursor.getString(3));
                horarios.setCABELO(cursor.getString(4));
                horarios.setBARBA(cursor.getString(5));
                horarios.setLOCAL(cursor.getString(6));
                horarios.setVLRBARBA(cursor.getString(7));
                horarios.setVLRCABELO(cursor.getString(8));
                horarios.setDETALHES(cursor.getString(9));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        // Rows are copied in the same positional way as the other SELECT * readers, so the result
        // has the same fields filled as carregaDados.
        return listaPosicao;
    }


}
