/*
 * Stores a fixed table of planet data in a local SQLite database and reads it back as cursors for
 * the rest of the app. A caller builds the adapter with a Context and calls open(), which creates
 * the database file and table on first use. It then calls insertPlanets() to write eight rows, or
 * createPlanet() for one row, and reads through fetchAllPlanets() or fetchPlanetByName(). Every
 * data column holds free-form display text, such as "0.205 630" or "3.7 m/s^2\n0.38 g", rather
 * than numbers. Both mDb and mDbHelper are set by open() and are needed by every read and write.
 */
package cz.calbeto.physics_de.Astronomy.Planets;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cz.calbeto.physics_de.R;

/**
 * Each instance holds its own helper and database handle, so open() must be called on the same
 * instance before any query or insert, or mDb is still null.
 */
public class PlanetsDBAdapter {

    /**
     * Column names shared by the CREATE statement, the ContentValues keys and the query
     * projections; renaming one here renames it everywhere, but an existing database file keeps
     * the old column until the table is rebuilt.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_Semi_major_axis = "Semi_major_axis";
    public static final String KEY_Circuit_orbit = "Circuit_orbit";
    public static final String KEY_Eccentricity = "eccentricity";
    public static final String KEY_Perihelion = "Perihelion";
    public static final String KEY_Aphelion = "Aphelion";
    public static final String KEY_Orbital_period = "Orbital_period";
    public static final String KEY_Synodic_period = "Synodic_period";
    public static final String KEY_Average_orbital_speed = "Average_orbital_speed";
    public static final String KEY_Maximal_orbital_speed = "Maximal_orbital_speed";
    public static final String KEY_Minimal_orbital_speed = "Minimal_orbital_speed";
    public static final String KEY_Inclination_to_ecliptic = "Inclination_to_ecliptic";
    public static final String KEY_Inclination_to_Sun_s_equator = "Inclination_to_Sun_s_equator";
    public static final String KEY_Longitude_of_ascending_node = "Longitude_of_ascending_node";
    public static final String KEY_Argument_of_perihelion = "Argument_of_perihelion";
    public static final String KEY_Satellites = "Satellites";
    public static final String KEY_Equatorial_diameter = "Equatorial_diameter";
    public static final String KEY_Polar_diameter = "Polar_diameter";
    public static final String KEY_Flattening = "Flattening";
    public static final String KEY_Surface_area = "Surface_area";
    public static final String KEY_Volume = "Volume";
    public static final String KEY_Mass = "Mass";
    public static final String KEY_Mean_density = "Mean_density";
    public static final String KEY_Surface_gravity = "Surface_gravity";
    public static final String KEY_Escape_velocity = "Escape_velocity";
    public static final String KEY_rotation_period = "rotation_period";
    public static final String KEY_rotation_velocity = "rotation_velocity";
    public static final String KEY_Surface_temp_min = "Surface_temp_min";
    public static final String KEY_Surface_temp_mean = "Surface_temp_mean";
    public static final String KEY_Surface_temp_max = "Surface_temp_max";
    public static final String KEY_Atmosphere = "Atmosphere";
    public static final String KEY_cs_link_wiki = "cs_link_wiki";
    public static final String KEY_en_link_wiki = "en_link_wiki";
    public static final String KEY_name_en = "name_en";
    /**
     * Android's CursorAdapter classes look for a column named _id, so the row key keeps that name.
     */
    public static final String KEY_ROWID = "_id";

    /**
     * Log tag used for the SQL text, the search string, the delete count and upgrade messages.
     */
    private static final String TAG = "PlanetsDBAdapter";
    /**
     * Set by open(); close() checks it for null so that calling close() before open() does
     * nothing.
     */
    private DatabaseHelper mDbHelper;
    /**
     * Writable handle that every insert, delete and query goes through.
     */
    private SQLiteDatabase mDb;

    /**
     * File name under the app's database directory; the one table inside it is named by
     * SQLITE_TABLE.
     */
    private static final String DATABASE_NAME = "Planets";
    private static final String SQLITE_TABLE = "P";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, which drops every
     * stored row.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Used both to build the helper and to read the localized planet names from string resources
     * in insertPlanets().
     */
    private final Context mCtx;

    /**
     * The data columns are declared with no type, so SQLite accepts any value in them; here they
     * always receive the strings from createPlanet. The "if not exists" guard keeps onCreate from
     * failing if the table is already there.
     */
    private static final String DATABASE_CREATE =
            "CREATE TABLE if not exists " + SQLITE_TABLE + " (" +
            KEY_ROWID + " integer PRIMARY KEY autoincrement," +
            KEY_NAME + "," +
            KEY_Semi_major_axis + "," +
            KEY_Circuit_orbit + "," +
            KEY_Eccentricity+ "," +
            KEY_Perihelion + "," +
            KEY_Aphelion + "," +
            KEY_Orbital_period + "," +
            KEY_Synodic_period + "," +
            KEY_Average_orbital_speed + "," +
            KEY_Maximal_orbital_speed + "," +
            KEY_Minimal_orbital_speed + "," +
            KEY_Inclination_to_ecliptic+ "," +
            KEY_Inclination_to_Sun_s_equator + "," +
            KEY_Longitude_of_ascending_node + "," +
            KEY_Argument_of_perihelion + "," +
            KEY_Satellites + "," +
            KEY_Equatorial_diameter + "," +
            KEY_Polar_diameter + "," +
            KEY_Flattening + "," +
            KEY_Surface_area + "," +
            KEY_Volume + "," +
            KEY_Mass + "," +
            KEY_Mean_density + "," +
            KEY_Surface_gravity+ "," +
            KEY_Escape_velocity + "," +
            KEY_rotation_period + "," +
            KEY_rotation_velocity + "," +
            KEY_Surface_temp_min + "," +
            KEY_Surface_temp_mean + "," +
            KEY_Surface_temp_max + "," +
            KEY_Atmosphere + "," +
            KEY_cs_link_wiki + "," +
            KEY_en_link_wiki + "," +
            KEY_name_en +
            ");";

    /**
     * Only stores the context; no database work happens until open().
     */
    public PlanetsDBAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Returns this so a caller can chain new PlanetsDBAdapter(ctx).open().
     */
    public PlanetsDBAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        // On the first call for a fresh install this runs DatabaseHelper.onCreate, which creates
        // the table. Later calls reuse the existing file, and SQLiteOpenHelper can throw here if
        // the database cannot be opened.
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the helper, which closes the database it handed out; mDb keeps its reference, so any
     * call after close() uses a closed database until open() is called again.
     */
    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    /**
     * The parameters come in a different order from the columns: Orbital_period is fifth, before
     * Aphelion and Perihelion, while the table puts Perihelion and Aphelion first. Each value is
     * matched to its column by key below, so callers must follow this parameter order. Returns the
     * new row's _id, or -1 if the insert fails.
     */
    public long createPlanet (String Name, String Semi_major_axis, String Circuit_orbit, String eccentricity, String Orbital_period, String Aphelion, String Perihelion, String Synodic_period,
                              String Average_orbital_speed, String Maximal_orbital_speed, String Minimal_orbital_speed, String Inclination_to_ecliptic, String Inclination_to_Sun_s_equator,
                              String Longitude_of_ascending_node, String Argument_of_perihelion, String Satellites, String Equatorial_diameter, String Polar_diameter, String Flattening,
                              String Surface_area, String Volume, String Mass, String Mean_density, String Surface_gravity,
                              String Escape_velocity, String rotation_period, String rotation_velocity, String Surface_temp_min, String Surface_temp_mean, String Surface_temp_max,
                              String Atmosphere, String cs_link_wiki, String en_link_wiki, String name_en) {
        // Each put pairs a parameter with its column; a null argument is stored as SQL NULL.
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_NAME, Name);
        initialValues.put(KEY_Semi_major_axis, Semi_major_axis);
        initialValues.put(KEY_Circuit_orbit, Circuit_orbit);
        initialValues.put(KEY_Eccentricity, eccentricity);
        initialValues.put(KEY_Perihelion, Perihelion);
        initialValues.put(KEY_Aphelion, Aphelion);
        initialValues.put(KEY_Orbital_period, Orbital_period);
        initialValues.put(KEY_Synodic_period, Synodic_period);
        initialValues.put(KEY_Average_orbital_speed, Average_orbital_speed);
        initialValues.put(KEY_Maximal_orbital_speed, Maximal_orbital_speed);
        initialValues.put(KEY_Minimal_orbital_speed, Minimal_orbital_speed);
        initialValues.put(KEY_Inclination_to_ecliptic, Inclination_to_ecliptic);
        initialValues.put(KEY_Inclination_to_Sun_s_equator, Inclination_to_Sun_s_equator);
        initialValues.put(KEY_Longitude_of_ascending_node, Longitude_of_ascending_node);
        initialValues.put(KEY_Argument_of_perihelion, Argument_of_perihelion);
        initialValues.put(KEY_Satellites, Satellites);
        initialValues.put(KEY_Equatorial_diameter, Equatorial_diameter);
        initialValues.put(KEY_Polar_diameter, Polar_diameter);
        initialValues.put(KEY_Flattening, Flattening);
        initialValues.put(KEY_Surface_area, Surface_area);
        initialValues.put(KEY_Volume, Volume);
        initialValues.put(KEY_Mass, Mass);
        initialValues.put(KEY_Mean_density, Mean_density);
        initialValues.put(KEY_Surface_gravity, Surface_gravity);
        initialValues.put(KEY_Escape_velocity, Escape_velocity);
        initialValues.put(KEY_rotation_period, rotation_period);
        initialValues.put(KEY_rotation_velocity, rotation_velocity);
        initialValues.put(KEY_Surface_temp_min, Surface_temp_min);
        initialValues.put(KEY_Surface_temp_mean, Surface_temp_mean);
        initialValues.put(KEY_Surface_temp_max, Surface_temp_max);
        initialValues.put(KEY_Atmosphere, Atmosphere);
        initialValues.put(KEY_cs_link_wiki, cs_link_wiki);
        initialValues.put(KEY_en_link_wiki, en_link_wiki);
        initialValues.put(KEY_name_en, name_en);

        // The null second argument is the nullColumnHack; it is never needed here because the
        // values always hold all 34 data columns.
        return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    /**
     * Returns true only when at least one row was removed, so on an empty table it returns false
     * even though nothing went wrong.
     */
    public boolean deleteAllPlanets() {
        int doneDelete;

        // Passing null as the where clause deletes every row, and the returned count is the number
        // of rows removed.
        doneDelete = mDb.delete(SQLITE_TABLE, null, null);
        // Logs the number of deleted rows at warning level.
        Log.w(TAG, Integer.toString(doneDelete));

        return doneDelete > 0;
    }

    /**
     * Returns a cursor already moved to its first row, or past the end if nothing matched. An
     * empty or null search gives every planet, the same as fetchAllPlanets().
     */
    public Cursor fetchPlanetByName(String inputText) throws SQLException {
        // String.valueOf turns a null search into the text "null" so the log call still works.
        Log.w(TAG, String.valueOf(inputText));

        Cursor mCursor = null;

        // The null test must come first, or length() would throw on a null search.
        if (inputText == null  ||  inputText.length () == 0)  {
            // Projection lists _id plus all 34 data columns in the table's order, so column
            // indexes match across all three queries.
            mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME, KEY_Semi_major_axis, KEY_Circuit_orbit, KEY_Eccentricity, KEY_Perihelion, KEY_Aphelion, KEY_Orbital_period, KEY_Synodic_period,
                                                           KEY_Average_orbital_speed, KEY_Maximal_orbital_speed, KEY_Minimal_orbital_speed, KEY_Inclination_to_ecliptic, KEY_Inclination_to_Sun_s_equator, KEY_Longitude_of_ascending_node, KEY_Argument_of_perihelion,
                                                           KEY_Satellites, KEY_Equatorial_diameter, KEY_Polar_diameter, KEY_Flattening, KEY_Surface_area, KEY_Volume, KEY_Mass, KEY_Mean_density,
                                                           KEY_Surface_gravity, KEY_Escape_velocity, KEY_rotation_period, KEY_rotation_velocity, KEY_Surface_temp_min, KEY_Surface_temp_mean, KEY_Surface_temp_max,
                                                           KEY_Atmosphere, KEY_cs_link_wiki, KEY_en_link_wiki, KEY_name_en},
                    null, null, null, null, null);
        } else {
            // Substring search on the localized name column. For input "ar" the bound argument is
            // "%ar%", which matches any name containing those letters; SQLite's LIKE ignores case
            // only for ASCII letters. A % or _ typed by the user acts as a wildcard because it is
            // not escaped. The value is bound through ?, and the true first argument asks for
            // DISTINCT rows.
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME, KEY_Semi_major_axis, KEY_Circuit_orbit, KEY_Eccentricity, KEY_Perihelion, KEY_Aphelion, KEY_Orbital_period, KEY_Synodic_period,
                                                                 KEY_Average_orbital_speed, KEY_Maximal_orbital_speed, KEY_Minimal_orbital_speed, KEY_Inclination_to_ecliptic, KEY_Inclination_to_Sun_s_equator, KEY_Longitude_of_ascending_node, KEY_Argument_of_perihelion,
                                                                 KEY_Satellites, KEY_Equatorial_diameter, KEY_Polar_diameter, KEY_Flattening, KEY_Surface_area, KEY_Volume, KEY_Mass, KEY_Mean_density,
                                                                 KEY_Surface_gravity, KEY_Escape_velocity, KEY_rotation_period, KEY_rotation_velocity, KEY_Surface_temp_min, KEY_Surface_temp_mean, KEY_Surface_temp_max,
                                                                 KEY_Atmosphere, KEY_cs_link_wiki, KEY_en_link_wiki, KEY_name_en},
                    KEY_NAME + " like ?", new String[]{"%" + inputText + "%"}, null, null, null, null);
        }

        // Moving to the first row lets a caller read columns straight away; on an empty result
        // moveToFirst returns false and the cursor stays with no current row.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }

        return mCursor;
    }

    /**
     * Same projection and cursor positioning as fetchPlanetByName with an empty search, with no
     * filter and no sort order, so rows come back in whatever order SQLite returns them.
     */
    public Cursor fetchAllPlanets() {
        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_NAME, KEY_Semi_major_axis, KEY_Circuit_orbit, KEY_Eccentricity, KEY_Perihelion, KEY_Aphelion, KEY_Orbital_period, KEY_Synodic_period,
                                                              KEY_Average_orbital_speed, KEY_Maximal_orbital_speed, KEY_Minimal_orbital_speed, KEY_Inclination_to_ecliptic, KEY_Inclination_to_Sun_s_equator, KEY_Longitude_of_ascending_node, KEY_Argument_of_perihelion,
                                                              KEY_Satellites, KEY_Equatorial_diameter, KEY_Polar_diameter, KEY_Flattening, KEY_Surface_area, KEY_Volume, KEY_Mass, KEY_Mean_density,
                                                              KEY_Surface_gravity, KEY_Escape_velocity, KEY_rotation_period, KEY_rotation_velocity, KEY_Surface_temp_min, KEY_Surface_temp_mean, KEY_Surface_temp_max,
                                                              KEY_Atmosphere, KEY_cs_link_wiki, KEY_en_link_wiki, KEY_name_en},
                null, null, null, null, null);

        // Positions the cursor on the first row so callers can read it without moving it first.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }

        return mCursor;
    }

    /**
     * Inserts eight rows on each call. Neither the table nor this method checks for existing rows,
     * so calling it twice stores each planet twice; pair it with deleteAllPlanets() to refill. The
     * displayed name comes from string resources in the current locale, while the last argument is
     * a fixed lowercase key.
     */
    public void insertPlanets() {

        // Arguments follow createPlanet's parameter order: after the eccentricity come the orbital
        // period, then the aphelion, then the perihelion. Some values mix decimal commas and
        // decimal points, use "\n" to split two units over two lines, and use "?" or "-" where no
        // figure is given.
        createPlanet(mCtx.getString(R.string.Mercury), "0.387 098 AU\n57 909 050 km", "3,6×10^8 km\n2,406 AU", "0.205 630", "87.969 1 d", "0.466 697 AU\n69,816,900 km", "0.307 499 AU\n46,001,200 km", "115.88 d", "47.362 km/s",
                "58,98 km/s", "38,86 km/s", "7.005°", "3.38°", "48.331°", "29.124°", "0", "4879,4 km", "4879,4 km", "0", "7.48×10^7 km^2", "6.083×10^10 km^3", "3.3011×10^23 kg", "5.427 g/cm^3", "3.7 m/s^2\n0.38 g",
                "4.25 km/s", "58.646 d\n1407.5 h", "10.892 km/h (3.026 m/s)", "100 K", "340 K", "700 K","-", "https://cs.wikipedia.org/wiki/Merkur_(planeta)", "https://en.wikipedia.org/wiki/Mercury_(planet)", "mercury");

        createPlanet(mCtx.getString(R.string.Venus), "0.723332 AU\n108 208 000 km", "6,8×10^8 km\n4,545 AU", "0.006772", "224.701 d", "0.728213 AU\n108,939,000 km", "0.718440 AU\n107,477,000 km", "583.92 d", "35.02 km/s",
                "35,259 km/s", "34,784 km/s", "3,394 71°", "3,86°", "76.680°", "54.884°", "0", "12 103,7 km", "12 103,7 km", "0", "4.6023×10^8 km^2", "9.2843×10^11 km^3", "4.8675×10^24 kg", "5.243 g/cm^3", "8.87 m/s2\n0.904 g",
                "10.36 km/s", "−243.025 d", "6.52 km/h (1.81 m/s)", " 228 K", "737 K", "773 K","-", "https://cs.wikipedia.org/wiki/Venu%C5%A1e_(planeta)", "https://en.wikipedia.org/wiki/Venus", "venus");

        createPlanet(mCtx.getString(R.string.Earth), "1.00000102 AU\n149 598 023 km", "9,4×10^8 km\n6,283 AU", "0.0167086", "365.256363004 d", "1.017 AU\n152100000 km", "0.98327 AU\n147095000 km", "-", "29,783 km/s",
                "30,287 km/s", "29,291 km/s", "0,000 05°", "7,25°", "−11.26064°", "114.20783°", "1", "12 756,270 km", "12 713,500 km", "0.0033528", "510072000 km^2", "1.08321×10^12 km^3", "5.97237×10^24 kg",
                "5.514 g/cm3", "9.807 m/s^2", "11.186 km/s", "0.99726968 d", "0.4651 km/s", "184 K", "288 K", "330 K","-", "https://cs.wikipedia.org/wiki/Zem%C4%9B", "https://en.wikipedia.org/wiki/Earth", "earth");

        createPlanet(mCtx.getString(R.string.Mars), "1.523679 AU", "1,429×10^9 km\n9,553 AU", "0.0934", "686.971 d", "249 228 730 km\n1,665 991 16 AU", "206 644 545 km\n1,381 333 46 AU", "779,96 d", "24,077 km/s",
                "26,499 km/s", "21,972 km/s", "1,850 61°", "5,65°", "49.558°", "286.502°", "2", "6792,4 ± 0,2 km", "6752,4 ± 0,2 km", "0.00589±0.00015", "144,798,500 km^2", "1.6318×10^11 km^3", "6.4171×10^23 kg",
                "3.9335±0.0004 g/cm^3", "3.711 m/s^2\n0.376 g", "5.027 km/s", "1.025957 d", "868.22 km/h (241.17 m/s)", "130 K", "210 K", "308 K","-", "https://cs.wikipedia.org/wiki/Mars_(planeta)", "https://en.wikipedia.org/wiki/Mars", "mars");

        createPlanet(mCtx.getString(R.string.Jupiter), "5.20260 AU", "4,888×10^9 km\n32,675 AU", "0.048498", "4,332.59 d", "816 081 455 km\n5.45492 AU", "740 742 598 km\n4,951 558 43 AU", "398,86 d", "13,050 km/s",
                "13,705 km/s", "12,440 km/s", "1.303°", "6.09°", "100.464°", "273.867°", "69", "142 984 km", "133 709 km", "0.06487±0.00015", "6.1419×10^10 km^2", "1.4313×10^15 km^3", "1.8986×10^27 kg",
                "1.326 g/cm^3", "24.79 m/s^2\n2.528 g", "59.5 km/s", "9.925 h (9 h 55 m 30 s)", "12.6 km/s\n45300 km/h", "?", "?", "?", "-", "https://cs.wikipedia.org/wiki/Jupiter_(planeta)", "https://en.wikipedia.org/wiki/Jupiter", "jupiter");

        createPlanet(mCtx.getString(R.string.Saturn), "1 426 725 413 km\n9,537 070 32 AU", "8,958×10^9 km\n59,879 AU", "0.05555", "10,759.22 d", "1 503 983 449 km\n10,053 508 40 AU", "1 349 467 375 km\n9,020 632 24 AU", "378.09 d", "9.69 km/s",
                "10,182 km/s", "9,136 km/s", "2.485240°", "5.51°", "113.665°", "339.392°", "62", "120 536 ±4 km", "108 728 ±10 km", "0.09796±0.00018", "4.27×10^10 km^2", "8.2713×10^14 km^3", "5.6836×10^26 kg",
                "0.687 g/cm^3", "10.44 m/s^2\n1.065 g", "35.5 km/s", "10.55 h (10 hr 33 min)", "9.87 km/s", "?", "134 K", "?", "-", "https://cs.wikipedia.org/wiki/Saturn_(planeta)", "https://en.wikipedia.org/wiki/Saturn", "saturn");

        createPlanet(mCtx.getString(R.string.Uranus), "2 870 972 220 km\n19.2184 AU", "18,049×10^9 km\n120,515 AU", "0.046381", "30,688.5 d", "20.11 AU\n3,008 Gm", "18.33 AU\n2,742 Gm", "369.66 d", "6.80 km/s",
                "7,128 km/s", "6,485 km/s", "0.773°", "6.48°", "74.006°", "96.998857°", "27", "51 118 km", "49 946 km", "0,0229", "8.1156×10^9 km^2", "6.833×10^13 km^3", "(8.6810±0.0013)×10^25 kg",
                "1.27 g/cm^3", "8.69 m/s^2\n0.886 g", "21.3 km/s", "−0.71833 d", "2.59 km/s", "55 K", "68 K", "?","-", "https://cs.wikipedia.org/wiki/Uran_(planeta)", "https://en.wikipedia.org/wiki/Uranus", "uranus");

        createPlanet(mCtx.getString(R.string.Neptune), "30.110387 AU\n4,504.45 Gm", "26,263×10^9 km\n188,925 AU", "0.009456", "60,182 d", "30.33 AU\n4,540 Gm", "29.81 AU\n4,460 Gm", "367.49 d", "5.43 km/s",
                  "5,479 km/s", "5,385 km/s", "1.767975°", "6.43°", "131.784°", "276.336°", "14", "49 528 km", "48 681 km", "0.0171±0.0013", "7.6183×10^9 km^2", "6.254×10^13 km^3", "1.0243×10^26 kg",
                  "1.638 g/cm^3", "11.15 m/s^2\n1.14 g", "23.5 km/s", "0.6713 d\n16 h 6 min 36 s", "2.68 km/s", "50 K", "53 K", "?","-", "https://cs.wikipedia.org/wiki/Neptun_(planeta)", "https://en.wikipedia.org/wiki/Neptune", "neptune");
    }

    /**
     * Static nested helper, so it does not hold a reference to the outer adapter; it reaches the
     * outer class only through its static constants.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * No CursorFactory is passed, so the default cursor type is used.
         */
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Called by SQLiteOpenHelper only when the database file has no schema yet, during the
         * first getWritableDatabase().
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // Logs the full CREATE statement at warning level before running it.
            Log.w(TAG, DATABASE_CREATE);
            db.execSQL(DATABASE_CREATE);
        }

        /**
         * Runs when the stored version is lower than DATABASE_VERSION. No data is migrated: the
         * table is dropped and rebuilt empty, so rows must be inserted again afterwards.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            // IF EXISTS keeps the drop from failing when the table is already gone.
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            // Reuses the same CREATE statement so the rebuilt table always has the current column
            // set.
            onCreate(db);
        }
    }
}
