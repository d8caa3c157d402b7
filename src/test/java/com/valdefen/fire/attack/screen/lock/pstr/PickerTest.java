/*
 * Tests the two picker screens. Tapping a tile stores its number in the shared "SettingPreference"
 * file and closes the picker, and the next lock screen opened reads that number for its background
 * or gun. The helpers come from StartActivityTest.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import static com.valdefen.fire.attack.screen.lock.pstr.StartActivityTest.backgroundOf;
import static com.valdefen.fire.attack.screen.lock.pstr.StartActivityTest.openLockScreen;
import static com.valdefen.fire.attack.screen.lock.pstr.StartActivityTest.resourceOf;
import static com.valdefen.fire.attack.screen.lock.pstr.StartActivityTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    private static void pick(Class<? extends Activity> pickerClass, int tile, String key, int number) {
        Activity picker = Robolectric.buildActivity(pickerClass).setup().get();
        picker.findViewById(tile).performClick();

        // The key is read with default 0, so a tile that stored nothing fails here for any nonzero
        // number.
        assertEquals(number, settings().getInt(key, 0));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void backgroundTileStoresItsNumberAndTheNextLockScreenShowsIt() {
        // Tile ids and numbers line up here (t6 gives 6, bomb8 gives 8). The lock screen then maps
        // the stored number to the drawable with the same number.
        pick(SelectBackground.class, R.id.t6, "selecttheme", 6);
        assertEquals(R.drawable.background6, backgroundOf(openLockScreen()));
    }

    @Test
    public void gunTileStoresItsNumberAndTheNextLockScreenShowsIt() {
        pick(SelectBomb.class, R.id.bomb8, "selectgun", 8);
        assertEquals(R.drawable.gunb8, resourceOf(openLockScreen().gun.getBackground()));
    }
}
