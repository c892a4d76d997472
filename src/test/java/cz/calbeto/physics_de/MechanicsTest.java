/*
 * Walks the Mechanics part of the app under Robolectric through the Screens helpers. It opens the
 * part from the start screen and checks the row count, then filters by search and opens one
 * formula screen. It then opens one group and finally taps every group row in turn, all on the
 * same list activity.
 */
package cz.calbeto.physics_de;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cz.calbeto.physics_de.Formulas.Mechanics.M_Category;

@RunWith(RobolectricTestRunner.class)
public class MechanicsTest {

    @Test
    public void listSearchFormulaAndEveryGroup() {
        Activity list = Screens.fromStart("Mechanics");
        // The full list holds 38 rows before any search text is typed.
        assertEquals(38, Screens.rows(list).size());

        // search waits until the adapter reports a change, so the rows read next are already
        // filtered; "kinetic" leaves two rows.
        Screens.search(list, "kinetic");
        assertEquals(Arrays.asList("Kinetic energy", "Kinetic energy of rotation"), Screens.rows(list));
        Screens.assertFormula(Screens.tap(list, "Kinetic energy of rotation"), "Kinetic energy of rotation",
                R.string.kinetic_energy_of_rotation_description, R.drawable.angular_kinetic_energy,
                "[ Ek ] = J", "[ J ] = kgm^2", "[ \u03c9 ] = s^-1");

        // Clearing the search brings back the full list, which is needed because "Uniform motion"
        // was filtered out by "kinetic".
        Screens.search(list, "");
        Activity uniform = Screens.open(Screens.tap(list, "Uniform motion"));
        assertEquals(Arrays.asList("Velocity", "Distance"), Screens.rows(uniform));
        Screens.assertFormula(Screens.tap(uniform, "Velocity"), "Velocity",
                R.string.uniform_motion_velocity_description, R.drawable.uniform_motion_velocity,
                "[ v ] = m/s", "[ s ] = m", "[ t ] = s");

        // Each named row must start M_Category rather than a formula screen, and each group must
        // list two or more formulas.
        Screens.assertGroups(list, M_Category.class, "Uniform motion", "Uniformly accelerated motion", "Free fall",
                "Vertical throw upwards", "Uniform circular motion", "Moment of inertia", "Simple machines",
                "Gravitational field intensity");
    }
}
