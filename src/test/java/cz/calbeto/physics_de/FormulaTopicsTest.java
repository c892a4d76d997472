/*
 * Robolectric tests for five formula topics and for the formula screen itself. Each topic test
 * opens the topic from the start screen, checks its row count, filters it by a search word, and
 * compares a tapped formula's title, description resource, picture and base-unit lines through
 * Screens.assertFormula. Group rows such as Humidity open a further list. The last test starts
 * FormulaViewActivity directly with hand-built extras to check how absent or empty quantities are
 * shown and that the up button closes the screen.
 */
package cz.calbeto.physics_de;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cz.calbeto.physics_de.Formulas.FormulaViewActivity;
import cz.calbeto.physics_de.Formulas.MolecularPhysicsAndThermodynamics.MPaT_Category;

@RunWith(RobolectricTestRunner.class)
public class FormulaTopicsTest {

    @Test
    public void molecularPhysicsListSearchFormulaAndGroups() {
        Activity list = Screens.fromStart("Molecular physics and thermodynamics");
        assertEquals(15, Screens.rows(list).size());

        Screens.search(list, "capacity");
        // Three rows contain 'capacity', and they stay in list order.
        assertEquals(Arrays.asList("Heat capacity", "Specific heat capacity", "Heat capacity ratio"), Screens.rows(list));
        Screens.assertFormula(Screens.tap(list, "Specific heat capacity"), "Specific heat capacity",
                R.string.specific_heat_capacity_description, R.drawable.specific_heat_capacity,
                "[ c ] = Jkg^-1K^-1", "[ Q ] = J", "[ m ] = kg", "[ \u0394T ] = K");

        Screens.search(list, "");
        Activity humidity = Screens.open(Screens.tap(list, "Humidity"));
        // The Humidity group row opens a list of two rows whose labels are shorter than the
        // formula titles: the 'Absolute' row opens 'Absolute humidity'.
        assertEquals(Arrays.asList("Relative", "Absolute"), Screens.rows(humidity));
        Screens.assertFormula(Screens.tap(humidity, "Absolute"), "Absolute humidity",
                R.string.absolute_description, R.drawable.humidity_absolute,
                "[ \u03a6 ] = g/m^3", "[ m ] = kg", "[ V ] = l");

        // MPaT_Category is passed together with two group row names.
        Screens.assertGroups(list, MPaT_Category.class, "Thermal expansion in solids", "Humidity");

        // Heat engine is tapped on the full list; its efficiency η has no unit, so the expected
        // line ends in spaces.
        Screens.assertFormula(Screens.tap(list, "Heat engine"), "Heat engine",
                R.string.cyclic_process_description3, R.drawable.heat_engine,
                "[ \u03b7 ] =  ", "[ T2 ] = K", "[ T ] = K");
        Screens.assertFormula(Screens.tap(list, "Capillary pressure"), "Capillary pressure",
                R.string.capillary_pressure_description, R.drawable.capillary_pressure,
                "[ p ] = Pa", "[ \u03c3 ] = N/m", "[ r ] = m");
    }

    @Test
    public void oscillationsWavesAndAcousticsListSearchAndFormula() {
        Activity list = Screens.fromStart("Mechanical oscillations, waves and acoustics");
        assertEquals(11, Screens.rows(list).size());

        Screens.search(list, "sound");
        assertEquals(Arrays.asList("Sound intensity"), Screens.rows(list));
        Screens.assertFormula(Screens.tap(list, "Sound intensity"), "Sound intensity",
                R.string.sound_intensity_description, R.drawable.sound_intensity,
                "[ I ] = W/m^2", "[ P ] = W", "[ S ] = m^2");
    }

    @Test
    public void opticsListSearchAndFormula() {
        Activity list = Screens.fromStart("Optics");
        assertEquals(21, Screens.rows(list).size());

        Screens.search(list, "crit");
        // Only one optics row contains 'crit'.
        assertEquals(Arrays.asList("Critical angle"), Screens.rows(list));
        Screens.assertFormula(Screens.tap(list, "Critical angle"), "Critical angle",
                R.string.critical_angle_description, R.drawable.critical_angle,
                "[ \u03b1 ] = \u00b0", "[ n2 ] =  ", "[ n1 ] =  ");

        // The tap right after searching 'point' needs 'Illuminance (point source)' to be among the
        // matches.
        Screens.search(list, "point");
        Screens.assertFormula(Screens.tap(list, "Illuminance (point source)"), "Illuminance (point source)",
                R.string.illuminance2_description, R.drawable.iluminance2,
                "[ E ] = lx", "[ I ] = cd", "[ r ] = m", "[ \u03b1 ] = \u00b0");
    }

    @Test
    public void quantumPhysicsListSearchAndFormula() {
        Activity list = Screens.fromStart("Quantum physics");
        assertEquals(9, Screens.rows(list).size());

        Screens.search(list, "photon");
        assertEquals(Arrays.asList("Photon energy", "Photon momentum", "Photon mass"), Screens.rows(list));
        Screens.assertFormula(Screens.tap(list, "Photon momentum"), "Photon momentum",
                R.string.photon_momentum_description, R.drawable.photon_momentum,
                "[ p ] = kgm/s", "[ h ] = Js", "[ f ] = Hz", "[ c ] = m/s");
        // The Photon mass row uses the photon_weight_description resource.
        Screens.assertFormula(Screens.tap(list, "Photon mass"), "Photon mass",
                R.string.photon_weight_description, R.drawable.photon_mass,
                "[ m ] = kg", "[ h ] = Js", "[ \u03bb ] = m", "[ c ] = m/s");
    }

    @Test
    public void hydromechanicsListSearchAndFormula() {
        Activity list = Screens.fromStart("Hydromechanics");
        assertEquals(8, Screens.rows(list).size());

        Screens.search(list, "hydr");
        // 'hydr' matches four of the eight rows, in list order.
        assertEquals(Arrays.asList("Hydraulic press", "Hydraulic pressure", "Hydrostatic force", "Hydrostatic buoyancy"),
                Screens.rows(list));
        Screens.assertFormula(Screens.tap(list, "Hydrostatic buoyancy"), "Hydrostatic buoyancy",
                R.string.hydrostatic_buoyancy_description, R.drawable.hydrostatic_buoyancy,
                "[ Fb ] = N", "[ V ] = l", "[ \u03c1 ] = kg/m^3", "[ g ] = m/s^2");
        Screens.assertFormula(Screens.tap(list, "Hydraulic pressure"), "Hydraulic pressure",
                R.string.hydraulic_pressure_description, R.drawable.hydraulic_pressure,
                "[ p ] = Pa", "[ \u03c1 ] = kg/m^3", "[ g ] = m/s^2", "[ h ] = m");
    }

    @Test
    public void formulaScreenLeavesOutAbsentOrEmptyQuantitiesAndUpGoesBack() {
        // Element1 has a symbol and a unit, Element2 has both empty, Element4 has a symbol but no
        // unit extra, Element3 and Element5 are absent, and Element6 is complete.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormulaViewActivity.class)
                .putExtra("Name", "Test formula").putExtra("Description", "What it gives.")
                .putExtra("Element1", "v").putExtra("Element1_Base_Unit", "m/s")
                .putExtra("Element2", "").putExtra("Element2_Base_Unit", "")
                .putExtra("Element4", "F")
                .putExtra("Element6", "E").putExtra("Element6_Base_Unit", "J");
        Activity formula = Robolectric.buildActivity(FormulaViewActivity.class, intent).setup().get();

        assertEquals("Test formula", Screens.title(formula));
        // Only Element1 and Element6 are shown, each as '[ symbol ] = unit' on its own line after
        // 'Base units:', and the text ends with a newline. Element6 still appears after the gaps
        // at 3 to 5, so a missing quantity does not stop the listing.
        assertEquals("What it gives.\nBase units:\n[ v ] = m/s\n[ E ] = J\n",
                ((TextView) formula.findViewById(R.id.tv_description)).getText().toString());
        // The up item must be consumed and must finish the activity.
        assertTrue(shadowOf(formula).clickMenuItem(android.R.id.home));
        assertTrue(formula.isFinishing());
    }
}
