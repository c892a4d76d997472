/*
 * Shows the details of one planet that the launching screen sends. Each value arrives as a string
 * extra in the starting Intent and is copied unchanged into the matching TextView of the
 * activity_planets layout. onCreate first inflates the layout, then looks up every view, then
 * fills each one. Nothing is parsed, formatted or computed here, so the units and wording of every
 * value come from the caller.
 */
package cz.calbeto.physics_de.Astronomy.Planets;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import cz.calbeto.physics_de.R;

/**
 * Read-only detail screen with no listeners and no saved state; a recreated activity refills
 * itself from the same Intent.
 */
public class PlanetsActivity extends AppCompatActivity {

    /**
     * View references assigned once in onCreate; they stay null until findViewById runs, so none
     * may be touched before that.
     */
    TextView tvNAME;
    TextView tvSemi_major_axis;
    TextView tvCircuit_orbit;

    TextView tvEccentricity;
    TextView tvPerihelion;
    TextView tvAphelion;

    TextView tvOrbital_period;
    TextView tvSynodic_period;


    TextView tvAverage_orbital_speed;
    TextView tvMaximal_orbital_speed;
    TextView tvMinimal_orbital_speed;

    TextView tvInclination_to_ecliptic;
    TextView tvInclination_to_Sun_s_equator;
    TextView tvLongitude_of_ascending_node;
    TextView tvArgument_of_perihelion;

    /**
     * Each remaining field pairs with one extra key of nearly the same spelling, but the keys are
     * exact and case-sensitive.
     */
    TextView tvSatellites;
    TextView tvEquatorial_diameter;
    TextView tvPolar_diameter;
    TextView tvFlattening;
    TextView tvSurface_area;
    TextView tvVolume;
    TextView tvMass;
    TextView tvMean_density;
    TextView tvSurface_gravity;
    TextView tvEscape_velocity;
    TextView tvrotation_period;
    TextView tvrotation_velocity;
    TextView tvSurface_temp_min;
    TextView tvSurface_temp_mean;
    TextView tvSurface_temp_max;
    TextView tvAtmosphere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, because the lookups search the view tree this
        // inflates; without it every field would be null and the first setText would throw.
        setContentView(R.layout.activity_planets);
        tvNAME = findViewById(R.id.tvNAME);
        tvSemi_major_axis = findViewById(R.id.tvSemi_major_axis);
        tvCircuit_orbit = findViewById(R.id.tvCircuit_orbit);
        tvEccentricity = findViewById(R.id.tvEccentricity);
        tvPerihelion = findViewById(R.id.tvPerihelion);
        tvAphelion = findViewById(R.id.tvAphelion);
        tvOrbital_period = findViewById(R.id.tvOrbital_period);
        tvSynodic_period = findViewById(R.id.tvSynodic_period);
        tvAverage_orbital_speed = findViewById(R.id.tvAverage_orbital_speed);
        tvMaximal_orbital_speed = findViewById(R.id.tvMaximal_orbital_speed);
        tvMinimal_orbital_speed = findViewById(R.id.tvMinimal_orbital_speed);
        tvInclination_to_ecliptic = findViewById(R.id.tvInclination_to_ecliptic);
        tvInclination_to_Sun_s_equator = findViewById(R.id.tvInclination_to_Sun_s_equator);
        tvLongitude_of_ascending_node = findViewById(R.id.tvLongitude_of_ascending_node);
        tvArgument_of_perihelion = findViewById(R.id.tvArgument_of_perihelion);
        tvSatellites = findViewById(R.id.tvSatellites);
        tvEquatorial_diameter = findViewById(R.id.tvEquatorial_diameter);
        tvPolar_diameter = findViewById(R.id.tvPolar_diameter);
        tvFlattening = findViewById(R.id.tvFlattening);
        tvSurface_area = findViewById(R.id.tvSurface_area);
        tvVolume = findViewById(R.id.tvVolume);
        tvMass = findViewById(R.id.tvMass);
        tvMean_density = findViewById(R.id.tvMean_density);
        tvSurface_gravity = findViewById(R.id.tvSurface_gravity);
        tvEscape_velocity = findViewById(R.id.tvEscape_velocity);
        tvrotation_period = findViewById(R.id.tvrotation_period);
        tvrotation_velocity = findViewById(R.id.tvrotation_velocity);
        // These three layout ids carry an underscore after "tv" that the field names lack, so
        // renaming either side needs care to keep them matched.
        tvSurface_temp_min = findViewById(R.id.tv_Surface_temp_min);
        tvSurface_temp_mean = findViewById(R.id.tv_Surface_temp_mean);
        tvSurface_temp_max = findViewById(R.id.tv_Surface_temp_max);
        tvAtmosphere = findViewById(R.id.tvAtmosphere);



        // getIntent returns the Intent that started the activity. A missing key makes
        // getStringExtra return null, and TextView shows empty text for null rather than failing.
        // A value put as a non-String type also reads back as null.
        tvNAME.setText(getIntent().getStringExtra("NAME"));
        tvSemi_major_axis.setText(getIntent().getStringExtra("Semi_major_axis"));
        tvCircuit_orbit.setText(getIntent().getStringExtra("Circuit_orbit"));
        tvEccentricity.setText(getIntent().getStringExtra("Eccentricity"));
        tvPerihelion.setText(getIntent().getStringExtra("Perihelion"));
        tvAphelion.setText(getIntent().getStringExtra("Aphelion"));
        tvOrbital_period.setText(getIntent().getStringExtra("Orbital_period"));
        tvSynodic_period.setText(getIntent().getStringExtra("Synodic_period"));
        tvAverage_orbital_speed.setText(getIntent().getStringExtra("Average_orbital_speed"));
        tvMaximal_orbital_speed.setText(getIntent().getStringExtra("Maximal_orbital_speed"));
        tvMinimal_orbital_speed.setText(getIntent().getStringExtra("Minimal_orbital_speed"));
        tvInclination_to_ecliptic.setText(getIntent().getStringExtra("Inclination_to_ecliptic"));
        tvInclination_to_Sun_s_equator.setText(getIntent().getStringExtra("Inclination_to_Sun_s_equator"));
        tvLongitude_of_ascending_node.setText(getIntent().getStringExtra("Longitude_of_ascending_node"));
        tvArgument_of_perihelion.setText(getIntent().getStringExtra("Argument_of_perihelion"));
        tvSatellites.setText(getIntent().getStringExtra("Satellites"));
        tvEquatorial_diameter.setText(getIntent().getStringExtra("Equatorial_diameter"));
        tvPolar_diameter.setText(getIntent().getStringExtra("Polar_diameter"));
        tvFlattening.setText(getIntent().getStringExtra("Flattening"));
        tvSurface_area.setText(getIntent().getStringExtra("Surface_area"));
        tvVolume.setText(getIntent().getStringExtra("Volume"));
        tvMass.setText(getIntent().getStringExtra("Mass"));
        tvMean_density.setText(getIntent().getStringExtra("Mean_density"));
        tvSurface_gravity.setText(getIntent().getStringExtra("Surface_gravity"));
        tvEscape_velocity.setText(getIntent().getStringExtra("Escape_velocity"));
        // The keys for rotation period and velocity start in lower case, unlike the other keys, so
        // the sender must use exactly "rotation_period" and "rotation_velocity".
        tvrotation_period.setText(getIntent().getStringExtra("rotation_period"));
        tvrotation_velocity.setText(getIntent().getStringExtra("rotation_velocity"));
        // The extra keys for the three temperatures have no "tv_" prefix; only the layout ids
        // above carry it.
        tvSurface_temp_min.setText(getIntent().getStringExtra("Surface_temp_min"));
        tvSurface_temp_mean.setText(getIntent().getStringExtra("Surface_temp_mean"));
        tvSurface_temp_max.setText(getIntent().getStringExtra("Surface_temp_max"));
        // Atmosphere is filled last, but order does not matter here, since every view is set
        // independently within the same onCreate pass before the screen is drawn.
        tvAtmosphere.setText(getIntent().getStringExtra("Atmosphere"));
    }
}
