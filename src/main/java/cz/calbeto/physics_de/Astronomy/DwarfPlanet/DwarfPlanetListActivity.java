/*
 * Lists dwarf planets from a local database, lets the user narrow the list by name and opens a
 * detail screen for the tapped entry. onCreate opens the database helper, refills the table, binds
 * the name column of the fetched cursor to a list row, then wires the click handler, the search
 * box and the filter query. A tap copies every column of that row into an Intent for
 * DwarfPlanetInfoActivity. Typing replaces the adapter's cursor with a name-filtered query. The
 * helper and the current cursor stay open until onDestroy.
 */
package cz.calbeto.physics_de.Astronomy.DwarfPlanet;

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

public class DwarfPlanetListActivity extends AppCompatActivity {

    ListView listView;

    private DwarfPlanetDBAdapter dbHelper;

    /**
     * The adapter owns whichever cursor is current, either the initial full list or the latest
     * filter result. Installing a new cursor through the filter closes the previous one.
     */
    private SimpleCursorAdapter dataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_with_search);

        listView = findViewById(R.id.list_view);

        dbHelper = new DwarfPlanetDBAdapter(this);
        // Opening comes first because the delete, insert and fetch calls that follow run through
        // this helper. Clearing before refilling means the cursor sees only the freshly inserted
        // rows, however often the activity has been created. The helper stays open for the filter
        // queries made while typing.
        dbHelper.open();

        //pojistka pro nadbytečné řádky v db
        dbHelper.deleteAllPlanets();

        //naplní DB, aby se data se aktulizovala
        dbHelper.insertDwarfPlanets();

        //uloží data do kurzoru
        Cursor cursor = dbHelper.fetchAllDwarfPlanets();

        // verze row
        String[] from = new String[] {"name"};
        // from and to pair up by position: each row's name column goes into the view with id name
        // in R.layout.row. The other columns stay in the cursor and are read only on a click.
        int[] to = new int[] {R.id.name};

        // Flag 0 registers no content observer and asks for no automatic requery, so the list
        // changes only when the filter installs a new cursor.
        dataAdapter = new SimpleCursorAdapter(this, R.layout.row, cursor, from, to, 0);
        listView.setAdapter(dataAdapter);

        // click listener
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            // getItemAtPosition returns the adapter's shared cursor moved to the tapped row, so
            // the columns are read from it right away.
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                //získání row
                Cursor cursor = (Cursor) listView.getItemAtPosition(position);

                // získání detailních informací o planetě
                Intent i = new Intent(DwarfPlanetListActivity.this, DwarfPlanetInfoActivity.class);

                // getColumnIndexOrThrow throws IllegalArgumentException for a column the cursor
                // lacks, so both fetch queries must return all 32 columns read here.
                i.putExtra("NAME", cursor.getString(cursor.getColumnIndexOrThrow("name")));
                i.putExtra("Semi_major_axis", cursor.getString(cursor.getColumnIndexOrThrow("Semi_major_axis")));
                i.putExtra("Discovered", cursor.getString(cursor.getColumnIndexOrThrow("Discovered")));
                i.putExtra("Discovery_date", cursor.getString(cursor.getColumnIndexOrThrow("Discovery_date")));
                i.putExtra("MPC_designation", cursor.getString(cursor.getColumnIndexOrThrow("MPC_designation")));
                i.putExtra("Named_after", cursor.getString(cursor.getColumnIndexOrThrow("Named_after")));
                i.putExtra("Alternative_names", cursor.getString(cursor.getColumnIndexOrThrow("Alternative_names")));
                i.putExtra("Eccentricity", cursor.getString(cursor.getColumnIndexOrThrow("Eccentricity")));
                i.putExtra("Perihelion", cursor.getString(cursor.getColumnIndexOrThrow("Perihelion")));
                i.putExtra("Aphelion", cursor.getString(cursor.getColumnIndexOrThrow("Aphelion")));
                i.putExtra("Orbital_period", cursor.getString(cursor.getColumnIndexOrThrow("Orbital_period")));
                i.putExtra("Mean_anomaly", cursor.getString(cursor.getColumnIndexOrThrow("Mean_anomaly")));
                i.putExtra("Average_orbital_speed", cursor.getString(cursor.getColumnIndexOrThrow("Average_orbital_speed")));
                i.putExtra("Mean_radius", cursor.getString(cursor.getColumnIndexOrThrow("Mean_radius")));
                i.putExtra("Sidereal_rotation_period", cursor.getString(cursor.getColumnIndexOrThrow("Sidereal_rotation_period")));
                i.putExtra("Albedo", cursor.getString(cursor.getColumnIndexOrThrow("Albedo")));
                i.putExtra("Longitude_of_ascending_node", cursor.getString(cursor.getColumnIndexOrThrow("Longitude_of_ascending_node")));
                i.putExtra("Argument_of_perihelion", cursor.getString(cursor.getColumnIndexOrThrow("Argument_of_perihelion")));
                i.putExtra("Satellites", cursor.getString(cursor.getColumnIndexOrThrow("Satellites")));
                i.putExtra("Spectral_type", cursor.getString(cursor.getColumnIndexOrThrow("Spectral_type")));
                i.putExtra("Apparent_magnitude", cursor.getString(cursor.getColumnIndexOrThrow("Apparent_magnitude")));
                i.putExtra("Absolute_magnitude", cursor.getString(cursor.getColumnIndexOrThrow("Absolute_magnitude")));
                i.putExtra("Angular_diameter", cursor.getString(cursor.getColumnIndexOrThrow("Angular_diameter")));
                i.putExtra("Surface_area", cursor.getString(cursor.getColumnIndexOrThrow("Surface_area")));
                i.putExtra("Volume", cursor.getString(cursor.getColumnIndexOrThrow("Volume")));
                i.putExtra("Mass", cursor.getString(cursor.getColumnIndexOrThrow("Mass")));
                i.putExtra("Mean_density", cursor.getString(cursor.getColumnIndexOrThrow("Mean_density")));
                i.putExtra("Surface_gravity", cursor.getString(cursor.getColumnIndexOrThrow("Surface_gravity")));
                i.putExtra("Escape_velocity", cursor.getString(cursor.getColumnIndexOrThrow("Escape_velocity")));
                i.putExtra("Surface_temp_min", cursor.getString(cursor.getColumnIndexOrThrow("Surface_temp_min")));
                i.putExtra("Surface_temp_mean", cursor.getString(cursor.getColumnIndexOrThrow("Surface_temp_mean")));
                i.putExtra("Surface_temp_max", cursor.getString(cursor.getColumnIndexOrThrow("Surface_temp_max")));

                startActivity(i);
            }
        });

        EditText myFilter = findViewById(R.id.et_search);
        myFilter.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each keystroke starts an asynchronous filter. The adapter runs the query
                // provider on a worker thread, then installs the returned cursor.
                dataAdapter.getFilter().filter(s.toString());
            }
        });

        // Without this provider, the adapter's filter would return the current cursor unchanged
        // and typing would not narrow the list.
        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence constraint) {
                return dbHelper.fetchDwarfPlanetByName(constraint.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the list's cursor and the database that onCreate opened.
        dataAdapter.changeCursor(null);
        // The cursor has already been released by this point, so no open cursor remains from this
        // helper when it closes.
        dbHelper.close();
    }
}
