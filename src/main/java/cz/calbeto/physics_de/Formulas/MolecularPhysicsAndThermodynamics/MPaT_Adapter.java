/*
 * Wraps a SQLite database that holds one table of formula rows: a name, a string code, a
 * description and up to four symbol and unit pairs. open() must be called before any other method,
 * because it creates the helper and stores the writable database that every query and write uses.
 * insertFormula seeds fifteen rows from string resources through createFormula. Both fetch methods
 * return a cursor already moved to its first row, ready for a list adapter.
 */
package cz.calbeto.physics_de.Formulas.MolecularPhysicsAndThermodynamics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cz.calbeto.physics_de.R;

public class MPaT_Adapter {
    private static final String DATABASE_NAME = "Molecular_physics_and_thermodynamics";
    private static final String SQLITE_TABLE = "MPaT";
    /**
     * Raising this number makes onUpgrade drop and recreate the table on the next open.
     */
    private static final int DATABASE_VERSION = 3;
    /**
     * CursorAdapter subclasses need a column named "_id", so every query projection below includes
     * it.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_NAME = "name";
    /**
     * Holds strings such as "9". MPT_ListView switches on the string value, so a code must be
     * written as text and must match a case there.
     */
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
    /**
     * Used both to build the helper and to resolve the string resources in insertFormula.
     */
    private final Context mCtx;
    private static final String TAG = "MPaT_Adapter";

    private DatabaseHelper mDbHelper;
    /**
     * Stays null until open() runs.
     */
    private SQLiteDatabase mDb;
    /**
     * Only _id has a declared type. The other columns have no declared type, so SQLite stores each
     * value with its own type, and the strings inserted here stay strings.
     */
    private static final String DATABASE_CREATE =
            "CREATE TABLE if not exists " + SQLITE_TABLE + " (" +
                    KEY_ROWID + " integer PRIMARY KEY autoincrement," +
                    KEY_NAME + "," + KEY_CODE + "," + KEY_DESCRIPTION + ","
                    + KEY_ELEMENT1 + "," + KEY_ELEMENT1_Base_Unit + ","
                    + KEY_ELEMENT2 + "," + KEY_ELEMENT2_Base_Unit + ","
                    + KEY_ELEMENT3 + "," + KEY_ELEMENT3_Base_Unit + ","
                    + KEY_ELEMENT4 + "," + KEY_ELEMENT4_Base_Unit + ");";
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            Log.w(TAG, DATABASE_CREATE);
            // Runs only when the database file does not exist yet.
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int
                newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // Throws away every row and rebuilds the empty table; MPT_ListView refills it each
            // time it starts, so nothing needed is lost.
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }
    }

    public MPaT_Adapter(Context ctx) {
        this.mCtx = ctx;
    }

    public MPaT_Adapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        // Creates the database, or upgrades it, on first use; this can throw SQLException.
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Guards against close() being called before open().
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    public long createFormula(String name, String code, String description, String element1, String element1_base_unit, String element2, String element2_base_unit, String element3, String element3_base_unit, String element4, String element4_base_unit) {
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
        // Returns the new row id, or -1 if SQLiteDatabase.insert fails.
        return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    public boolean deleteAllFormula() {
        // A null where clause deletes every row and returns how many were removed.
        int doneDelete = mDb.delete(SQLITE_TABLE, null, null);
        Log.w(TAG, Integer.toString(doneDelete));
        // False when the table was already empty, for example on the very first launch, so callers
        // should not treat false as an error.
        return doneDelete > 0;
    }

    public Cursor fetchFormulaByName(String inputText) throws SQLException {
        Log.w(TAG, inputText);
        Cursor mCursor = null;
        // Null or empty search text falls back to all rows, which is what the list shows when the
        // search field is cleared.
        if (inputText == null || inputText.length() == 0) {
            mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID,
                            KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit
                    },
                    null, null, null, null, null);

        } else {
            // Matches names that contain the text anywhere. For example, "heat" becomes "%heat%";
            // SQLite LIKE ignores case for ASCII, so "Heat capacity" matches. A % or _ typed by
            // the user also acts as a wildcard.
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_ROWID,
                            KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit
                    },
                    KEY_NAME + " like ?", new String[]{"%" + inputText + "%"},
                    null, null, null, null);
        }
        // moveToFirst returns false on an empty result, but the cursor is still returned, so the
        // list simply shows nothing.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    public Cursor fetchAllFormula() {
        // Returns the same columns as the search query, so either cursor can be bound to the same
        // list adapter.
        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID,
                        KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit
                },
                null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }



    /**
     * Writes fifteen rows with codes "0" to "14" in order. Empty strings fill unused symbol and
     * unit pairs, and " " marks a unit for a dimensionless quantity. Call it only after
     * deleteAllFormula, or the rows will be duplicated.
     */
    public void insertFormula() {

        // Example row: heat capacity C in J/K, from heat Q in J and temperature change ΔT in K;
        // the fourth pair is unused.
        createFormula(mCtx.getString(R.string.heat_capacity),
                "0",
                mCtx.getString(R.string.heat_capacity_description),
                "C", "J/K",
                "Q", "J",
                "ΔT", "K",
                "", "");
        createFormula(mCtx.getString(R.string.specific_heat_capacity),
                "1",
                mCtx.getString(R.string.specific_heat_capacity_description),
                "c", "Jkg^-1K^-1",
                "Q", "J",
                "m", "kg",
                "ΔT", "K");
        createFormula(mCtx.getString(R.string.heat_capacity_ratio),
                "2",
                mCtx.getString(R.string.heat_capacity_ratio_description),
                "γ", " ",
                "cp", "Jkg^-1K^-1",
                "cv", "Jkg^-1K^-1",
                "", "");
        createFormula(mCtx.getString(R.string.isobaric_process),
                "3",
                mCtx.getString(R.string.isobaric_process_description),
                "W´", "J",
                "p", "Pa",
                "ΔV", "l",
                "", "");
        createFormula(mCtx.getString(R.string.cyclic_process),
                "4",
                mCtx.getString(R.string.cyclic_process_description1),
                "η", " ",
                "W´", "J",
                "Q", "J",
                "", "");
        createFormula(mCtx.getString(R.string.cyclic_process),
                "5",
                mCtx.getString(R.string.cyclic_process_description2),
                "η", " ",
                "Q2", "J",
                "Q1", "J",
                "", "");
        createFormula(mCtx.getString(R.string.cyclic_process),
                "6",
                mCtx.getString(R.string.cyclic_process_description3),
                "η", " ",
                "T2", "K",
                "T", "K",
                "", "");
        createFormula(mCtx.getString(R.string.heat_engine),
                "7",
                mCtx.getString(R.string.cyclic_process_description3),
                "η", " ",
                "T2", "K",
                "T", "K",
                "", "");
        createFormula(mCtx.getString(R.string.hookes_law),
                "8",
                mCtx.getString(R.string.hookes_law_description),
                "σ", "Pa",
                "ε", " ",
                "E", "Pa",
                "", "");
        // Category placeholder: only the name and code are filled in. MPT_ListView opens
        // MPaT_Category for codes "9" and "14" instead of a detail screen.
        createFormula(mCtx.getString(R.string.thermal_expansion_in_solids),
                "9",
                "",
                "", "",
                "", "",
                "", "",
                "", "");
        createFormula(mCtx.getString(R.string.thermal_expansion_volume),
                "10",
                mCtx.getString(R.string.thermal_expansion_volume_description),
                "V", "l",
                "V0", "l",
                "ß", "K^-1",
                "ΔT", "K");
        createFormula(mCtx.getString(R.string.surface_tension),
                "11",
                mCtx.getString(R.string.surface_tension_description),
                "σ", "N/m",
                "F", "N",
                "l", "m",
                "", "");
        createFormula(mCtx.getString(R.string.capillary_pressure),
                "12",
                mCtx.getString(R.string.capillary_pressure_description),
                "p", "Pa",
                "σ", "N/m",
                "r", "m",
                "", "");
        createFormula(mCtx.getString(R.string.specific_latent_heat),
                "13",
                mCtx.getString(R.string.specific_latent_heat_description),
                "l", "J/kg",
                "L", "J",
                "m", "kg",
                "", "");

        //humidity
        createFormula(mCtx.getString(R.string.humidity),
                "14",
                "",
                "", "",
                "", "",
                "", "",
                "", "");
    }
}
