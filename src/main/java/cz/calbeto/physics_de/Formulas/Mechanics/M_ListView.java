/*
 * Shows a searchable list of mechanics formulas read from a local database through the M_Adapter
 * helper, and sends each tap either to a formula detail screen or to a category screen. onCreate
 * opens the helper, calls deleteAllFormula then insertFormula, and binds a cursor from
 * fetchAllFormula to the list; the same helper answers the filter queries raised as the user types
 * in the search box. The click handler reads the tapped row's "code" column to pick either a
 * drawable for FormulaViewActivity or a category title for M_Category. onDestroy releases the
 * adapter's cursor and closes the helper that onCreate opened.
 */
package cz.calbeto.physics_de.Formulas.Mechanics;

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

public class M_ListView extends AppCompatActivity {

    /**
     * Package-private field that the click handler reads, because the callback's own parameter,
     * also named listView, hides it inside onItemClick.
     */
    ListView listView;
    /**
     * Stays open for the whole life of the activity, because the filter provider queries it again
     * on each change to the search text; it is closed only in onDestroy.
     */
    private M_Adapter dbHelper;
    /**
     * Kept as a field so that the text watcher, the filter provider and onDestroy can all reach
     * the same adapter.
     */
    private SimpleCursorAdapter dataAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_with_search);
        // Throws NullPointerException if the activity's theme supplies no action bar; the Up
        // button it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.list_view);

        dbHelper = new M_Adapter(this);
        // Must come before the delete, insert and fetch calls below, which all go through the
        // opened helper.
        dbHelper.open();

        // Runs before insertFormula so that, going by the names, each creation of the activity
        // starts from a single fresh set of rows instead of adding to those left by an earlier
        // one.
        dbHelper.deleteAllFormula();

        dbHelper.insertFormula();

        //Generate ListView from SQLite Database
        Cursor cursor = dbHelper.fetchAllFormula();

        // Paired by index with the array below: the "name" column is drawn into the view R.id.name
        // inside each R.layout.row item. A CursorAdapter also needs an "_id" column in every
        // cursor it is given.
        String[] columns = new String[]{"name"};
        int[] to = new int[]{R.id.name};

        // Flag 0 registers no content observer, so the list changes only when a new cursor is
        // swapped in, as the filter does.
        dataAdapter = new SimpleCursorAdapter(M_ListView.this, R.layout.row, cursor, columns, to, 0);
        listView.setAdapter(dataAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position,
                                    long id) {

                //Access the clicked row of the database cursor
                Cursor cursor = (Cursor) M_ListView.this.listView.getItemAtPosition(position);

                // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing,
                // so both fetchAllFormula and fetchFormulaByName must return "code". The value
                // must also be non-null, because a switch on a null String throws
                // NullPointerException.
                String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));

                // Default target for plain formula rows; the category cases below replace it.
                Intent intent = new Intent(M_ListView.this, FormulaViewActivity.class);
                Bundle bundle = new Bundle();

                // Two kinds of case: formula cases only store a drawable id under "image" and
                // leave the intent to the block after the switch, while category cases build an
                // M_Category intent and start it at once. For example, "6" stores
                // R.drawable.momentum and then opens FormulaViewActivity, while "1" opens
                // M_Category titled with R.string.uniform_motion. A code with no case leaves the
                // bundle empty and still opens FormulaViewActivity, without an "image" extra.
                switch(code)
                {
                    case "0":
                        bundle.putInt("image", R.drawable.density);
                        break;

                    case "1":
                        // The category title is passed as a resolved string, not as a resource id,
                        // so M_Category receives the text in the current locale.
                        intent = new Intent(M_ListView.this, M_Category.class);
                        intent.putExtra("Name_of_category", getString(R.string.uniform_motion));
                        startActivity(intent);
                        break;

                    case "2":
                        intent = new Intent(M_ListView.this, M_Category.class);
                        intent.putExtra("Name_of_category", getString(R.string.linear_motion));
                        startActivity(intent);
                        break;

                    case "3":
                        intent = new Intent(M_ListView.this, M_Category.class);
                        intent.putExtra("Name_of_category", getString(R.string.free_fall));
                        startActivity(intent);
                        break;

                    case "4":
                        intent = new Intent(M_ListView.this, M_Category.class);
                        intent.putExtra("Name_of_category", getString(R.string.projectile_motion_up));
                        startActivity(intent);
                        break;

                    case "5":
                        intent = new Intent(M_ListView.this, M_Category.class);
                        intent.putExtra("Name_of_category", getString(R.string.uniformly_circular_motion));
                        startActivity(intent);
                        break;

                    case "6":
                        bundle.putInt("image", R.drawable.momentum);
                        break;

                    case "7":
                        bundle.putInt("image", R.drawable.impulse_of_force);
                        break;

                    case "8":
                        bundle.putInt("image", R.drawable.second_law_of_motion);
                        break;

                    case "9":
                        bundle.putInt("image", R.drawable.second_law_of_motion__);
                        break;

                    case "10":
                        bundle.putInt("image", R.drawable.gravitational_force);
                        break;

                    case "11":
                        bundle.putInt("image", R.drawable.centripetal_force1);
                        break;

                    case "12":
                        bundle.putInt("image", R.drawable.centripetal_force2);
                        break;

                    case "13":
                        bundle.putInt("image", R.drawable.the_inclination_of_road);
                        break;

                    case "14":
                        bundle.putInt("image", R.drawable.moment_of_force);
                        break;

                    case "15":
                        bundle.putInt("image", R.drawable.balance_the_two_forces);
                        break;

                    case "16":
                        bundle.putInt("image", R.drawable.simple_couple);
                        break;

                    case "17":
                        bundle.putInt("image", R.drawable.mechanical_work1);
                        break;

                    case "18":
                        bundle.putInt("image", R.drawable.mechanical_work2);
                        break;

                    case "19":
                        bundle.putInt("image", R.drawable.mechanical_work3);
                        break;

                    case "20":
                        bundle.putInt("image", R.drawable.kinetic_energy);
                        break;

                    case "21":
                        bundle.putInt("image", R.drawable.potential_energy);
                        break;

                    case "22":
                        bundle.putInt("image", R.drawable.energy_conservation);
                        break;

                    case "23":
                        bundle.putInt("image", R.drawable.energy_conservation2);
                        break;

                    case "24":
                        bundle.putInt("image", R.drawable.power);
                        break;

                    case "25":
                        bundle.putInt("image", R.drawable.power_with_force);
                        break;

                    case "26":
                        bundle.putInt("image", R.drawable.efficiency_of_work);
                        break;

                    case "27":
                        bundle.putInt("image", R.drawable.efficiency_of_power);
                        break;

                    case "28":
                        intent = new Intent(M_ListView.this, M_Category.class);
                        intent.putExtra("Name_of_category", getString(R.string.moment_of_inertia));
                        startActivity(intent);
                        break;

                    case "29":
                        bundle.putInt("image", R.drawable.angular_kinetic_energy);
                        break;

                    case "30":
                        bundle.putInt("image", R.drawable.friction);
                        break;

                    case "31":
                        bundle.putInt("image", R.drawable.rolling_resistance);
                        break;

                    case "32":
                        intent = new Intent(M_ListView.this, M_Category.class);
                        intent.putExtra("Name_of_category", getString(R.string.simple_machine));
                        startActivity(intent);
                        break;

                    case "33":
                        bundle.putInt("image", R.drawable.weighing);
                        break;

                    case "34":
                        bundle.putInt("image", R.drawable.newton_law_of);
                        break;

                    case "35":
                        intent = new Intent(M_ListView.this, M_Category.class);
                        intent.putExtra("Name_of_category", getString(R.string.gravitational_field_intensity));
                        startActivity(intent);
                        break;

                    case "36":
                        bundle.putInt("image", R.drawable.work_done_by);
                        break;

                    case "37":
                        bundle.putInt("image", R.drawable.gravitational_potential__);
                        break;
                }

                // This list must match the category cases in the switch exactly (1 to 5, 28, 32
                // and 35). A category code missing here would have formula extras added to its
                // M_Category intent and be started a second time; a formula code added here would
                // open nothing.
                if (!code.equals("35") && !code.equals("32") && !code.equals("28") && !code.equals("5") && !code.equals("4") && !code.equals("3") && !code.equals("2") && !code.equals("1")) {
                    // Every one of these twelve columns must be in the cursor, or
                    // getColumnIndexOrThrow stops the tap with an exception; the extra keys are
                    // what FormulaViewActivity will look up.
                    intent.putExtra("Name", cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    intent.putExtra("Description", cursor.getString(cursor.getColumnIndexOrThrow("description")));
                    intent.putExtra("Element1", cursor.getString(cursor.getColumnIndexOrThrow("element1")));
                    intent.putExtra("Element1_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow("element1_base_unit")));
                    intent.putExtra("Element2", cursor.getString(cursor.getColumnIndexOrThrow("element2")));
                    intent.putExtra("Element2_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow("element2_base_unit")));
                    intent.putExtra("Element3", cursor.getString(cursor.getColumnIndexOrThrow("element3")));
                    intent.putExtra("Element3_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow("element3_base_unit")));
                    intent.putExtra("Element4", cursor.getString(cursor.getColumnIndexOrThrow("element4")));
                    intent.putExtra("Element4_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow("element4_base_unit")));
                    intent.putExtra("Element5", cursor.getString(cursor.getColumnIndexOrThrow("element5")));
                    intent.putExtra("Element5_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow("element5_base_unit")));
                    // Copies the bundle's "image" entry, when there is one, into the intent's
                    // extras beside the row fields.
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });


        // The search box drives the adapter's filter instead of querying the database directly.
        EditText myFilter = findViewById(R.id.et_search);
        myFilter.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Filter runs the query on a background thread and then swaps the resulting cursor
                // into the adapter on the UI thread, which closes the previous cursor.
                dataAdapter.getFilter().filter(s.toString());
            }
        });

        // Without this provider, the adapter's default background query just returns the current
        // cursor, so typing would not narrow the list.
        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence constraint) {
                // Called off the UI thread with the text from onTextChanged, which is never null
                // here; an empty box passes an empty string, and what that matches is left to
                // fetchFormulaByName.
                return dbHelper.fetchFormulaByName(constraint.toString());
            }
        });

        try {
            // Any Exception thrown while colouring the navigation bar is caught and ignored, so it
            // cannot stop the screen from being set up.
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back and returns to whatever screen launched this one, rather than to a
            // declared parent activity.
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
