/*
 * Checks DecimalInputWatcher through a real EditText: text set in one go comes back cut to five
 * integer digits and two decimals, with a leading dot or zero fixed.
 */
package app.util7;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Amounts typed for a custom food keep at most the allowed integer and decimal digits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalInputWatcherTest {

    private String typed(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        // The watcher is attached before setText, so it sees the whole new text and rewrites it.
        editText.addTextChangedListener(new DecimalInputWatcher(editText));
        editText.setText(text);
        return editText.getText().toString();
    }

    @Test
    public void extraDecimalsAreCut() {
        assertEquals("1.23", typed("1.2345"));
    }

    @Test
    public void extraIntegerDigitsAreCutWithoutADot() {
        assertEquals("12345", typed("123456"));
    }

    @Test
    public void aLeadingDotGetsAZeroAndALeadingZeroGoes() {
        assertEquals("0.5", typed(".5"));
        // 012 loses its leading zero, while the 0 before a dot is kept.
        assertEquals("12", typed("012"));
        assertEquals("0.5", typed("0.5"));
    }
}
