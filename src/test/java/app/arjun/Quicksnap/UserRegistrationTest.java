/*
 * Drives the User_Registration screen against a DeviceServer started fresh for each test. Each
 * test opens the screen with the device IMEI as its "name" extra, enters the four fields and
 * presses submit, then polls with Ui.waitFor until the result appears: a started activity, a toast
 * or a dialog. The first test checks the JSON body the server received, the extras handed to
 * CodeRegister and the saved preferences. The second checks that each validation toast comes with
 * no request and no new screen. The third checks that with no active network a "No Internet
 * Connection" dialog is shown.
 */
package app.arjun.Quicksnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import app.efleet.quiksnap.R;
import devices.DeviceServer;
import dmax.dialog.SpotsDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: registering the device with the firm's server (its stand-in on this machine). */
@RunWith(RobolectricTestRunner.class)
public class UserRegistrationTest {

    DeviceServer server;

    @Before
    public void startServer() throws Exception {
        // Called before the server starts so the screen opened afterwards sees this IMEI.
        MainActivityTest.setDeviceId(MainActivityTest.IMEI);
        server = DeviceServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    User_Registration open() {
        // The IMEI sent in the "name" extra is what the first test expects back as the JSON "IMEI"
        // field and as the "QRCODE" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), User_Registration.class).putExtra("name", MainActivityTest.IMEI);
        return Robolectric.buildActivity(User_Registration.class, intent).setup().get();
    }

    static void fill(User_Registration a, String name, String mobile, String email, String code) {
        ((EditText) a.findViewById(R.id.edtName)).setText(name);
        ((EditText) a.findViewById(R.id.edtMobile)).setText(mobile);
        ((EditText) a.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) a.findViewById(R.id.edtCLientCode)).setText(code);
        // Submitting is part of filling, so every caller both enters the values and sends them.
        a.findViewById(R.id.imageButton1).performClick();
    }

    @Test
    public void registrationIsSentAndOpensVerification() throws Exception {
        User_Registration a = open();
        fill(a, "Ravi", "9876543210", "ravi@fleet.in", "CL01");
        // Checked straight after the click, while the request is still running, because the
        // SpotsDialog is up before any reply arrives.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof SpotsDialog);
        // peek leaves the intent queued, so getNextStartedActivity can still read it below.
        Ui.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        // Nothing else reaches the server before the post, so entry 0 is the registration.
        JSONObject sent = new JSONObject(server.received.get(0).body);
        assertEquals(MainActivityTest.IMEI, sent.getString("IMEI"));
        assertEquals("Ravi", sent.getString("Name"));
        assertEquals("9876543210", sent.getString("Mobile"));
        assertEquals("ravi@fleet.in", sent.getString("Email"));
        assertEquals("CL01", sent.getString("ClientCode"));
        assertEquals("EMISTIMAGEUPLOAD", sent.getString("Application"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CodeRegister.class.getName(), next.getComponent().getClassName());
        assertEquals("Ravi", next.getStringExtra("NAME"));
        assertEquals("9876543210", next.getStringExtra("MOBILE"));
        assertEquals("ravi@fleet.in", next.getStringExtra("EMAIL"));
        assertEquals("CL01", next.getStringExtra("CILENTCODE"));
        assertEquals(MainActivityTest.IMEI, next.getStringExtra("QRCODE"));
        // A fresh server numbers IMEIs from ids.size() + 1, so the first IMEI it sees gets Id 1,
        // which arrives here as "1".
        assertEquals("1", next.getStringExtra("servid"));
        SharedPreferences prefs = a.getSharedPreferences("TRANSCATION-ID", 0);
        assertEquals(MainActivityTest.IMEI, prefs.getString("IMEI", null));
        assertEquals("CL01", prefs.getString("ClientCode", null));
    }

    @Test
    public void badInputIsRefusedAndNothingSent() throws Exception {
        // Each row holds name, mobile, email, client code and the toast expected: an empty name, a
        // nine-digit mobile, then an email with no dot after the @.
        String[][] cases = {
                {"", "9876543210", "ravi@fleet.in", "CL01", "Please fill all details!.."},
                {"Ravi", "987654321", "ravi@fleet.in", "CL01", "Please insert valid mobile number "},
                {"Ravi", "9876543210", "ravi@fleet", "CL01", "Please insert valid email_id like abc@xyz.com"},
        };
        for (String[] c : cases) {
            // Clears the previous row's toast so it cannot satisfy this row's wait.
            ShadowToast.reset();
            User_Registration a = open();
            fill(a, c[0], c[1], c[2], c[3]);
            Ui.waitFor(() -> c[4].equals(ShadowToast.getTextOfLatestToast()));
            // Gives a request that was wrongly sent time to reach the server before checking that
            // none arrived.
            Thread.sleep(300);
            // The expected toast is used as the message, so a failure names the row.
            assertEquals(c[4], 0, server.received.size());
            assertNull(c[4], shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void noNetworkShowsItsDialogAfterTheTask() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is what makes the screen take its no-network path.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        User_Registration a = open();
        fill(a, "Ravi", "9876543210", "ravi@fleet", "CL01");
        // the SpotsDialog shown meanwhile is an AlertDialog too
        Ui.waitFor(() -> "No Internet Connection".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));

        // The dialog must still be open, not only created and then dismissed.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
