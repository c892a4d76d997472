/*
 * Shows the formula rows in a searchable list and opens a detail screen for the tapped one. On
 * creation it opens the adapter, clears and reseeds the table, and binds a cursor over all rows to
 * the list, showing only the name column. Typing in the search field runs the adapter's filter,
 * whose query provider swaps in a cursor from fetchFormulaByName. A tap reads the row's code to
 * pick a formula image and passes it to FormulaViewActivity with the name, description and element
 * columns. onDestroy releases the cursor and the database.
 */
package cz.calbeto.physics_de.Formulas.MechanicalOscillationsAndWavesAndAcoustics;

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

public class MOWA_ListView extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy; the filter's query provider reuses the same open
     * connection.
     */
    private MOWA_Adapter dbHelper;
    private SimpleCursorAdapter dataAdapter;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_with_search);
        // Shows the up arrow whose press is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.list_view);
        dbHelper = new MOWA_Adapter(this);
        dbHelper.open();

        //Insert data
        dbHelper.deleteAllFormula();
        // Runs right after the delete, so each creation of the screen leaves one copy of each
        // default row.
        dbHelper.insertFormula();
        Cursor cursor = dbHelper.fetchAllFormula();
        String[] columns = new String[]{MOWA_Adapter.KEY_NAME};
        int[] to = new int[]{R.id.name};
        // columns and to pair by index, binding the name column to R.id.name in each row layout.
        // Flag 0 registers no content observer, so the cursor only changes when the filter swaps
        // it.
        dataAdapter = new SimpleCursorAdapter(this, R.layout.row, cursor, columns, to, 0);

        listView.setAdapter(dataAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                // The adapter returns its cursor moved to the tapped position, so every read below
                // comes from that row.
                Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                String selectedCode = cursor.getString(cursor.getColumnIndexOrThrow(MOWA_Adapter.KEY_CODE));

                Intent intent = new Intent(MOWA_ListView.this, FormulaViewActivity.class);
                Bundle bundle = new Bundle();
                // A code with no case here leaves the bundle without an "image" entry. The cases
                // cover exactly the codes "0" to "10" seeded by insertFormula.
                switch (selectedCode) {
                    case "0":
                        bundle.putInt("image", R.drawable.oscillation_angular_frequency);
                        break;
                    case "1":
                        bundle.putInt("image", R.drawable.oscillation_angular_frequency_2);
                        break;
                    case "2":
                        bundle.putInt("image", R.drawable.oscilator_force);
                        break;
                    case "3":
                        bundle.putInt("image", R.drawable.oscillator_angular_frequency);
                        break;
                    case "4":
                        bundle.putInt("image", R.drawable.oscillator_frequency);
                        break;
                    case "5":
                        bundle.putInt("image", R.drawable.period_of_simple_pendulum);
                        break;
                    case "6":
                        bundle.putInt("image", R.drawable.phase_velocity);
                        break;
                    case "7":
                        bundle.putInt("image", R.drawable.phase_velocity_2);
                        break;
                    case "8":
                        bundle.putInt("image", R.drawable.frequency_of_vibration);
                        break;
                    case "9":
                        bundle.putInt("image", R.drawable.snells_law);
                        break;
                    case "10":
                        bundle.putInt("image", R.drawable.sound_intensity);
                        break;
                }

                // Empty element strings from the seed data pass through as empty extras rather
                // than being left out.
                intent.putExtra("Name", cursor.getString(cursor.getColumnIndexOrThrow(MOWA_Adapter.KEY_NAME)));
                intent.putExtra("Description", cursor.getString(cursor.getColumnIndexOrThrow(MOWA_Adapter.KEY_DESCRIPTION)));
                intent.putExtra("Element1", cursor.getString(cursor.getColumnIndexOrThrow(MOWA_Adapter.KEY_ELEMENT1)));
                intent.putExtra("Element1_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow(MOWA_Adapter.KEY_ELEMENT1_Base_Unit)));
                intent.putExtra("Element2", cursor.getString(cursor.getColumnIndexOrThrow(MOWA_Adapter.KEY_ELEMENT2)));
                intent.putExtra("Element2_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow(MOWA_Adapter.KEY_ELEMENT2_Base_Unit)));
                intent.putExtra("Element3", cursor.getString(cursor.getColumnIndexOrThrow(MOWA_Adapter.KEY_ELEMENT3)));
                intent.putExtra("Element3_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow(MOWA_Adapter.KEY_ELEMENT3_Base_Unit)));
                intent.putExtra("Element4", cursor.getString(cursor.getColumnIndexOrThrow(MOWA_Adapter.KEY_ELEMENT4)));
                intent.putExtra("Element4_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow(MOWA_Adapter.KEY_ELEMENT4_Base_Unit)));
                // Merges the "image" entry from the bundle into the intent's extras next to the
                // string extras.
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        EditText et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs the query on a background thread; the resulting cursor replaces
                // the adapter's current one, which is then closed.
                dataAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // ignore
            }
        });

        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                // Empty search text falls into fetchFormulaByName's all-rows branch, so clearing
                // the field restores the full list.
                return dbHelper.fetchFormulaByName(constraint.toString());
            }
        });

        // Colour the navigation bar with the primary colour
        try { getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } catch (Exception ignored) { }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Makes the up arrow behave like the back button instead of starting a new parent
                // screen.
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
        // Runs after the adapter's cursor is released in the line above, so no open cursor
        // outlives the database connection.
        dbHelper.close();
    }
}
