/*
 * Lists the natural satellites stored by NaturalSatelitesDBAdapter, narrows the list as the user
 * types and opens the detail screen for a tapped row. onCreate opens the database and rebuilds its
 * table. It then binds a cursor over all rows to a SimpleCursorAdapter that shows only the name.
 * Typed text reaches a query provider that runs a name search. A click copies every column of the
 * tapped row into Intent extras for NaturalSateliteInfoActivity, and onDestroy releases the cursor
 * and the database.
 */
package cz.calbeto.physics_de.Astronomy.NaturalSatelites;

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

public class NaturalSateliteListActivity extends AppCompatActivity{

    /**
     * Opened in onCreate and closed in onDestroy; the filter provider also queries through it, so
     * it must stay open while the list is shown.
     */
    private  NaturalSatelitesDBAdapter dbHelper;
    private  SimpleCursorAdapter dataAdapter;

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_with_search);

        listView =findViewById(R.id.list_view);

        dbHelper = new NaturalSatelitesDBAdapter(this);
        dbHelper.open();

        // Deleting before inserting means the table holds only the rows insertSatelites writes, so
        // each start does not add another copy; with AUTOINCREMENT, row ids keep growing across
        // launches instead of restarting.
        dbHelper.deleteAllSatelites();
        dbHelper.insertSatelites();

        //Generate ListView from SQLite Database
        Cursor cursor = dbHelper.fetchAllSatelites();

        String[] columns = new String[] {
                NaturalSatelitesDBAdapter.KEY_NAME
        };

        int[] to = new int[] {
                R.id.name,
        };

        // SimpleCursorAdapter needs an _id column in the cursor, which the query includes; only
        // the name column is bound, to R.id.name in each row, while the other columns stay
        // available to the click handler.
        dataAdapter = new SimpleCursorAdapter(
                this, R.layout.row,
                cursor,
                columns,
                to,
                0);

        listView.setAdapter(dataAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Get the cursor, positioned to the corresponding row in the
                // result set
                Cursor cursor = (Cursor) listView.getItemAtPosition(position);

                Intent intent = new Intent(NaturalSateliteListActivity.this, NaturalSateliteInfoActivity.class);
                // Each extra key must match the one NaturalSateliteInfoActivity reads, and
                // getColumnIndexOrThrow throws IllegalArgumentException if the query's projection
                // lacks the named column.
                intent.putExtra("NAME", cursor.getString(
                        cursor.getColumnIndexOrThrow("name")));
                intent.putExtra("Radius",cursor.getString(
                        cursor.getColumnIndexOrThrow("Radius")));
                intent.putExtra("Discovered", cursor.getString(
                        cursor.getColumnIndexOrThrow("Discovered")));
                intent.putExtra("Density", cursor.getString(
                        cursor.getColumnIndexOrThrow("Density")));
                intent.putExtra("Rotational_period", cursor.getString(
                        cursor.getColumnIndexOrThrow("Rotational_period")));
                intent.putExtra("Distance_from_planet", cursor.getString(
                        cursor.getColumnIndexOrThrow("Distance_from_planet")));
                intent.putExtra("Orbital_velocity", cursor.getString(
                        cursor.getColumnIndexOrThrow("Orbital_velocity")));
                intent.putExtra("Eccentricity_of_orbit", cursor.getString(
                        cursor.getColumnIndexOrThrow("Eccentricity_of_orbit")));
                intent.putExtra("Inclination_of_orbit", cursor.getString(
                        cursor.getColumnIndexOrThrow("Inclination_of_orbit")));
                intent.putExtra("Albedov", cursor.getString(
                        cursor.getColumnIndexOrThrow("Albedo")));
                intent.putExtra("Orbital_period", cursor.getString(
                        cursor.getColumnIndexOrThrow("Orbital_period")));
                intent.putExtra("Magnitude", cursor.getString(
                        cursor.getColumnIndexOrThrow("Magnitude")));
                intent.putExtra("Discovery_year", cursor.getString(
                        cursor.getColumnIndexOrThrow("Discovery_year")));
                intent.putExtra("Mass", cursor.getString(
                        cursor.getColumnIndexOrThrow("Mass")));
                intent.putExtra("Planet", cursor.getString(
                        cursor.getColumnIndexOrThrow("Planet")));
                startActivity(intent);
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
                // The filter calls the query provider set below on a worker thread and swaps its
                // cursor into the adapter; the provider is registered later in onCreate, but
                // before any typing can happen.
                dataAdapter.getFilter().filter(s.toString());
            }
        });

        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence constraint) {
                // Typing "ti" searches for names containing "ti"; clearing the field passes an
                // empty string, which fetchSateliteByName answers with all rows.
                return dbHelper.fetchSateliteByName(constraint.toString());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the list's cursor and the database that onCreate opened.
        dataAdapter.changeCursor(null);
        dbHelper.close();
    }
}
