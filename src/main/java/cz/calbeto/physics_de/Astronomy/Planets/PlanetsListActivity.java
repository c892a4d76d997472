/*
 * Shows a searchable list of planet names read from a local database and opens a detail screen for
 * the tapped planet. onCreate opens the database adapter and runs its delete and insert calls. It
 * then binds the cursor from fetchAllPlanets to the list through a SimpleCursorAdapter that shows
 * only the name column. Typing in the search box filters the adapter, which swaps in the cursor
 * returned by fetchPlanetByName. A tap copies the selected row's columns into Intent extras for
 * PlanetsActivity, and onDestroy releases the cursor and the database.
 */
package cz.calbeto.physics_de.Astronomy.Planets;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;

import cz.calbeto.physics_de.R;

public class PlanetsListActivity extends AppCompatActivity {

    ListView listView;
    /**
     * Shared by the click, text and filter callbacks. Its current cursor is the one installed by
     * the most recent filter run, so item clicks read from the filtered result.
     */
    private SimpleCursorAdapter dataAdapter;
    /**
     * Kept open from onCreate to onDestroy because the filter provider still queries through it
     * after onCreate has returned.
     */
    private PlanetsDBAdapter dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_with_search);

        listView = findViewById(R.id.list_view);

        // Open database
        dbHelper = new PlanetsDBAdapter(this);
        // Must come before the calls below, which all go through this helper.
        dbHelper.open();

        //Clean all data
        dbHelper.deleteAllPlanets();
        //Add some data
        dbHelper.insertPlanets();

        //Generate ListView
        Cursor cursor = dbHelper.fetchAllPlanets();

        //The desired columns to be bound
        String[] from_prep = new String[] { "name" };

        //The TextViews in row.xml to which the columns will be bound
        int[] to_prep = new int[] {R.id.name };

        // CursorAdapter requires the cursor to carry a column named _id, so fetchAllPlanets and
        // fetchPlanetByName must both select it. Flag 0 turns off automatic requery, so the list
        // changes only when the filter hands the adapter a new cursor.
        dataAdapter = new SimpleCursorAdapter(this, R.layout.row, cursor, from_prep, to_prep, 0);
        listView.setAdapter(dataAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position,  long id) {
                // Get the cursor, positioned to the corresponding row in the result set
                Cursor cursor = (Cursor) listView.getItemAtPosition(position);

                Intent intent = new Intent(PlanetsListActivity.this, PlanetsActivity.class);
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so
                // both query methods must return every column read here, not just name. Extra keys
                // mostly repeat the column names, but NAME and Eccentricity differ from name and
                // eccentricity; keep keys and columns in step when renaming.
                intent.putExtra("NAME", cursor.getString(cursor.getColumnIndexOrThrow("name")));
                intent.putExtra("Semi_major_axis", cursor.getString(cursor.getColumnIndexOrThrow("Semi_major_axis")));
                intent.putExtra("Circuit_orbit", cursor.getString(cursor.getColumnIndexOrThrow("Circuit_orbit")));
                intent.putExtra("Eccentricity", cursor.getString(cursor.getColumnIndexOrThrow("eccentricity")));
                intent.putExtra("Perihelion", cursor.getString(cursor.getColumnIndexOrThrow("Perihelion")));
                intent.putExtra("Aphelion", cursor.getString(cursor.getColumnIndexOrThrow("Aphelion")));

                intent.putExtra("Orbital_period", cursor.getString(cursor.getColumnIndexOrThrow("Orbital_period")));
                intent.putExtra("Synodic_period", cursor.getString(cursor.getColumnIndexOrThrow("Synodic_period")));
                intent.putExtra("Average_orbital_speed", cursor.getString(cursor.getColumnIndexOrThrow("Average_orbital_speed")));
                intent.putExtra("Maximal_orbital_speed" , cursor.getString(cursor.getColumnIndexOrThrow("Maximal_orbital_speed")));
                intent.putExtra("Minimal_orbital_speed" , cursor.getString(cursor.getColumnIndexOrThrow("Minimal_orbital_speed")));

                intent.putExtra("Inclination_to_ecliptic", cursor.getString(cursor.getColumnIndexOrThrow("Inclination_to_ecliptic")));
                intent.putExtra("Inclination_to_Sun_s_equator", cursor.getString(cursor.getColumnIndexOrThrow("Inclination_to_Sun_s_equator")));
                intent.putExtra("Longitude_of_ascending_node", cursor.getString(cursor.getColumnIndexOrThrow("Longitude_of_ascending_node")));
                intent.putExtra("Argument_of_perihelion", cursor.getString(cursor.getColumnIndexOrThrow("Argument_of_perihelion")));
                intent.putExtra("Satellites", cursor.getString(cursor.getColumnIndexOrThrow("Satellites")));
                intent.putExtra("Equatorial_diameter", cursor.getString(cursor.getColumnIndexOrThrow("Equatorial_diameter")));
                intent.putExtra("Polar_diameter", cursor.getString(cursor.getColumnIndexOrThrow("Polar_diameter")));
                intent.putExtra("Flattening", cursor.getString(cursor.getColumnIndexOrThrow("Flattening")));
                intent.putExtra("Surface_area", cursor.getString(cursor.getColumnIndexOrThrow("Surface_area")));
                intent.putExtra("Volume", cursor.getString(cursor.getColumnIndexOrThrow("Volume")));
                intent.putExtra("Mass", cursor.getString(cursor.getColumnIndexOrThrow("Mass")));
                intent.putExtra("Mean_density", cursor.getString(cursor.getColumnIndexOrThrow("Mean_density")));
                intent.putExtra("Surface_gravity", cursor.getString(cursor.getColumnIndexOrThrow("Surface_gravity")));
                intent.putExtra("Escape_velocity", cursor.getString(cursor.getColumnIndexOrThrow("Escape_velocity")));
                intent.putExtra("rotation_period", cursor.getString(cursor.getColumnIndexOrThrow("rotation_period")));
                intent.putExtra("rotation_velocity", cursor.getString(cursor.getColumnIndexOrThrow("rotation_velocity")));
                intent.putExtra("Surface_temp_min", cursor.getString(cursor.getColumnIndexOrThrow("Surface_temp_min")));
                intent.putExtra("Surface_temp_mean", cursor.getString(cursor.getColumnIndexOrThrow("Surface_temp_mean")));
                intent.putExtra("Surface_temp_max", cursor.getString(cursor.getColumnIndexOrThrow("Surface_temp_max")));
                intent.putExtra("Atmosphere", cursor.getString(cursor.getColumnIndexOrThrow("Atmosphere")));

                startActivity(intent);
            }
        });

        // Implement search
        EditText myFilter = findViewById(R.id.et_search);
        myFilter.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. Filter queues the request, runs the provider below off
                // the UI thread, then replaces the adapter's cursor with the result. The string
                // passed is never null, but it is empty once the box is cleared.
                dataAdapter.getFilter().filter(s.toString());
            }
        });

        // Without a provider, CursorAdapter's filter returns the current cursor unchanged, so
        // typing would not narrow the list.
        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence constraint) {
                // Called on a background thread. The adapter closes the cursor it replaces, so the
                // returned cursor is owned by the adapter from here on.
                return dbHelper.fetchPlanetByName(constraint.toString());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the list's cursor and the database that onCreate opened.
        dataAdapter.changeCursor(null);
        // The cursor is detached first so that no open cursor is left on the database when it
        // closes.
        dbHelper.close();
    }
}
