/*
 * Shows the optics formulas as a searchable list and opens a detail screen for the tapped one.
 * onCreate opens O_Adapter, empties and refills its table, then binds a SimpleCursorAdapter over
 * all rows that shows only each row's name. Typing in the search field goes through the adapter's
 * filter to fetchFormulaByName, whose narrowed cursor replaces the shown one. Tapping a row copies
 * its columns into an Intent for FormulaViewActivity, together with an image chosen by the row's
 * code, and onDestroy releases the cursor and the database opened here.
 */
package cz.calbeto.physics_de.Formulas.Optics;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cz.calbeto.physics_de.Formulas.FormulaViewActivity;
import cz.calbeto.physics_de.R;

public class O_ListView extends AppCompatActivity {

    private SimpleCursorAdapter dataAdapter;
    private O_Adapter dbHelper;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_with_search);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.list_view);

        // Open the database
        dbHelper = new O_Adapter(this);
        // Open must precede both calls below. Deleting before inserting keeps exactly 21 rows
        // however often this screen is created, and it reloads names and descriptions from the
        // string resources in effect now.
        dbHelper.open();
        dbHelper.deleteAllFormula();
        dbHelper.insertElements();


        // Get all of the formulas from the database and create the item list
        Cursor newCursor = dbHelper.fetchAllFormula();

        // from and to pair up by position: the name column goes into R.id.name inside each
        // R.layout.row item. The adapter also needs the _id column, which fetchAllFormula
        // includes.
        String[] from = new String[]{O_Adapter.KEY_NAME};
        int[] to = new int[]{R.id.name};

        // Flags 0 registers no content observer, so the list changes only when the filter supplies
        // a new cursor.
        dataAdapter = new SimpleCursorAdapter(this,
                R.layout.row, newCursor, from, to, 0);

        listView.setAdapter(dataAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                // Get the cursor, positioned to the corresponding row in the result set
                Cursor cursor = (Cursor) listView.getItemAtPosition(position);

                // getItemAtPosition returns the adapter's cursor already moved to the tapped row.
                // Reading by column name keeps these lookups independent of the projection order.
                String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));

                Intent intent = new Intent(O_ListView.this, FormulaViewActivity.class);
                Bundle bundle = new Bundle();

                // Each code written by insertElements maps to one drawable. A code with no case
                // leaves "image" absent from the bundle, so the detail screen receives no image
                // key.
                switch (code) {
                    case "0":
                        bundle.putInt("image", R.drawable.refrative_index);
                        break;
                    case "1":
                        bundle.putInt("image", R.drawable.law_of_reglection);
                        break;
                    case "2":
                        bundle.putInt("image", R.drawable.critical_angle);
                        break;
                    case "3":
                        bundle.putInt("image", R.drawable.the_mirror_equation_concave_mirrors);
                        break;
                    case "4":
                        bundle.putInt("image", R.drawable.the_mirror_equation_lens);
                        break;
                    case "5":
                        bundle.putInt("image", R.drawable.focal_length);
                        break;
                    case "6":
                        bundle.putInt("image", R.drawable.optical_power);
                        break;
                    case "7":
                        bundle.putInt("image", R.drawable.linear_magnification);
                        break;
                    case "8":
                        bundle.putInt("image", R.drawable.angular_magnification);
                        break;
                    case "9":
                        bundle.putInt("image", R.drawable.magnification_of_mirror_lens1);
                        break;
                    case "10":
                        bundle.putInt("image", R.drawable.magnification_of_mirror_lens2);
                        break;
                    case "11":
                        bundle.putInt("image", R.drawable.angular_magnifivation_of_magnifier);
                        break;
                    case "12":
                        bundle.putInt("image", R.drawable.angular_magnifivation_of_microscope);
                        break;
                    case "13":
                        bundle.putInt("image", R.drawable.angular_magnifivation_of_telescope);
                        break;
                    case "14":
                        bundle.putInt("image", R.drawable.wavelength_in_vacuum);
                        break;
                    case "15":
                        bundle.putInt("image", R.drawable.optical_path);
                        break;
                    case "16":
                        bundle.putInt("image", R.drawable.luminosity);
                        break;
                    case "17":
                        bundle.putInt("image", R.drawable.iluminance1);
                        break;
                    case "18":
                        bundle.putInt("image", R.drawable.iluminance2);
                        break;
                    case "19":
                        bundle.putInt("image", R.drawable.wien_displacement_law);
                        break;
                    case "20":
                        bundle.putInt("image", R.drawable.stefan_boltzman_law);
                        break;
                }


                // Element and unit strings pass through exactly as stored, including "" for unused
                // slots and " " for unitless quantities.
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
                // Merges the bundle's "image" entry into the same extras as the strings above.
                intent.putExtras(bundle);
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
                // The filter runs runQuery below on a background thread, then swaps the adapter's
                // cursor for the result and closes the old one. Clearing the field passes "", for
                // which fetchFormulaByName returns all rows.
                dataAdapter.getFilter().filter(s.toString());
            }
        });

        // Without a provider, CursorAdapter's filter hands back the current cursor unchanged, so
        // typing would not narrow the list.
        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {

            @Override
            public Cursor runQuery(CharSequence constraint) {
                // The constraint is the text the watcher passed to filter, so the search matches
                // names against exactly what is in the field.
                return dbHelper.fetchFormulaByName(constraint.toString());
            }
        });

        // Colours the system navigation bar. Any exception is swallowed so the screen still opens
        // where this call fails.
        try {
            getWindow().setNavigationBarColor(ContextCompat.getColor(O_ListView.this, R.color.colorPrimary));
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled like a back
        // press; every other item goes to the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the list's cursor and the database that onCreate opened.
        dataAdapter.changeCursor(null);
        dbHelper.close();
    }
}
