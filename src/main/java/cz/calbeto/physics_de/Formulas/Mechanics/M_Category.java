/*
 * Lists the formulas of one mechanics group and opens a formula screen for the tapped row.
 * onCreate compares the group name from the launching intent with eight string resources and fills
 * the list from the matching array of formula names. It then installs a click listener that
 * repeats the same comparison and picks a formula by row position. Each tap passes
 * FormulaViewActivity.show the formula's title and description resources, its picture, and the
 * symbol and unit strings of its quantities. Both the name check and the row order are needed
 * again at tap time, so the two if-chains must list the same groups.
 */
package cz.calbeto.physics_de.Formulas.Mechanics;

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
 * Shows the formulas of a mechanics group row, chosen by the "Name_of_category" extra.
 */
public class M_Category extends AppCompatActivity {
    /**
     * List that shows the formula names; it is looked up in the layout during onCreate.
     */
    ListView categoryListview;
    /**
     * Group name from the launching intent. It is read when the list is built and again on every
     * tap, so the click handler takes the same branch the list was filled from.
     */
    String nameOfCategory;
    /**
     * Adapter over the chosen group's formula names; it holds an empty array when the name matches
     * no group.
     */
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the start screen, which also looks up category_listview in
        // activity_c_list_view.
        setContentView(R.layout.activity_c_list_view);
        //function for back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        categoryListview = findViewById(R.id.category_listview);
        // The extra must be present and must equal the resolved text of one group resource in the
        // current locale, since equals is called on it against getString results; the same text
        // becomes the action bar title.
        nameOfCategory = getIntent().getStringExtra("Name_of_category");
        getSupportActionBar().setTitle(nameOfCategory);

        // The order of each array must match the cases of its switch in onItemClick.
        String[] formulas = new String[0];
        // The array starts empty, so a name that matches no group gives a list with no rows and no
        // tap can reach the handler. For example, the linear motion group gives three rows,
        // acceleration, velocity and distance, at positions 0, 1 and 2.
        if (nameOfCategory.equals(getString(R.string.uniform_motion))) {
            formulas = new String[]{getString(R.string.uniform_motion_velocity), getString(R.string.uniform_motion_distance)};
        } else if (nameOfCategory.equals(getString(R.string.linear_motion))) {
            formulas = new String[]{getString(R.string.linear_motion_acceleration), getString(R.string.linear_motion_velocity), getString(R.string.linear_motion_distance)};
        } else if (nameOfCategory.equals(getString(R.string.free_fall))) {
            formulas = new String[]{getString(R.string.free_fall_velocity), getString(R.string.free_fall_height)};
        } else if (nameOfCategory.equals(getString(R.string.projectile_motion_up))) {
            // Projectile motion upwards and the next three groups each give four rows.
            formulas = new String[]{getString(R.string.projectile_motion_up_velocity), getString(R.string.projectile_motion_up_height), getString(R.string.projectile_motion_up_time_to_top), getString(R.string.projectile_motion_up_maximum_height)};
        } else if (nameOfCategory.equals(getString(R.string.uniformly_circular_motion))) {
            formulas = new String[]{getString(R.string.circular_motion_angular_velocity), getString(R.string.circular_motion_velocity), getString(R.string.circular_motion_centripetal_acceleration), getString(R.string.circular_motion_period)};
        } else if (nameOfCategory.equals(getString(R.string.moment_of_inertia))) {
            formulas = new String[]{getString(R.string.moment_of_inertia_point_mass), getString(R.string.moment_of_inertia_solid_cylinder), getString(R.string.moment_of_inertia_solid_sphere), getString(R.string.moment_of_inertia_thin_rod)};
        } else if (nameOfCategory.equals(getString(R.string.simple_machine))) {
            formulas = new String[]{getString(R.string.simple_machine_lever), getString(R.string.simple_machine_fixed_pulley), getString(R.string.simple_machine_movable_pulley), getString(R.string.simple_machine_inclined_plane)};
        } else if (nameOfCategory.equals(getString(R.string.gravitational_field_intensity))) {
            formulas = new String[]{getString(R.string.gravitational_field_intensity_from_force), getString(R.string.gravitational_field_intensity_of_body)};
        }
        // simple_list_item_1 shows each string in its text1 view, in array order.
        adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1,
                android.R.id.text1, formulas);
        categoryListview.setAdapter(adapter);

        // The listener does not keep the chosen array; it finds the group again by name and maps
        // the row position to a formula through a switch.
        categoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // position is the zero-based row index, so a tap on the third row of linear motion
                // gives 2 and opens the distance formula.
                if (nameOfCategory.equals(getString(R.string.uniform_motion))) {
                    // A position with no case does nothing, so a row added to an array without a
                    // matching case opens nothing.
                    switch (position) {
                        case 0:
                            // The strings after the drawable alternate between a quantity's symbol
                            // and its unit, one pair per quantity: here v in m/s, s in m and t in
                            // s.
                            FormulaViewActivity.show(M_Category.this, R.string.uniform_motion_velocity, R.string.uniform_motion_velocity_description, R.drawable.uniform_motion_velocity, "v", "m/s", "s", "m", "t", "s");
                            break;
                        case 1:
                            FormulaViewActivity.show(M_Category.this, R.string.uniform_motion_distance, R.string.uniform_motion_distance_description, R.drawable.uniform_motion_distance, "s", "m", "v", "m/s", "t", "s");
                            break;
                    }
                } else if (nameOfCategory.equals(getString(R.string.linear_motion))) {
                    switch (position) {
                        case 0:
                            FormulaViewActivity.show(M_Category.this, R.string.linear_motion_acceleration, R.string.linear_motion_acceleration_description, R.drawable.linear_motion_acceleration, "a", "m/s^2", "Δv", "m/s", "Δt", "s");
                            break;
                        case 1:
                            // This call needs four pairs because v depends on v0, a and t; the
                            // number of pairs differs from formula to formula.
                            FormulaViewActivity.show(M_Category.this, R.string.linear_motion_velocity, R.string.linear_motion_velocity_description, R.drawable.linear_motion_velocity, "v", "m/s", "v0", "m/s", "a", "m/s^2", "t", "s");
                            break;
                        case 2:
                            FormulaViewActivity.show(M_Category.this, R.string.linear_motion_distance, R.string.linear_motion_distance_description, R.drawable.linear_motion_distance, "s", "m", "v0", "m/s", "a", "m/s^2", "t", "s");
                            break;
                    }
                } else if (nameOfCategory.equals(getString(R.string.free_fall))) {
                    switch (position) {
                        case 0:
                            FormulaViewActivity.show(M_Category.this, R.string.free_fall_velocity, R.string.free_fall_velocity_description, R.drawable.free_fall_velocity, "v", "m/s", "g", "m/s^2", "t", "s");
                            break;
                        case 1:
                            FormulaViewActivity.show(M_Category.this, R.string.free_fall_height, R.string.free_fall_height_description, R.drawable.free_fall_height, "h", "m", "g", "m/s^2", "t", "s");
                            break;
                    }
                } else if (nameOfCategory.equals(getString(R.string.projectile_motion_up))) {
                    switch (position) {
                        case 0:
                            FormulaViewActivity.show(M_Category.this, R.string.projectile_motion_up_velocity, R.string.projectile_motion_up_velocity_description, R.drawable.projectile_motion_up_velocity, "v", "m/s", "v0", "m/s", "g", "m/s^2", "t", "s");
                            break;
                        case 1:
                            FormulaViewActivity.show(M_Category.this, R.string.projectile_motion_up_height, R.string.projectile_motion_up_height_description, R.drawable.projectile_motion_up_height, "h", "m", "v0", "m/s", "g", "m/s^2", "t", "s");
                            break;
                        case 2:
                            // Only three pairs are passed, because the time to the top depends on
                            // v0 and g alone.
                            FormulaViewActivity.show(M_Category.this, R.string.projectile_motion_up_time_to_top, R.string.projectile_motion_up_time_to_top_description, R.drawable.projectile_motion_up_time_to_top, "th", "s", "v0", "m/s", "g", "m/s^2");
                            break;
                        case 3:
                            FormulaViewActivity.show(M_Category.this, R.string.projectile_motion_up_maximum_height, R.string.projectile_motion_up_maximum_height_description, R.drawable.projectile_motion_up_maximum_height, "hmax", "m", "v0", "m/s", "g", "m/s^2");
                            break;
                    }
                } else if (nameOfCategory.equals(getString(R.string.uniformly_circular_motion))) {
                    switch (position) {
                        case 0:
                            FormulaViewActivity.show(M_Category.this, R.string.circular_motion_angular_velocity, R.string.circular_motion_angular_velocity_description, R.drawable.circular_motion_angular_velocity, "ω", "s^-1", "T", "s", "f", "Hz");
                            break;
                        case 1:
                            FormulaViewActivity.show(M_Category.this, R.string.circular_motion_velocity, R.string.circular_motion_velocity_description, R.drawable.circular_motion_velocity, "v", "m/s", "ω", "s^-1", "r", "m");
                            break;
                        case 2:
                            // The centripetal acceleration passes four pairs, since it can be
                            // given either through v or through ω with r.
                            FormulaViewActivity.show(M_Category.this, R.string.circular_motion_centripetal_acceleration, R.string.circular_motion_centripetal_acceleration_description, R.drawable.circular_motion_centripetal_acceleration, "ad", "m/s^2", "v", "m/s", "r", "m", "ω", "s^-1");
                            break;
                        case 3:
                            // The period passes just two pairs, T in s and f in Hz.
                            FormulaViewActivity.show(M_Category.this, R.string.circular_motion_period, R.string.circular_motion_period_description, R.drawable.circular_motion_period, "T", "s", "f", "Hz");
                            break;
                    }
                } else if (nameOfCategory.equals(getString(R.string.moment_of_inertia))) {
                    switch (position) {
                        case 0:
                            // All four inertia formulas share J in kgm^2 and m in kg; only the
                            // thin rod uses its length l instead of the radius r.
                            FormulaViewActivity.show(M_Category.this, R.string.moment_of_inertia_point_mass, R.string.moment_of_inertia_point_mass_description, R.drawable.moment_of_inertia_point_mass, "J", "kgm^2", "m", "kg", "r", "m");
                            break;
                        case 1:
                            FormulaViewActivity.show(M_Category.this, R.string.moment_of_inertia_solid_cylinder, R.string.moment_of_inertia_solid_cylinder_description, R.drawable.moment_of_inertia_solid_cylinder, "J", "kgm^2", "m", "kg", "r", "m");
                            break;
                        case 2:
                            FormulaViewActivity.show(M_Category.this, R.string.moment_of_inertia_solid_sphere, R.string.moment_of_inertia_solid_sphere_description, R.drawable.moment_of_inertia_solid_sphere, "J", "kgm^2", "m", "kg", "r", "m");
                            break;
                        case 3:
                            FormulaViewActivity.show(M_Category.this, R.string.moment_of_inertia_thin_rod, R.string.moment_of_inertia_thin_rod_description, R.drawable.moment_of_inertia_thin_rod, "J", "kgm^2", "m", "kg", "l", "m");
                            break;
                    }
                } else if (nameOfCategory.equals(getString(R.string.simple_machine))) {
                    switch (position) {
                        case 0:
                            // The lever passes four pairs: forces F1 and F2 in N, with arms r1 and
                            // r2 in m.
                            FormulaViewActivity.show(M_Category.this, R.string.simple_machine_lever, R.string.simple_machine_lever_description, R.drawable.simple_machine_lever, "F1", "N", "r1", "m", "F2", "N", "r2", "m");
                            break;
                        case 1:
                            // Both pulleys pass the same two pairs, F and G in N, and differ only
                            // in their resources and picture.
                            FormulaViewActivity.show(M_Category.this, R.string.simple_machine_fixed_pulley, R.string.simple_machine_fixed_pulley_description, R.drawable.simple_machine_fixed_pulley, "F", "N", "G", "N");
                            break;
                        case 2:
                            FormulaViewActivity.show(M_Category.this, R.string.simple_machine_movable_pulley, R.string.simple_machine_movable_pulley_description, R.drawable.simple_machine_movable_pulley, "F", "N", "G", "N");
                            break;
                        case 3:
                            FormulaViewActivity.show(M_Category.this, R.string.simple_machine_inclined_plane, R.string.simple_machine_inclined_plane_description, R.drawable.simple_machine_inclined_plane, "F", "N", "G", "N", "h", "m", "l", "m");
                            break;
                    }
                } else if (nameOfCategory.equals(getString(R.string.gravitational_field_intensity))) {
                    switch (position) {
                        case 0:
                            // K in N/kg is given from the force F and the mass m.
                            FormulaViewActivity.show(M_Category.this, R.string.gravitational_field_intensity_from_force, R.string.gravitational_field_intensity_from_force_description, R.drawable.gravitational_field_intensity_from_force, "K", "N/kg", "F", "N", "m", "kg");
                            break;
                        case 1:
                            // κ, with unit Nm^2/kg^2, is the gravitational constant in the field
                            // formula for a body of mass M at distance r.
                            FormulaViewActivity.show(M_Category.this, R.string.gravitational_field_intensity_of_body, R.string.gravitational_field_intensity_of_body_description, R.drawable.gravitational_field_intensity_of_body, "K", "N/kg", "κ", "Nm^2/kg^2", "M", "kg", "r", "m");
                            break;
                    }
                }
            }
        });

        // Any exception from setting the navigation bar colour is ignored, so the screen still
        // opens with the system colour.
        try {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles the up arrow enabled in onCreate by going back to the previous screen and returns
     * true to mark the tap as handled; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
