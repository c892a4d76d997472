/*
 * Exercises PhysicalConstantDBAdapter against the Robolectric application context: open it, fill
 * it with insertConstant, query by name, then delete. The steps depend on that order, since the
 * fetches read what insertConstant wrote and the last delete runs on the emptied table.
 */
package cz.calbeto.physics_de;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhysicalConstantDBAdapterTest {

    @Test
    public void storesSearchesAndDeletesTheConstants() {
        PhysicalConstantDBAdapter db = new PhysicalConstantDBAdapter(RuntimeEnvironment.getApplication()).open();
        db.insertConstant();

        // The name lookup ignores case and matches part of the name, so "of the sun" finds two
        // rows: the mass first, then the radius.
        Cursor sun = db.fetchConstantByName("of the sun");
        assertEquals(2, sun.getCount());
        assertEquals("Mass of the Sun", sun.getString(sun.getColumnIndexOrThrow(PhysicalConstantDBAdapter.KEY_NAME)));
        assertEquals("Ms = 2 x 10^30 kg", sun.getString(sun.getColumnIndexOrThrow(PhysicalConstantDBAdapter.KEY_VALUE)));
        sun.moveToNext();
        assertEquals("RS = 6,96 x 10^8 m", sun.getString(sun.getColumnIndexOrThrow(PhysicalConstantDBAdapter.KEY_VALUE)));
        Cursor light = db.fetchConstantByName("Speed of light");
        assertEquals("c = 3 x 10^8 m.s^-1", light.getString(light.getColumnIndexOrThrow(PhysicalConstantDBAdapter.KEY_VALUE)));
        // An empty name matches all 22 stored constants, while an unknown name gives an empty
        // cursor.
        assertEquals(22, db.fetchConstantByName("").getCount());
        assertEquals(0, db.fetchConstantByName("no such constant").getCount());

        // deleteAllConstants returns true after removing rows and false once the table is already
        // empty.
        assertTrue(db.deleteAllConstants());
        assertEquals(0, db.fetchAllConstants().getCount());
        assertFalse(db.deleteAllConstants());
    }
}
