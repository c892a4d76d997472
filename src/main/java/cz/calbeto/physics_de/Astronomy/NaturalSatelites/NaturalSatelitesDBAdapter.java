/*
 * Owns the SQLite database with the satellite table NS and the operations the list screen runs on
 * it. Callers construct it with a Context and call open() to get a writable database. After that,
 * the insert, delete and query methods all work through the single field mDb, and close() ends the
 * session. Every column is untyped and receives text with units included, so values come back
 * exactly as the literals written in insertSatelites. The query methods return cursors that
 * include the _id column that Android's cursor adapters expect.
 */
package cz.calbeto.physics_de.Astronomy.NaturalSatelites;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cz.calbeto.physics_de.R;

public class NaturalSatelitesDBAdapter {
    /**
     * KEY_NAME is public so the list activity can bind the name column; "_id" is the column name
     * that CursorAdapter looks for.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_ROWID = "_id";
    private static final String KEY_cs_link_wiki = "cs_link_wiki";
    private static final String KEY_en_link_wiki = "en_link_wiki";
    private static final String KEY_name_en = "name_en";

    private final static String KEY_Radius = "Radius";
    private final static  String KEY_Discovered = "Discovered";
    private final static  String KEY_Density = "Density";
    private final static  String KEY_Rotational_period = "Rotational_period";
    private final static  String KEY_Distance_from_planet = "Distance_from_planet";
    private final static  String KEY_Orbital_velocity = "Orbital_velocity";
    private final static  String KEY_Eccentricity_of_orbit = "Eccentricity_of_orbit";
    private final static  String KEY_Inclination_of_orbit = "Inclination_of_orbit";
    private final static  String KEY_Albedo = "Albedo";
    private final static  String KEY_Orbital_period = "Orbital_period";
    private final static  String KEY_Magnitude = "Magnitude";
    private final static  String KEY_Discovery_year = "Discovery_year";
    private final static  String KEY_Mass =  "Mass";
    private final static  String KEY_Planet = "Planet";

    private static final String TAG = "NaturalSatelitDBAdapter";

    /**
     * Set by open(); every method that reads or writes mDb needs open() to have run first, or it
     * dereferences null.
     */
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    /**
     * Columns have no declared type, so SQLite gives them no type affinity and stores each value
     * as given, here text from createSatelites; "if not exists" makes a repeated run of the
     * statement harmless.
     */
    private static final String DATABASE_CREATE =
            "CREATE TABLE if not exists NS ("+KEY_ROWID+" integer PRIMARY KEY autoincrement,"
                    +KEY_NAME+"," +KEY_Radius+"," +KEY_Discovered+"," +KEY_Density+"," +KEY_Rotational_period +"," +KEY_Distance_from_planet
                    +","+KEY_Orbital_velocity+","+KEY_Eccentricity_of_orbit+","+KEY_Inclination_of_orbit+","+KEY_Albedo+","+KEY_Orbital_period+","+KEY_Magnitude
                    +","+KEY_Discovery_year+","+KEY_Mass+"," +KEY_Planet+","+KEY_name_en+","+KEY_cs_link_wiki+","+KEY_en_link_wiki+");";

    private static final String DATABASE_NAME = "NaturalSatelites";
    private static final String SQLITE_TABLE = "NS";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops and
     * recreates the table; the list activity refills it on each start.
     */
    private static final int DATABASE_VERSION = 1;

    private final Context mCtx;

    /**
     * SQLiteOpenHelper subclass that runs DATABASE_CREATE when the database file is first created
     * and rebuilds the table on a version change.
     */
    private static class DatabaseHelper  extends SQLiteOpenHelper{
        DatabaseHelper(Context context){
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        public void onCreate(SQLiteDatabase db){
            Log.w(TAG, DATABASE_CREATE  );
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // The drop must come first, because the "if not exists" create would otherwise keep
            // the old table and its columns in place.
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }

    }

    public NaturalSatelitesDBAdapter (Context ctx){
        this.mCtx = ctx;
    }

    /**
     * getWritableDatabase creates or upgrades the file as needed through DatabaseHelper.onCreate
     * or onUpgrade and may throw SQLiteException, a subclass of the declared SQLException;
     * returning this lets the call be chained after the constructor.
     */
    public NaturalSatelitesDBAdapter open() throws SQLException{
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;

    }

    /**
     * Closing the helper closes the database it opened; the guard makes close() harmless when
     * open() never ran, but mDb keeps its reference, so a query after close() fails on the closed
     * database.
     */
    public void close() {
        if(mDbHelper != null){
            mDbHelper.close();
        }
    }

    //Creating new row of table NS
    public long createSatelites(String name, String Radius, String Density, String Orbital_Period,
                                String Orbital_velocity, String Distance_from_planet, String Rotational_period,
                                String Eccentricity_of_orbit, String Inclination_of_orbit, String Albedo,
                                String Magnitude, String Discovery_year, String Mass, String Planet,
                                String Discovered, String cs_link_wiki, String en_link_wiki,
                                String name_en){

        // Parameters are positional and not in column order: after name come Radius, Density,
        // Orbital_Period, Orbital_velocity, Distance_from_planet, Rotational_period, the two orbit
        // values, Albedo, Magnitude, Discovery_year, Mass, Planet, Discovered, the two link fields
        // and name_en last, so a call written in table order would store values under the wrong
        // columns.
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_NAME, name);
        initialValues.put(KEY_Radius, Radius);
        initialValues.put(KEY_Discovered, Discovered);
        initialValues.put(KEY_Density, Density);
        initialValues.put(KEY_Rotational_period, Rotational_period);
        initialValues.put(KEY_Distance_from_planet, Distance_from_planet);
        initialValues.put(KEY_Orbital_velocity, Orbital_velocity);
        initialValues.put(KEY_Eccentricity_of_orbit, Eccentricity_of_orbit );
        initialValues.put(KEY_Inclination_of_orbit, Inclination_of_orbit);
        initialValues.put(KEY_Albedo, Albedo);
        initialValues.put(KEY_Orbital_period, Orbital_Period);
        initialValues.put(KEY_Magnitude, Magnitude);
        initialValues.put(KEY_Discovery_year, Discovery_year);
        initialValues.put(KEY_Mass, Mass);
        initialValues.put(KEY_Planet, Planet);
        initialValues.put(KEY_cs_link_wiki, cs_link_wiki);
        initialValues.put(KEY_en_link_wiki, en_link_wiki);
        initialValues.put(KEY_name_en, name_en);


        // insert returns the new row's _id, or -1 if the insert failed; a null nullColumnHack is
        // acceptable here because the values are never empty.
        return mDb.insert(SQLITE_TABLE, null, initialValues);

    }

    //Deleting rows of table NS
    public boolean deleteAllSatelites(){
        // A null where clause deletes every row and returns how many were removed, so on an empty
        // table, as on the very first launch, the result is false.
        int doneDelete = 0;
        doneDelete = mDb.delete(SQLITE_TABLE, null, null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete>0;
    }

    //Fetch row from database NS by name
    public Cursor fetchSateliteByName(String name) throws SQLException{
        Log.w(TAG, String.valueOf(name));
        Cursor mCursor = null;
        // Null or empty text means no filter, so all rows are returned, the same set
        // fetchAllSatelites gives when the search box is cleared.
        if (name == null || name.length() == 0) {
            mCursor = mDb.query(SQLITE_TABLE,new String[] {KEY_ROWID, KEY_NAME, KEY_Radius, KEY_Discovered,
                            KEY_Density, KEY_Rotational_period, KEY_Distance_from_planet, KEY_Orbital_velocity,
                            KEY_Eccentricity_of_orbit, KEY_Inclination_of_orbit, KEY_Albedo, KEY_Orbital_period,
                            KEY_Magnitude, KEY_Discovery_year, KEY_Mass, KEY_Planet,KEY_name_en,KEY_cs_link_wiki,KEY_en_link_wiki,},null, null, null,
                    null, null);
        } else{
            // The text is bound as a parameter and wrapped in %, so "ta" becomes "%ta%" and
            // matches any name containing ta anywhere; SQLite LIKE ignores case only for ASCII
            // letters, and a typed % or _ acts as a wildcard.
            mCursor = mDb.query(true, SQLITE_TABLE, new String[] { KEY_ROWID, KEY_NAME,KEY_Radius, KEY_Discovered,
                            KEY_Density, KEY_Rotational_period, KEY_Distance_from_planet, KEY_Orbital_velocity,
                            KEY_Eccentricity_of_orbit, KEY_Inclination_of_orbit, KEY_Albedo, KEY_Orbital_period,
                            KEY_Magnitude, KEY_Discovery_year, KEY_Mass, KEY_Planet,KEY_name_en,KEY_cs_link_wiki,KEY_en_link_wiki,},
                    KEY_NAME + " like ?", new String[] {"%" + name + "%"}, null, null, null, null);

        }
        if (mCursor != null) {
            // Positions the cursor on the first row; when nothing matches, moveToFirst returns
            // false and the empty cursor is still returned, which the adapter shows as an empty
            // list.
            mCursor.moveToFirst();
        }
        return mCursor;

    }

    //Fetch all rows from database NS
    public Cursor fetchAllSatelites(){
        // Same projection as fetchSateliteByName, with no selection and no ORDER BY, so rows come
        // in whatever order SQLite returns them.
        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID, KEY_NAME, KEY_Radius, KEY_Discovered,
                KEY_Density, KEY_Rotational_period, KEY_Distance_from_planet, KEY_Orbital_velocity,
                KEY_Eccentricity_of_orbit, KEY_Inclination_of_orbit, KEY_Albedo, KEY_Orbital_period,
                KEY_Magnitude, KEY_Discovery_year, KEY_Mass, KEY_Planet,KEY_name_en,KEY_cs_link_wiki,KEY_en_link_wiki,}, null, null, null, null,null);

        if(mCursor != null){
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    //Inserting data to database NS
    public void insertSatelites(){
        // Writes a fixed set of 21 rows: names and planets come from string resources, so they
        // follow the device language and the search matches those localized names, while every
        // measurement is a literal with its unit inside the text and "-" where no value is given.
        createSatelites(mCtx.getString(R.string.Moon),"1 737.4 km", "3.34 g/cm3","27.32166 d","1.03 km/s",
                "384 400 km","27.32166 d","0.0549","5.1454°","0.12",
                "-12.74 Vo","-","7.349 x 10^22 kg",mCtx.getString(R.string.Earth),"-","","",
                "moon");
        // Arguments follow the createSatelites parameter order, so for Phobos the fourth and
        // seventh values are the orbital and rotational periods, both "0.31910 d", and the
        // fifteenth is the discoverer.
        createSatelites(mCtx.getString(R.string.Phobos),"13.5 x 10.8 x 9.4 km","2.0 g/cm3","0.31910 d","2.14 km/s",
                "9 380 km","0.31910 d","0.01","1.0°","0.06",
                "11.3 Vo","1877","1.08x 10^16 kg",mCtx.getString(R.string.Mars),"Hall","","",
                "phobos");
        createSatelites(mCtx.getString(R.string.Deimos),"7.5 x 6.1 x 5.5 km","1.7 g/cm3","1.26244 d","1.36 km/s",
                "23,460 km","1.26244 d","0.0000","0.9-2.7 °","0.07",
                "12.40 Vo","1877","1.8 x 10^15 kg",mCtx.getString(R.string.Mars),"Hall","","",
                "Deimos");

        createSatelites(mCtx.getString(R.string.Io),"1 815 km","3.55 g/cm3","1.769138 d","17.34 km/s",
                "421 600 km","1.769138 d","0.004","0.040°","0.61",
                "5.02 Vo","1610","8.94 x 10^22 kg",mCtx.getString(R.string.Jupiter),"Galileo","","",
                "io");
        createSatelites(mCtx.getString(R.string.Europa),"1 569 km","3.01 g/cm3","3.551181 d","13.74 km/s",
                "670 900 km","3.551181 d","0.009","0.470 °","0.64",
                "5.29 Vo","1610","4.8 x 10^22 kg",mCtx.getString(R.string.Jupiter),"Galileo","","",
                "europa");
        createSatelites(mCtx.getString(R.string.Ganymede),"2 631 km","1.94 g/cm3","7.154553 d","10.88 km/s",
                "1 070 000 km","7.154553 d","0.002","0.195°","0.42",
                "4.61 Vo","1610","1.48 x 10^23 kg",mCtx.getString(R.string.Jupiter),"Galileo","","",
                "");
        createSatelites(mCtx.getString(R.string.Callisto),"2 400 km","1.86 g/cm3","16.68902 d","8.21 km/s",
                "1 883 000 km","16.68902 d","0.007","0.281°","0.20",
                "5.65 Vo","1610","1.08 x 10^23",mCtx.getString(R.string.Jupiter),"Galileo","","",
                "");

        createSatelites(mCtx.getString(R.string.Mimas),"196 km","1.17 g/cm3","0.942422 d","14.32 km/s",
                "185 520 km","0.942422 d","0.0202","1.53°","0.5",
                "12.9","1789","3.80 x 10^19 kg",mCtx.getString(R.string.Saturn),"Herschel","","",
                "");
        createSatelites(mCtx.getString(R.string.Enceladus),"250 km","1.24 g/cm3","1.370218 d","12.64 km/s",
                "238 020 km","1.370218 d","0.0045","0.02°","0.99",
                "11.7","1789","8.40 x 10^19 kg",mCtx.getString(R.string.Saturn),"Herschel","","",
                "");
        createSatelites(mCtx.getString(R.string.Tethys),"530 km","1.21 g/cm3","1.887802 d","11.36 km/s",
                "294 660 km","1.887802 d","0.0000","1.09°","0.9",
                "10.2","1684","7.55 x 10^20",mCtx.getString(R.string.Saturn),"Cassini","","",
                "");
        createSatelites(mCtx.getString(R.string.Dione),"560 km","1.43 g/cm3","2.736915 d","10.03 km/s",
                "377 400 km","2.736915 d","0.0022","0.02°","0.7",
                "10.4","1684","1.05 x 10^21 kg",mCtx.getString(R.string.Saturn),"Cassini","","",
                "");
        createSatelites(mCtx.getString(R.string.Rhea),"765 km","1.33 g/cm3","4.517500 d","8.49 km/s",
                "527 040 km","4.517500 d","0.0010","0.35°","0.7",
                "9.7","1672","2.49 x 10^21 kg",mCtx.getString(R.string.Saturn),"Cassini","","",
                "");
        createSatelites(mCtx.getString(R.string.Titan),"2 575 km","1.88 g/cm3","15.94542 d","5.58 km/s",
                "1 221 850 km","15.94542 d","0.0292","0.33°","0.21",
                "8.28","1655","1.35 x 10^23 kg",mCtx.getString(R.string.Saturn),"Huygens","","",
                "");
        createSatelites(mCtx.getString(R.string.Iapetus),"730 km","1.21 g/cm3","79.33018 d","3.26 km/s",
                "3 561 300 km","79.33018 d","0.0283","14.72°","0.2",
                "10.2-11.9","1671","1.88 x 10^21",mCtx.getString(R.string.Saturn),"Cassini","","",
                "");
        createSatelites(mCtx.getString(R.string.Ariel),"578.9 km","1.56 g/cm3","2.520379 d","5.52 km/s",
                "191 240 km","2.520379 d","0.0034","0.31°","0.34",
                "14.16","1851","1.27 x 10^21 kg",mCtx.getString(R.string.Uranus),"Lassell","","",
                "");
        createSatelites(mCtx.getString(R.string.Umbriel),"584.7 km","1.52 g/cm3","4.144177 d","4.67 km/s",
                "265 970 km","4.144177 d","0.0050","0.36°","0.18",
                "14.81","1851","1.27 x 10^21 kg",mCtx.getString(R.string.Uranus),"Lassell","","",
                "");
        createSatelites(mCtx.getString(R.string.Titania),"788.9 km","1.70 g/cm3","8.705872 d","3.65 km/s",
                "435 840 km","8.705872 d","0.0022","0.14°","0.27",
                "13.73","1787","3.49 x 10^21 kg",mCtx.getString(R.string.Uranus),"Herschel","","",
                "");
        createSatelites(mCtx.getString(R.string.Oberon),"761.4 km","1.64 g/cm3","13.46324 d","3.15 km/s",
                "582 600 km","13.46324 d","0.0008","0.10°","0.24",
                "13.94","1787","3.03 x 10^21 kg",mCtx.getString(R.string.Uranus),"Herschel","","",
                "");
        createSatelites(mCtx.getString(R.string.Miranda),"235.8 km","1.15 g/cm3","1.413479 d","6.68 km/s",
                "129 780 km","1.413479 d","0.0027","4.22°","0.27",
                "16.3","1948","6.33 x 10^19 kg",mCtx.getString(R.string.Uranus),"Kuiper","","",
                "");

        // A value written with a leading minus sign stays part of the text, and the detail screen
        // shows it unchanged.
        createSatelites(mCtx.getString(R.string.Triton),"1 350 km","2.07 g/cm3","-5.87685 d","-4.39 km/s",
                "354 800 km","-5.87685 d","0.0000","157.35°","0.7",
                "13.47","1846","2.14 x 10^22 kg",mCtx.getString(R.string.Neptune),"Lassell","","",
                "");
        createSatelites(mCtx.getString(R.string.Charon),"586 km","1.83 g/cm3","6.38725 d","0.23 km/s",
                "19 640 km","6.38725 d","0.0000","98.80°","0.5",
                "16.8","1978","1.90 x 10^21 kg",mCtx.getString(R.string.Pluto),"Christy","","",
                "");

    }




}
