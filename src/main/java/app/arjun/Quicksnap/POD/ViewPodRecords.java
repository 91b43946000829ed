/*
 * Lists the stored POD records and opens the image viewer for a tapped record. It opens
 * QuickSnapHelper, loads all POD details into a cursor and binds them to the list through
 * CustomPODAdapter. A tap reads "transaction_id" from the tapped row and starts ViewPODImages with
 * it as the "transId" extra. The helper is closed in onDestroy, so the adapter's cursor depends on
 * it staying open while the screen is shown.
 */
package app.arjun.Quicksnap.POD;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.arjun.Quicksnap.adapters.CustomPODAdapter;
import app.arjun.Quicksnap.database.QuickSnapHelper;
import app.efleet.quiksnap.R;

import java.sql.SQLException;

public class ViewPodRecords extends Activity {
	QuickSnapHelper quickSnapHelper;
	ListView lv;
	Cursor cursor;
	CustomPODAdapter customPODAdapter;
	String transId,passedTransId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_pod_records);
		lv = (ListView)findViewById(R.id.lvPodrecords);
		passedTransId = getIntent().getStringExtra("transId");
		try {
			quickSnapHelper = new QuickSnapHelper(getBaseContext());
			quickSnapHelper.open(getBaseContext());
		} catch (SQLException e) {

			e.printStackTrace();
		}
		
		// This cursor backs the list for the whole life of the screen. The count is logged to help
		// check that records were loaded.
		cursor = quickSnapHelper.getPodDetails();
		Log.d("Count", String.valueOf(cursor.getCount()));
		String[] from = {"cn_no","weight","transaction_id","date","time","sync","POD"};
		int to[] = {R.id.PodCnNo,R.id.PodWeight,R.id.PodTransId,R.id.PodCapturedOn,R.id.PodSync,R.id.PodType};
		customPODAdapter = new CustomPODAdapter(getBaseContext(), R.layout.view_pod_records_item, cursor, from, to);
		lv.setAdapter(customPODAdapter);
		customPODAdapter.notifyDataSetChanged();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				// The list item is cast to a Cursor, which works only if the adapter returns its
				// row cursor positioned at the tapped row.
				cursor = (Cursor) lv.getItemAtPosition(pos);
				transId = cursor.getString(cursor.getColumnIndex("transaction_id"));
				 cursor = quickSnapHelper.getPodFullDetails();
				 Intent intent = new Intent(ViewPodRecords.this, ViewPODImages.class);
				 // ViewPODImages reads this same "transId" key to choose which images to load.
				 intent.putExtra("transId", transId);
				 startActivity(intent);
			}
			});
		
	}
	
	
	@Override
	   public void onBackPressed()
	   {
	    super.onBackPressed();
	    // The base call already finishes the activity. The extra finish has no further effect.
	    finish();
	   }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper opened in onCreate once the list is no longer needed.
		quickSnapHelper.close();
	}
	
}
