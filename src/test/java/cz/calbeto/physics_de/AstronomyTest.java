/*
 * Robolectric tests that go from the start screen into the planet, dwarf planet and natural
 * satellite lists and the Sun screen. They check the row order, search filtering, and the text of
 * chosen detail fields. Each test reaches a screen through Screens.fromStart with a start-screen
 * label, narrows a list with Screens.search, and opens a detail screen by passing the result of
 * Screens.tap to Screens.open. The expected rows show that a search matches a substring regardless
 * of case and keeps the list order.
 */
package cz.calbeto.physics_de;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AstronomyTest {

    /**
     * Reads the text of one detail field; the view at id must be a TextView or the cast fails.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void planetsListSearchAndDetail() {
        Activity list = Screens.fromStart("Planets");
        // The eight planets are expected in order of distance from the Sun.
        assertEquals(Arrays.asList("Mercury", "Venus", "Earth", "Mars", "Jupiter", "Saturn", "Uranus", "Neptune"),
                Screens.rows(list));

        // 'ur' matches Mercury and Saturn, and also the capital U of Uranus, so the filter ignores
        // case.
        Screens.search(list, "ur");
        assertEquals(Arrays.asList("Mercury", "Saturn", "Uranus"), Screens.rows(list));

        Activity uranus = Screens.open(Screens.tap(list, "Uranus"));
        assertEquals("Uranus", text(uranus, R.id.tvNAME));
        // Multi-line values give the same figure in two units, separated by a newline.
        assertEquals("2 870 972 220 km\n19.2184 AU", text(uranus, R.id.tvSemi_major_axis));
        assertEquals("20.11 AU\n3,008 Gm", text(uranus, R.id.tvAphelion));
        assertEquals("18.33 AU\n2,742 Gm", text(uranus, R.id.tvPerihelion));
        assertEquals("27", text(uranus, R.id.tvSatellites));
        assertEquals("68 K", text(uranus, R.id.tv_Surface_temp_mean));

        // Mercury is tapped on the list that is still filtered by 'ur', which contains it.
        Activity mercury = Screens.open(Screens.tap(list, "Mercury"));
        assertEquals("3.7 m/s^2\n0.38 g", text(mercury, R.id.tvSurface_gravity));
    }

    @Test
    public void dwarfPlanetsListSearchAndDetail() {
        Activity list = Screens.fromStart("Dwarf planets");
        assertEquals(Arrays.asList("Ceres", "Pluto", "Haumea", "Makemake", "Eris"), Screens.rows(list));

        // 'er' matches Ceres and, ignoring case, the E of Eris.
        Screens.search(list, "er");
        assertEquals(Arrays.asList("Ceres", "Eris"), Screens.rows(list));

        Activity eris = Screens.open(Screens.tap(list, "Eris"));
        assertEquals("Eris", text(eris, R.id.tv_NAME));
        // Each discoverer appears on a line of its own.
        assertEquals("M. E. Brown\nC. A. Trujillo\nD. L. Rabinowitz", text(eris, R.id.tv_Discovered));
        assertEquals("5.1.2005", text(eris, R.id.tv_Discovery_date));
        assertEquals("(136199) Eris", text(eris, R.id.tv_MPC_designation));
        assertEquals("1163\u00b16 km", text(eris, R.id.tv_Mean_radius));
        assertEquals("55 K", text(eris, R.id.tv_Surface_temp_max));

        // Clearing the query brings back every row, so Pluto, which 'er' had filtered out, can be
        // tapped.
        Screens.search(list, "");
        Activity pluto = Screens.open(Screens.tap(list, "Pluto"));
        assertEquals("0.620 m/s^2\n0.063 g", text(pluto, R.id.tv_Surface_gravity));
    }

    @Test
    public void naturalSatellitesListSearchAndDetail() {
        Activity list = Screens.fromStart("Natural satellites");
        assertEquals(21, Screens.rows(list).size());

        Screens.search(list, "Titan");
        // 'Titan' matches both Titan and Titania, because the match is on a substring.
        assertEquals(Arrays.asList("Titan", "Titania"), Screens.rows(list));

        Activity titania = Screens.open(Screens.tap(list, "Titania"));
        assertEquals("Titania", text(titania, R.id.tvNAME));
        assertEquals("Uranus", text(titania, R.id.tvPlanet));
        assertEquals("788.9 km", text(titania, R.id.tvRadius));
        assertEquals("8.705872 d", text(titania, R.id.tvOrbital_period));
        assertEquals("0.27", text(titania, R.id.tvAlbedov));
        assertEquals("Herschel", text(titania, R.id.tvDiscovered));

        // The query is cleared so that Moon, Io and Iapetus can all be tapped.
        Screens.search(list, "");
        assertEquals("0.12", text(Screens.open(Screens.tap(list, "Moon")), R.id.tvAlbedov));
        assertEquals("421 600 km", text(Screens.open(Screens.tap(list, "Io")), R.id.tvDistance_from_planet));
        assertEquals("3.26 km/s", text(Screens.open(Screens.tap(list, "Iapetus")), R.id.tvOrbital_velocity));
    }

    @Test
    public void theSunShowsItsFigures() {
        Activity sun = Screens.fromStart("The Sun");
        // The Sun row opens its detail screen directly, with no list in between.
        assertEquals("The Sun", Screens.title(sun));
        assertEquals("695 700 km", text(sun, R.id.tvEquatorial_radius));
        assertEquals("4.379\u00d710^6 km", text(sun, R.id.tvEquatorial_circumference));
        // Only the start or end of the multi-line luminosity and composition texts is compared, so
        // their middle lines are not checked.
        assertTrue(text(sun, R.id.tvLuminosity).startsWith("3.828\u00d710^26 W\n"));
        assertEquals("(1.98855\u00b10.00025)\u00d710^30 kg", text(sun, R.id.tvMass));
        String composition = text(sun, R.id.tvPhotospheric_composition);
        assertTrue(composition.startsWith("H = 73.46%\nHe = 24.85%\n"));
        assertTrue(composition.endsWith("\nS = 0.04%"));
    }

    @Test
    public void emptySearchBringsBackAllRowsAndNoMatchLeavesNone() {
        // No planet contains 'xyz', so the list becomes empty; clearing the query gives back all
        // eight rows.
        Activity list = Screens.fromStart("Planets");
        Screens.search(list, "xyz");
        assertEquals(Collections.emptyList(), Screens.rows(list));
        Screens.search(list, "");
        assertEquals(8, Screens.rows(list).size());
    }
}
