/*
 * Displays a fixed set of physical figures on a single info screen. The values are hard-coded,
 * preformatted strings with their units. onCreate looks up each TextView in activity_stars_info
 * and sets its text once, joining the ten composition entries into one view. Nothing is read from
 * the intent or changed after creation.
 */
package cz.calbeto.physics_de.Astronomy.Stars;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import cz.calbeto.physics_de.R;

public class StarsInfoActivity extends AppCompatActivity {

    /**
     * Each must match an id in activity_stars_info. findViewById returns null for a missing id,
     * and the matching setText then throws NullPointerException.
     */
    TextView tvEquatorial_radius, tvEquatorial_circumference,  tvFlattening, tvSurface_area, tvVolume, tvMass, tvAverage_density, tvEquatorial_surface_gravity,
            tvEscape_velocity, tvLuminosity, tvPhotospheric_composition;

    /**
     * These are display text, not numbers: powers are written with a caret, and the strings are
     * never parsed, so they appear exactly as typed.
     */
    String Equatorial_radius = "695 700 km";
    String Equatorial_circumference = "4.379×10^6 km";
    String Flattening = "9×10^−6";
    String Surface_area = "6.09×10^12 km^2";
    String Volume = "1.41×10^18 km^3";
    String Mass = "(1.98855±0.00025)×10^30 kg";
    String Average_density = "1.408 g/cm^3";
    String Equatorial_surface_gravity = "274.0 m/s^2";
    String Escape_velocity = "617.7 km/s";
    String Luminosity = "3.828×10^26 W\n"+"≈\u20093.75×10^28 lm";

    /**
     * Shown in declaration order, one per line, by the setText call at the end of onCreate. A new
     * element needs both a field here and a term in that concatenation.
     */
    String Photospheric_composition_Hydrogen = "H = 73.46%";
    String Photospheric_composition_Helium = "He = 24.85%";
    String Photospheric_composition_Oxygen = "O = 0.77%";
    String Photospheric_composition_Carbon = "C = 0.29%";
    String Photospheric_composition_Iron = "Fe = 0.16%";
    String Photospheric_composition_Neon = "Ne = 0.12%";
    String Photospheric_composition_Nitrogen = "N = 0.09%";
    String Photospheric_composition_Silicon = "Si = 0.07%";
    String Photospheric_composition_Magnesium = "Mg = 0.05%";
    String Photospheric_composition_Sulfur = "S = 0.04%";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stars_info);

        tvEquatorial_radius = findViewById(R.id.tvEquatorial_radius);
        tvEquatorial_circumference = findViewById(R.id.tvEquatorial_circumference);
        tvFlattening = findViewById(R.id.tvFlattening);
        tvSurface_area = findViewById(R.id.tvSurface_area);

        tvVolume = findViewById(R.id.tvVolume);
        tvMass = findViewById(R.id.tvMass);
        tvAverage_density = findViewById(R.id.tvAverage_density);
        tvEquatorial_surface_gravity = findViewById(R.id.tvEquatorial_surface_gravity);

        tvEscape_velocity = findViewById(R.id.tvEscape_velocity);
        tvLuminosity = findViewById(R.id.tvLuminosity);
        tvPhotospheric_composition = findViewById(R.id.tvPhotospheric_composition);


        tvEquatorial_radius.setText(Equatorial_radius);
        tvEquatorial_circumference.setText(Equatorial_circumference);
        tvFlattening.setText(Flattening);
        tvSurface_area.setText(Surface_area);

        tvVolume.setText(Volume);
        tvMass.setText(Mass);
        tvAverage_density.setText(Average_density);
        tvEquatorial_surface_gravity.setText(Equatorial_surface_gravity);

        tvEscape_velocity.setText(Escape_velocity);
        tvLuminosity.setText(Luminosity);


        // No newline follows the last entry, so the view does not end with a blank line.
        tvPhotospheric_composition.setText
                ( Photospheric_composition_Hydrogen + "\n" +
                        Photospheric_composition_Helium+ "\n" +
                        Photospheric_composition_Oxygen+ "\n" +
                        Photospheric_composition_Carbon+ "\n" +
                        Photospheric_composition_Iron+ "\n" +
                        Photospheric_composition_Neon+ "\n" +
                        Photospheric_composition_Nitrogen+ "\n" +
                        Photospheric_composition_Silicon+ "\n" +
                        Photospheric_composition_Magnesium+ "\n" +
                        Photospheric_composition_Sulfur
                );
    }
}
