/*
 * Drives the POD flow through real activities. The main test first saves a weightless CN099
 * record, then goes from the categories to Add_Records and Add_Pod and captures two photos for
 * CN100. It then checks both stored rows, the list order and text, and the image screen. Other
 * tests check that each document table exists on a fresh database, the CN prompt and back button,
 * and that the View Records entries open the two lists.
 */
package app.arjun.Quicksnap.POD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import app.arjun.Quicksnap.HireVehicleDetails.ViewVehicleRecords;
import app.arjun.Quicksnap.Ui;
import app.arjun.Quicksnap.database.QuickSnapHelper;
import app.efleet.quiksnap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 4 to 8: the category screen, and POD capture, list and photos. */
@RunWith(RobolectricTestRunner.class)
public class PodFlowTest {

    @Test
    public void podIsCapturedListedAndShown() throws Exception {
        // An empty weight makes this row's weight null.
        Add_Pod earlier = Ui.start(Add_Pod.class, Ui.intent(Add_Pod.class)
                .putExtra("cn_no", "CN099").putExtra("weight", "").putExtra("type", "Octroi Recepit"));
        earlier.findViewById(R.id.btnSave).performClick();
        // The two saves get different millisecond transaction ids. The list below shows the later
        // CN100 row first.
        Thread.sleep(5);

        Add_Records_Category category = Ui.start(Add_Records_Category.class, null);
        // Row 0 of the POD dialog is "Add Record", which finishes the category screen.
        Intent add = Ui.choose(category, R.id.btnPodCategory, 0);
        assertEquals(Add_Records.class.getName(), add.getComponent().getClassName());
        assertTrue(category.isFinishing());

        Add_Records records = Ui.start(Add_Records.class, add);
        ((EditText) records.findViewById(R.id.edtCN)).setText("CN100");
        ((EditText) records.findViewById(R.id.edtWeight)).setText("12.5");
        // The POD button forwards the typed CN and weight with type "POD".
        records.findViewById(R.id.btnPOD).performClick();
        Intent pod = shadowOf(records).getNextStartedActivity();
        assertEquals("CN100", pod.getStringExtra("cn_no"));
        assertEquals("12.5", pod.getStringExtra("weight"));
        assertEquals("POD", pod.getStringExtra("type"));

        Add_Pod capture = Ui.start(Add_Pod.class, pod);
        assertEquals("CN100", Ui.text(capture.getWindow().getDecorView(), R.id.txtCnNo));
        // Photos fill slots 0 and 1, leaving slots 2 and 3 null.
        Ui.takePhoto(capture, R.id.imgOne, Color.RED);
        Ui.takePhoto(capture, R.id.imgTwo, Color.BLUE);
        assertTrue(((ImageView) capture.findViewById(R.id.imgOne)).getDrawable() instanceof BitmapDrawable);
        capture.findViewById(R.id.btnSave).performClick();
        Intent list = shadowOf(capture).getNextStartedActivity();
        assertEquals(ViewPodRecords.class.getName(), list.getComponent().getClassName());
        assertTrue(capture.isFinishing());

        QuickSnapHelper helper = new QuickSnapHelper(RuntimeEnvironment.getApplication()).open(RuntimeEnvironment.getApplication());
        Cursor rows = helper.getPodFullDetails();
        // One row from the earlier save and one from this capture.
        assertEquals(2, rows.getCount());
        while (rows.moveToNext()) {
            // saved tells the CN100 row from the CN099 row.
            boolean saved = rows.getString(rows.getColumnIndex("cn_no")).equals("CN100");
            // getDouble reads a null weight as 0.0, so isNull on the next line proves it was
            // stored as null.
            assertEquals(saved ? 12.5 : 0.0, rows.getDouble(rows.getColumnIndex("weight")), 0);
            assertEquals(!saved, rows.isNull(rows.getColumnIndex("weight")));
            assertEquals(saved, rows.getBlob(rows.getColumnIndex("image_one")) != null);
            assertEquals(saved, rows.getBlob(rows.getColumnIndex("image_two")) != null);
            assertNull(rows.getBlob(rows.getColumnIndex("image_three")));
            assertEquals("0", rows.getString(rows.getColumnIndex("sync")));
            assertTrue(rows.getString(rows.getColumnIndex("date")).matches("\\d{4}-\\d\\d-\\d\\d"));
            assertTrue(rows.getString(rows.getColumnIndex("time")).matches("\\d\\d:\\d\\d:\\d\\d"));
            if (saved) {
                // The document type is stored in a column named "POD".
                assertEquals("POD", rows.getString(rows.getColumnIndex("POD")));
                // The list intent's transId matches the saved row.
                assertEquals(list.getStringExtra("transId"), rows.getString(rows.getColumnIndex("transaction_id")));
            }
        }
        rows.close();
        helper.close();

        ViewPodRecords view = Ui.start(ViewPodRecords.class, list);
        ListView lv = (ListView) view.findViewById(R.id.lvPodrecords);
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("CN100", Ui.text(first, R.id.PodCnNo));
        assertEquals("12.5", Ui.text(first, R.id.PodWeight));
        assertEquals("POD", Ui.text(first, R.id.PodType));
        assertEquals("0", Ui.text(first, R.id.PodSync));
        View second = lv.getAdapter().getView(1, null, lv);
        assertEquals("CN099", Ui.text(second, R.id.PodCnNo));
        // A null weight is shown as "0.0".
        assertEquals("0.0", Ui.text(second, R.id.PodWeight));

        shadowOf(lv).performItemClick(0);
        Intent images = shadowOf(view).getNextStartedActivity();
        // Tapping the first row passes its transaction id on to the image screen.
        assertEquals(list.getStringExtra("transId"), images.getStringExtra("transId"));
        ViewPODImages shown = Ui.start(ViewPODImages.class, images);
        assertTrue(((ImageView) shown.findViewById(R.id.imageOne)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) shown.findViewById(R.id.imageTwo)).getDrawable() instanceof BitmapDrawable);
        // Slots never photographed show the no_image drawable.
        assertEquals(R.drawable.no_image, Ui.resourceOf((ImageView) shown.findViewById(R.id.imageThree)));
        assertEquals(R.drawable.no_image, Ui.resourceOf((ImageView) shown.findViewById(R.id.imageFour)));
    }

    @Test
    public void everyDocumentTableIsCreatedOnAFreshInstall() throws Exception {
        QuickSnapHelper helper = new QuickSnapHelper(RuntimeEnvironment.getApplication()).open(RuntimeEnvironment.getApplication());
        // The insert on a fresh database yields 1.
        assertEquals(1, helper.insertWeightSlipDetails("CN7", 3.5, null, null, null, null, "T7", "2026-12-12", "10:00:00", "0", "Weight Slip"));
        Cursor[] tables = {helper.getWeightSlipDetails(), helper.getOctRecepitDetails(), helper.getVehicleDetails(), helper.getRCDetails(),
                helper.getDriverDetails(), helper.getDriverLicenseDetails(), helper.getChassisDetails(), helper.getCnNoDetails()};
        for (Cursor table : tables) {
            // Identity comparison picks out the weight slip cursor, the only table given a row.
            // The other seven must be empty.
            assertEquals(table == tables[0] ? 1 : 0, table.getCount());
            table.close();
        }
        helper.close();
    }

    @Test
    public void cnNoIsRequiredAndBackReturnsToTheCategories() {
        // No CN number is typed.
        Add_Records records = Ui.start(Add_Records.class, Ui.intent(Add_Records.class));
        ((EditText) records.findViewById(R.id.edtWeight)).setText("12.5");
        records.findViewById(R.id.btnWeightSLip).performClick();

        // The weight slip button refuses to continue without a CN, and starts nothing.
        assertEquals("Please enter CN No", Ui.snackbar(records));
        assertNull(shadowOf(records).getNextStartedActivity());

        // Back starts the category screen again.
        records.onBackPressed();
        assertEquals(Add_Records_Category.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewRecordsEntriesOpenTheLists() {
        Add_Records_Category category = Ui.start(Add_Records_Category.class, null);
        // Row 1 of the dialog is "View Records".
        Intent pods = Ui.choose(category, R.id.btnPodCategory, 1);
        ListView entries = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Draws dialog row 1 to check that the adapter pairs the text with the view icon.
        View row = entries.getAdapter().getView(1, null, entries);
        assertEquals("View Records", Ui.text(row, R.id.textRow));
        assertEquals(R.drawable.view, Ui.resourceOf((ImageView) row.findViewById(R.id.imageSync)));
        assertEquals(ViewPodRecords.class.getName(), pods.getComponent().getClassName());

        Intent vehicles = Ui.choose(category, R.id.btnHiredVehicle, 1);
        assertEquals(ViewVehicleRecords.class.getName(), vehicles.getComponent().getClassName());
        // The view path leaves the category screen open.
        assertFalse(category.isFinishing());
        assertNotNull(Ui.start(ViewPodRecords.class, pods));
    }
}
