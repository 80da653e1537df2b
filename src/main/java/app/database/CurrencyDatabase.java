/*
 * Stores favorite currencies and two conversion histories in a local SQLite database behind one
 * shared instance. getInstance builds that instance on its first call. This creates the nested
 * helper and opens a writable connection in database, so getInstance must run before any other
 * method. Reads copy a whole table into a new list. Deletes match rows by integer id, and inserts
 * take caller-built ContentValues for any table. The helper creates the three tables when the
 * database file is first made.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.currency.model.Currency2;
import app.currency.model.HistoryItem;

public class CurrencyDatabase{

    /**
     * Static and assigned only in the constructor, so it is set once the first getInstance call
     * has run.
     */
    private static DatabaseHelper helper;
    private static CurrencyDatabase instance;
    private SQLiteDatabase database;

    private CurrencyDatabase(Context context){

        helper = new DatabaseHelper(context);
    }



    /**
     * Only the first call uses its context; later calls return the existing instance and ignore
     * the argument.
     */
    public static CurrencyDatabase getInstance(Context context){

        if(instance == null){

            instance=new CurrencyDatabase(context);

            // Opens the connection right after construction, because the constructor alone leaves
            // database null.
            instance.database=helper.getWritableDatabase();
        }
        return instance;
    }

    public boolean deleteCurrency(String table, int currencyId){

        // Returns true when at least one row with that id was removed, and false when none
        // matched.
        return database.delete(table,"currencyId="+currencyId,null)>0;
    }


    public boolean deleteRate(String table, int ratesId){

        return database.delete(table,"ratesId="+ratesId,null)>0;
    }


    public ArrayList<Currency2> getFavorites() throws SQLException{

        ArrayList<Currency2> allItems = new ArrayList<Currency2>();
        // Columns are read back by name below, so their order here need not match the
        // constructor's order of id, code, title, flag.
        String[] columns = new String[] {"currencyId","currencyCode","currencyFlag", "currencyTitle"};

        Cursor cursor = database.query("tbl_favt",columns,null,null, null, null, null);



        // moveToFirst is false for an empty table, so the loop is skipped and an empty list is
        // returned.
        if(cursor.moveToFirst()){

            do{
                Currency2 currency = new Currency2(cursor.getInt(cursor.getColumnIndex("currencyId")),
                        cursor.getString(cursor.getColumnIndex("currencyCode")),
                        cursor.getString(cursor.getColumnIndex("currencyTitle")),
                        cursor.getString(cursor.getColumnIndex("currencyFlag")));
                allItems.add(currency);

            }while(cursor.moveToNext());
        }

        // Closed after the loop since every row has already been copied into a Currency2.
        cursor.close();
        return allItems;

    }



    public ArrayList<HistoryItem> getHistory() throws SQLException{

        ArrayList<HistoryItem> allItems = new ArrayList<HistoryItem>();
        String[] columns = new String[] {"ratesId","rateFrom","rateTo", "flagFrom", "flagTo"};

        Cursor cursor = database.query("tbl_history",columns,null,null, null, null, null);

        if(cursor.moveToFirst()){

            do{
                HistoryItem historyItem = new HistoryItem(cursor.getInt(cursor.getColumnIndex("ratesId")),
                        cursor.getString(cursor.getColumnIndex("rateFrom")),
                        cursor.getString(cursor.getColumnIndex("rateTo")),
                        cursor.getString(cursor.getColumnIndex("flagFrom")),
                        cursor.getString(cursor.getColumnIndex("flagTo")));

                allItems.add(historyItem);

            }while(cursor.moveToNext());
        }

        cursor.close();
        return allItems;

    }


    /**
     * Same row mapping as getHistory, but it reads tbl_history_cal, which has identical columns.
     */
    public ArrayList<HistoryItem> getCalculationHistory() throws SQLException{

        ArrayList<HistoryItem> allItems = new ArrayList<HistoryItem>();
        String[] columns = new String[] {"ratesId","rateFrom","rateTo", "flagFrom", "flagTo"};

        Cursor cursor = database.query("tbl_history_cal",columns,null,null, null, null, null);

        if(cursor.moveToFirst()){

            do{
                HistoryItem historyItem = new HistoryItem(cursor.getInt(cursor.getColumnIndex("ratesId")),
                        cursor.getString(cursor.getColumnIndex("rateFrom")),
                        cursor.getString(cursor.getColumnIndex("rateTo")),
                        cursor.getString(cursor.getColumnIndex("flagFrom")),
                        cursor.getString(cursor.getColumnIndex("flagTo")));

                allItems.add(historyItem);

            }while(cursor.moveToNext());
        }

        cursor.close();
        return allItems;

    }


    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert fails; field is
     * passed as the null-column hack argument.
     */
    public long insert(String table, String field,  ContentValues values) {
        return database.insert(table,field, values);
    }

    public static class DatabaseHelper extends SQLiteOpenHelper{

        DatabaseHelper(Context context) {
            // Opens or creates the database named currency_db at schema version 1, which is what
            // triggers onCreate on first use.
            super(context, "currency_db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // Each table has an autoincrement integer key, so ids are not reused after deletes,
            // and every text column rejects null.
            db.execSQL("create table tbl_favt(currencyId integer primary key autoincrement, " +
                    "currencyCode text not null, currencyFlag text not null, currencyTitle text not null);");

            db.execSQL("create table tbl_history(ratesId integer primary key autoincrement, " +
                    "rateFrom text not null, rateTo text not null, flagFrom text not null, flagTo text not null);");

            db.execSQL("create table tbl_history_cal(ratesId integer primary key autoincrement, " +
                    "rateFrom text not null, rateTo text not null, flagFrom text not null, flagTo text not null);");

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only schema version 1 exists, so there is nothing to migrate.
        }
    }







}
