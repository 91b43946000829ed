/*
 * Shows two category buttons, POD and Hired Vehicle, and each opens a dialog with the same two
 * entries and icons, drawn by a different adapter class per category. choose turns the tapped row
 * into the category's add or view screen. Picking add also finishes this activity, so it leaves
 * the back stack. Picking view keeps it underneath, so backing out of the list lands here again.
 */
package app.arjun.Quicksnap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import app.arjun.Quicksnap.HireVehicleDetails.HireVehicleDetailsMain;
import app.arjun.Quicksnap.HireVehicleDetails.ViewVehicleRecords;
import app.arjun.Quicksnap.POD.Add_Records;
import app.arjun.Quicksnap.POD.ViewPodRecords;
import app.arjun.Quicksnap.adapters.CustomArrayAdapter;
import app.arjun.Quicksnap.adapters.NewCustomArrayAdapter;
import app.efleet.quiksnap.R;
import info.hoang8f.widget.FButton;

/**
 * Home screen of a verified device: POD and Hired Vehicle each offer "Add Record" and
 * "View Records". An Add screen replaces this one (its back key starts it again); a list returns
 * here.
 */
public class Add_Records_Category extends Activity {
    FButton btnPod, btnHiredVehicle;
    /**
     * Entry texts and icons are parallel arrays. Index 0 is add and index 1 is view, and choose
     * depends on that order.
     */
    String[] dialogContent = {"Add Record", "View Records"};
    int[] images = {R.drawable.add, R.drawable.view};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_records_category);
        btnPod = (FButton) findViewById(R.id.btnPodCategory);
        btnHiredVehicle = (FButton) findViewById(R.id.btnHiredVehicle);

        btnPod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose("POD", new CustomArrayAdapter(Add_Records_Category.this, dialogContent, images), Add_Records.class, ViewPodRecords.class);
            }
        });

        btnHiredVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose("Hired Vehicle", new NewCustomArrayAdapter(Add_Records_Category.this, dialogContent, images), HireVehicleDetailsMain.class, ViewVehicleRecords.class);
            }
        });
    }

    /**
     * which is the tapped row index. Row 0 starts addScreen and any other row starts viewScreen,
     * so swapping the array order would swap the destinations.
     */
    void choose(String title, ListAdapter adapter, final Class<?> addScreen, final Class<?> viewScreen) {
        new AlertDialog.Builder(this).setTitle(title).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Add_Records_Category.this, which == 0 ? addScreen : viewScreen));
                // Only the add path closes this screen. A list opened from view returns here on
                // back, while an add screen must start this activity again itself.
                if (which == 0) {
                    finish();
                }
            }
        }).show();
    }
}
