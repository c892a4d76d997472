/*
 * Robolectric test of the electricity and magnetism list. It checks the row count, that a search
 * keeps only Coulomb's law, and that this formula's screen shows the expected title, description,
 * picture and base-unit lines. It then opens the magnetic induction group and one formula in it,
 * and finally passes EaM_Category and three group row names to Screens.assertGroups.
 */
package cz.calbeto.physics_de;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cz.calbeto.physics_de.Formulas.ElectricityAndMagnetism.EaM_Category;

@RunWith(RobolectricTestRunner.class)
public class ElectricityAndMagnetismTest {

    @Test
    public void listSearchFormulaAndEveryGroup() {
        Activity list = Screens.fromStart("Electricity and magnetism");
        assertEquals(38, Screens.rows(list).size());

        // The lower-case query matches "Coulomb's law", so the search ignores case.
        Screens.search(list, "coulomb");
        assertEquals(Arrays.asList("Coulomb's law"), Screens.rows(list));
        // The last expected line ends with spaces and no unit, because εr has no unit.
        Screens.assertFormula(Screens.tap(list, "Coulomb's law"), "Coulomb's law",
                R.string.coulombs_law_description, R.drawable.coulomb_law,
                "[ F ] = N", "[ Q1 ] = C", "[ Q2 ] = C", "[ r ] = m", "[ \u03b50 ] = F/m", "[ \u03b5r ] =  ");

        // The query is cleared first so that the group row can be found among all 38 rows.
        Screens.search(list, "");
        Activity induction = Screens.open(Screens.tap(list, "Magnetic induction"));
        Screens.assertFormula(Screens.tap(induction, "Magnetic induction (definition)"), "Magnetic induction (definition)",
                R.string.magnetic_induction_definition_description, R.drawable.magnetic_induction_definition,
                "[ B ] = T", "[ F ] = N", "[ I ] = A", "[ l ] = m");

        Screens.assertGroups(list, EaM_Category.class, "Magnetic induction", "Alternating current power",
                "The speed of propagation of electromagnetic waves");
    }
}
