/*
 * Keeps the mechanics formulas in a SQLite database of their own, one row per formula with a name,
 * a string code, a description and up to five symbol and base unit pairs. A caller constructs the
 * adapter with a Context, opens it, and then uses createFormula() or insertFormula() to fill the
 * table, deleteAllFormula() to empty it and the two fetch methods to read it through cursors
 * already positioned on their first row. The helper class creates the table on first use and drops
 * and recreates it when DATABASE_VERSION rises. Several rows share a display name and differ only
 * in code and description.
 */
package cz.calbeto.physics_de.Formulas.Mechanics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cz.calbeto.physics_de.R;

/**
 * Stores the mechanics formulas in SQLite table M. open() must run before any other method.
 */
public class M_Adapter
{
    /**
     * These constants name the cursor columns for callers; the CREATE statement below spells the
     * same names out literally, so a rename has to be made in both places.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_CODE = "code";
    public static final String KEY_DESCRIPTION = "description";
    /**
     * Each of the five KEY_ELEMENTn columns holds a symbol, with its unit in the matching
     * _Base_Unit column; this is one pair fewer than the electricity table has.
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

    private static final String TAG = "M_Adapter";

    private DatabaseHelper mDbHelper;
    /**
     * Null until open(); every data method dereferences mDb.
     */
    private SQLiteDatabase mDb;

    /**
     * Table name M and the column list are written out by hand rather than built from SQLITE_TABLE
     * and the KEY_ constants, so they have to be kept equal to them. Untyped columns store the
     * inserted strings as text, and "if not exists" avoids an error when the table already exists.
     */
    private static final String DATABASE_CREATE = "CREATE TABLE if not exists M (_id integer PRIMARY KEY autoincrement,name,code,description,element1,element1_base_unit,element2,element2_base_unit,element3,element3_base_unit,element4,element4_base_unit,element5,element5_base_unit);";

    private static final String DATABASE_NAME = "Mechanics";
    private static final String SQLITE_TABLE = "M";
    /**
     * An install holding an older version goes through onUpgrade, which deletes every stored row.
     */
    private static final int DATABASE_VERSION = 3;

    private final Context mCtx;

    private static class DatabaseHelper extends SQLiteOpenHelper
    {

        DatabaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs only for a database file with no schema yet and leaves the table empty; rows are
         * added by insertFormula().
         */
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            Log.w(TAG, DATABASE_CREATE);
            db.execSQL(DATABASE_CREATE);
        }

        /**
         * Dropping before onCreate is needed because the create statement skips an existing table
         * and would otherwise keep the old layout.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion
                    + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }
    }

    public M_Adapter(Context ctx)
    {
        this.mCtx = ctx;
    }

    /**
     * Creates a fresh helper per call and opens the database for writing, creating or upgrading it
     * first if needed; throws when it cannot be opened. Returns this so construction and opening
     * fit in one expression.
     */
    public M_Adapter open() throws SQLException
    {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing the helper also closes the database it opened; the null check lets close() be called
     * even if open() never ran.
     */
    public void close()
    {
        if (mDbHelper != null)
        {
            mDbHelper.close();
        }
    }

    /**
     * Copies the arguments into their columns and inserts a row, returning its new _id or -1 on a
     * SQLite error. No column but _id is unique, so repeated calls with the same data add
     * duplicate rows.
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

    /**
     * delete() with no where clause removes all rows and reports the count; the initial 0 is
     * always overwritten. Returns false when the table was already empty.
     */
    public boolean deleteAllFormula()
    {
        int doneDelete = 0;
        doneDelete = mDb.delete(SQLITE_TABLE, null, null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;
    }

    /**
     * Null or empty input returns all rows; otherwise "%" + text + "%" is bound to LIKE, so a
     * search matches any name containing the text, ignoring case for ASCII letters. A search
     * matching a shared name, such as the one used for codes 17 to 19, returns every row carrying
     * it, told apart by code and description. The caller closes the cursor.
     */
    public Cursor fetchFormulaByName(String inputText) throws SQLException
    {
        Log.w(TAG, inputText);
        Cursor mCursor;
        if (inputText == null || inputText.length() == 0)
        {
            // This column list repeats the one in fetchAllFormula(); adding a column means editing
            // both, or the cursors from the two methods will differ.
            mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit, KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit}, null, null, null, null, null);

        }
        else
        {
            // Passing the text as a bound argument keeps it out of the SQL text, though % or _ in
            // it still act as LIKE wildcards; distinct merges nothing because _id is unique.
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit, KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit}, KEY_NAME + " like ?", new String[]{"%" + inputText + "%"}, null, null, null, null);
        }
        // Positions the cursor on the first row; on an empty result moveToFirst() returns false,
        // which is not checked, and getCount() is 0.
        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }
        return mCursor;

    }

    /**
     * Returns every row with all fourteen columns, positioned on the first row.
     */
    public Cursor fetchAllFormula()
    {

        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME, KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit, KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit, KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit, KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit}, null, null, null, null, null);
        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }
        return mCursor;

    }

    /**
     * Codes "0" to "37" must stay in step with the switch in M_ListView. Group rows (1 to 5, 28,
     * 32, 35) carry only a name and code because they open M_Category.
     */
    public void insertFormula()
    {
        // Code 0 is a plain formula row with ρ in kg/m^3, m in kg and V in m^3, and the last two
        // pairs empty.
        createFormula(mCtx.getString(R.string.mechanics_density), "0", mCtx.getString(R.string.mechanics_density_description), "ρ", "kg/m^3", "m", "kg", "V", "m^3", "", "", "", "");
        // Codes 1 to 5 are group rows with an empty description and ten empty element strings, so
        // their cursor values are empty text rather than null.
        createFormula(mCtx.getString(R.string.uniform_motion), "1", "", "", "", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.linear_motion), "2", "", "", "", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.free_fall), "3", "", "", "", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.projectile_motion_up), "4", "", "", "", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.uniformly_circular_motion), "5", "", "", "", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.mechanics_momentum), "6", mCtx.getString(R.string.mechanics_momentum_description), "p", "kgm/s", "m", "kg", "v", "m/s", "", "", "", "");
        createFormula(mCtx.getString(R.string.impulse_of_force), "7", mCtx.getString(R.string.impulse_of_force_description), "I", "Ns", "F", "N", "Δt", "s", "", "", "", "");
        // Codes 8 and 9 share the second_law_of_motion name and differ in description and in their
        // later pairs, m with a versus Δp with Δt; the code, not the name, tells them apart.
        createFormula(mCtx.getString(R.string.second_law_of_motion), "8", mCtx.getString(R.string.second_law_of_motion_description1), "F", "N", "m", "kg", "a", "m/s^2", "", "", "", "");
        createFormula(mCtx.getString(R.string.second_law_of_motion), "9", mCtx.getString(R.string.second_law_of_motion_description2), "F", "N", "Δp", "kgm/s", "Δt", "s", "", "", "", "");
        createFormula(mCtx.getString(R.string.mechanics_gravitational_force), "10", mCtx.getString(R.string.mechanics_gravitational_force_description), "FG", "N", "m", "kg", "g", "m/s^2", "", "", "", "");
        createFormula(mCtx.getString(R.string.centripetal_force), "11", mCtx.getString(R.string.centripetal_force_description1), "Fd", "N", "m", "kg", "v", "m/s", "r", "m", "", "");
        createFormula(mCtx.getString(R.string.centripetal_force), "12", mCtx.getString(R.string.centripetal_force_description2), "Fd", "N", "m", "kg", "ω", "s^-1", "r", "m", "", "");
        createFormula(mCtx.getString(R.string.inclination_of_road_in_bend), "13", mCtx.getString(R.string.inclination_of_road_in_bend_description), "α", "°", "v", "m/s", "r", "m", "g", "m/s^2", "", "");
        createFormula(mCtx.getString(R.string.moment_of_force), "14", mCtx.getString(R.string.moment_of_force_description), "M", "Nm", "F", "N", "r", "m", "", "", "", "");
        createFormula(mCtx.getString(R.string.balance_of_two_forces), "15", mCtx.getString(R.string.balance_of_two_forces_description), "F1", "N", "r1", "m", "F2", "N", "r2", "m", "", "");
        createFormula(mCtx.getString(R.string.couple_of_forces), "16", mCtx.getString(R.string.couple_of_forces_description), "D", "Nm", "F", "N", "d", "m", "", "", "", "");
        // Codes 17, 18 and 19 reuse one name; 18 adds the angle α in degrees to 17's pairs, and 19
        // uses power and time instead.
        createFormula(mCtx.getString(R.string.mechanical_work), "17", mCtx.getString(R.string.mechanical_work_description1), "W", "J", "F", "N", "s", "m", "", "", "", "");
        createFormula(mCtx.getString(R.string.mechanical_work), "18", mCtx.getString(R.string.mechanical_work_description2), "W", "J", "F", "N", "s", "m", "α", "°", "", "");
        createFormula(mCtx.getString(R.string.mechanical_work), "19", mCtx.getString(R.string.mechanical_work_description3), "W", "J", "P", "W", "t", "s", "", "", "", "");
        createFormula(mCtx.getString(R.string.mechanics_kinetic_energy), "20", mCtx.getString(R.string.mechanics_kinetic_energy_description), "Ek", "J", "m", "kg", "v", "m/s", "", "", "", "");
        createFormula(mCtx.getString(R.string.mechanics_potential_energy), "21", mCtx.getString(R.string.mechanics_potential_energy_description), "Ep", "J", "m", "kg", "g", "m/s^2", "h", "m", "", "");
        createFormula(mCtx.getString(R.string.conservation_of_mechanical_energy), "22", mCtx.getString(R.string.conservation_of_mechanical_energy_description1), "E", "J", "Ek", "J", "Ep", "J", "", "", "", "");
        createFormula(mCtx.getString(R.string.conservation_of_mechanical_energy), "23", mCtx.getString(R.string.conservation_of_mechanical_energy_description2), "m", "kg", "g", "m/s^2", "h", "m", "v", "m/s", "", "");
        createFormula(mCtx.getString(R.string.mechanics_power), "24", mCtx.getString(R.string.mechanics_power_description), "P", "W", "W", "J", "t", "s", "", "", "", "");
        createFormula(mCtx.getString(R.string.mechanics_power_from_force), "25", mCtx.getString(R.string.mechanics_power_from_force_description), "P", "W", "F", "N", "v", "m/s", "", "", "", "");
        // η is listed with a single space as its unit, marking a quantity shown without one; rows
        // 26 and 27 differ in using work or power pairs.
        createFormula(mCtx.getString(R.string.mechanics_efficiency), "26", mCtx.getString(R.string.mechanics_efficiency_description1), "η", " ", "W", "J", "W0", "J", "", "", "", "");
        createFormula(mCtx.getString(R.string.mechanics_efficiency), "27", mCtx.getString(R.string.mechanics_efficiency_description2), "η", " ", "P", "W", "P0", "W", "", "", "", "");
        createFormula(mCtx.getString(R.string.moment_of_inertia), "28", "", "", "", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.kinetic_energy_of_rotation), "29", mCtx.getString(R.string.kinetic_energy_of_rotation_description), "Ek", "J", "J", "kgm^2", "ω", "s^-1", "", "", "", "");
        createFormula(mCtx.getString(R.string.mechanics_friction), "30", mCtx.getString(R.string.mechanics_friction_description), "Ft", "N", "f", " ", "Fn", "N", "", "", "", "");
        createFormula(mCtx.getString(R.string.rolling_resistance), "31", mCtx.getString(R.string.rolling_resistance_description), "Fv", "N", "ξ", "m", "Fn", "N", "R", "m", "", "");
        createFormula(mCtx.getString(R.string.simple_machine), "32", "", "", "", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.mechanics_weight), "33", mCtx.getString(R.string.mechanics_weight_description), "G", "N", "m", "kg", "g", "m/s^2", "", "", "", "");
        // Code 34 is one of the two rows that fill all five pairs, the other being 36.
        createFormula(mCtx.getString(R.string.newtons_law_of_gravitation), "34", mCtx.getString(R.string.newtons_law_of_gravitation_description), "Fg", "N", "κ", "Nm^2/kg^2", "m1", "kg", "m2", "kg", "r", "m");
        createFormula(mCtx.getString(R.string.gravitational_field_intensity), "35", "", "", "", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.work_of_gravitational_force), "36", mCtx.getString(R.string.work_of_gravitational_force_description), "W", "J", "m", "kg", "g", "m/s^2", "h1", "m", "h2", "m");
        createFormula(mCtx.getString(R.string.gravitational_potential), "37", mCtx.getString(R.string.gravitational_potential_description), "φ", "J/kg", "κ", "Nm^2/kg^2", "M", "kg", "r", "m", "", "");
    }

}
