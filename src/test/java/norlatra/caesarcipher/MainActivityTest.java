/*
 * Robolectric tests that drive MainActivity through its views and also call its static helpers
 * directly. Before each test, start() builds a fresh activity. The encrypt helper fills the
 * message, shift spinner and spacing fields, then triggers encryption from the button or a toolbar
 * menu item. It then reads the result from the encrypted field, so the field values carry from one
 * call to the next within a test.
 */
package norlatra.caesarcipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private Toolbar toolbar;

    @Before
    public void start() {
        // setupActivity takes the activity through its lifecycle. Idling the main looper runs any
        // posted work before the tests look at the toolbar.
        activity = Robolectric.setupActivity(MainActivity.class);
        toolbar = activity.findViewById(R.id.toolbar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String encrypt(String message, int shift, String spacing, int viaItem) {
        ((EditText) activity.findViewById(R.id.message)).setText(message);
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(shift - 1);
        ((EditText) activity.findViewById(R.id.spacing)).setText(spacing);
        // A viaItem of 0 means the button; any other value is a menu item id, and the menu must
        // report that it handled it.
        if (viaItem == 0) {
            activity.findViewById(R.id.button_encrypt).performClick();
        } else {
            assertTrue(toolbar.getMenu().performIdentifierAction(viaItem, 0));
        }
        return output();
    }

    private String output() {
        return ((EditText) activity.findViewById(R.id.encrypted)).getText().toString();
    }

    @Test
    public void startsWithToolbarMenuAndShifts() {
        assertNotNull(activity.getSupportActionBar());
        TextView title = (TextView) toolbar.getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), title.getText());
        int background = ((ColorDrawable) toolbar.getBackground()).getColor();
        // Requires a contrast ratio of at least 3 between the title text and the toolbar
        // background.
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), background) >= 3);
        assertEquals("Encrypt", toolbar.getMenu().findItem(R.id.action_encrypt).getTitle());
        assertEquals("Demo", toolbar.getMenu().findItem(R.id.action_demo).getTitle());
        Spinner spinner = activity.findViewById(R.id.spinner);
        assertEquals(26, spinner.getCount());
        assertEquals("1", spinner.getItemAtPosition(0));
        assertEquals("26", spinner.getItemAtPosition(25));
    }

    @Test
    public void buttonEncryptsKeepingSpacesWithSpacingZero() {
        assertEquals("KHOOR, ZRUOG!", encrypt("Hello, World!", 3, "0", 0));
        assertEquals("ABC", encrypt("xyz", 3, "", 0));
    }

    @Test
    public void menuEncryptsInPaddedGroups() {
        // "Hello, World" with shift 3 becomes "KHOOR,ZRUOG" once its space is dropped (11
        // characters). Split into threes, each group gets a trailing space and the last group is
        // padded with "x": "KHO OR, ZRU OGx ".
        assertEquals("KHO OR, ZRU OGx ", encrypt("Hello, World", 3, "3", R.id.action_encrypt));
    }

    @Test
    public void demoFillsFieldsAndEncryptsInFours() {
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_demo, 0));
        assertEquals("Thank you for using Jane Doe's Caesar Cipher",
                ((EditText) activity.findViewById(R.id.message)).getText().toString());
        assertEquals("4", ((EditText) activity.findViewById(R.id.spacing)).getText().toString());
        // With spacing 4, the final group "S" is padded to "Sxxx".
        assertEquals("UIBO LZPV GPSV TJOH KBOF EPF' TDBF TBSD JQIF Sxxx ", output());
    }

    @Test
    public void tooLargeSpacingShowsSnackbarAndKeepsOutput() {
        // Output becomes "BCD" here. The last assertion expects both the empty message and the
        // oversized spacing to leave it unchanged.
        encrypt("abc", 1, "0", 0);
        encrypt("", 1, "4", 0);
        encrypt("abcd", 1, "012345678901", 0);
        // Idles the looper again so the snackbar view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Spacing is too large", snack.getText().toString());
        assertEquals("BCD", output());
    }

    @Test
    public void numberRules() {
        // An empty string parses to 0 rather than failing.
        assertEquals(0, MainActivity.parseInt(""));
        assertEquals(0, MainActivity.parseInt("000"));
        assertEquals(7, MainActivity.parseInt("007"));
        assertEquals(4096, MainActivity.parseInt("4096"));
        assertFalse(MainActivity.isNumber(""));
        assertFalse(MainActivity.isNumber("-4"));
        assertTrue(MainActivity.isNumber("12"));
    }

    @Test
    public void cipherEdges() {
        // A shift of 26 wraps all the way round, returning the text unchanged. The space and the
        // digit pass through untouched.
        assertEquals("HELLO", MainActivity.Encrypt("HELLO", 26));
        assertEquals("HELLO 2", MainActivity.encryptForZero("HELLO 2", 26));
    }
}
