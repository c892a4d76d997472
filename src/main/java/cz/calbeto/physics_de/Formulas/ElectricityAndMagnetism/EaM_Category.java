/*
 * Lists the formulas inside one electricity and magnetism group and opens the chosen one. onCreate
 * reads the group name from the launching intent, uses it as the action bar title, picks one of
 * three arrays of localized titles for the list, and installs a click listener that compares the
 * same name again and turns the tapped position into a FormulaViewActivity.show call with that
 * formula's title, description, drawable and symbol and unit pairs.
 */
package cz.calbeto.physics_de.Formulas.ElectricityAndMagnetism;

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

/**
 * Shows the formulas of a group row of EaM_ListView, chosen by the "Name_of_category" extra.
 */
public class EaM_Category extends AppCompatActivity {
    ListView categoryListview;
    String nameOfCategory;
    /**
     * Set in onCreate only when the group name equals one of the three compared titles.
     */
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_list_view);
        //function for back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        categoryListview = findViewById(R.id.category_listview);
        // The extra has to equal, character for character, one of the strings magnetic_induction,
        // alternating_current_power or the_speed_of_propagation_of_electromagnetic_waves, which
        // are the names EaMAdapter stores for its rows 23, 36 and 37.
        nameOfCategory = getIntent().getStringExtra("Name_of_category");
        getSupportActionBar().setTitle(nameOfCategory);

        // For example, tapping position 2 in the magnetic induction group opens the solenoid
        // formula because it is third in this array.
        String[] magnetic_induction = new String[]{getString(R.string.magnetic_induction_definition),
                getString(R.string.magnetic_induction_straight_conductor), getString(R.string.magnetic_induction_solenoid)};
        String[] alternating_current_power = new String[]{getString(R.string.ac_active_power),
                getString(R.string.ac_reactive_power), getString(R.string.ac_apparent_power)};
        String[] electromagnetic_waves = new String[]{getString(R.string.em_wave_speed_in_vacuum),
                getString(R.string.em_wave_speed_in_medium), getString(R.string.em_wavelength)};

        // Compared with getString at run time, so the match holds in whichever language the
        // resources resolve to, as long as the extra was made from the same resource.
        if (nameOfCategory.equals(getString(R.string.magnetic_induction))) {
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, magnetic_induction);
        } else if (nameOfCategory.equals(getString(R.string.alternating_current_power))) {
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, alternating_current_power);
        } else if (nameOfCategory.equals(getString(R.string.the_speed_of_propagation_of_electromagnetic_waves))) {
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, electromagnetic_waves);
        }
        categoryListview.setAdapter(adapter);

        categoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions follow the order of the arrays above.
                if (nameOfCategory.equals(getString(R.string.magnetic_induction))) {
                    switch (position) {
                        case 0:
                            // Arguments after the drawable are symbol and unit pairs, and their
                            // count varies: four pairs here, five for the solenoid, three for
                            // apparent power and for the speed in vacuum.
                            FormulaViewActivity.show(EaM_Category.this, R.string.magnetic_induction_definition, R.string.magnetic_induction_definition_description,
                                    R.drawable.magnetic_induction_definition, "B", "T", "F", "N", "I", "A", "l", "m");
                            break;
                        case 1:
                            FormulaViewActivity.show(EaM_Category.this, R.string.magnetic_induction_straight_conductor, R.string.magnetic_induction_straight_conductor_description,
                                    R.drawable.magnetic_induction_straight_conductor, "B", "T", "μ", "H/m", "I", "A", "d", "m");
                            break;
                        case 2:
                            // N has a single space in its unit slot, as εr and μr do below, since
                            // it is listed without a unit.
                            FormulaViewActivity.show(EaM_Category.this, R.string.magnetic_induction_solenoid, R.string.magnetic_induction_solenoid_description,
                                    R.drawable.magnetic_induction_solenoid, "B", "T", "μ", "H/m", "N", " ", "I", "A", "l", "m");
                            break;
                    }
                } else if (nameOfCategory.equals(getString(R.string.alternating_current_power))) {
                    switch (position) {
                        case 0:
                            FormulaViewActivity.show(EaM_Category.this, R.string.ac_active_power, R.string.ac_active_power_description,
                                    R.drawable.ac_active_power, "P", "W", "U", "V", "I", "A", "φ", "°");
                            break;
                        case 1:
                            FormulaViewActivity.show(EaM_Category.this, R.string.ac_reactive_power, R.string.ac_reactive_power_description,
                                    R.drawable.ac_reactive_power, "Q", "var", "U", "V", "I", "A", "φ", "°");
                            break;
                        case 2:
                            FormulaViewActivity.show(EaM_Category.this, R.string.ac_apparent_power, R.string.ac_apparent_power_description,
                                    R.drawable.ac_apparent_power, "S", "VA", "U", "V", "I", "A");
                            break;
                    }
                } else if (nameOfCategory.equals(getString(R.string.the_speed_of_propagation_of_electromagnetic_waves))) {
                    switch (position) {
                        case 0:
                            FormulaViewActivity.show(EaM_Category.this, R.string.em_wave_speed_in_vacuum, R.string.em_wave_speed_in_vacuum_description,
                                    R.drawable.em_wave_speed_in_vacuum, "c", "m/s", "ε0", "F/m", "μ0", "H/m");
                            break;
                        case 1:
                            FormulaViewActivity.show(EaM_Category.this, R.string.em_wave_speed_in_medium, R.string.em_wave_speed_in_medium_description,
                                    R.drawable.em_wave_speed_in_medium, "v", "m/s", "c", "m/s", "εr", " ", "μr", " ");
                            break;
                        case 2:
                            FormulaViewActivity.show(EaM_Category.this, R.string.em_wavelength, R.string.em_wavelength_description,
                                    R.drawable.em_wavelength, "λ", "m", "v", "m/s", "f", "Hz");
                            break;
                    }
                }
            }
        });

        // Any exception while colouring the navigation bar is caught and ignored, so the screen
        // still opens with the default colour.
        try {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } catch (Exception ignored) {
        }
    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and is handled as a back
     * press, returning true to mark it consumed; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
