/*
 * Stores and reads dwarf-planet facts in a local SQLite table on Android. A private
 * SQLiteOpenHelper subclass creates the table from DATABASE_CREATE on first use, and drops and
 * recreates it when the schema version rises. Callers build the adapter with a Context, call open
 * before any other method, and call close when done. open fills the shared mDb handle that every
 * insert, delete and query uses. createDwarfPlanet writes one row of text values,
 * insertDwarfPlanets seeds five fixed bodies through it with names taken from string resources,
 * and both fetch methods return cursors already moved to their first row.
 */
package cz.calbeto.physics_de.Astronomy.DwarfPlanet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cz.calbeto.physics_de.R;

/**
 * Each instance owns its own helper and database handle, so every instance that is opened has to
 * be closed on its own.
 */
public class DwarfPlanetDBAdapter
{
    /**
     * These names are used both in DATABASE_CREATE and in every projection. KEY_ROWID is "_id",
     * the row-id column name that Android cursor adapters expect.
     */
    public static final String KEY_Semi_major_axis="Semi_major_axis",
        KEY_Discovered="Discovered",KEY_MPC_designation="MPC_designation",KEY_NAME="name",
        KEY_Named_after="Named_after",KEY_Alternative_names="Alternative_names",
        KEY_ROWID="_id",  KEY_Eccentricity="Eccentricity", KEY_Perihelion="Perihelion",
        KEY_Aphelion="Aphelion",  KEY_Mean_anomaly="Mean_anomaly",
        KEY_Orbital_period="Orbital_period", KEY_Average_orbital_speed="Average_orbital_speed",
        KEY_Longitude_of_ascending_node="Longitude_of_ascending_node",
        KEY_Argument_of_perihelion="Argument_of_perihelion",
        KEY_Satellites="Satellites", KEY_Surface_area="Surface_area", KEY_Volume="Volume",
        KEY_Mass="Mass", KEY_Mean_density="Mean_density", KEY_Surface_gravity="Surface_gravity",
        KEY_Escape_velocity="Escape_velocity",
        KEY_Surface_temp_max="Surface_temp_max", KEY_Surface_temp_mean="Surface_temp_mean",
        KEY_Surface_temp_min="Surface_temp_min",
        KEY_Discovery_date="Discovery_date",
        KEY_Sidereal_rotation_period="Sidereal_rotation_period",
        KEY_Mean_radius="Mean_radius",
        KEY_Albedo="Albedo", KEY_Spectral_type="Spectral_type",
        KEY_Apparent_magnitude="Apparent_magnitude", KEY_Absolute_magnitude="Absolute_magnitude",
    KEY_Angular_diameter="Angular_diameter", KEY_cs_link_wiki="cs_link_wiki", KEY_en_link_wiki="en_link_wiki",
    KEY_name_en="name_en";

    
    private static final String TAG="DwarfPlanetDBAdapter";
    /**
     * Replaced on every open call; close reaches only the helper stored here.
     */
    private DatabaseHelper mDbHelper;
    /**
     * Null until open succeeds. The data methods use it without a null check, so calling them
     * before open throws NullPointerException.
     */
    private SQLiteDatabase mDb;
    /**
     * File name of the database in the app's private storage; a different name would open a
     * separate, empty database.
     */
    private static final String DATABASE_NAME="DwarfPlanet";
    /**
     * Raising this number makes the helper run onUpgrade, which wipes the table.
     */
    private static final int DATABASE_VERSION=1;
    private static final String SQLITE_TABLE="DP"; //Proměnná pro DB table
    /**
     * Used to build the helper and, while seeding, to read localized names from string resources.
     */
    private final Context mCtx;
    /**
     * Only _id has a declared type. The other columns have none, so SQLite keeps each value as
     * given, which is a string or NULL from createDwarfPlanet. IF NOT EXISTS lets the statement
     * run again without an error.
     */
    private static final String DATABASE_CREATE="CREATE TABLE if not exists " +
            SQLITE_TABLE + " (" + KEY_ROWID + " integer PRIMARY KEY autoincrement," +
            KEY_NAME + "," +
            KEY_Semi_major_axis + "," +
            KEY_Discovered + "," +
            KEY_Discovery_date + "," +
            KEY_MPC_designation + "," +
            KEY_Named_after + "," +
            KEY_Alternative_names + "," +
            KEY_Eccentricity + "," +
            KEY_Perihelion + "," +
            KEY_Aphelion + "," +
            KEY_Orbital_period + "," +
            KEY_Mean_anomaly + "," +
            KEY_Average_orbital_speed + "," +
            KEY_Mean_radius + "," +
            KEY_Sidereal_rotation_period + "," +
            KEY_Albedo + "," +
            KEY_Longitude_of_ascending_node + "," +
            KEY_Argument_of_perihelion + "," +
            KEY_Satellites + "," +
            KEY_Spectral_type + "," +
            KEY_Apparent_magnitude + "," +
            KEY_Absolute_magnitude + "," +
            KEY_Angular_diameter + "," +
            KEY_Surface_area + "," +
            KEY_Volume + "," +
            KEY_Mass + "," +
            KEY_Mean_density + "," +
            KEY_Surface_gravity + "," +
            KEY_Escape_velocity + "," +
            KEY_Surface_temp_min + "," +
            KEY_Surface_temp_mean + "," +
            KEY_Surface_temp_max + "," +
            KEY_name_en + "," +
            KEY_cs_link_wiki + ","+
            KEY_en_link_wiki + ");";
    
    /**
     * SQLiteOpenHelper opens the file lazily and picks onCreate or onUpgrade by comparing the
     * stored schema version with DATABASE_VERSION.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper
    {
        
        DatabaseHelper(Context context)
        {
            // A null cursor factory makes SQLite use its default cursors.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        
        //Vytvoření tabulky na vytvoření
        @Override
        public void onCreate(SQLiteDatabase db){
            // Logs the full schema statement so the created layout shows in logcat.
            Log.w(TAG, DATABASE_CREATE);
            // Runs only when the database file has no schema version yet, which is the first open
            // on a device.
            db.execSQL(DATABASE_CREATE);
        }
        
        //Na změnu tabulky 
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, 
                              int newVersion)
        {
            Log.w(TAG, "Upgrading database from version " + oldVersion 
                  + " to "
                  + newVersion + ", which will destroy all old data");
            // Removes every stored row. onCreate then rebuilds the table empty, so data returns
            // only if it is inserted again.
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }
    }  
    
    /**
     * The constructor does no I/O; the database is first touched in open.
     */
    public DwarfPlanetDBAdapter(Context ctx){
        this.mCtx=ctx;
    }
    
    public DwarfPlanetDBAdapter open() throws SQLException{
        // Pair each open with one close. A second open replaces mDbHelper, and close then reaches
        // only the newest helper.
        mDbHelper=new DatabaseHelper(mCtx);
        // Opens or creates the file and runs onCreate or onUpgrade as needed. Failures surface as
        // SQLiteException, which is a subclass of the declared SQLException.
        mDb=mDbHelper.getWritableDatabase();
        // Returning this allows new DwarfPlanetDBAdapter(ctx).open() in one expression.
        return this;
    }
    
    public void close(){
        // The null check makes close do nothing if open never ran. mDb still points at the closed
        // database, so call open again before any further query.
        if(mDbHelper!=null){
            mDbHelper.close();
        }
    }
    
    //Vkladani do databaze
    public long createDwarfPlanet(String name,String Semi_major_axis,String Eccentricity,String Orbital_period,
    String Aphelion,String Perihelion,String Average_orbital_speed,String Longitude_of_ascending_node,String Argument_of_perihelion,String Satellites,
    String Surface_area, String Volume, String Mass, String Mean_density,String Surface_gravity, String Escape_velocity,
    String Surface_temp_min,String Surface_temp_mean, String Surface_temp_max,String Discovered,String Discovery_date,String MPC_designation,
    String Named_after, String Alternative_names, String Mean_anomaly,String Mean_radius,String Sidereal_rotation_period, String Albedo,String Spectral_type,
    String Apparent_magnitude, String Absolute_magnitude,String Angular_diameter, String cs_link_wiki,String en_link_wiki,String name_en){
        // All 35 arguments are Strings passed by position, so the compiler cannot catch two
        // swapped values. The order of the put calls below does not matter; only the key paired
        // with each value does. A null argument is stored as SQL NULL. _id is left out so that
        // SQLite assigns the next autoincrement id.
        ContentValues initialValues=new ContentValues();
        initialValues.put(KEY_NAME,name);
        initialValues.put(KEY_Semi_major_axis,Semi_major_axis);
        initialValues.put(KEY_Discovered,Discovered);
        initialValues.put(KEY_Discovery_date,Discovery_date);
        initialValues.put(KEY_MPC_designation,MPC_designation);
        initialValues.put(KEY_Named_after,Named_after);
        initialValues.put(KEY_Alternative_names,Alternative_names);
        initialValues.put(KEY_Eccentricity,Eccentricity);
        initialValues.put(KEY_Perihelion,Perihelion);
        initialValues.put(KEY_Aphelion,Aphelion);
        initialValues.put(KEY_Orbital_period,Orbital_period);
        initialValues.put(KEY_Mean_anomaly,Mean_anomaly);
        initialValues.put(KEY_Average_orbital_speed,Average_orbital_speed);
        initialValues.put(KEY_Mean_radius,Mean_radius);
        initialValues.put(KEY_Sidereal_rotation_period,Sidereal_rotation_period);
        initialValues.put(KEY_Albedo, Albedo);
        initialValues.put(KEY_Longitude_of_ascending_node,Longitude_of_ascending_node);
        initialValues.put(KEY_Argument_of_perihelion,Argument_of_perihelion);
        initialValues.put(KEY_Satellites,Satellites);
        initialValues.put(KEY_Spectral_type, Spectral_type);
        initialValues.put(KEY_Apparent_magnitude, Apparent_magnitude);
        initialValues.put(KEY_Absolute_magnitude, Absolute_magnitude);
        initialValues.put(KEY_Angular_diameter, Angular_diameter);
        initialValues.put(KEY_Surface_area,Surface_area);
        initialValues.put(KEY_Volume,Volume);
        initialValues.put(KEY_Mass,Mass);
        initialValues.put(KEY_Mean_density,Mean_density);
        initialValues.put(KEY_Surface_gravity,Surface_gravity);
        initialValues.put(KEY_Escape_velocity,Escape_velocity);
        initialValues.put(KEY_Surface_temp_min,Surface_temp_min);
        initialValues.put(KEY_Surface_temp_mean,Surface_temp_mean);
        initialValues.put(KEY_Surface_temp_max,Surface_temp_max);
        initialValues.put(KEY_cs_link_wiki,cs_link_wiki);
        initialValues.put(KEY_en_link_wiki,en_link_wiki);
        initialValues.put(KEY_name_en,name_en);
        // insert returns the new row id, or -1 when the insert fails. Names carry no unique
        // constraint, so seeding twice adds duplicate rows instead of failing.
        return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    /**
     * Clears the whole table. AUTOINCREMENT does not reuse ids, so rows inserted later get ids
     * above the old ones instead of restarting at 1.
     */
    public boolean deleteAllPlanets() {
        int doneDelete = 0;
        // A null where clause with null arguments applies no filter, so every row is deleted.
        doneDelete = mDb.delete(SQLITE_TABLE, null, null);
        Log.w(TAG, Integer.toString(doneDelete));
        // An already empty table yields 0 and therefore false, which does not mean the delete
        // failed.
        return doneDelete > 0;
    }

    //Select z databaze
    public Cursor fetchDwarfPlanetByName(String inputText) throws SQLException
    {
        
        Cursor mCursor = null;
        // String.valueOf turns a null input into the text "null", so this log call never throws.
        Log.w(TAG, String.valueOf(inputText));
        // Null or empty input skips the filter and returns every row, the same result as
        // fetchAllDwarfPlanets.
        if (inputText == null || inputText.length() == 0)
        {
            // No selection, grouping or ordering is given, so SQLite decides the row order.
            mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID, 
                    KEY_NAME, KEY_Semi_major_axis, KEY_Discovered,
                    KEY_Discovery_date, KEY_MPC_designation, KEY_Named_after, KEY_Alternative_names,
                    KEY_Eccentricity, KEY_Perihelion, KEY_Aphelion, KEY_Orbital_period, KEY_Mean_anomaly,
                    KEY_Average_orbital_speed, KEY_Mean_radius,KEY_Sidereal_rotation_period,
                    KEY_Albedo,KEY_Longitude_of_ascending_node,KEY_Argument_of_perihelion,
                    KEY_Satellites, KEY_Spectral_type, KEY_Apparent_magnitude, KEY_Absolute_magnitude,
                    KEY_Angular_diameter,KEY_Surface_area,KEY_Volume,KEY_Mass,KEY_Mean_density,KEY_Surface_gravity,
                    KEY_Escape_velocity,KEY_Surface_temp_min,KEY_Surface_temp_mean,KEY_Surface_temp_max,
                    KEY_cs_link_wiki, KEY_en_link_wiki, KEY_name_en}, 
                    null, null, null, null, null, null);
            
        }
        else
        {
            // The input is bound as an argument and wrapped in %, so it matches anywhere in the
            // name. For example, input "ma" becomes "%ma%" and matches any name containing "ma".
            // SQLite's default LIKE ignores case only for ASCII letters, and a % or _ in the input
            // acts as a wildcard. distinct=true never merges rows here because the unique _id is
            // in the projection.
            mCursor = mDb.query(true, SQLITE_TABLE, new String[] {KEY_ROWID,
                            KEY_NAME, KEY_Semi_major_axis, KEY_Discovered,
                            KEY_Discovery_date, KEY_MPC_designation, KEY_Named_after, KEY_Alternative_names,
                            KEY_Eccentricity, KEY_Perihelion, KEY_Aphelion, KEY_Orbital_period, KEY_Mean_anomaly,
                            KEY_Average_orbital_speed, KEY_Mean_radius,KEY_Sidereal_rotation_period,
                            KEY_Albedo,KEY_Longitude_of_ascending_node,KEY_Argument_of_perihelion,
                            KEY_Satellites, KEY_Spectral_type, KEY_Apparent_magnitude, KEY_Absolute_magnitude,
                            KEY_Angular_diameter,KEY_Surface_area,KEY_Volume,KEY_Mass,KEY_Mean_density,KEY_Surface_gravity,
                            KEY_Escape_velocity,KEY_Surface_temp_min,KEY_Surface_temp_mean,KEY_Surface_temp_max,
                            KEY_cs_link_wiki, KEY_en_link_wiki, KEY_name_en},
                    KEY_NAME + " like ?", new String[] {"%" + inputText + "%"},
                    null, null, null, null);
        }
        // Both branches feed this shared step, so either kind of result comes back positioned the
        // same way.
        if (mCursor != null)
        {
            // moveToFirst returns false on an empty result, and that value is dropped here.
            // Callers must check getCount or isAfterLast before reading columns.
            mCursor.moveToFirst();
        }
        // The caller owns the cursor and must close it. It reads through mDb, so it must be used
        // before the adapter is closed.
        return mCursor;
    }
    
    /**
     * Uses the same projection order as the name search, so a column index means the same field in
     * both cursors.
     */
    public Cursor fetchAllDwarfPlanets()
    {
        
        // With no where clause or ORDER BY, every row is returned in an order SQLite chooses.
        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID, 
                        KEY_NAME, KEY_Semi_major_axis, KEY_Discovered,
                        KEY_Discovery_date,KEY_MPC_designation,KEY_Named_after,KEY_Alternative_names,
                KEY_Eccentricity,KEY_Perihelion,KEY_Aphelion,KEY_Orbital_period,KEY_Mean_anomaly,
                KEY_Average_orbital_speed,KEY_Mean_radius,KEY_Sidereal_rotation_period,
                KEY_Albedo,KEY_Longitude_of_ascending_node,KEY_Argument_of_perihelion,KEY_Satellites,
                        KEY_Spectral_type, KEY_Apparent_magnitude, KEY_Absolute_magnitude,
                        KEY_Angular_diameter, KEY_Surface_area,KEY_Volume,KEY_Mass,KEY_Mean_density,KEY_Surface_gravity,
                KEY_Escape_velocity,KEY_Surface_temp_min,KEY_Surface_temp_mean,KEY_Surface_temp_max,
                        KEY_cs_link_wiki, KEY_en_link_wiki, KEY_name_en}, 
                null, null, null, null, null, null); 
        
        if (mCursor != null)
        {
            // On an empty table the cursor stays before the first row, so reading a column without
            // a count check throws.
            mCursor.moveToFirst();
        }
        // The caller must close the returned cursor, and must do so while the adapter is still
        // open.
        return mCursor;
    }
    
    //Vlozeni vsech trpaslicich planet
    public void insertDwarfPlanets()
    {
        //Ceres
        createDwarfPlanet(
                mCtx.getString(R.string.Ceres),
                "2.7675 AU\n414 010 000 km",
                "0.075823", "1 681.63 d", "2.9773 AU\n445 410 000 km", "2.5577 AU\n382 620 000 km", "17.905 km/s",
                "80.3293\u00b0", "72.5220\u00b0", "0", "2 770 000 km^2","421 000 000 km^3", "(9.393\u00b10.005)\u00d710^20 kg",
                "2.161\u00b10.009 g/cm^3","0.28 m/s^2\n0.029 g","0.51 km/s", "?",
                "\u2248\u2009168 K", "235 K", "Giuseppe Piazzi", "1.1.1801", "1 Ceres", "Cer\u0113s",
                "A899 OF; 1943 XB", "95.9891\u00b0","473 km","0.3781 d", "0.090\u00b10.0033",
                "C", "6.64 - 9.34", "3.36\u00b10.02", "0.854\u2033 - 0.339\u2033","https://cs.wikipedia.org/wiki/Ceres_(trpasli%C4%8D%C3%AD_planeta)",
                "https://en.wikipedia.org/wiki/Ceres_(dwarf_planet)", "ceres");
        
        //Pluto
        createDwarfPlanet(
                mCtx.getString(R.string.Pluto),
                "39.48 AU\n5 906.38 Gm","0.2488", "90 560 d", "49.305 AU\n7 375.93 Gm",
                "29.658 AU\n4 436.82 Gm", "4.67 km/s", "110.299\u00b0", "113.834\u00b0", "5",
                "1.779\u00d710^7 km^2", "(7.057\u00b10.004)\u00d710^9 km^3", "(1.303\u00b10.003)\u00d710^22 kg",
                "1.860\u00b10.013 g/cm^3", "0.620 m/s^2\n0.063 g", "1.212 km/s", "33 K",
                "44 K", "55 K", "Clyde W. Tombaugh", "18.2.1930", "134340 Pluto", "Pluto",
                "-", "14.53\u00b0", "1 189.9\u00b10.2 km", "6.387230 d", "0.49 - 0.66", "-", "13.65 - 16.3", "\u22120.7"
                , "0.06\u2033 - 0.11\u2033","https://cs.wikipedia.org/wiki/Pluto_(trpasli%C4%8D%C3%AD_planeta)",
                "https://en.wikipedia.org/wiki/Pluto", "pluto");
        
        //Haumea
        createDwarfPlanet(
                mCtx.getString(R.string.Haumea),
                "43.218 AU\n6.465 Tm", "0.19126", "103774 d", "51.483 AU\n7.702 Tm",
                "34.952 AU\n5.229 Tm", "4.531 km/s", "121.79\u00b0", "240.20\u00b0", "2",
                "\u2248\u20096.8\u00d710^6 km^2", "1.5\u00d710^9 km^3", "(4.006\u00b10.040)\u00d710^21 kg",
                "2.6\u20133.3 g/cm^3", "0.63 m/s^2", "0.91 km/s", "?",
                "?", "?",
                "Brown, Ortiz", "28.12.2004", "136108 Haumea", "Haumea", "2003 EL61",
                "209.07\u00b0", "\u2248\u2009650 km", "0.163146\u00b10.000004 d", "-", "Neutral", "17.3", "0.2", "-"
                , "https://cs.wikipedia.org/wiki/Haumea_(trpasli%C4%8D%C3%AD_planeta)",
                "https://en.wikipedia.org/wiki/Haumea", "haumea");

        //Makemake
        createDwarfPlanet(
                mCtx.getString(R.string.Makemake),
                "45.715 AU", "0.15586", "112,897 d", "52.840 AU", "38.590 AU",
                "4.419 km/s", "79.3659\u00b0", "297.240\u00b0", "1",
                "(6.9\u00b10.3)\u00d710^6 km^2", "(1.7\u00b10.1)\u00d710^9 km^3", "< 4.4 \u00d7 10^21 kg",
                "1.4\u20133.2 g/cm^3", "-", "-", "?",
                "?", "?",
                "Michael E. Brown\nChad Trujillo\nDavid Rabinowitz", "31.3.2005",
                "136472 Makemake", "Makemake", "2005 FY9",
                "15", "739\u00b117 km",
                "7.771\u00b10.003 h", "-",
                "B\u2212V=0.83, V\u2212R=0.5",
                "17.0",
                "\u22120.3",
                "-",
                "https://cs.wikipedia.org/wiki/Makemake_(trpasli%C4%8D%C3%AD_planeta)",
                "https://en.wikipedia.org/wiki/Makemake", "makemake");

        //Eris
        createDwarfPlanet(
                mCtx.getString(R.string.Eris),
                "67.781 AU\n10.166\u00d710^9 km", "0.44068", "203 830 d", "97.651 AU\n14.602\u00d710^9 km",
                "37.911 AU\n5.723\u00d710^9 km", "3.4338 km/s", "35.9531\u00b0",
                "150.977\u00b0", "1",
                "(1.70\u00b10.02)\u00d710^7 km^2", "(6.59\u00b10.10)\u00d710^9 km^3", "(1.66\u00b10.02)\u00d710^22 kg",
                "2.52\u00b10.07 g/cm^3", "0.82\u00b10.02 m/s2\n0.083\u00b10.002 g", "1.38\u00b10.01 km/s",
                "30 K", "42.5 K", "55 K",
                "M. E. Brown\nC. A. Trujillo\nD. L. Rabinowitz", "5.1.2005",
                "(136199) Eris", "Eris", "2003 UB313",
                "204.16\u00b0", "1163\u00b16 km", "25.9\u00b10.5 h", "0.96",
                "-", "18.7", "\u22121.17", "40",
                "https://cs.wikipedia.org/wiki/Eris_(trpasli%C4%8D%C3%AD_planeta)",
                "https://en.wikipedia.org/wiki/Eris_(dwarf_planet)", "eris");

    }
}
