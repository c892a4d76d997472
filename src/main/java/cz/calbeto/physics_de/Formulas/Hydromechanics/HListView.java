/*
 * Shows the hydromechanics formulas as a searchable list and opens a detail screen for the one
 * tapped. onCreate opens HAdapter, wipes and refills its table, and binds the name column to the
 * list through a SimpleCursorAdapter. Typing in the search box runs fetchFormulaByName through the
 * adapter's filter and swaps the list's cursor for the result. A tap copies every column of that
 * row, plus an image chosen by its code, into an Intent for FormulaViewActivity. The database
 * stays open for the activity's whole life because later filter queries need it.
 */
package cz.calbeto.physics_de.Formulas.Hydromechanics;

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

public class HListView extends AppCompatActivity {

    ListView listView;
    private HAdapter dbHelper;
    private SimpleCursorAdapter dataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_with_search);
        // The up arrow shown here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = findViewById(R.id.list_view);
        dbHelper = new HAdapter(this);
        // Must run before any other HAdapter call, since it sets the database the calls use.
        dbHelper.open();
        // Deleting before inserting keeps the table at exactly the rows insertFormula writes,
        // however often the screen is opened; AUTOINCREMENT means the new _id values keep rising,
        // not restarting.
        dbHelper.deleteAllFormula();
        dbHelper.insertFormula();
        Cursor cursor = dbHelper.fetchAllFormula();
        String[] columns = new String[]{HAdapter.KEY_NAME};
        // Maps the name column onto the R.id.name view of each row layout, by matching position in
        // the two arrays.
        int[] to = new int[]{R.id.name};
        // Flag 0 turns off automatic requery; the cursor must contain "_id", which both HAdapter
        // projections include.
        dataAdapter = new SimpleCursorAdapter(this, R.layout.row, cursor, columns, to, 0);
        listView.setAdapter(dataAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                // The item is the adapter's own cursor, already moved to the tapped row, so its
                // columns can be read directly.
                Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                Intent i = new Intent(HListView.this, FormulaViewActivity.class);
                Bundle bundle = new Bundle();
                // A code with no case leaves the bundle without "image", and the detail screen
                // gets no image extra.
                switch (code)
                {
                    case "0":
                        bundle.putInt("image", R.drawable.pressure);
                        break;
                    case "1":
                        bundle.putInt("image", R.drawable.compressive_force);
                        break;
                    case "2":
                        bundle.putInt("image", R.drawable.hydraulic_press);
                        break;
                    case "3":
                        bundle.putInt("image", R.drawable.hydraulic_pressure);
                        break;
                    case "4":
                        bundle.putInt("image", R.drawable.hydraulic_strength);
                        break;
                    case "5":
                        bundle.putInt("image", R.drawable.hydrostatic_buoyancy);
                        break;
                    case "6":
                        bundle.putInt("image", R.drawable.liquid_velocity);
                        break;
                    case "7":
                        bundle.putInt("image", R.drawable.resistance_force);
                        break;
                }
                // The extra keys are the names FormulaViewActivity reads; the "code" column itself
                // is not passed on.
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
                i.putExtra("Element5", cursor.getString(cursor.getColumnIndexOrThrow("element5")));
                i.putExtra("Element5_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow("element5_base_unit")));
                // Merges the image id from the bundle into the other extras.
                i.putExtras(bundle);
                startActivity(i);
            }
        });
        EditText myFilter = findViewById(R.id.et_search);
        myFilter.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs off the UI thread and then swaps in the new cursor, closing the
                // old one.
                dataAdapter.getFilter().filter(s.toString());
            }
        });
        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence constraint) {
                // This is what the filter calls on each change; an empty box gives "" and so every
                // row.
                return dbHelper.fetchFormulaByName(constraint.toString());
            }
        });
        // Any failure while tinting the navigation bar is swallowed so the screen still opens.
        try
        {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        catch (Exception ignored)
        {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case android.R.id.home:
                // Up navigation just behaves like Back, returning to whichever screen opened this
                // one.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the list's cursor and the database that onCreate opened.
        dataAdapter.changeCursor(null);
        // The cursor is detached first, so nothing reads it after the database is closed.
        dbHelper.close();
    }
}
