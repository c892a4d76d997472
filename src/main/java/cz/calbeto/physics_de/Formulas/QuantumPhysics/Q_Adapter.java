/*
 * Stores the quantum-physics formulas in the SQLite table Q and hands them out as cursors. A
 * nested SQLiteOpenHelper creates the table when the database file is first made, and drops and
 * recreates it when the stored version is older than DATABASE_VERSION. Callers must call open
 * first; it obtains the writable database kept in mDb, which the insert, delete and query methods
 * use, and close releases it. insertElements fills the table with nine fixed rows through
 * createFormula, each holding a name, a code, a description and up to five symbol and unit pairs.
 */
package cz.calbeto.physics_de.Formulas.QuantumPhysics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cz.calbeto.physics_de.R;

public class Q_Adapter {

        /**
         * These values must match the column names written out in DATABASE_CREATE, because inserts
         * and queries use the constants while the table is built from that literal text.
         */
        public static final String KEY_NAME = "name";
        public static final String KEY_DESCRIPTION = "description";
        public static final String KEY_CODE = "code";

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

        private static final String TAG = "Q_Adapter";

        /**
         * Both stay null until open runs.
         */
        private DatabaseHelper mDbHelper;
        private SQLiteDatabase mDb;

        /**
         * Primary key of table Q, created as autoincrement by DATABASE_CREATE, whose other columns
         * have no declared type, so SQLite keeps the strings as inserted. The list's cursor
         * adapter needs a column named _id, so each query selects it.
         */
        public static final String KEY_ROWID = "_id";

        /**
         * Database creation sql statement
         */

        private static final String DATABASE_CREATE =
                "CREATE TABLE if not exists Q (_id integer PRIMARY KEY autoincrement,"
                        + "name,"
                        + "code,"
                        + "description,"
                        + "element1,"
                        + "element1_base_unit,"
                        + "element2,"
                        + "element2_base_unit,"
                        + "element3,"
                        + "element3_base_unit,"
                        + "element4,"
                        + "element4_base_unit,"
                        + "element5,"
                        + "element5_base_unit"
                        + ");";

        private static final String DATABASE_NAME = "Quantum_physics";
        private static final String SQLITE_TABLE = "Q";
        /**
         * Raising this number makes the next open run onUpgrade, which drops table Q and all its
         * rows.
         */
        private static final int DATABASE_VERSION = 3;

        private final Context mCtx;

        private static class DatabaseHelper extends SQLiteOpenHelper {

            DatabaseHelper(Context context) {
                super(context, DATABASE_NAME, null, DATABASE_VERSION);
            }

            /**
             * SQLiteOpenHelper calls this only when the database file does not yet exist, from
             * inside getWritableDatabase in open.
             */
            @Override
            public void onCreate(SQLiteDatabase db) {

                Log.w(TAG, DATABASE_CREATE);
                db.execSQL(DATABASE_CREATE);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
                // No rows are carried over; the table is recreated empty and holds data again only
                // after insertElements runs.
                db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
                onCreate(db);
            }
        }

        public Q_Adapter(Context ctx) {
            this.mCtx = ctx;
        }

    //open the database

    /**
     * Open the database. If it cannot be opened, try to create a
     * new instance of the database. If it cannot be created, throw an exception to
     * signal the failure
     *
     * @return this (self reference, allowing this to be chained in an
     * initialization call)
     * @throws SQLException if the database could be neither opened or created
     */
        public Q_Adapter open() throws SQLException {
            // getWritableDatabase creates or upgrades the file as needed and throws SQLException
            // if it cannot be opened.
            mDbHelper = new DatabaseHelper(mCtx);
            mDb = mDbHelper.getWritableDatabase();
            return this;
    }

    //close the database
        public void close() {
            // The null check lets close run even if open never succeeded. Closing the helper also
            // closes mDb, so further calls on this object fail until open runs again.
            if (mDbHelper != null) {
                mDbHelper.close();
            }
        }

    //create Formula
        public long createFormula(String name, String code, String description,
                                       String element1, String element1_base_unit,
                                       String element2, String element2_base_unit,
                                       String element3, String element3_base_unit,
                                       String element4, String element4_base_unit,
                                       String element5, String element5_base_unit) {

            // Values are keyed by column name, so the order of the arguments does not affect the
            // table; description is passed third but stored like any other column.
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

            // insert returns the new _id, or -1 if the row could not be written.
            return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    //delete all informations

        public boolean deleteAllFormula() {

            // A null where clause removes every row and returns how many went, so the result is
            // false on an already empty table, such as on the first launch.
            int doneDelete = mDb.delete(SQLITE_TABLE, null, null);
            Log.w(TAG, Integer.toString(doneDelete));
            return doneDelete > 0;
    }

    public Cursor fetchFormulaByName(String inputText) throws SQLException {
        Log.w(TAG, inputText);
        Cursor mCursor = null;
        // Null or empty text means no filter and yields the same rows as fetchAllFormula.
        if (inputText == null  ||  inputText.length () == 0)  {
            mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME,
                            KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit,
                            KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit,
                            KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit, KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit}, null,
                    null, null, null, null);
        }
        else {
            // The leading true asks for distinct rows. The text is wrapped in % and bound as a
            // parameter, so typing "pho" matches any name containing "pho", with ASCII letters
            // compared regardless of case under SQLite's default LIKE; a % or _ the user types
            // still acts as a wildcard.
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME,
                            KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit,
                            KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit,
                            KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit, KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit},
                    KEY_NAME + " like ?", new String[]{"%" + inputText + "%"},
                    null, null, null, null);
        }
        if (mCursor != null) {
            // The cursor is moved to its first row before it is returned; with zero matches
            // moveToFirst only returns false and the empty cursor is still handed back.
            mCursor.moveToFirst();
        }
        return mCursor;

    }

    //return all values from a table
        public Cursor fetchAllFormula() {

            // Selects the same fourteen columns as fetchFormulaByName, so either cursor serves
            // both the list and the click handler.
            Cursor mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME,
                            KEY_CODE, KEY_DESCRIPTION, KEY_ELEMENT1, KEY_ELEMENT1_Base_Unit,
                            KEY_ELEMENT2, KEY_ELEMENT2_Base_Unit, KEY_ELEMENT3, KEY_ELEMENT3_Base_Unit,
                            KEY_ELEMENT4, KEY_ELEMENT4_Base_Unit, KEY_ELEMENT5, KEY_ELEMENT5_Base_Unit}, null,
                    null, null, null, null);

            if (mCursor != null) {
                mCursor.moveToFirst();
            }
            return mCursor;
    }


    /**
     * Adds nine rows without clearing first, so calling it twice duplicates every formula, which
     * is why QP_ListView calls deleteAllFormula before it. The codes "0" to "8" are the values
     * QP_ListView switches on to choose each picture, and element slots a formula does not use are
     * filled with empty strings.
     */
    public void insertElements(){

     //name, code, description, element1, element1_base_unit, element2, element2_base_unit,
        // element3, element3_base_unit, element4, element4_base_unit, element5, element5_base_unit

        //Photon_energy
        createFormula(mCtx.getString(R.string.photon_energy), "0", mCtx.getString(R.string.photon_energy_description),
                "E", "J",
                "h", "Js",
                "f", "Hz",
                "", "",
                "", "");
        //Photon_momentum
        createFormula(mCtx.getString(R.string.photon_momentum), "1", mCtx.getString(R.string.photon_momentum_description),
                "p", "kgm/s",
                "h", "Js",
                "f", "Hz",
                "c", "m/s",
                "", "");
        //Photon_mass
        createFormula(mCtx.getString(R.string.photon_mass), "2", mCtx.getString(R.string.photon_weight_description),
                "m", "kg",
                "h", "Js",
                "λ", "m",
                "c", "m/s",
                "", "");
        //Einstein_equation
        createFormula(mCtx.getString(R.string.einstein_equation), "3", mCtx.getString(R.string.einstein_equation_description),
                "h", "Js",
                "f", "Hz",
                "Wv", "J",
                "m", "kg",
                "v", "m/s");
        //De_Broglie_wavelength_relationship
        createFormula(mCtx.getString(R.string.De_Broglie_wavelength_relationship), "4", mCtx.getString(R.string.De_Broglie_wavelength_relationship_description),
                "λ", "m",
                "h", "Js",
                "m","kg",
                "v", "m/s",
                "", "");
        //Binding_Energy
        createFormula(mCtx.getString(R.string.binding_energy), "5", mCtx.getString(R.string.binding_energy_description),
                "Wb", "J",
                "B", "kg",
                "c","m/s",
                "", "",
                "", "");
        //nuclear_binding_energy
        createFormula(mCtx.getString(R.string.nuclear_binding_energy), "6", mCtx.getString(R.string.nuclear_binding_energy_description),
                "wb", "J",
                "Wb", "J",
                "A"," ",
                "", "",
                "", "");
        //expansion_velocity_of_galaxies
        createFormula(mCtx.getString(R.string.expansion_velocity_of_galaxies), "7", mCtx.getString(R.string.expansion_velocity_of_galaxies_description),
                "v", "m/s",
                "H", "km/sMPC",
                "r","m",
                "", "",
                "", "");
        //cutoff_wavelength_of_X_rays
        createFormula(mCtx.getString(R.string.cutoff_wavelength_of_X_rays), "8", mCtx.getString(R.string.cutoff_wavelength_of_X_rays_description),
                "λ", "m",
                "h", "Js",
                "c","m/s",
                "e", "C",
                "U","V");
    }
    }
