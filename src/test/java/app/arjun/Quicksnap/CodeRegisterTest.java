/*
 * Runs the code verification screen against a local DeviceServer that records each request and
 * refuses the code. One test types a code and checks the shown error, the request URL and Device
 * header, that coderegval stays empty, and that no next screen opens. The other submits no code
 * and checks that only a prompt appears and nothing reaches the server. Each test starts the
 * server before building the activity and stops it afterwards.
 */
package app.arjun.Quicksnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Base64;
import android.widget.EditText;

import app.efleet.quiksnap.R;
import devices.DeviceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: verifying the code, the app's licence check, which the firm's server stand-in refuses. */
@RunWith(RobolectricTestRunner.class)
public class CodeRegisterTest {

    DeviceServer server;
    CodeRegister activity;

    @Before
    public void open() throws Exception {
        // The IMEI is set before the activity is built, so the screen sees the same value the URL
        // assertion expects.
        MainActivityTest.setDeviceId(MainActivityTest.IMEI);
        server = DeviceServer.start();
        // Supplies the extras the registration step passes on, with the IMEI as QRCODE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeRegister.class)
                .putExtra("NAME", "Ravi").putExtra("MOBILE", "9876543210").putExtra("EMAIL", "ravi@fleet.in")
                .putExtra("CILENTCODE", "CL01").putExtra("QRCODE", MainActivityTest.IMEI).putExtra("servid", "1");
        // setup drives the activity through create, start and resume, so its views and listeners
        // exist.
        activity = Robolectric.buildActivity(CodeRegister.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void refusedCodeShowsTheErrorAndLeavesTheDeviceUnverified() throws Exception {
        ((EditText) activity.findViewById(R.id.edtRegCode)).setText("4711");
        activity.findViewById(R.id.Button1).performClick();
        // The request runs off the test thread, so this polls until a snackbar text exists.
        Ui.waitFor(() -> Ui.snackbar(activity) != null);

        // A 403 refusal is reported as "Error" followed by the status code.
        assertEquals("Error 403", Ui.snackbar(activity));
        DeviceServer.Request get = server.received.get(0);
        // The code "4711" and the application name travel as query parameters next to the IMEI.
        assertTrue(get.uri, get.uri.startsWith("/api/Devices/GetDevice?imei=" + MainActivityTest.IMEI + "&code=4711&application=EMISTIMAGEUPLOAD"));
        assertTrue(get.authorization.startsWith("Device "));
        // substring(7) skips the "Device " prefix, and the rest is Base64 text whose decoded form
        // ends with the application name.
        String credentials = new String(Base64.decode(get.authorization.substring(7), Base64.DEFAULT));
        assertTrue(credentials, credentials.endsWith(":EMISTIMAGEUPLOAD"));
        // No coderegval row means the device stays unverified.
        Cursor rows = activity.openOrCreateDatabase("ContainerRegister", Context.MODE_PRIVATE, null)
                .rawQuery("SELECT * FROM coderegval", null);
        assertEquals(0, rows.getCount());
        rows.close();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyCodeIsNotSent() throws Exception {
        // The code field is left empty.
        activity.findViewById(R.id.Button1).performClick();

        assertEquals("Please insert verification code ", Ui.snackbar(activity));
        // Gives any background request time to arrive before asserting that none did.
        Thread.sleep(300);
        assertEquals(0, server.received.size());
    }
}
