package cz.calbeto.physics_de;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Not a test: starts the app in Robolectric and prints each screen it reaches.
 * mvn -q test -Dtest=StartApp -Dtaps="Optics,search:crit,Critical angle"
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(screen);
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", "").split(",")));
        while (!taps.isEmpty() && !taps.get(0).isEmpty()) {
            String tap = taps.remove(0);
            if (tap.startsWith("search:")) {
                Screens.search(screen, tap.substring("search:".length()));
                print(screen);
                continue;
            }
            // A row's own text may hold commas: join the following items until a row matches.
            while (!Screens.rows(screen).contains(tap) && !taps.isEmpty()) {
                tap = tap + "," + taps.remove(0);
            }
            Intent started = Screens.tap(screen, tap);
            if (started != null) {
                screen = Screens.open(started);
            }
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + Screens.title(screen));
        for (String text : Screens.texts(screen)) {
            System.out.println("   " + text.replace("\n", "\n   "));
        }
        for (String row : Screens.rows(screen)) {
            System.out.println(" - " + row);
        }
    }
}
