/*
 * Robolectric check of the start screen: its rows must show the eleven English labels in order,
 * and tapping each label must give an intent whose component is the activity class at the same
 * index. The two local arrays mirror NAMES and SCREENS in MainActivity, so a row added there needs
 * an entry in both arrays here.
 */
package cz.calbeto.physics_de;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheTopLevelScreensAndATapStartsEach() {
        String[] entries = {"Mechanics", "Molecular physics and thermodynamics",
                "Mechanical oscillations, waves and acoustics", "Electricity and magnetism", "Optics",
                "Quantum physics", "Hydromechanics", "Planets", "Dwarf planets", "Natural satellites", "The Sun"};
        Class<?>[] screens = {M_ListView.class, MPT_ListView.class, MOWA_ListView.class, EaM_ListView.class,
                O_ListView.class, QP_ListView.class, HListView.class, PlanetsListActivity.class,
                DwarfPlanetListActivity.class, NaturalSateliteListActivity.class, StarsInfoActivity.class};
        // setup takes the activity through create, start and resume, so the list is filled before
        // its rows are read.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(Arrays.asList(entries), Screens.rows(main));
        for (int i = 0; i < entries.length; i++) {
            // Screens.tap returns an Intent here. The row label is the failure message, so a
            // mismatch names the row whose target is wrong.
            assertEquals(entries[i], screens[i].getName(), Screens.tap(main, entries[i]).getComponent().getClassName());
        }
    }
}
