/*
 * Shows a two-entry sub-list for the category whose name arrives in the "Name_of_category" extra,
 * and titles the screen with that name. The name is compared with the humidity and
 * thermal-expansion string resources to pick the entries. A tap compares the name again and uses
 * the position to fill an intent with a formula's name, description, symbol and unit pairs and
 * image id, then opens FormulaViewActivity. The extra keys are the same ones MPT_ListView sends,
 * so the detail screen gets the same fields from both places.
 */
package cz.calbeto.physics_de.Formulas.MolecularPhysicsAndThermodynamics;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cz.calbeto.physics_de.Formulas.FormulaViewActivity;
import cz.calbeto.physics_de.R;

public class MPaT_Category extends AppCompatActivity {
    ListView categoryListview;
    /**
     * Read from the launching intent in onCreate. It is used for the title, for choosing the list
     * entries and, in the click handler, for choosing what a tap opens.
     */
    String nameOfCategory;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_list_view);
        //function for back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        categoryListview =  findViewById(R.id.category_listview);
        // MPT_ListView sends a getString result. The equals checks below succeed only because both
        // screens resolve the same resources under the same locale.
        nameOfCategory = getIntent().getStringExtra("Name_of_category");
        getSupportActionBar().setTitle(nameOfCategory);

        // The array order decides the positions: linear expansion is 0 and volume expansion is 1,
        // matching the click cases below.
        String[] thermal_expansion_in_solids = new String[]{getString(R.string.linear_expansion), getString(R.string.volume_expansion)};

        String[] humidity = new String[]{getString(R.string.relative), getString(R.string.absolute)};
        // The same name check is repeated in onItemClick, so both places must change together.
        if (nameOfCategory.equals(getString(R.string.humidity))) {
            adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1, humidity);

        } else if (nameOfCategory.equals(getString(R.string.thermal_expansion_in_solids))) {
            adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1, thermal_expansion_in_solids);

        }
        // Make the ListView use the ArrayAdapter we created
        // for this list.
        categoryListview.setAdapter(adapter);

        categoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                if (nameOfCategory.equals(getString(R.string.humidity))) {
                    Intent intent = new Intent(MPaT_Category.this, FormulaViewActivity.class);
                    // Position 0 is relative and 1 is absolute, following the order of the
                    // humidity array.
                    switch (position) {
                        case 0:
                            intent.putExtra("Name", getString(R.string.humidityrelative));
                            intent.putExtra("Description", getString(R.string.relative_description));

                            // Humidity formulas have only three symbol and unit pairs, so no
                            // Element4 extras are added. Rows from MPT_ListView always carry an
                            // Element4 value, which may be empty.
                            intent.putExtra("Element1", "φ");
                            intent.putExtra("Element1_Base_Unit", " ");
                            intent.putExtra("Element2", "Φ");
                            intent.putExtra("Element2_Base_Unit", "g/m^3");
                            intent.putExtra("Element3", "Φm");
                            intent.putExtra("Element3_Base_Unit", "g/m^3");

                            // Put straight on the intent under the same "image" key that
                            // MPT_ListView adds through a Bundle.
                            intent.putExtra("image", R.drawable.humidity_relative);
                            startActivity(intent);
                            break;
                        case 1:
                            intent.putExtra("Name", getString(R.string.humidityabsolute));
                            intent.putExtra("Description", getString(R.string.absolute_description));

                            intent.putExtra("Element1", "Φ");
                            intent.putExtra("Element1_Base_Unit", "g/m^3");
                            intent.putExtra("Element2", "m");
                            intent.putExtra("Element2_Base_Unit", "kg");
                            intent.putExtra("Element3", "V");
                            intent.putExtra("Element3_Base_Unit", "l");

                            intent.putExtra("image", R.drawable.humidity_absolute);
                            startActivity(intent);
                            break;

                    }
                } else if (nameOfCategory.equals(getString(R.string.thermal_expansion_in_solids))) {
                    Intent in = new Intent(MPaT_Category.this, FormulaViewActivity.class);
                    switch (position) {
                        case 0:
                            in.putExtra("Name", getString(R.string.thermal_expansion_in_solidslinear_expansion));
                            in.putExtra("Description", getString(R.string.linear_expansion_description));

                            // Linear expansion uses all four pairs: length l, starting length l0,
                            // coefficient α and temperature change ΔT.
                            in.putExtra("Element1", "l");
                            in.putExtra("Element1_Base_Unit", "m");
                            in.putExtra("Element2", "l0");
                            in.putExtra("Element2_Base_Unit", "m");
                            in.putExtra("Element3", "α");
                            in.putExtra("Element3_Base_Unit", "K^-1");
                            in.putExtra("Element4", "ΔT");
                            in.putExtra("Element4_Base_Unit", "K");
                            in.putExtra("image", R.drawable.thermal_expansion_in_solids_linear_expansion);
                            startActivity(in);
                            break;
                        case 1:
                            in.putExtra("Name", getString(R.string.thermal_expansion_in_solidsvolume_expansion));
                            in.putExtra("Description", getString(R.string.volume_expansion_description));
                            // Same symbols and units as the code "10" row in MPaT_Adapter, so both
                            // paths show matching variables.
                            in.putExtra("Element1", "V");
                            in.putExtra("Element1_Base_Unit", "l");
                            in.putExtra("Element2", "V0");
                            in.putExtra("Element2_Base_Unit", "l");
                            in.putExtra("Element3", "ß");
                            in.putExtra("Element3_Base_Unit", "K^-1");
                            in.putExtra("Element4", "ΔT");
                            in.putExtra("Element4_Base_Unit", "K");

                            in.putExtra("image", R.drawable.thermal_expansion_in_solids_volume_expansion);
                            startActivity(in);
                            break;

                    }
                }
            }
        });


        // Any exception thrown while colouring the navigation bar is ignored, so the screen still
        // opens.
        try {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == android.R.id.home) {
            // The up arrow enabled in onCreate returns to the previous screen like the back
            // button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
