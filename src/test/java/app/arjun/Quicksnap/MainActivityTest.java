/*
 * Starts the launcher activity under Robolectric in three device states. With an unknown IMEI it
 * goes to registration and finishes. With a verified IMEI already in coderegval it opens the
 * categories and finishes. With no device id it stays open and shows a toast. setDeviceId and IMEI
 * are shared with CodeRegisterTest.
 */
package app.arjun.Quicksnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import app.efleet.quiksnap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the launcher screen. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Device id shared by tests in this package.
     */
    static final String IMEI = "356938035643809";

    /**
     * Sets the id that the Robolectric TelephonyManager reports, before any activity reads it.
     */
    static void setDeviceId(String id) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
    }

    @Test
    public void unknownDeviceIsSentToRegistration() {
        setDeviceId(IMEI);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(User_Registration.class.getName(), next.getComponent().getClassName());
        // The IMEI is handed on under the extra key "name".
        assertEquals(IMEI, next.getStringExtra("name"));
        assertTrue(activity.isFinishing());
        // The launcher creates the coderegval table even when the device is unknown.
        Cursor c = activity.openOrCreateDatabase("ContainerRegister", Context.MODE_PRIVATE, null)
                .rawQuery("SELECT name FROM sqlite_master WHERE name = 'coderegval'", null);
        assertEquals(1, c.getCount());
        c.close();
    }

    @Test
    public void verifiedDeviceOpensTheCategories() {
        setDeviceId(IMEI);
        // Seeds a verified row before launch, so the check finds the IMEI with Verified "yes".
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("ContainerRegister", Context.MODE_PRIVATE, null);
        // Creates the table by hand, because this test does not rely on the launcher to create it
        // first.
        db.execSQL("CREATE TABLE coderegval ( Id integer primary key autoincrement, IMEINo varchar(50), Verified varchar(50))");
        db.execSQL("INSERT INTO coderegval (IMEINo, Verified) VALUES (?, ?)", new Object[] {IMEI, "yes"});
        db.close();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(Add_Records_Category.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noDeviceIdKeepsTheMainScreen() {
        // No device id has been set in this test.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The missing id is reported as text ending in "null", and the launcher neither moves on
        // nor finishes.
        assertEquals("No IMEI null", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // The main layout and options menu are still built, because the screen stays.
        assertNotNull(activity.findViewById(R.id.btnTyreIn));
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }
}
