/*
 * Shows the thermodynamics formulas as a searchable list and opens the right screen when one is
 * tapped. Each time the activity is created it opens the database through MPaT_Adapter, empties
 * the formula table and refills it, then binds the names to the list. Text typed in the search
 * field runs the adapter's filter, which calls fetchFormulaByName and swaps in the cursor it
 * returns. A tap opens FormulaViewActivity with the tapped row's fields and an image picked by its
 * code, except codes "9" and "14", which open MPaT_Category. onDestroy releases the cursor and the
 * database opened in onCreate.
 */
package cz.calbeto.physics_de.Formulas.MolecularPhysicsAndThermodynamics;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cz.calbeto.physics_de.Formulas.FormulaViewActivity;
import cz.calbeto.physics_de.R;

public class MPT_ListView extends AppCompatActivity {

    ListView listView;

    /**
     * Opened in onCreate and closed in onDestroy; the filter query provider below also uses it, so
     * it must stay open while the list can be searched.
     */
    private MPaT_Adapter dbHelper;
    /**
     * Owns the list's current cursor; each filter run replaces that cursor with a new query
     * result.
     */
    private SimpleCursorAdapter dataAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_with_search);
        //function for back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = findViewById(R.id.list_view);


        dbHelper = new MPaT_Adapter(MPT_ListView.this);
        // open() must run before any other adapter call, because it is what sets the adapter's
        // database handle.
        dbHelper.open();

        //Clean all data
        dbHelper.deleteAllFormula();
        //Add some data
        dbHelper.insertFormula();

        // The table was just emptied and refilled, so this cursor holds exactly the fifteen rows
        // insertFormula writes, with texts taken from the current resources. It also carries the
        // _id column, which SimpleCursorAdapter requires.
        Cursor cursor = dbHelper.fetchAllFormula();

        // The desired columns to be bound
        String[] columns = new String[]{
                MPaT_Adapter.KEY_NAME,
        };

        // the XML defined views which the data will be bound to
        int[] to = new int[]{
                R.id.name,
        };

        // create the adapter using the cursor pointing to the desired data
        //as well as the layout information
        dataAdapter = new SimpleCursorAdapter(
                this, R.layout.row,
                cursor, columns, to, 0);

        // Assign adapter to ListView
        listView.setAdapter(dataAdapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> listView, View view,
                                    int position, long id) {
                // Get the cursor, positioned to the corresponding row in the result set
                Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                // Codes are the strings "0" to "14" written by insertFormula, so each case label
                // below must match a code there.
                final String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));//Unique code of items

                // The intent and bundle are built before the switch, but they are only sent for
                // rows that are not categories.
                Intent i = new Intent(MPT_ListView.this, FormulaViewActivity.class);
                Bundle b = new Bundle();

                // Maps a code to its formula image; for example, the row with code "3" puts
                // R.drawable.isobaric_process_work under the key "image".
                switch (code) {
                    case "0":
                        b.putInt("image", R.drawable.heat_capacity);
                        break;
                    case "1":
                        b.putInt("image", R.drawable.specific_heat_capacity);
                        break;
                    case "2":
                        b.putInt("image", R.drawable.heat_capacity_ratio);
                        break;
                    case "3":
                        b.putInt("image", R.drawable.isobaric_process_work);
                        break;
                    case "4":
                        b.putInt("image", R.drawable.cycling_process_efficiency);
                        break;
                    case "5":
                        b.putInt("image", R.drawable.cycling_process_efficiency2);
                        break;
                    case "6":
                        b.putInt("image", R.drawable.cycling_process_efficiency3);
                        break;
                    case "7":
                        b.putInt("image", R.drawable.heat_engine);
                        break;
                    case "8":
                        b.putInt("image", R.drawable.hooke_law);
                        break;
                    case "9":
                        // Category row: the category's name is passed as a resource string, and
                        // MPaT_Category compares it with its own getString results to decide which
                        // sub-list to show.
                        Intent intent = new Intent(MPT_ListView.this, MPaT_Category.class);
                        intent.putExtra("Name_of_category", MPT_ListView.this.getString(R.string.thermal_expansion_in_solids));
                        MPT_ListView.this.startActivity(intent);
                        break;
                    case "10":
                        b.putInt("image", R.drawable.thermal_expansion_in_solids_volume_expansion);
                        break;
                    case "11":
                        b.putInt("image", R.drawable.surface_tension_of_liquid);
                        break;
                    case "12":
                        b.putInt("image", R.drawable.capillary_pressure);
                        break;
                    case "13":
                        b.putInt("image", R.drawable.specific_latent_heat);
                        break;
                    case "14":
                        Intent intend = new Intent(MPT_ListView.this, MPaT_Category.class);

                        intend.putExtra("Name_of_category", MPT_ListView.this.getString(R.string.humidity));
                        MPT_ListView.this.startActivity(intend);
                        break;
                }
                // Stops a detail screen from also opening for the two category rows, whose
                // description and element columns are empty.
                if (!code.equals("14") && !code.equals("9")) {
                    // Uses the same extra keys that MPaT_Category sets, so FormulaViewActivity
                    // gets the same fields from both screens. Formulas with fewer variables send
                    // empty strings for the unused pairs.
                    i.putExtra("Name", cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    i.putExtra("Description", cursor.getString(cursor.getColumnIndexOrThrow("description")));
                    i.putExtra("Element1", cursor.getString(cursor.getColumnIndexOrThrow("element1")));
                    i.putExtra("Element1_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow("element1_base_unit")));
                    i.putExtra("Element2", cursor.getString(cursor.getColumnIndexOrThrow("element2")));
                    i.putExtra("Element2_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow("element2_base_unit")));
                    i.putExtra("Element3", cursor.getString(cursor.getColumnIndexOrThrow("element3")));
                    i.putExtra("Element3_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow("element3_base_unit")));
                    i.putExtra("Element4", cursor.getString(cursor.getColumnIndexOrThrow("element4")));
                    i.putExtra("Element4_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow("element4_base_unit")));
                    // Merges the "image" entry from the bundle into the intent's extras.
                    i.putExtras(b);
                    MPT_ListView.this.startActivity(i);
                }
            }

        });

        EditText editText = findViewById(R.id.et_search);
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The adapter's filter calls the FilterQueryProvider below off the main thread and
                // then installs the cursor it returns.
                dataAdapter.getFilter().filter(s.toString());
            }
        });

        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence constraint) {
                // An empty search text returns every row, and any other text returns the rows
                // whose name contains it.
                return dbHelper.fetchFormulaByName(constraint.toString());
            }
        });
        // Any exception thrown while colouring the navigation bar is ignored, so the screen still
        // opens.
        try {
            getWindow().setNavigationBarColor(ContextCompat.getColor(MPT_ListView.this, R.color.colorPrimary));
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == android.R.id.home) {
            // The action bar's up arrow, enabled in onCreate, behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the list's cursor and the database that onCreate opened.
        dataAdapter.changeCursor(null);
        dbHelper.close();
    }
}
