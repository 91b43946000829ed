/*
 * Captures up to four photos of one CN document. The CN number, weight and document type come as
 * intent extras. Each image view starts the camera with its slot index as request code, and
 * onActivityResult keeps the returned thumbnail as JPEG bytes in that slot. Save inserts one POD
 * row stamped with the current time, then opens ViewPodRecords with the new transaction id and
 * closes this screen. The helper opened in onCreate is closed in onDestroy.
 */
package app.arjun.Quicksnap.POD;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.arjun.Quicksnap.database.QuickSnapHelper;
import app.efleet.quiksnap.R;
import info.hoang8f.widget.FButton;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Takes up to four camera photos of one document of a CN and saves them as one POD row, then
 * lists the records.
 */
public class Add_Pod extends Activity {
	TextView txtCnNo,txtType;
	ImageView[] imageViews = new ImageView[4];
	byte[][] photos = new byte[4][];
	FButton btnSave;
	QuickSnapHelper quickSnapHelper;
	/**
	 * weight arrives as text and may be empty. Save turns it into a number or null.
	 */
	String cnNo,weight,type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_pod);
		cnNo = getIntent().getStringExtra("cn_no");
		weight = getIntent().getStringExtra("weight");
		type = getIntent().getStringExtra("type");

		txtCnNo = (TextView)findViewById(R.id.txtCnNo);
		txtType = (TextView)findViewById(R.id.txtType);
		imageViews[0] = (ImageView)findViewById(R.id.imgOne);
		imageViews[1] = (ImageView)findViewById(R.id.imgTwo);
		imageViews[2] = (ImageView)findViewById(R.id.imgThree);
		imageViews[3] = (ImageView)findViewById(R.id.imgFour);
		btnSave = (FButton)findViewById(R.id.btnSave);
		txtCnNo.setText(cnNo);
		txtType.setText(type);

		try {
			quickSnapHelper = new QuickSnapHelper(getBaseContext());
			quickSnapHelper.open(getBaseContext());
		} catch (SQLException e) {

			e.printStackTrace();
		}

		// Each image view asks the camera for one photo; the request code is its slot.
		for (int i = 0; i < imageViews.length; i++) {
			// Final copy of the loop index for the listener. It comes back as requestCode.
			final int slot = i;
			imageViews[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), slot);
				}
			});
		}

		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Date dt = new Date();
				// Milliseconds since the epoch, shared by the row and the list intent so the list
				// can be handed the new record's id.
				String transId = String.valueOf(dt.getTime());
				// An empty weight is stored as null. Any other value must parse as a double, so
				// "12.5" is stored as 12.5.
				quickSnapHelper.insertPodDetails(cnNo, weight.equals("") ? null : Double.valueOf(weight),
						photos[0], photos[1], photos[2], photos[3], transId,
						new SimpleDateFormat("yyyy-MM-dd").format(dt), new SimpleDateFormat("HH:mm:ss").format(dt), "0", type);

				Intent i = new Intent(Add_Pod.this, ViewPodRecords.class);
				i.putExtra("transId", transId);
				startActivity(i);
				// Finishing after starting the list means back from the list does not return to
				// this capture screen.
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture leaves the slot as it was.
		if (resultCode == RESULT_OK) {
			Bitmap photo = (Bitmap) data.getExtras().get("data");
			// requestCode is the slot 0 to 3 chosen in the click loop, so the view and the bytes
			// stay paired.
			imageViews[requestCode].setImageBitmap(photo);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			photos[requestCode] = stream.toByteArray();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		quickSnapHelper.close();
	}
}
