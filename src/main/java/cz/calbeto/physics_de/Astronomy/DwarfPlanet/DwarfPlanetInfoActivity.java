/*
 * Shows the details of one dwarf planet. onCreate inflates the detail layout, looks up one
 * TextView per property and fills each with the string extra of the same name from the launching
 * Intent. The extras come from the list screen, which copies every column of the tapped database
 * row into the Intent under these keys, so both sides must keep the key strings in step. The
 * screen is read-only and is built entirely during creation.
 */
package cz.calbeto.physics_de.Astronomy.DwarfPlanet;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import cz.calbeto.physics_de.R;

public class DwarfPlanetInfoActivity extends AppCompatActivity {

    /**
     * Each field holds one label of the detail layout. They stay null until onCreate assigns them,
     * so no code should use them before creation has run.
     */
    TextView tv_NAME;
    TextView tv_Semi_major_axis;
    TextView tv_Discovered;
    TextView tv_Discovery_date;
    TextView tv_MPC_designation;
    TextView tv_Named_after;
    TextView tv_Alternative_names;
    TextView tv_Eccentricity;
    TextView tv_Perihelion;
    TextView tv_Aphelion;
    TextView tv_Orbital_period;
    TextView tv_Mean_anomaly;
    TextView tv_Average_orbital_speed;
    TextView tv_Mean_radius;
    TextView tv_Sidereal_rotation_period;
    TextView tv_Albedo;
    TextView tv_Longitude_of_ascending_node;
    TextView tv_Argument_of_perihelion;
    TextView tv_Satellites;
    TextView tv_Spectral_type;
    TextView tv_Apparent_magnitude;
    TextView tv_Absolute_magnitude;
    TextView tv_Angular_diameter;
    TextView tv_Surface_area;
    TextView tv_Volume;
    TextView tv_Mass;
    TextView tv_Mean_density;
    TextView tv_Surface_gravity;
    TextView tv_Escape_velocity;
    TextView tv_Surface_temp_min;
    TextView tv_Surface_temp_mean;
    TextView tv_Surface_temp_max;

    String cs_link_wiki;        //link: wikipedia - Czech
    String en_link_wiki;        //link: wikipedia - English

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, because the lookups below search
        // this inflated view tree; called earlier, they would find nothing.
        setContentView(R.layout.activity_dwarf_planet_info);

        // získání souřadnic pro TextView
        tv_NAME = findViewById(R.id.tv_NAME);
        // Every id looked up here must exist in activity_dwarf_planet_info. Otherwise findViewById
        // returns null and the matching setText call below throws a NullPointerException.
        tv_Semi_major_axis = findViewById(R.id.tv_Semi_major_axis);
        tv_Discovered = findViewById(R.id.tv_Discovered);
        tv_Discovery_date = findViewById(R.id.tv_Discovery_date);
        tv_MPC_designation = findViewById(R.id.tv_MPC_designation);
        tv_Named_after = findViewById(R.id.tv_Named_after);
        tv_Alternative_names = findViewById(R.id.tv_Alternative_names);
        tv_Eccentricity = findViewById(R.id.tv_Eccentricity);
        tv_Perihelion = findViewById(R.id.tv_Perihelion);
        tv_Aphelion = findViewById(R.id.tv_Aphelion);
        tv_Orbital_period = findViewById(R.id.tv_Orbital_period);
        tv_Mean_anomaly = findViewById(R.id.tv_Mean_anomaly);
        tv_Average_orbital_speed = findViewById(R.id.tv_Average_orbital_speed);
        tv_Mean_radius = findViewById(R.id.tv_Mean_radius);
        tv_Sidereal_rotation_period = findViewById(R.id.tv_Sidereal_rotation_period);
        tv_Albedo = findViewById(R.id.tv_Albedo);
        tv_Longitude_of_ascending_node = findViewById(R.id.tv_Longitude_of_ascending_node);
        tv_Argument_of_perihelion = findViewById(R.id.tv_Argument_of_perihelion);
        tv_Satellites = findViewById(R.id.tv_Satellites);
        tv_Spectral_type = findViewById(R.id.tv_Spectral_type);
        tv_Apparent_magnitude = findViewById(R.id.tv_Apparent_magnitude);
        tv_Absolute_magnitude = findViewById(R.id.tv_Absolute_magnitude);
        tv_Angular_diameter = findViewById(R.id.tv_Angular_diameter);
        tv_Surface_area = findViewById(R.id.tv_Surface_area);
        tv_Volume = findViewById(R.id.tv_Volume);
        tv_Mass = findViewById(R.id.tv_Mass);
        tv_Mean_density = findViewById(R.id.tv_Mean_density);
        tv_Surface_gravity = findViewById(R.id.tv_Surface_gravity);
        tv_Escape_velocity = findViewById(R.id.tv_Escape_velocity);
        tv_Surface_temp_min = findViewById(R.id.tv_Surface_temp_min);
        tv_Surface_temp_mean = findViewById(R.id.tv_Surface_temp_mean);
        tv_Surface_temp_max = findViewById(R.id.tv_Surface_temp_max);

        //nastavení textu pro TextView
        tv_NAME.setText(getIntent().getStringExtra("NAME"));
        // Each key must match the one used by the list screen exactly, including case; the title
        // arrives under NAME although its column is name. getStringExtra returns null for a key
        // the Intent lacks, and TextView.setText shows null as empty text. A missing or mistyped
        // key therefore leaves a blank label instead of failing: an Intent carrying only NAME
        // shows the name and 31 empty fields.
        tv_Semi_major_axis.setText(getIntent().getStringExtra("Semi_major_axis"));
        tv_Discovered.setText(getIntent().getStringExtra("Discovered"));
        tv_Discovery_date.setText(getIntent().getStringExtra("Discovery_date"));
        tv_MPC_designation.setText(getIntent().getStringExtra("MPC_designation"));
        tv_Named_after.setText(getIntent().getStringExtra("Named_after"));
        tv_Alternative_names.setText(getIntent().getStringExtra("Alternative_names"));
        tv_Eccentricity.setText(getIntent().getStringExtra("Eccentricity"));
        tv_Perihelion.setText(getIntent().getStringExtra("Perihelion"));
        tv_Aphelion.setText(getIntent().getStringExtra("Aphelion"));
        tv_Orbital_period.setText(getIntent().getStringExtra("Orbital_period"));
        tv_Mean_anomaly.setText(getIntent().getStringExtra("Mean_anomaly"));
        tv_Average_orbital_speed.setText(getIntent().getStringExtra("Average_orbital_speed"));
        tv_Mean_radius.setText(getIntent().getStringExtra("Mean_radius"));
        tv_Sidereal_rotation_period.setText(getIntent().getStringExtra("Sidereal_rotation_period"));
        tv_Albedo.setText(getIntent().getStringExtra("Albedo"));
        tv_Longitude_of_ascending_node.setText(getIntent().getStringExtra("Longitude_of_ascending_node"));
        tv_Argument_of_perihelion.setText(getIntent().getStringExtra("Argument_of_perihelion"));
        tv_Satellites.setText(getIntent().getStringExtra("Satellites"));
        tv_Spectral_type.setText(getIntent().getStringExtra("Spectral_type"));
        tv_Apparent_magnitude.setText(getIntent().getStringExtra("Apparent_magnitude"));
        tv_Absolute_magnitude.setText(getIntent().getStringExtra("Absolute_magnitude"));
        tv_Angular_diameter.setText(getIntent().getStringExtra("Angular_diameter"));
        tv_Surface_area.setText(getIntent().getStringExtra("Surface_area"));
        tv_Volume.setText(getIntent().getStringExtra("Volume"));
        tv_Mass.setText(getIntent().getStringExtra("Mass"));
        tv_Mean_density.setText(getIntent().getStringExtra("Mean_density"));
        tv_Surface_gravity.setText(getIntent().getStringExtra("Surface_gravity"));
        tv_Escape_velocity.setText(getIntent().getStringExtra("Escape_velocity"));
        tv_Surface_temp_min.setText(getIntent().getStringExtra("Surface_temp_min"));
        tv_Surface_temp_mean.setText(getIntent().getStringExtra("Surface_temp_mean"));
        // Values are shown exactly as they arrive, with no parsing, rounding or unit handling
        // here. Any formatting therefore has to be present in the stored strings or in the layout.
        tv_Surface_temp_max.setText(getIntent().getStringExtra("Surface_temp_max"));
    } // konec onCreate
}
