package app.arjun.Quicksnap;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/** What a user does and reads on a screen, and waiting for an AsyncTask to show its result. */
public final class Ui {

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // click listeners exist before a test clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Clicks a button of the category screen and the dialog's entry; returns the screen it started. */
    public static Intent choose(Activity category, int button, int entry) {
        category.findViewById(button).performClick();
        // Only the newest dialog is read, so the button must open exactly one list dialog per
        // call.
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        shadowOf(list).performItemClick(entry);
        // This consumes the started intent; a later call returns the next one, or null.
        return shadowOf(category).getNextStartedActivity();
    }

    /** Taps an image view and answers the camera with a small photo of one colour. */
    public static void takePhoto(Activity screen, int imageView, int colour) {
        screen.findViewById(imageView).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // No camera runs under Robolectric; the test answers the capture intent itself below.
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction())) {
            fail("camera not started");
        }
        // An 8x8 bitmap in the "data" extra is how ACTION_IMAGE_CAPTURE returns a thumbnail when
        // no output URI is given.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    public static void waitFor(BooleanSupplier shown) throws InterruptedException {
        // 15 s deadline; fail throws, so the loop ends at the first check after it.
        long deadline = System.currentTimeMillis() + 15000;
        while (!shown.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(20);
            // Posted main-looper work, such as an AsyncTask's onPostExecute, only runs here, never
            // while the test thread sleeps.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the Snackbar on the activity, or null; read it before idling the main looper. */
    public static String snackbar(Activity activity) {
        // The view id comes from the nispok Snackbar library; it is absent until a Snackbar is
        // attached.
        TextView text = (TextView) activity.findViewById(com.nispok.snackbar.R.id.sb__text);
        return text == null ? null : text.getText().toString();
    }

    public static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The drawable resource an image view shows, or -1 for a bitmap. */
    public static int resourceOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
