/*
 * Lists every hired-vehicle record from QuickSnapHelper in a ListView through
 * CustomVehicleAdapter. On a tap, it opens ViewVehicleImages for that record's transaction id. The
 * helper is opened in onCreate and closed in onDestroy, and the list cursor stays open while the
 * adapter reads from it.
 */
package app.arjun.Quicksnap.HireVehicleDetails;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.arjun.Quicksnap.adapters.CustomVehicleAdapter;
import app.arjun.Quicksnap.database.QuickSnapHelper;
import app.efleet.quiksnap.R;

import java.sql.SQLException;

public class ViewVehicleRecords extends Activity {
    ListView lv;
    CustomVehicleAdapter customVehicleAdapter;
    Cursor cursor;

    QuickSnapHelper quickSnapHelper;

    String transId, type;
    String vhType, passedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_vehicle_records);
        lv = (ListView) findViewById(R.id.lvViewVehiclerecords);

        try {
            quickSnapHelper = new QuickSnapHelper(getBaseContext());
            quickSnapHelper.open(getBaseContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        cursor = quickSnapHelper.getHiredDetails();

        // columns names the cursor columns and to names the row view ids, and both arrays are
        // handed to the adapter exactly as given.
        String[] columns = new String[]{"vh_type", "vehicle_no", "vehicle_type", "vehicle_category",
                "date", "time", "sync", "transaction_id"};
        int[] to = new int[]{R.id.Type, R.id.VehicleNo, R.id.VehicleType, R.id.VehicleCateg,
                R.id.CapturedOn, R.id.Sync};

        customVehicleAdapter = new CustomVehicleAdapter(getBaseContext(), R.layout.view_vehicle_item, cursor, columns, to);
        lv.setAdapter(customVehicleAdapter);
        customVehicleAdapter.notifyDataSetChanged();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item returned is the list cursor moved to the tapped row, which is where
                // transaction_id is read.
                cursor = (Cursor) lv.getItemAtPosition(position);
                transId = cursor.getString(cursor.getColumnIndex("transaction_id"));
                // The field is reassigned to a new query, but the adapter keeps the cursor object
                // it was built with. vh_type comes from the first row of this new result, and
                // ViewVehicleImages opens only when that result has a row.
                cursor = quickSnapHelper.getHiredFullDetails();
                if (cursor.moveToFirst()) {
                    type = cursor.getString(cursor.getColumnIndex("vh_type"));

                    Intent intent = new Intent(ViewVehicleRecords.this, ViewVehicleImages.class);
                    intent.putExtra("transactionId", transId);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate once the activity is destroyed.
        quickSnapHelper.close();
    }
}
