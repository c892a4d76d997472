/*
 * Shows a searchable list of electricity and magnetism formulas and opens a detail or category
 * screen when one is tapped. onCreate opens the helper, calls deleteAllFormula then insertFormula,
 * fetches a cursor and binds each row's "name" column into the row layout. A tap reads the row's
 * "code" column. Most codes pick a drawable and launch FormulaViewActivity with that image plus
 * the row's text columns. Codes 23, 36 and 37 instead launch EaM_Category with a category title.
 * Typing in the search box re-queries through fetchFormulaByName, and onDestroy releases the
 * cursor before closing the helper.
 */
package cz.calbeto.physics_de.Formulas.ElectricityAndMagnetism;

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

public class EaM_ListView extends AppCompatActivity {
    /**
     * Bound to the adapter in onCreate; its item clicks drive navigation.
     */
    ListView listView;
    /**
     * Opened in onCreate and closed in onDestroy, and also used by the filter provider, so any
     * search must happen between those two calls.
     */
    private EaMAdapter dbHelper;
    /**
     * Holds the list's current cursor; each search replaces that cursor with the result of a new
     * query.
     */
    private SimpleCursorAdapter dataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_with_search);
        // The up arrow shown here arrives in onOptionsItemSelected as android.R.id.home and is
        // treated as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = findViewById(R.id.list_view);
        dbHelper = new EaMAdapter(this);
        // open() has to come before the delete, insert and fetch calls that follow.
        dbHelper.open();
        //Clean all data
        dbHelper.deleteAllFormula();
        //Fill the formula table
        dbHelper.insertFormula();
        //Generate ListView from SQLite Database

        Cursor cursor = dbHelper.fetchAllFormula();

        // Paired by index with the view ids below, so the "name" column of each row fills the view
        // R.id.name; both arrays must keep the same length and order.
        String[] columns = new String[]{
                "name"
        };

        int[] to = new int[]{
                R.id.name,
        };

        // CursorAdapter needs the cursor to contain a column named "_id". Flags 0 means the
        // adapter does not watch the cursor for content changes.
        dataAdapter = new SimpleCursorAdapter(this,
                R.layout.row,
                cursor,
                columns,
                to,
                0);

        listView.setAdapter(dataAdapter);
        // Runs on each tap; the cursor from getItemAtPosition is the adapter's own cursor moved to
        // the tapped row, so it is read here and not closed.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {

                // Get the cursor, positioned to the corresponding row in the result set
                Cursor cursor = (Cursor) listView.getItemAtPosition(position);

                // Get the formula code from this row in the database.
                String code =
                        cursor.getString(cursor.getColumnIndexOrThrow("code"));
                // Default target is the formula detail screen; the three category cases replace
                // this intent.
                Intent intent= new Intent(EaM_ListView.this,FormulaViewActivity.class);
                Bundle extras=new Bundle();
                // Maps each formula code to the image put in extras under "image". For example,
                // code "11" stores R.drawable.ohm_law. A code not listed leaves extras empty, and
                // FormulaViewActivity still opens with the text columns but no image.
                switch (code) {
                    case "0": {
                        extras.putInt("image", R.drawable.coulomb_law);
                        break;
                    }
                    case "1": {
                        extras.putInt("image", R.drawable.electric_intensity_1);
                        break;
                    }
                    case "2": {
                        extras.putInt("image", R.drawable.electric_intensity_2);
                        break;
                    }
                    case "3": {
                        extras.putInt("image", R.drawable.charge_density);
                        break;
                    }
                    case "4": {
                        extras.putInt("image",R.drawable.electric_potential_1);
                        break;
                    }
                    case "5": {
                        extras.putInt("image", R.drawable.electric_potential_2);
                        break;
                    }
                    case "6": {
                        extras.putInt("image",R.drawable.electrical_work);
                        break;
                    }
                    case "7": {
                        extras.putInt("image",R.drawable.capacitance_of_conductor);
                        break;
                    }
                    case "8": {
                        extras.putInt("image",R.drawable.capacitance_of_capacitor);
                        break;
                    }
                    case "9": {
                        extras.putInt("image",R.drawable.work_of_capacitor);
                        break;
                    }
                    case "10": {
                        extras.putInt("image",R.drawable.electric_current);
                        break;
                    }
                    case "11": {
                        extras.putInt("image",R.drawable.ohm_law);
                        break;
                    }
                    case "12": {
                        extras.putInt("image",R.drawable.ohm_law_for_closed_circuit);
                        break;
                    }
                    case "13": {
                        extras.putInt("image",R.drawable.electrical_conductance);
                        break;
                    }
                    case "14": {
                        extras.putInt("image",R.drawable.electrical_resistivity);
                        break;
                    }
                    case "15": {
                        extras.putInt("image",R.drawable.resistance_wire);
                        break;
                    }
                    case "16": {
                        extras.putInt("image",R.drawable.terminal_voltage);
                        break;
                    }
                    case "17": {
                        extras.putInt("image",R.drawable.electrical_work_with_constant_current);
                        break;
                    }
                    case "18": {
                        extras.putInt("image",R.drawable.electric_power);
                        break;
                    }
                    case "19": {
                        extras.putInt("image",R.drawable.faraday_law);
                        break;
                    }
                    case "20": {
                        extras.putInt("image",R.drawable.ampere_force_law);
                        break;
                    }
                    case "21": {
                        extras.putInt("image",R.drawable.ampere_force_law_on__);
                        break;
                    }
                    case "22": {
                        extras.putInt("image",R.drawable.force_between_two_straight_parallel_conductors);
                        break;
                    }
                    case "23": {
                        // Category rows start their activity right here with only a title extra,
                        // and they skip the detail block below.
                        intent= new Intent(EaM_ListView.this,EaM_Category.class);
                        intent.putExtra("Name_of_category",getString(R.string.magnetic_induction));
                        startActivity(intent);
                        break;
                    }
                    case "24": {
                        extras.putInt("image",R.drawable.magnetic_field_intensity);
                        break;
                    }
                    case "25": {
                        extras.putInt("image",R.drawable.magnetic_flux);
                        break;
                    }
                    case "26": {
                        extras.putInt("image",R.drawable.faraday_law_of_induction);
                        break;
                    }
                    case "27": {
                        extras.putInt("image",R.drawable.inductance);
                        break;
                    }
                    case "28": {
                        extras.putInt("image",R.drawable.electromotorive_force_in_solenoid);
                        break;
                    }
                    case "29": {
                        extras.putInt("image",R.drawable.magnetic_energy_in_inductor);
                        break;
                    }
                    case "30": {
                        extras.putInt("image",R.drawable.efficient_value_of_voltage);
                        break;
                    }
                    case "31": {
                        extras.putInt("image",R.drawable.efficient_value_of_current);
                        break;
                    }
                    case "32": {
                        extras.putInt("image",R.drawable.electrical_impedance);
                        break;
                    }
                    case "33": {
                        extras.putInt("image",R.drawable.phase_shift);
                        break;
                    }
                    case "34": {
                        extras.putInt("image",R.drawable.circuit_inductance);
                        break;
                    }
                    case "35": {
                        extras.putInt("image",R.drawable.resonance_effect);
                        break;
                    }
                    case "36": {
                        intent= new Intent(EaM_ListView.this,EaM_Category.class);
                        intent.putExtra("Name_of_category",getString(R.string.alternating_current_power));
                        startActivity(intent);
                        break;
                    }
                    case "37": {
                        intent= new Intent(EaM_ListView.this,EaM_Category.class);
                        intent.putExtra("Name_of_category",getString(R.string.the_speed_of_propagation_of_electromagnetic_waves));
                        startActivity(intent);
                        break;
                    }
                }
                // These three codes must match the category cases above. If one is missing here,
                // that tap would also start FormulaViewActivity on the category intent. For code
                // "5" the check passes; for "23" it fails and nothing more is sent.
                if(!code.equals("37") && !code.equals("36") && !code.equals("23")){
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent,
                    // so the cursor from fetchAllFormula and from fetchFormulaByName must both
                    // project every column read here.
                    intent.putExtra("Name",cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    intent.putExtra("Description",cursor.getString(cursor.getColumnIndexOrThrow("description")));
                    intent.putExtra("Element1",cursor.getString(cursor.getColumnIndexOrThrow("element1")));
                    intent.putExtra("Element1_Base_Unit",cursor.getString(cursor.getColumnIndexOrThrow("element1_base_unit")));
                    intent.putExtra("Element2",cursor.getString(cursor.getColumnIndexOrThrow("element2")));
                    intent.putExtra("Element2_Base_Unit",cursor.getString(cursor.getColumnIndexOrThrow("element2_base_unit")));
                    intent.putExtra("Element3",cursor.getString(cursor.getColumnIndexOrThrow("element3")));
                    intent.putExtra("Element3_Base_Unit",cursor.getString(cursor.getColumnIndexOrThrow("element3_base_unit")));
                    intent.putExtra("Element4",cursor.getString(cursor.getColumnIndexOrThrow("element4")));
                    intent.putExtra("Element4_Base_Unit",cursor.getString(cursor.getColumnIndexOrThrow("element4_base_unit")));
                    intent.putExtra("Element5",cursor.getString(cursor.getColumnIndexOrThrow("element5")));
                    intent.putExtra("Element5_Base_Unit",cursor.getString(cursor.getColumnIndexOrThrow("element5_base_unit")));
                    intent.putExtra("Element6",cursor.getString(cursor.getColumnIndexOrThrow("element6")));
                    intent.putExtra("Element6_Base_Unit",cursor.getString(cursor.getColumnIndexOrThrow("element6_base_unit")));
                    // Merges the "image" int chosen in the switch into the same intent as the
                    // strings.
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            }

        });

        EditText myFilter = findViewById(R.id.et_search);
        // Only onTextChanged does work; the other two callbacks are required by the interface and
        // left empty.
        myFilter.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each keystroke starts a filter run with the whole current text. The query runs
                // off the UI thread, and the result replaces the adapter's cursor through
                // changeCursor, which closes the previous one.
                dataAdapter.getFilter().filter(s.toString());
            }
        });

        // Without this provider the adapter's filter would have no query to run, so typing would
        // not narrow the list. The provider is called on the filter's worker thread with the text
        // passed in above.
        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence constraint) {
                return dbHelper.fetchFormulaByName(constraint.toString());
            }
        });
        // Sets Navigation bar color
        try {
            // Any Exception thrown while setting the colour is caught, so the bar keeps its
            // default colour and onCreate still finishes.
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
        }catch (Exception e){

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up-arrow taps go through the same path as the back button; other items fall through to
        // the default handling.
        if ( item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // The cursor is released before the helper is closed, so no cursor outlives the database
        // it reads from.
        super.onDestroy();
        // Closes the list's cursor and the database that onCreate opened.
        dataAdapter.changeCursor(null);
        dbHelper.close();
    }
}
