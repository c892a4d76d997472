/*
 * Keeps a list of named physical constants in a local SQLite table and hands them out as cursors.
 * A caller builds the adapter with a Context, calls open to get a writable database, fills the
 * table with insertConstant, reads it through fetchAllConstants or fetchConstantByName, and
 * finally calls close. Every database method uses mDb, which only open sets, so calling them
 * before open fails. The nested helper creates the table on first use and drops and recreates it
 * when the schema version rises.
 */
package cz.calbeto.physics_de;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PhysicalConstantDBAdapter {
	
	public static final String KEY_NAME = "name";
	public static final String KEY_VALUE = "value";
	/**
	 * Android's CursorAdapter needs a row key column named exactly _id.
	 */
	public static final String KEY_ROWID = "_id";

	private static final String TAG = "PhysicalConstantDB";
	private DatabaseHelper mDbHelper;
	/**
	 * Stays null until open runs.
	 */
	private SQLiteDatabase mDb;
	private final Context mCtx;


	/**
	 * The name and value columns have no declared type, so SQLite stores them without type
	 * affinity; "if not exists" keeps a repeated create from failing.
	 */
	private static final String DATABASE_CREATE =
	        "CREATE TABLE if not exists PC (_id integer PRIMARY KEY autoincrement,"
	        		+ "name,"
	        		+ "value);";
	        		

	private static final String DATABASE_NAME = "PhysicalConstant";
	private static final String SQLITE_TABLE = "PC";

	/**
	 * Raising this number makes onUpgrade run on existing installs, which erases all stored
	 * constants until they are inserted again.
	 */
	private static final int DATABASE_VERSION = 1;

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
	        Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
	                + newVersion + ", which will destroy all old data");
	        db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
	        onCreate(db);
	    }
	}

	public PhysicalConstantDBAdapter(Context ctx) {
	    this.mCtx = ctx;
	}

	public PhysicalConstantDBAdapter open() throws SQLException {
	    mDbHelper = new DatabaseHelper(mCtx);
	    // The first call creates the database file and runs the helper's onCreate; it throws if
	    // the database cannot be opened.
	    mDb = mDbHelper.getWritableDatabase();
	    return this;
	}

	public void close() {
	    // The check lets close be called even when open never ran.
	    if (mDbHelper != null) {
	        mDbHelper.close();
	    }
	}
	
	//******** database functions ********
	//create records
	public long createConstant(String name, String value) {
	    ContentValues initialValues = new ContentValues();
	    initialValues.put(KEY_NAME, name);
	    initialValues.put(KEY_VALUE, value);
	    // insert returns the new row id, or -1 on failure; the table has no uniqueness rule, so
	    // the same name can be stored twice.
	    return mDb.insert(SQLITE_TABLE, null, initialValues);
	}
	
	//delete records
	public boolean deleteAllConstants() {
	    int doneDelete = 0;
	    // A null where clause deletes every row; the method returns true only when at least one
	    // row went, so an empty table gives false.
	    doneDelete = mDb.delete(SQLITE_TABLE, null , null);
	    Log.w(TAG, Integer.toString(doneDelete));
	    return doneDelete > 0;
	}
	
	//read records
	public Cursor fetchConstantByName(String inputTextName) throws SQLException {
	    Log.w(TAG, inputTextName);
	    // A null or empty search returns every row, as fetchAllConstants does; otherwise a
	    // distinct query with a bound argument matches names containing the text anywhere, so
	    // "const" becomes "%const%". SQLite's LIKE ignores case only for ASCII letters.
	    Cursor mCursor =

	            (inputTextName == null || inputTextName.length() == 0)  ?
	            		mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID,
	                        KEY_NAME, KEY_VALUE},
	                        null,
	                        null, null, null, null) 
	                 	:

	            mDb.query(true, SQLITE_TABLE, new String[] {KEY_ROWID,
	            		KEY_NAME, KEY_VALUE},
	            		KEY_NAME + " like ?", new String[] {"%" + inputTextName + "%"},
	                    null, null, null, null);
	    if (mCursor != null) {
	        // moveToFirst returns false on an empty result, leaving an empty cursor that callers
	        // must check before reading.
	        mCursor.moveToFirst();
	    }
	    return mCursor;

	}
	
	public Cursor fetchAllConstants() {
	    Cursor mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID, KEY_NAME, KEY_VALUE}, null, null, null, null, null);
	    if (mCursor != null) {
	        mCursor.moveToFirst();
	    }
	    return mCursor;
	}
	
	//insert data into database
	public void insertConstant(){	
		// Each call adds the same 22 rows, with names taken from string resources in the current
		// locale, so calling it on a filled table duplicates them unless deleteAllConstants runs
		// first. Values are display text with decimal commas, not numbers.
		createConstant (mCtx.getString(R.string.normal_gravity_acceleration), "gn = 9,806 ms^-2");
		createConstant (mCtx.getString(R.string.gravity_constant), "\u03ba = 6,67 x 10^-11 N.m^2.kg^-2");
		createConstant (mCtx.getString(R.string.weight_of_earth), "Mz = 5,97 x 10^24 kg");
		createConstant (mCtx.getString(R.string.radius_of_earth), "Rz = 6,378 x 10^6 m");
		createConstant (mCtx.getString(R.string.weight_of_the_sun), "Ms = 2 x 10^30 kg");
		createConstant (mCtx.getString(R.string.radius_of_the_sun), "RS = 6,96 x 10^8 m");
		createConstant (mCtx.getString(R.string.normal_atmospheric_pressure), "p0 = 101 325 Pa");
		createConstant (mCtx.getString(R.string.atomic_mass_constant), "m = 1,66 x 10^-27 kg");
		createConstant (mCtx.getString(R.string.avogadro_constant), "Na = 6,022 x 10^23 mol^-1");
		createConstant (mCtx.getString(R.string.boltzmann_s_constant), "k = 1,38 x 10^-23 J.K^-1");
		createConstant (mCtx.getString(R.string.molar_gas_constant), "Rm = 8,314 J.K^-1.mol^-1");
		createConstant (mCtx.getString(R.string.the_idle_mass_of_the_electron),"m = 9,1 x 10^-31 kg");
		createConstant (mCtx.getString(R.string.protracted_idle_weight), "m  = 1,672 x 10^-27 kg");
		createConstant (mCtx.getString(R.string.the_neutron_idle_mass), " m = 1,674 x 10^-27 kg");
		createConstant (mCtx.getString(R.string.electric_charge_of_electron_proton), "|e| = 1,602 x 10^-19 C");
		createConstant (mCtx.getString(R.string.faraday_s_constant), "F = 9,65 x 10^4 C.mol^-1");
		createConstant (mCtx.getString(R.string.absolute_zero), "T0 = 0 K = -273,15 \u00b0C");
		createConstant (mCtx.getString(R.string.vacuum_permissivity),"\u04040 = 8,854 x 10^-12 F.m^-1");
		createConstant (mCtx.getString(R.string.vacuum_permeability),"\u03bc0 = 4\u03c0 x 10^-7 H.m^-1 (N.A^-2)");
		createConstant (mCtx.getString(R.string.speed_of_light_in_vacuum),"c = 3 x 10^8 m.s^-1");
		createConstant (mCtx.getString(R.string.planck_s_constant),"h = 6,625 x 10^-34 J.s");
		createConstant (mCtx.getString(R.string.astronomical_unit), "1AU = 1,496 x 10^11 m");  
	}
	
}
