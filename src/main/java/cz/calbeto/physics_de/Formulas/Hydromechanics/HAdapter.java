/*
 * Keeps a small SQLite table of hydromechanics formulas and serves it to the list screen. Each row
 * holds a display name, a code string, a description and up to five symbol/unit pairs. Callers
 * must call open() first, which sets mDb, then may reset the rows with deleteAllFormula() and
 * insertFormula() before reading them through fetchAllFormula() or fetchFormulaByName(). The
 * returned cursors stay valid only until close() shuts the helper and its database.
 */
package cz.calbeto.physics_de.Formulas.Hydromechanics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cz.calbeto.physics_de.R;

public class HAdapter
{
    /**
     * Column names shared with HListView, which reads rows by these same strings; "_id" is the
     * row-id column that Android cursor adapters require.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_CODE = "code";
    public static final String KEY_DESCRIPTION = "description";
    /**
     * Elements come in pairs: a symbol in elementN and its unit in elementN_base_unit, with ""
     * filling unused slots.
     */
    public static final String KEY_ELEMENT1 = "element1";
    public static final String KEY_ELEMENT1_Base_Unit = "element1_base_unit";
    public static final String KEY_ELEMENT2 = "element2";
    public static final String KEY_ELEMENT2_Base_Unit = "element2_base_unit";
    public static final String KEY_ELEMENT3 = "element3";
    public static final String KEY_ELEMENT3_Base_Unit = "element3_base_unit";
    public static final String KEY_ELEMENT4 = "element4";
    public static final String KEY_ELEMENT4_Base_Unit = "element4_base_unit";
    public static final String KEY_ELEMENT5 = "element5";
    public static final String KEY_ELEMENT5_Base_Unit = "element5_base_unit";

    private static final String TAG = "HAdapter";

    /**
     * Both stay null until open() runs, so every query or insert before open() fails.
     */
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    /**
     * Only _id has a declared type; the other columns are typeless, so SQLite stores each value as
     * given, here always text.
     */
    private static final String DATABASE_CREATE = "CREATE TABLE if not exists H (_id integer PRIMARY KEY autoincrement,name,code,description,element1,element1_base_unit,element2,element2_base_unit,element3,element3_base_unit,element4,element4_base_unit,element5,element5_base_unit);";

    private static final String DATABASE_NAME = "Hydromechanics";
    private static final String SQLITE_TABLE = "H";

    /**
     * Raising this number makes the helper call onUpgrade on the next open, which drops all rows.
     */
    private static final int DATABASE_VERSION = 3;

    private final Context mCtx;

    private static class DatabaseHelper extends SQLiteOpenHelper
    {

        DatabaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            Log.w(TAG, DATABASE_CREATE);
            // Runs only when the database file is first created; "if not exists" makes a repeat
            // run harmless, as when onUpgrade calls it.
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion
                    + ", which will destroy all old data");
            // The table is dropped and rebuilt rather than migrated, so no data survives an
            // upgrade.
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }
    }

    public HAdapter(Context ctx)
    {
        this.mCtx = ctx;
    }

    /**
     * getWritableDatabase creates or upgrades the file on first use and throws if the database
     * cannot be opened.
     */
    public HAdapter open() throws SQLException
    {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        // The guard lets close() be called even if open() never ran.
        if (mDbHelper != null)
        {
            mDbHelper.close();
        }
    }

    /**
     * Returns the new row id from insert, or -1 if the insert fails; codes are not checked for
     * duplicates, so calling it twice adds two rows.
     */
    public long createFormula(String name, String code, String description, String element1, String element1_base_unit, String element2, String element2_base_unit, String element3, String element3_base_unit, String element4, String element4_base_unit, String element5, String element5_base_unit) {

        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_NAME, name);
        initialValues.put(KEY_CODE, code);
        initialValues.put(KEY_ELEMENT1, element1);
        initialValues.put(KEY_ELEMENT1_Base_Unit, element1_base_unit);
        initialValues.put(KEY_ELEMENT2, element2);
        initialValues.put(KEY_ELEMENT2_Base_Unit, element2_base_unit);
        initialValues.put(KEY_ELEMENT3, element3);
        initialValues.put(KEY_ELEMENT3_Base_Unit, element3_base_unit);
        initialValues.put(KEY_ELEMENT4, element4);
        initialValues.put(KEY_ELEMENT4_Base_Unit, element4_base_unit);
        initialValues.put(KEY_ELEMENT5, element5);
        initialValues.put(KEY_ELEMENT5_Base_Unit, element5_base_unit);
        initialValues.put(KEY_DESCRIPTION, description);
        return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    public boolean deleteAllFormula()
    {
        int doneDelete = 0;
        // A null where-clause deletes every row and returns how many went.
        doneDelete = mDb.delete(SQLITE_TABLE, null, null);
        Log.w(TAG, Integer.toString(doneDelete));
        // Returns false when the table was already empty, which is not an error.
        return doneDelete > 0;
    }

    public Cursor fetchFormulaByName(String inputText) throws SQLException
    {
        Log.w(TAG, inputText);
        Cursor mCursor;
        // A null or empty search falls back to all rows, so clearing the search box restores the
        // full list.
        if (inputText == null || inputText.length() == 0)
        {
            mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit, KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit}, null, null, null, null, null);

        }
        else
        {
            // The text is bound through "?" and wrapped in wildcards, so "ab" becomes "%ab%" and
            // matches any name containing "ab"; SQLite's LIKE ignores ASCII case, and % or _ typed
            // by the user still act as wildcards; true asks for distinct rows.
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit, KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit}, KEY_NAME + " like ?", new String[]{"%" + inputText + "%"}, null, null, null, null);
        }
        if (mCursor != null)
        {
            // Moves to the first row; on an empty result the move fails and the cursor is returned
            // with a count of zero.
            mCursor.moveToFirst();
        }
        return mCursor;

    }

    public Cursor fetchAllFormula()
    {

        // The same projection as fetchFormulaByName, so both cursors expose identical columns to
        // the list adapter.
        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit, KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit}, null, null, null, null, null);
        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }
        return mCursor;

    }

    public void insertFormula()
    {
        // Codes "0" to "7" are the keys HListView switches on to pick an image, so a new row needs
        // a matching case there. Each pair lists a symbol and then its unit, for example pressure
        // gets p/Pa, F/N and S/m^2, with two slots left empty.
        createFormula(mCtx.getString(R.string.pressure), "0", mCtx.getString(R.string.pressure_description), "p", "Pa", "F", "N", "S", "m^2", "", "", "", "");
        createFormula(mCtx.getString(R.string.compressive_force), "1", mCtx.getString(R.string.compressive_force_description), "F", "N", "p", "Pa", "S", "m^2", "", "", "", "");
        createFormula(mCtx.getString(R.string.hydraulic_press), "2", mCtx.getString(R.string.hydraulic_press_description), "F1", "N", "F2", "N", "S2", "m^2", "S1", "m^2", "", "");
        createFormula(mCtx.getString(R.string.hydraulic_pressure), "3", mCtx.getString(R.string.hydraulic_pressure_description), "p", "Pa", "ρ", "kg/m^3", "g", "m/s^2", "h", "m", "", "");
        createFormula(mCtx.getString(R.string.hydrostatic_strength), "4", mCtx.getString(R.string.hydrostatic_strength_description), "F", "N", "ρ", "kg/m^3", "g", "m/s^2", "h", "m", "S", "m^2");
        createFormula(mCtx.getString(R.string.hydrostatic_buoyancy), "5", mCtx.getString(R.string.hydrostatic_buoyancy_description), mCtx.getString(R.string.buoyancy), "N", "V", "l", "ρ", "kg/m^3", "g", "m/s^2", "", "");
        createFormula(mCtx.getString(R.string.liquid_velocity), "6", mCtx.getString(R.string.liquid_velocity_description), "v", "m/s", "h", "m", "g", "m/s^2", "", "", "", "");
        createFormula(mCtx.getString(R.string.resistance_force), "7", mCtx.getString(R.string.resistance_force_description), "F", "N", "C", " ", "ρ", "kg/m^3", "S", "m^2", "v", "m/s");

    }

}
