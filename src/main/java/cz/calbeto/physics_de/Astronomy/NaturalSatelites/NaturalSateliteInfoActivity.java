/*
 * Shows the details of one natural satellite: onCreate inflates the detail layout, looks up one
 * TextView per property and fills each from a string extra of the Intent that started it.
 * NaturalSateliteListActivity puts all fifteen extras when a row is tapped, so the keys read here
 * must match the keys it writes, and this screen never queries the database itself.
 */
package cz.calbeto.physics_de.Astronomy.NaturalSatelites;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import cz.calbeto.physics_de.R;

public class NaturalSateliteInfoActivity extends AppCompatActivity {

    /**
     * Each view field holds the TextView for the property of the same name; it is set once in
     * onCreate and read only there.
     */
    TextView tvNAME;
    TextView tvRadius;
    TextView tvDiscovered;
    TextView tvDensity;
    TextView tvRotational_period;
    TextView tvDistance_from_planet;
    TextView tvOrbital_velocity;
    TextView tvEccentricity_of_orbit;
    TextView tvInclination_of_orbit;
    TextView tvAlbedov;
    TextView tvOrbital_period;
    TextView tvMagnitude;
    TextView tvDiscovery_year;
    TextView tvMass;
    TextView tvPlanet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_natural_satelite_info);

        // The lookups must come after setContentView, because findViewById searches the inflated
        // layout and would return null before it exists.
        tvNAME = findViewById(R.id.tvNAME);
        tvRadius = findViewById(R.id.tvRadius);
        tvDiscovered = findViewById(R.id.tvDiscovered);
        tvDensity = findViewById(R.id.tvDensity);
        tvRotational_period = findViewById(R.id.tvRotational_period);
        tvDistance_from_planet = findViewById(R.id.tvDistance_from_planet);
        tvOrbital_velocity = findViewById(R.id.tvOrbital_velocity);
        tvEccentricity_of_orbit = findViewById(R.id.tvEccentricity_of_orbit);
        tvInclination_of_orbit = findViewById(R.id.tvInclination_of_orbit);
        tvAlbedov = findViewById(R.id.tvAlbedov);
        tvOrbital_period = findViewById(R.id.tvOrbital_period);
        tvMagnitude = findViewById(R.id.tvMagnitude);
        tvDiscovery_year = findViewById(R.id.tvDiscovery_year);
        tvMass = findViewById(R.id.tvMass);
        tvPlanet = findViewById(R.id.tvPlanet);

        // getStringExtra returns null when a key is missing, so a key spelled differently from the
        // list activity's leaves that field without text; note that the key "Albedov" carries the
        // value of the database column Albedo.
        tvNAME.setText(getIntent().getStringExtra("NAME"));
        tvRadius.setText(getIntent().getStringExtra("Radius"));
        tvDiscovered.setText(getIntent().getStringExtra("Discovered"));
        tvDensity.setText(getIntent().getStringExtra("Density"));
        tvRotational_period.setText(getIntent().getStringExtra("Rotational_period"));
        tvDistance_from_planet.setText(getIntent().getStringExtra("Distance_from_planet"));
        tvOrbital_velocity.setText(getIntent().getStringExtra("Orbital_velocity"));
        tvEccentricity_of_orbit.setText(getIntent().getStringExtra("Eccentricity_of_orbit"));
        tvInclination_of_orbit.setText(getIntent().getStringExtra("Inclination_of_orbit"));
        tvAlbedov.setText(getIntent().getStringExtra("Albedov"));
        tvOrbital_period.setText(getIntent().getStringExtra("Orbital_period"));
        tvMagnitude.setText(getIntent().getStringExtra("Magnitude"));
        tvDiscovery_year.setText(getIntent().getStringExtra("Discovery_year"));
        tvMass.setText(getIntent().getStringExtra("Mass"));
        tvPlanet.setText(getIntent().getStringExtra("Planet"));

    }
}
