/*
 * Builds the start screen: the ids in NAMES become the row labels, and a tap on row i starts the
 * activity at SCREENS[i]. The two arrays are parallel and share one index, so they must keep the
 * same length and order; MainActivityTest checks all eleven pairs.
 */
package cz.calbeto.physics_de;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import cz.calbeto.physics_de.Astronomy.DwarfPlanet.DwarfPlanetListActivity;
import cz.calbeto.physics_de.Astronomy.NaturalSatelites.NaturalSateliteListActivity;
import cz.calbeto.physics_de.Astronomy.Planets.PlanetsListActivity;
import cz.calbeto.physics_de.Astronomy.Stars.StarsInfoActivity;
import cz.calbeto.physics_de.Formulas.ElectricityAndMagnetism.EaM_ListView;
import cz.calbeto.physics_de.Formulas.Hydromechanics.HListView;
import cz.calbeto.physics_de.Formulas.MechanicalOscillationsAndWavesAndAcoustics.MOWA_ListView;
import cz.calbeto.physics_de.Formulas.Mechanics.M_ListView;
import cz.calbeto.physics_de.Formulas.MolecularPhysicsAndThermodynamics.MPT_ListView;
import cz.calbeto.physics_de.Formulas.Optics.O_ListView;
import cz.calbeto.physics_de.Formulas.QuantumPhysics.QP_ListView;

/**
 * The start screen: one row per top-level screen, in the order of the two arrays below.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Row labels as resource ids, resolved in onCreate so that they follow the current locale.
     */
    private static final int[] NAMES = {R.string.mechanics, R.string.molecular_physics_and_thermodynamics,
            R.string.mechanical_oscillations_waves_and_acoustics, R.string.electricity_and_magnetism,
            R.string.optics, R.string.quantum_physics, R.string.hydromechanics, R.string.planets,
            R.string.dwarf_planets, R.string.natural_satellites, R.string.the_sun};

    /**
     * The activity started for the row at the same index; for example, index 7, the planets row,
     * starts PlanetsListActivity.
     */
    private static final Class<?>[] SCREENS = {M_ListView.class, MPT_ListView.class, MOWA_ListView.class,
            EaM_ListView.class, O_ListView.class, QP_ListView.class, HListView.class,
            PlanetsListActivity.class, DwarfPlanetListActivity.class, NaturalSateliteListActivity.class,
            StarsInfoActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_list_view);

        // Each id is resolved in order, so names[i] labels the row whose tap starts SCREENS[i].
        String[] names = new String[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            names[i] = getString(NAMES[i]);
        }
        ListView listView = findViewById(R.id.category_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes SCREENS directly, and with eleven rows and eleven classes every
                // row has a target; no extras are sent.
                startActivity(new Intent(MainActivity.this, SCREENS[position]));
            }
        });
    }
}
