/*
 * Drives the hired-vehicle flow through real activities. The first test picks Add from the
 * categories, enters a split vehicle number whose parts move focus along, opens a driving licence
 * capture, saves one photo and the licence fields, and then checks the stored row, the list row
 * and the image screen. The second checks the missing-series prompt and the refresh and back
 * buttons. The third checks which fields an RC document shows. Intents from one screen are fed
 * into Ui.start to open the next.
 */
package app.arjun.Quicksnap.HireVehicleDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import app.arjun.Quicksnap.Add_Records_Category;
import app.arjun.Quicksnap.Ui;
import app.arjun.Quicksnap.database.QuickSnapHelper;
import app.efleet.quiksnap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 9 to 12: hired vehicle capture, list and photos. */
@RunWith(RobolectricTestRunner.class)
public class HiredVehicleFlowTest {

    /**
     * Looks up an EditText by id on the given screen.
     */
    static EditText field(android.app.Activity screen, int id) {
        return (EditText) screen.findViewById(id);
    }

    @Test
    public void licenceIsCapturedListedAndShown() throws Exception {
        Add_Records_Category category = Ui.start(Add_Records_Category.class, null);
        // Row 0 is "Add Record". The category screen finishes because choose closes it on the add
        // path.
        Intent add = Ui.choose(category, R.id.btnHiredVehicle, 0);
        assertTrue(category.isFinishing());

        HireVehicleDetailsMain vehicle = Ui.start(HireVehicleDetailsMain.class, add);
        // Entering the state part moves focus on to the code part, and the code part moves it on
        // to the series.
        field(vehicle, R.id.txtVehSt).requestFocus();
        field(vehicle, R.id.txtVehSt).setText("MH");
        assertTrue(field(vehicle, R.id.txtVehCode).isFocused());
        field(vehicle, R.id.txtVehCode).setText("12");
        assertTrue(field(vehicle, R.id.txtVehSeries).isFocused());
        field(vehicle, R.id.txtVehSeries).setText("AB");
        // After "AB" the focus stays in the series, so the number field is filled directly. Four
        // digits there move focus on to the vehicle type.
        assertTrue(field(vehicle, R.id.txtVehSeries).isFocused());
        field(vehicle, R.id.txtVehNo).setText("1234");
        assertTrue(field(vehicle, R.id.hvVehicleType).isFocused());
        field(vehicle, R.id.hvVehicleType).setText("Truck");
        field(vehicle, R.id.hvVehicleCategory).setText("Open");
        // The driving licence button sends the joined number "MH12AB1234" and the type "DL".
        vehicle.findViewById(R.id.hvDrivingLicense).performClick();
        Intent document = shadowOf(vehicle).getNextStartedActivity();
        assertEquals("MH12AB1234", document.getStringExtra("vehicleNo"));
        assertEquals("DL", document.getStringExtra("type"));

        AddHiredVehicleRecords capture = Ui.start(AddHiredVehicleRecords.class, document);
        // DL shows licence fields only, so the chassis field stays hidden.
        assertEquals(View.GONE, capture.findViewById(R.id.edtChassisNo).getVisibility());
        field(capture, R.id.edtLicenseNo).setText("MH1220110012345");
        field(capture, R.id.edtIssuingAuthority).setText("RTO Pune");
        field(capture, R.id.edtValidity).setText("2030-01-31");
        // Fills slot 0 only, which leaves image_two null below.
        Ui.takePhoto(capture, R.id.imgOne, Color.GREEN);
        capture.findViewById(R.id.btnSave).performClick();
        assertTrue(capture.isFinishing());

        // Opens the same database the screen wrote to, so the saved row can be read back.
        QuickSnapHelper helper = new QuickSnapHelper(RuntimeEnvironment.getApplication()).open(RuntimeEnvironment.getApplication());
        Cursor row = helper.getHiredFullDetails();
        assertTrue(row.moveToFirst());
        assertEquals("Truck", row.getString(row.getColumnIndex("vehicle_type")));
        assertEquals("Open", row.getString(row.getColumnIndex("vehicle_category")));
        assertEquals("MH1220110012345", row.getString(row.getColumnIndex("license_no")));
        assertEquals("RTO Pune", row.getString(row.getColumnIndex("issuing_authority")));
        assertEquals("2030-01-31", row.getString(row.getColumnIndex("validity")));
        // The hidden chassis field was stored as an empty string, not null.
        assertEquals("", row.getString(row.getColumnIndex("chassis_no")));
        assertNull(row.getBlob(row.getColumnIndex("image_two")));
        String transId = row.getString(row.getColumnIndex("transaction_id"));
        row.close();
        helper.close();

        ViewVehicleRecords list = Ui.start(ViewVehicleRecords.class, Ui.intent(ViewVehicleRecords.class));
        ListView lv = (ListView) list.findViewById(R.id.lvViewVehiclerecords);
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("DL", Ui.text(first, R.id.Type));
        assertEquals("MH12AB1234", Ui.text(first, R.id.VehicleNo));
        assertEquals("Truck", Ui.text(first, R.id.VehicleType));
        assertEquals("Open", Ui.text(first, R.id.VehicleCateg));
        // The list joins the date and time with one space.
        assertTrue(Ui.text(first, R.id.CapturedOn).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("0", Ui.text(first, R.id.Sync));

        // Tapping the row passes the row's transaction id and document type on to the image
        // screen.
        shadowOf(lv).performItemClick(0);
        Intent images = shadowOf(list).getNextStartedActivity();
        assertEquals(transId, images.getStringExtra("transactionId"));
        assertEquals("DL", images.getStringExtra("type"));
        ViewVehicleImages shown = Ui.start(ViewVehicleImages.class, images);
        // The stored photo is shown as a bitmap. The empty slot falls back to the no_image
        // drawable.
        assertTrue(((ImageView) shown.findViewById(R.id.ImageOne)).getDrawable() instanceof BitmapDrawable);
        assertEquals(R.drawable.no_image, Ui.resourceOf((ImageView) shown.findViewById(R.id.ImageTwo)));
    }

    @Test
    public void vehicleNoIsRequiredAndRefreshAndBackWork() {
        HireVehicleDetailsMain vehicle = Ui.start(HireVehicleDetailsMain.class, Ui.intent(HireVehicleDetailsMain.class));
        field(vehicle, R.id.txtVehSt).setText("MH");
        field(vehicle, R.id.txtVehCode).setText("12");
        // The series part is skipped, so the vehicle number is incomplete.
        field(vehicle, R.id.txtVehNo).setText("1234");
        vehicle.findViewById(R.id.hvRCBookPhoto).performClick();

        // A missing part blocks the RC book button with a prompt and starts nothing.
        assertEquals("Please enter Vehicle No", Ui.snackbar(vehicle));
        assertNull(shadowOf(vehicle).getNextStartedActivity());

        // Refresh starts this same screen again.
        vehicle.findViewById(R.id.imgRefresh).performClick();
        assertEquals(HireVehicleDetailsMain.class.getName(), shadowOf(vehicle).getNextStartedActivity().getComponent().getClassName());
        // Back goes to the category screen.
        vehicle.onBackPressed();
        assertEquals(Add_Records_Category.class.getName(), shadowOf(vehicle).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rcBookAsksForChassisAndEngineNo() {
        // An RC document is opened directly with the extras the vehicle screen would send.
        AddHiredVehicleRecords capture = Ui.start(AddHiredVehicleRecords.class, Ui.intent(AddHiredVehicleRecords.class)
                .putExtra("vehicleNo", "MH12AB1234").putExtra("vehicleType", "Truck").putExtra("vehicleCateg", "Open").putExtra("type", "RC"));

        assertEquals(View.VISIBLE, capture.findViewById(R.id.edtChassisNo).getVisibility());
        assertEquals(View.VISIBLE, capture.findViewById(R.id.edtEngineNo).getVisibility());
        assertEquals(View.GONE, capture.findViewById(R.id.edtLicenseNo).getVisibility());
        assertEquals(View.GONE, capture.findViewById(R.id.edtDriverName).getVisibility());
    }
}
