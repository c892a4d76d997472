package cz.calbeto.physics_de;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cz.calbeto.physics_de.Formulas.FormulaViewActivity;

/** Drives the real screens under Robolectric as a person would: read, type, tap. */
public final class Screens {

    private Screens() {
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app and opens the start screen's entry {@code entry}. */
    public static Activity fromStart(String entry) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return open(tap(main, entry));
    }

    public static ListView list(Activity activity) {
        List<ListView> lists = find(activity.findViewById(android.R.id.content), ListView.class);
        return lists.isEmpty() ? null : lists.get(0);
    }

    public static List<String> rows(Activity activity) {
        ListView list = list(activity);
        ListAdapter adapter = list == null ? null : list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    /** Taps the row whose text is {@code text} and returns the Intent the tap started, or null. */
    public static Intent tap(Activity activity, String text) {
        int position = rows(activity).indexOf(text);
        if (position < 0) {
            throw new AssertionError("no row " + text + " in " + rows(activity));
        }
        ListView list = list(activity);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types into the search box and waits until the list has taken the filter's result. */
    public static void search(Activity activity, String text) {
        final boolean[] changed = {false};
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }

            @Override
            public void onInvalidated() {
                changed[0] = true;
            }
        };
        ListAdapter adapter = list(activity).getAdapter();
        adapter.registerDataSetObserver(observer);
        ((EditText) activity.findViewById(R.id.et_search)).setText(text);
        long end = System.currentTimeMillis() + 10000;
        while (!changed[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        adapter.unregisterDataSetObserver(observer);
        if (!changed[0]) {
            throw new AssertionError("the list did not take the search " + text);
        }
    }

    /**
     * Opens the formula screen that {@code started} names and checks its title, image and text:
     * the description, the base-unit heading and one "[ symbol ] = unit" line per quantity.
     */
    public static Activity assertFormula(Intent started, String name, int description, int image, String... lines) {
        assertEquals(FormulaViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(image, started.getIntExtra("image", 0));
        Activity formula = open(started);
        assertEquals(name, title(formula));
        assertNotNull(((ImageView) formula.findViewById(R.id.image_formula)).getDrawable());
        StringBuilder text = new StringBuilder(formula.getString(description) + "\nBase units:\n");
        for (String line : lines) {
            text.append(line).append('\n');
        }
        assertEquals(text.toString(), ((TextView) formula.findViewById(R.id.tv_description)).getText().toString());
        return formula;
    }

    /**
     * Taps each group row of a formula list: it opens only {@code category}, titled with the row's
     * name, which lists two or more formulas, and each of them opens the formula screen under its name.
     */
    public static void assertGroups(Activity list, Class<?> category, String... names) {
        for (String name : names) {
            Intent group = tap(list, name);
            assertNull(name, shadowOf(list).getNextStartedActivity());
            assertEquals(category.getName(), group.getComponent().getClassName());
            Activity entries = open(group);
            assertEquals(name, title(entries));
            assertTrue(name, rows(entries).size() >= 2);
            for (String entry : rows(entries)) {
                Intent formula = tap(entries, entry);
                assertEquals(FormulaViewActivity.class.getName(), formula.getComponent().getClassName());
                assertTrue(entry, formula.getStringExtra("Name").toLowerCase().contains(entry.toLowerCase()));
                assertNotEquals(entry, 0, formula.getIntExtra("image", 0));
            }
        }
    }

    public static String title(Activity activity) {
        CharSequence title = ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        return title == null ? null : title.toString();
    }

    /** The texts of the screen's text views outside its lists, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(activity.findViewById(android.R.id.content), TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
