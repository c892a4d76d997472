/*
 * Keeps the electricity and magnetism formulas in a SQLite table named EaM in a database file of
 * their own, one row per formula with a name, a code, a description and up to six symbol and base
 * unit pairs. A caller builds the adapter with a Context, calls open() to obtain a writable
 * database through the helper class, and only then inserts, deletes or queries, since every data
 * method uses the mDb field that open() sets. insertFormula() fills the table by calling
 * createFormula() once per row, and the fetch methods return cursors already moved to their first
 * row.
 */
package cz.calbeto.physics_de.Formulas.ElectricityAndMagnetism;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cz.calbeto.physics_de.R;

public class EaMAdapter {

    /**
     * Column names are shared by the CREATE statement, the COLUMNS projection and createFormula,
     * so renaming one constant changes all three; Android's CursorAdapter classes expect the key
     * column to be called _id.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_CODE = "code";
    public static final String KEY_DESCRIPTION = "description";
    /**
     * Each KEY_ELEMENTn column holds a quantity symbol, and the KEY_ELEMENTn_Base_Unit column next
     * to it holds that quantity's unit, giving six symbol and unit pairs per row.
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
    public static final String KEY_ELEMENT6 = "element6";
    public static final String KEY_ELEMENT6_Base_Unit = "element6_base_unit";

    private static final String TAG = "EaMAdapter";

    /**
     * Name of the database file; it differs from the mechanics adapter's, so the two formula sets
     * live in separate files and upgrade independently.
     */
    private static final String DATABASE_NAME = "Electricity_and_magnetism";
    private static final String SQLITE_TABLE = "EaM";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
     * the table and all its rows.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * Columns other than _id are declared without a type, which SQLite allows, so each value keeps
     * the type it is inserted with and the strings from createFormula are stored as text; "if not
     * exists" keeps the statement from failing when the table is already there.
     */
    private static final String DATABASE_CREATE = "CREATE TABLE if not exists " + SQLITE_TABLE + " (" + KEY_ROWID + " integer PRIMARY KEY autoincrement," +
            KEY_NAME + "," + KEY_CODE + "," + KEY_DESCRIPTION + "," +
            KEY_ELEMENT1 + "," + KEY_ELEMENT1_Base_Unit + "," +
            KEY_ELEMENT2 + "," + KEY_ELEMENT2_Base_Unit + "," +
            KEY_ELEMENT3 + "," + KEY_ELEMENT3_Base_Unit + "," +
            KEY_ELEMENT4 + "," + KEY_ELEMENT4_Base_Unit + "," +
            KEY_ELEMENT5 + "," + KEY_ELEMENT5_Base_Unit + "," +
            KEY_ELEMENT6 + "," + KEY_ELEMENT6_Base_Unit + ");";

    /**
     * Projection used by both fetch methods; its order fixes cursor column indexes, so index 0 is
     * _id, 1 name, 2 code, 3 description, and 4 to 15 are the six symbol and unit pairs in turn.
     */
    private static final String[] COLUMNS = new String[]{KEY_ROWID,
            KEY_NAME, KEY_CODE, KEY_DESCRIPTION,
            KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit,
            KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit,
            KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit,
            KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit,
            KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit,
            KEY_ELEMENT6, KEY_ELEMENT6_Base_Unit};

    private final Context mCtx;
    /**
     * Both stay null until open() runs; close() checks mDbHelper for that reason, while the data
     * methods dereference mDb without a check.
     */
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    /**
     * Opens or creates the file named DATABASE_NAME at DATABASE_VERSION and runs the create or
     * upgrade callback as needed.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Called only when the database file has no schema yet; it creates the empty table, and
         * rows come from insertFormula() rather than from here.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.w(TAG, DATABASE_CREATE);
            db.execSQL(DATABASE_CREATE);
        }

        /**
         * Called when the stored version is below DATABASE_VERSION. Dropping and recreating leaves
         * an empty table, so the formulas have to be inserted again afterwards.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }
    }

    public EaMAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * getWritableDatabase() creates or upgrades the file on first use and throws if the database
     * cannot be opened. Returning this allows new EaMAdapter(ctx).open() in one expression; each
     * call builds a new helper.
     */
    public EaMAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing the helper closes the database it opened; the null check lets close() be called even
     * if open() never ran.
     */
    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    /**
     * Puts every argument into its matching column and inserts one row, returning the new row id
     * or -1 if SQLite reports an error. No column apart from _id is unique, so calling this again
     * with the same name and code adds a second row instead of replacing the first.
     */
    public long createFormula(String name, String code, String description, String element1, String element1_base_unit, String element2, String element2_base_unit, String element3, String element3_base_unit, String element4, String element4_base_unit, String element5, String element5_base_unit, String element6, String element6_base_unit) {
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
        initialValues.put(KEY_ELEMENT6, element6);
        initialValues.put(KEY_ELEMENT6_Base_Unit, element6_base_unit);
        initialValues.put(KEY_DESCRIPTION, description);
        return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    /**
     * A null where clause deletes every row and delete() returns how many were removed, so the
     * result is true when at least one row existed and false on an already empty table.
     */
    public boolean deleteAllFormula() {
        int doneDelete = mDb.delete(SQLITE_TABLE, null, null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;
    }

    /**
     * A null or empty argument returns every row, like fetchAllFormula(). Otherwise the text is
     * wrapped in % signs and bound as the LIKE argument, so "law" becomes "%law%" and matches any
     * name containing it, ignoring case for ASCII letters; a % or _ in the input also acts as a
     * wildcard. The caller owns the returned cursor and has to close it.
     */
    public Cursor fetchFormulaByName(String inputText) throws SQLException {
        Log.w(TAG, inputText);
        Cursor mCursor;
        if (inputText == null || inputText.length() == 0) {
            mCursor = mDb.query(SQLITE_TABLE, COLUMNS, null, null, null, null, null);
        } else {
            // distinct is true here, but because _id is in the projection and unique, no rows are
            // merged.
            mCursor = mDb.query(true, SQLITE_TABLE, COLUMNS, KEY_NAME + " like ?", new String[]{"%" + inputText + "%"},
                    null, null, null, null);
        }
        // moveToFirst() places the cursor on row 0 so callers can read at once; on an empty result
        // it returns false, which is ignored, and getCount() is 0.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Returns every row with the COLUMNS projection, positioned on the first row; the caller
     * closes the cursor.
     */
    public Cursor fetchAllFormula() {
        Cursor mCursor = mDb.query(SQLITE_TABLE, COLUMNS, null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Codes "0" to "37" must match the switch in EaM_ListView. Rows "23", "36" and "37" only name
     * a category, which EaM_Category lists.
     */
    public void insertFormula() {
        // Row 0 fills all six pairs: F in N, charges Q1 and Q2 in C, distance r in m, ε0 in F/m,
        // and εr with a single space as its unit. Rows with fewer quantities pass empty strings
        // for the unused pairs, as in the next call.
        createFormula(mCtx.getString(R.string.coulombs_law), "0",
                mCtx.getString(R.string.coulombs_law_description),
                "F", "N", "Q1", "C", "Q2", "C", "r", "m", "ε0", "F/m", "εr", " ");
        createFormula(mCtx.getString(R.string.electric_field_intensity), "1",
                mCtx.getString(R.string.electric_field_intensity_description),
                "E", "N/C", "F", "N", "Q", "C", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.electric_field_intensity_uniform), "2",
                mCtx.getString(R.string.electric_field_intensity_uniform_description),
                "E", "V/m", "U", "V", "d", "m", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.surface_charge_density), "3",
                mCtx.getString(R.string.surface_charge_density_description),
                "σ", "C/m^2", "Q", "C", "S", "m^2", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.electric_potential), "4",
                mCtx.getString(R.string.electric_potential_description),
                "φ", "V", "Ep", "J", "Q", "C", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.electric_potential_point_charge), "5",
                mCtx.getString(R.string.electric_potential_point_charge_description),
                "φ", "V", "Q", "C", "r", "m", "ε0", "F/m", "εr", " ", "", "");
        createFormula(mCtx.getString(R.string.electrical_work), "6",
                mCtx.getString(R.string.electrical_work_description),
                "W", "J", "Q", "C", "U", "V", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.capacitance_of_conductor), "7",
                mCtx.getString(R.string.capacitance_of_conductor_description),
                "C", "F", "Q", "C", "φ", "V", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.capacitance_of_plate_capacitor), "8",
                mCtx.getString(R.string.capacitance_of_plate_capacitor_description),
                "C", "F", "ε0", "F/m", "εr", " ", "S", "m^2", "d", "m", "", "");
        createFormula(mCtx.getString(R.string.energy_of_capacitor), "9",
                mCtx.getString(R.string.energy_of_capacitor_description),
                "W", "J", "C", "F", "U", "V", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.electric_current), "10",
                mCtx.getString(R.string.electric_current_description),
                "I", "A", "Q", "C", "t", "s", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.ohms_law), "11",
                mCtx.getString(R.string.ohms_law_description),
                "I", "A", "U", "V", "R", "Ω", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.ohms_law_closed_circuit), "12",
                mCtx.getString(R.string.ohms_law_closed_circuit_description),
                "I", "A", "Ue", "V", "R", "Ω", "Ri", "Ω", "", "", "", "");
        // Only two pairs, G in S and R in Ω, are filled; the other eight element arguments are
        // empty strings, not null.
        createFormula(mCtx.getString(R.string.electrical_conductance), "13",
                mCtx.getString(R.string.electrical_conductance_description),
                "G", "S", "R", "Ω", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.electrical_resistivity), "14",
                mCtx.getString(R.string.electrical_resistivity_description),
                "ρ", "Ωm", "R", "Ω", "S", "m^2", "l", "m", "", "", "", "");
        createFormula(mCtx.getString(R.string.resistance_of_wire), "15",
                mCtx.getString(R.string.resistance_of_wire_description),
                "R", "Ω", "ρ", "Ωm", "l", "m", "S", "m^2", "", "", "", "");
        createFormula(mCtx.getString(R.string.terminal_voltage), "16",
                mCtx.getString(R.string.terminal_voltage_description),
                "U", "V", "Ue", "V", "Ri", "Ω", "I", "A", "", "", "", "");
        createFormula(mCtx.getString(R.string.work_of_constant_current), "17",
                mCtx.getString(R.string.work_of_constant_current_description),
                "W", "J", "U", "V", "I", "A", "t", "s", "", "", "", "");
        createFormula(mCtx.getString(R.string.electric_power), "18",
                mCtx.getString(R.string.electric_power_description),
                "P", "W", "U", "V", "I", "A", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.faradays_law_of_electrolysis), "19",
                mCtx.getString(R.string.faradays_law_of_electrolysis_description),
                "m", "kg", "A", "kg/C", "I", "A", "t", "s", "", "", "", "");
        createFormula(mCtx.getString(R.string.amperes_force_law), "20",
                mCtx.getString(R.string.amperes_force_law_description),
                "F", "N", "B", "T", "I", "A", "l", "m", "", "", "", "");
        createFormula(mCtx.getString(R.string.amperes_force_law_angle), "21",
                mCtx.getString(R.string.amperes_force_law_angle_description),
                "F", "N", "B", "T", "I", "A", "l", "m", "α", "°", "", "");
        // Row 22 is the other row that uses all six pairs, with separate currents I1 and I2 and
        // the lengths l and d.
        createFormula(mCtx.getString(R.string.force_between_parallel_conductors), "22",
                mCtx.getString(R.string.force_between_parallel_conductors_description),
                "F", "N", "μ", "H/m", "I1", "A", "I2", "A", "l", "m", "d", "m");
        // Category rows store an empty description and empty strings in all twelve element
        // columns, so a reader of these rows finds text, never null.
        createFormula(mCtx.getString(R.string.magnetic_induction), "23", "",
                "", "", "", "", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.magnetic_field_intensity), "24",
                mCtx.getString(R.string.magnetic_field_intensity_description),
                "H", "A/m", "B", "T", "μ", "H/m", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.magnetic_flux), "25",
                mCtx.getString(R.string.magnetic_flux_description),
                "Φ", "Wb", "B", "T", "S", "m^2", "α", "°", "", "", "", "");
        createFormula(mCtx.getString(R.string.faradays_law_of_induction), "26",
                mCtx.getString(R.string.faradays_law_of_induction_description),
                "Ui", "V", "ΔΦ", "Wb", "Δt", "s", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.inductance), "27",
                mCtx.getString(R.string.inductance_description),
                "L", "H", "Φ", "Wb", "I", "A", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.emf_of_solenoid), "28",
                mCtx.getString(R.string.emf_of_solenoid_description),
                "Ui", "V", "L", "H", "ΔI", "A", "Δt", "s", "", "", "", "");
        createFormula(mCtx.getString(R.string.energy_in_inductor), "29",
                mCtx.getString(R.string.energy_in_inductor_description),
                "Em", "J", "L", "H", "I", "A", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.effective_voltage), "30",
                mCtx.getString(R.string.effective_voltage_description),
                "U", "V", "Um", "V", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.effective_current), "31",
                mCtx.getString(R.string.effective_current_description),
                "I", "A", "Im", "A", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.electrical_impedance), "32",
                mCtx.getString(R.string.electrical_impedance_description),
                "Z", "Ω", "R", "Ω", "XL", "Ω", "XC", "Ω", "", "", "", "");
        createFormula(mCtx.getString(R.string.ac_phase_shift), "33",
                mCtx.getString(R.string.ac_phase_shift_description),
                "φ", "°", "XL", "Ω", "XC", "Ω", "R", "Ω", "", "", "", "");
        createFormula(mCtx.getString(R.string.inductive_reactance), "34",
                mCtx.getString(R.string.inductive_reactance_description),
                "XL", "Ω", "ω", "s^-1", "L", "H", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.thomsons_formula), "35",
                mCtx.getString(R.string.thomsons_formula_description),
                "f", "Hz", "L", "H", "C", "F", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.alternating_current_power), "36", "",
                "", "", "", "", "", "", "", "", "", "", "", "");
        createFormula(mCtx.getString(R.string.the_speed_of_propagation_of_electromagnetic_waves), "37", "",
                "", "", "", "", "", "", "", "", "", "", "", "");
    }
}
