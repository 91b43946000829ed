package app.arjun.Quicksnap;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** What a test reads off the screen, and waiting for an AsyncTask to show its result. */
final class Ui {

    static void waitFor(BooleanSupplier shown) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!shown.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the Snackbar on the activity, or null; read it before idling the main looper. */
    static String snackbar(Activity activity) {
        TextView text = (TextView) activity.findViewById(com.nispok.snackbar.R.id.sb__text);
        return text == null ? null : text.getText().toString();
    }
}
