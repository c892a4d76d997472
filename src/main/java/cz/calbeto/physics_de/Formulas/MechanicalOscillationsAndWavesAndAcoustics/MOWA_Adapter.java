/*
 * Stores a fixed set of oscillation, wave and acoustics formulas in a local SQLite table and hands
 * them out as cursors. A nested SQLiteOpenHelper creates the table on first use. When the version
 * number rises, it drops and recreates the table, losing every row. Callers must call open()
 * before any insert, delete or query, since those use the database handle it sets, and close()
 * when done. insertFormula() seeds the rows through createFormula(), and both fetch methods return
 * cursors already moved to their first row.
 */
package cz.calbeto.physics_de.Formulas.MechanicalOscillationsAndWavesAndAcoustics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cz.calbeto.physics_de.R;

public class MOWA_Adapter {
    private static final String TAG = "MOWA_Adapter";

    /**
     * Both handles stay null until open() runs; every data method below dereferences mDb.
     */
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    private static final String DATABASE_NAME = "Mechanical_oscillation_and_waves_and_acoustic";
    private static final String SQLITE_TABLE = "MOWA";

    /**
     * Raising this number makes onUpgrade run on the next open, which deletes every stored row
     * before recreating the table.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * CursorAdapter subclasses such as the SimpleCursorAdapter used by the list screen require a
     * column named exactly "_id", so this name must not change.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_CODE = "code";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_ELEMENT1 = "element1";
    public static final String KEY_ELEMENT1_Base_Unit = "element1_base_unit";
    public static final String KEY_ELEMENT2 = "element2";
    public static final String KEY_ELEMENT2_Base_Unit = "element2_base_unit";
    public static final String KEY_ELEMENT3 = "element3";
    public static final String KEY_ELEMENT3_Base_Unit = "element3_base_unit";
    public static final String KEY_ELEMENT4 = "element4";
    public static final String KEY_ELEMENT4_Base_Unit = "element4_base_unit";

    private final Context mCtx;

    /**
     * Only _id has a declared type; the other columns take whatever type is inserted, which here
     * is always text. "if not exists" keeps onCreate from failing when the table is already there.
     */
    private static final String DATABASE_CREATE =
            "CREATE TABLE if not exists " + SQLITE_TABLE + " (" +
                    KEY_ROWID + " integer PRIMARY KEY autoincrement," +
                    KEY_NAME + "," +
                    KEY_CODE + "," +
                    KEY_DESCRIPTION + "," +
                    KEY_ELEMENT1 + "," +
                    KEY_ELEMENT1_Base_Unit + "," +
                    KEY_ELEMENT2 + "," +
                    KEY_ELEMENT2_Base_Unit + "," +
                    KEY_ELEMENT3 + "," +
                    KEY_ELEMENT3_Base_Unit + "," +
                    KEY_ELEMENT4 + "," +
                    KEY_ELEMENT4_Base_Unit + ");";

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // The null cursor factory gives the default SQLite cursors; the version passed here is
            // what triggers onUpgrade.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.w(TAG, DATABASE_CREATE);
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // Dropping and then calling onCreate rebuilds an empty table; no rows are migrated.
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }
    }

    /**
     * Constructor - takes the context to allow the database to be
     * opened/created
     *
     * @param ctx the Context within which to work
     */
    public MOWA_Adapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Open the database. If it cannot be opened, try to create a new
     * instance of the database. If it cannot be created, throw an exception to
     * signal the failure
     *
     * @return this (self reference, allowing this to be chained in an
     *         initialization call)
     * @throws SQLException if the database could be neither opened or created
     */
    public MOWA_Adapter open() throws SQLException {
        // Each call builds a new helper; getWritableDatabase creates or upgrades the file on first
        // use and throws an SQLException subclass if it cannot open it.
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Guarded so close() does nothing if open() was never called.
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    //Create a new formula. Returns formula's ID.
    public long createFormula(String name, String code, String description, String element1, String element1_base_unit, String element2, String element2_base_unit, String element3, String element3_base_unit, String element4, String element4_base_unit) {
        // Unused element slots are passed as empty strings, so they are stored as "" rather than
        // NULL. insert returns the new row id, or -1 if the insert fails.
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
        initialValues.put(KEY_DESCRIPTION, description);
        return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    //Delete all formula
    public boolean deleteAllFormula() {

        int doneDelete = 0;
        // A null where clause removes all rows, and delete returns how many went.
        doneDelete = mDb.delete(SQLITE_TABLE, null, null);
        Log.w(TAG, Integer.toString(doneDelete));
        // Returns false when the table was already empty.
        return doneDelete > 0;

    }

    //Return a Cursor over the list of all formula in the database
    public Cursor fetchAllFormula() {
        // No selection and no ordering, so every row comes back in SQLite's natural order.
        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID,
                        KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit},
                null, null, null, null, null);
        if (mCursor != null) {
            // On an empty table moveToFirst returns false, and the cursor is still returned, with
            // no row to read.
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    //Searching formula. Return a Cursor over the formula whose name contains the input, or over all formula if the input is empty.
    public Cursor fetchFormulaByName(String inputText) throws SQLException {
        Log.w(TAG, inputText);
        Cursor mCursor = null;
        // Null or empty input takes the same all-rows query as fetchAllFormula.
        if (inputText == null || inputText.length() == 0) {
            mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID,
                            KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit},
                    null, null, null, null, null);
        } else {
            // The text is bound as an argument inside "%…%", so input "fre" becomes pattern
            // "%fre%" and matches it anywhere in the name. SQLite LIKE ignores case only for ASCII
            // letters, and any % or _ the user types acts as a wildcard.
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_ROWID,
                            KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit},
                    KEY_NAME + " like ?", new String[]{"%" + inputText + "%"},
                    null, null, null, null);
        }
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;

    }

    // Add all default formula
    public void insertFormula() {
        // Codes run "0" to "10" as strings, and the list screen maps each one to an image, so a
        // new row needs a matching case there. Some names repeat with different codes and
        // descriptions. Nothing is cleared here, so a second call without deleteAllFormula
        // duplicates every row.
        createFormula(mCtx.getString(R.string.oscillation_angular_frequency), "0", mCtx.getString(R.string.oscillation_angular_frequency_description1), "\u03C9", "s^-1", "T", "s", "", "", "", "");
        createFormula(mCtx.getString(R.string.oscillation_angular_frequency), "1", mCtx.getString(R.string.oscillation_angular_frequency_description2), "\u03C9", "s^-1", "f", "Hz", "", "", "", "");
        createFormula(mCtx.getString(R.string.oscillator_force), "2", mCtx.getString(R.string.oscillator_force_description), "F", "N", "k", "N/m", "y", "m", "", "");
        createFormula(mCtx.getString(R.string.oscillator_angular_frequency), "3", mCtx.getString(R.string.oscillator_angular_frequency_description), "\u03C9", "s^-1", "k", "N/m", "m", "kg", "", "");
        createFormula(mCtx.getString(R.string.oscillator_frequency), "4", mCtx.getString(R.string.oscillator_frequency_description), "f", "Hz", "k", "N/m", "m", "kg", "", "");
        createFormula(mCtx.getString(R.string.mass_of_a_simple_pendulum), "5", mCtx.getString(R.string.mass_of_a_simple_pendulum_description), "T", "s", "l", "m", "g", "m/s^2", "", "");
        createFormula(mCtx.getString(R.string.phase_velocity), "6", mCtx.getString(R.string.phase_velocity_description1), "v", "m/s", "\u03BB", "m", "f", "Hz", "", "");
        createFormula(mCtx.getString(R.string.phase_velocity), "7", mCtx.getString(R.string.phase_velocity_description2), "v", "m/s", "\u03BB", "m", "T", "s", "", "");
        // This row and the next are the only ones that fill all four element slots.
        createFormula(mCtx.getString(R.string.frequency_of_vibration), "8", mCtx.getString(R.string.frequency_of_vibration_description), "f", "Hz", "k", " ", "v", "m/s", "l", "m");
        createFormula(mCtx.getString(R.string.snells_law), "9", mCtx.getString(R.string.snells_law_description), "\u03B1", "\u00B0", "\u03B2", "\u00B0", "v1", "m/s", "v2", "m/s");
        createFormula(mCtx.getString(R.string.sound_intensity), "10", mCtx.getString(R.string.sound_intensity_description), "I", "W/m^2", "P", "W", "S", "m^2", "", "");
    }
}
