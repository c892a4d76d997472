/*
 * Shows the quantum-physics formulas as a searchable list and opens a detail screen for the tapped
 * one. On creation it opens the Q_Adapter database, wipes and refills its table, and binds a
 * cursor over all rows to the list through a SimpleCursorAdapter. Typing in the search box
 * re-queries by name through the adapter's filter, and tapping a row copies that row's columns
 * into an Intent for FormulaViewActivity. The database and the list's cursor stay open for the
 * activity's lifetime and are closed in onDestroy.
 */
package cz.calbeto.physics_de.Formulas.QuantumPhysics;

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

public class QP_ListView extends AppCompatActivity {

    /**
     * Holds the open database from onCreate until onDestroy closes it; every cursor the list shows
     * comes from it.
     */
    private Q_Adapter dbHelper;
    ListView listView;
    /**
     * Kept as a field because the search watcher and onDestroy reach this adapter after onCreate
     * has returned.
     */
    private SimpleCursorAdapter dataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_with_search);

        ActionBar actionBar = getSupportActionBar();
        // Enables the up arrow whose android.R.id.home press onOptionsItemSelected handles.
        actionBar.setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.list_view);

        dbHelper = new Q_Adapter(this);
        // open must come before the delete, insert and query calls below, since they all use the
        // database it obtains. Because each launch deletes and then reinserts, the table holds the
        // nine rows from insertElements, with names and descriptions read from the current string
        // resources.
        dbHelper.open();

        //Clean all data
        dbHelper.deleteAllFormula();
        //Add some data
        dbHelper.insertElements();

        //Generate ListView from SQLite Database
        Cursor cursor = dbHelper.fetchAllFormula();

        // Pole chci vysypat do controlu
        String[] fromFieldNames = new String[]{Q_Adapter.KEY_NAME};
        // a toto je kde se maji do controlu dat hodnoty
        int[] toViewIDs = new int[]{R.id.name};

        // Only the name column is shown in each R.layout.row item; the other columns stay in the
        // cursor for the click handler. The final 0 passes no adapter flags.
        dataAdapter = new SimpleCursorAdapter(this, R.layout.row, cursor, fromFieldNames, toViewIDs, 0);

        final ListView myList = findViewById(R.id.list_view);
        myList.setAdapter(dataAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int row, long id) {
                Intent i = new Intent(QP_ListView.this, FormulaViewActivity.class);
                // For a cursor-backed list this is the adapter's current cursor moved to the
                // tapped row, so while a search is active the reads below come from the filtered
                // cursor.
                Cursor cursor = (Cursor) listView.getItemAtPosition(row);
                String code = cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_CODE));
                Bundle bundle = new Bundle();

                // The code column picks the picture: a row stored with code "4" puts
                // R.drawable.de_broglie___ under "image". A code outside "0" to "8" leaves the
                // bundle empty, so the Intent carries no "image" extra.
                switch (code){
                    case "0":
                        bundle.putInt("image", R.drawable.photon_energy);
                        break;
                    case "1":
                        bundle.putInt("image", R.drawable.photon_momentum);
                        break;
                    case "2":
                        bundle.putInt("image", R.drawable.photon_mass);
                        break;
                    case "3":
                        bundle.putInt("image", R.drawable.einstein_equation);
                        break;
                    case "4":
                        bundle.putInt("image", R.drawable.de_broglie___);
                        break;
                    case "5":
                        bundle.putInt("image", R.drawable.binding_energy);
                        break;
                    case "6":
                        bundle.putInt("image", R.drawable.nuclear_biding_energy);
                        break;
                    case "7":
                        bundle.putInt("image", R.drawable.expansion_velocity_of_galaxies);
                        break;
                    case "8":
                        bundle.putInt("image", R.drawable.cutoff_wavelength);
                        break;
                }

                // All five element and unit pairs are sent even when a formula uses fewer; the
                // unused ones hold the empty strings insertElements stored.
                i.putExtra("Name", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_NAME)));
                i.putExtra("Description", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_DESCRIPTION)));

                i.putExtra("Element1", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_ELEMENT1)));
                i.putExtra("Element1_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_ELEMENT1_Base_Unit)));

                i.putExtra("Element2", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_ELEMENT2)));
                i.putExtra("Element2_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_ELEMENT2_Base_Unit)));

                i.putExtra("Element3", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_ELEMENT3)));
                i.putExtra("Element3_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_ELEMENT3_Base_Unit)));

                i.putExtra("Element4", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_ELEMENT4)));
                i.putExtra("Element4_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_ELEMENT4_Base_Unit)));

                i.putExtra("Element5", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_ELEMENT5)));
                i.putExtra("Element5_Base_Unit", cursor.getString(cursor.getColumnIndexOrThrow(Q_Adapter.KEY_ELEMENT5_Base_Unit)));

                i.putExtras(bundle);
                startActivity(i);
            }
        });

        EditText myFilter = findViewById(R.id.et_search);
        myFilter.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke; the filter calls runQuery below off the UI thread, and
                // the adapter then swaps in the cursor it returns.
                dataAdapter.getFilter().filter(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });

        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence constraint) {
                // An empty box makes fetchFormulaByName return all rows, so clearing the search
                // restores the full list.
                return dbHelper.fetchFormulaByName(constraint.toString());
            }
        });

        // SET Color
        try {
            // Any exception thrown here is ignored, so the screen still opens with the default
            // colour.
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        catch (Exception ignored) {}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id)
        {
            case android.R.id.home:
                // The up arrow acts like the back button and closes this screen.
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
