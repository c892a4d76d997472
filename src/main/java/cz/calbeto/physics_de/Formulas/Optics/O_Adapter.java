/*
 * Stores the optics formula list in a local SQLite table and reads it back as cursors. The nested
 * helper creates the table on first open and drops and rebuilds it when the stored schema version
 * is lower than DATABASE_VERSION. open() must run before any other method, because every insert
 * and query goes through the mDb it sets. insertElements fills the table through createFormula
 * with fixed rows whose names and descriptions come from string resources, and both fetch methods
 * return cursors already moved to their first row, ready for a list adapter.
 */
package cz.calbeto.physics_de.Formulas.Optics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cz.calbeto.physics_de.R;

public class O_Adapter {


    /**
     * The trailing numbers are each column's index in the projection both fetch methods use, since
     * they list the columns in this same order. _id must keep this exact name because cursor
     * adapters look up the row id in a column called _id.
     */
    public static final String KEY_ROWID = "_id";                               //0
    public static final String KEY_NAME = "name";                               //1
    public static final String KEY_CODE = "code";                               //2
    public static final String KEY_DESCRIPTION = "description";                 //3
    public static final String KEY_ELEMENT1 = "element1";                       //4
    public static final String KEY_ELEMENT1_Base_Unit = "element1_base_unit";   //5
    public static final String KEY_ELEMENT2 = "element2";                       //6
    public static final String KEY_ELEMENT2_Base_Unit = "element2_base_unit";   //7
    public static final String KEY_ELEMENT3 = "element3";                       //8
    public static final String KEY_ELEMENT3_Base_Unit = "element3_base_unit";   //9
    public static final String KEY_ELEMENT4 = "element4";                       //10
    public static final String KEY_ELEMENT4_Base_Unit = "element4_base_unit";   //11
    public static final String KEY_ELEMENT5 = "element5";                       //12
    public static final String KEY_ELEMENT5_Base_Unit = "element5_base_unit";   //13


    private static final String TAG = "O_Adapter";

    private static final String SQLITE_TABLE = "O";

    /**
     * Only _id gets a type; SQLite accepts the other columns without one and stores the strings
     * createFormula passes. "if not exists" keeps the statement harmless if the table is already
     * present.
     */
    private static final String DATABASE_CREATE = "CREATE TABLE if not exists " + SQLITE_TABLE + " (" + KEY_ROWID + " integer PRIMARY KEY autoincrement," +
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
            KEY_ELEMENT4_Base_Unit + "," +
            KEY_ELEMENT5 + "," +
            KEY_ELEMENT5_Base_Unit + ");";

    private static final String DATABASE_NAME = "Optics";

    /**
     * Raising this number makes the next open of an existing database call onUpgrade, which
     * discards every stored row.
     */
    private static final int DATABASE_VERSION = 3;

    private final Context mCtx;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            Log.w(TAG, DATABASE_CREATE);
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            // The drop has to come first: with "if not exists", onCreate alone would leave the old
            // table layout in place.
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }
    }

    private SQLiteDatabase mDb;
    private DatabaseHelper mDbHelper;

    public O_Adapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Builds a fresh helper on each call and opens the database for writing, creating or upgrading
     * it first if needed. Returning this lets construction and opening be chained; a failure to
     * open surfaces as an exception from getWritableDatabase.
     */
    public O_Adapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing the helper closes the database it handed out, so open() is needed again before
     * further calls. The null check lets this run on an adapter that was never opened.
     */
    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    /**
     * Inserts one row and returns its new _id, or -1 when SQLite's insert reports an error. Values
     * are bound by key, so the order of the puts does not matter. Nothing checks for duplicates,
     * so the same arguments twice give two rows with different ids.
     */
    public long createFormula(String name, String code, String description,
                              String element1, String element1_base_unit, String element2, String element2_base_unit, String element3, String element3_base_unit, String element4, String element4_base_unit, String element5, String element5_base_unit) {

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


    /**
     * A null where clause removes every row. The result is true only if at least one row went, so
     * an already empty table gives false even though the call succeeded.
     */
    public boolean deleteAllFormula() {

        int doneDelete = mDb.delete(SQLITE_TABLE, null, null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;
    }

    /**
     * A null or empty text returns every row, like fetchAllFormula. Otherwise names containing the
     * text anywhere match: "power" becomes the bound pattern %power%. % and _ typed into the text
     * keep their LIKE wildcard meaning, and SQLite's LIKE ignores case for ASCII letters.
     */
    public Cursor fetchFormulaByName(String inputText) throws SQLException {
        Log.w(TAG, String.valueOf(inputText));
        Cursor mCursor;

        if (inputText == null || inputText.length() == 0) {
            mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID,
                            KEY_NAME, KEY_CODE, KEY_DESCRIPTION,
                            KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit,
                            KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit,
                            KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit,
                            KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit,
                            KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit},
                    null, null, null, null, null);

        } else {

            // The first argument asks for distinct rows, but _id is in the projection and unique,
            // so no rows are ever merged.
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_ROWID,
                            KEY_NAME, KEY_CODE, KEY_DESCRIPTION,
                            KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit,
                            KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit,
                            KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit,
                            KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit,
                            KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit}, KEY_NAME + " like ?", new String[]{"%" + inputText + "%"},
                    null, null, null, null);

        }
        // With results, the cursor sits on row 0. With no match, moveToFirst returns false and the
        // empty cursor is returned anyway.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;

    }

    /**
     * There is no ORDER BY, so the list shows rows in whatever order SQLite yields them.
     */
    public Cursor fetchAllFormula() {

        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID,
                        KEY_NAME, KEY_CODE, KEY_DESCRIPTION,
                        KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit,
                        KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit,
                        KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit,
                        KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit,
                        KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit}, null, null, null, null, null);

        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Appends 21 rows with codes "0" to "20", resolving names and descriptions from string
     * resources at call time. Unused element slots get "", and unitless quantities get a single
     * space as their unit. O_ListView switches on the code to pick an image, so a new row needs a
     * matching case there. Calling this twice without deleteAllFormula doubles every row.
     */
    public void insertElements() {

        createFormula(mCtx.getString(R.string.refractive_index), "0",
                mCtx.getString(R.string.refractive_index_description),
                "n", " ", "c", "m/s", "v", "m/s", "", "", "", "");
        createFormula(mCtx.getString(R.string.law_of_reflection), "1",
                mCtx.getString(R.string.law_of_reflection_description),
                "α", "°", "α'", "°", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.critical_angle), "2",
                mCtx.getString(R.string.critical_angle_description),
                "α", "°", "n2", " ", "n1", " ", "", "", "", "");

        createFormula(mCtx.getString(R.string.the_mirror_equation_concave_mirrors), "3",
                mCtx.getString(R.string.the_mirror_equation_concave_mirrors_description),
                "a", "m", "a'", "m", "r", "m", "", "", "", "");
        createFormula(mCtx.getString(R.string.the_mirror_equation_lens), "4",
                mCtx.getString(R.string.the_mirror_equation_lens_description),
                "a", "m", "a'", "m", "f", "m", "", "", "", "");
        createFormula(mCtx.getString(R.string.focal_length_of_mirror), "5",
                mCtx.getString(R.string.focal_length_of_mirror_description),
                "f", "m", "r", "m", "", "", "", "", "", "");
        // Unlike the other rows, the first element symbol here comes from a string resource rather
        // than a literal.
        createFormula(mCtx.getString(R.string.optical_power), "6",
                mCtx.getString(R.string.optical_power_description),
                mCtx.getString(R.string.optical_power_), "m^-1", "r", "m", "", "", "", "", "", "");

        createFormula(mCtx.getString(R.string.linear_magnification), "7",
                mCtx.getString(R.string.linear_magnification_description),
                "Z", " ", "y'", "m", "y", "m", "", "", "", "");
        createFormula(mCtx.getString(R.string.angular_magnification), "8",
                mCtx.getString(R.string.angular_magnification_description),
                "γ", " ", "τ'", "m", "τ", "m", "", "", "", "");

        createFormula(mCtx.getString(R.string.magnification_of_mirror_lens1), "9",
                mCtx.getString(R.string.magnification_of_mirror_lens1_description),
                "Z", " ", "a'", "m", "a", "m", "", "", "", "");
        createFormula(mCtx.getString(R.string.magnification_of_mirror_lens2), "10",
                mCtx.getString(R.string.magnification_of_mirror_lens2_description),
                "Z", " ", "a'", "m", "f", "m", "", "", "", "");

        createFormula(mCtx.getString(R.string.angular_magnification_of_magnifier), "11",
                mCtx.getString(R.string.angular_magnification_of_magnifier_description),
                "γ", " ", "d", "m", "a", "m", "", "", "", "");
        // The only row that fills all five element slots.
        createFormula(mCtx.getString(R.string.angular_magnification_of_microscope), "12",
                mCtx.getString(R.string.angular_magnification_of_microscope_description),
                "γ", " ", "Δ", "m", "f1", "m", "d", "m", "f2", "m");
        createFormula(mCtx.getString(R.string.angular_magnification_of_telescope), "13",
                mCtx.getString(R.string.angular_magnification_of_telescope_description),
                "γ", " ", "f1", "m", "f2", "m", "", "", "", "");

        createFormula(mCtx.getString(R.string.wavelength_in_vacuum), "14",
                mCtx.getString(R.string.wavelength_in_vacuum_description),
                "λ0", "m", "λ", "m", "n", " ", "", "", "", "");
        createFormula(mCtx.getString(R.string.optical_path), "15",
                mCtx.getString(R.string.optical_path_description),
                "l", "m", "n", " ", "s", "m", "", "", "", "");

        createFormula(mCtx.getString(R.string.luminosity), "16",
                mCtx.getString(R.string.luminosity_description),
                "I", "cd", "ΔΦ", "lm", "ΔΩ", "sr", "", "", "", "");

        createFormula(mCtx.getString(R.string.illuminance1), "17",
                mCtx.getString(R.string.illuminance1_description),
                "E", "lx", "ΔΦ", "lm", "ΔS", "m^2", "", "", "", "");
        createFormula(mCtx.getString(R.string.illuminance2), "18",
                mCtx.getString(R.string.illuminance2_description),
                "E", "lx", "I", "cd", "r", "m", "α", "°", "", "");
        createFormula(mCtx.getString(R.string.wiens_displacement_law), "19",
                mCtx.getString(R.string.wiens_displacement_law_description),
                "λ", "m", "T", "K", "b", "mmK", "", "", "", "");
        createFormula(mCtx.getString(R.string.Stefan_Boltzmann_law), "20",
                mCtx.getString(R.string.Stefan_Boltzmann_law_description),
                "I", "W/m^2", "σ", "Wm^-2K^-4", "T", "K", "", "", "", "");


    }

}
