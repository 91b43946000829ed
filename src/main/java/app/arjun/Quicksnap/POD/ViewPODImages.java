/*
 * Shows up to four stored images for the transaction id received in the "transId" extra. It opens
 * QuickSnapHelper, then runs a separate query for each image column, one cursor at a time. For
 * every row it decodes the blob, scales it to 400x400 and shows it in the matching ImageView; a
 * null blob shows the no_image placeholder. When a query returns several rows, each row overwrites
 * the same view, so the last row is the one shown. The helper stays open until onDestroy.
 */
package app.arjun.Quicksnap.POD;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import app.arjun.Quicksnap.database.QuickSnapHelper;
import app.efleet.quiksnap.R;

import java.sql.SQLException;

public class ViewPODImages extends Activity {
	ListView lv;
	ImageView imageOne,imageTwo,imageThree,imageFour;
	QuickSnapHelper quickSnapHelper;
	String passedTransid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpodimages);
		passedTransid = getIntent().getStringExtra("transId");
		imageOne = (ImageView)findViewById(R.id.imageOne);
		imageTwo = (ImageView)findViewById(R.id.imageTwo);
		imageThree = (ImageView)findViewById(R.id.imageThree);
		imageFour = (ImageView)findViewById(R.id.imageFour);
		
		// A SQLException from opening is only printed. The queries below still run against the
		// helper.
		try {
			quickSnapHelper = new QuickSnapHelper(getBaseContext());
			quickSnapHelper.open(getBaseContext());
		} catch (SQLException e) {

			e.printStackTrace();
		}

		 // If the query returns no rows, moveToFirst is false and imageOne keeps whatever the
		 // layout set.
		 Cursor c1 = quickSnapHelper.getImageOne(passedTransid);
		 if (c1.moveToFirst()) {
			 do {
		byte[] image = c1.getBlob(c1.getColumnIndex("image_one"));
		
	
		if (image == null) {
			imageOne
			.setImageResource(R.drawable.no_image);
					
		}	else {
			
			Bitmap bmp1 = BitmapFactory.decodeByteArray(image, 0,
					image.length);
			
			// Scaling ignores the aspect ratio, so an 800x600 image is shown at 400x400 and looks
			// stretched. Filtering is on to smooth the result.
			imageOne.setImageBitmap(Bitmap.createScaledBitmap(bmp1, 400, 400, true));		
					}
		 }	
		
		 while (c1.moveToNext());
		
 }
		// Each cursor is closed before the next query, so at most one image cursor is open at a
		// time.
		c1.close();
		 Cursor c2 = quickSnapHelper.getImageTwo(passedTransid);
		 // The count check and moveToFirst both skip the empty case. With no rows, imageTwo keeps
		 // its layout default.
		 if (c2.getCount() > 0) {
			 if (c2.moveToFirst()) {
				 do {
					byte[] image2 = c2.getBlob(c2.getColumnIndex("image_two"));  
		 if (image2 == null) {
			 imageTwo.setImageResource(R.drawable.no_image);
		 } else {
			 Bitmap bmp2 = BitmapFactory.decodeByteArray(image2, 0,
						image2.length);
			  
			 imageTwo.setImageBitmap(Bitmap.createScaledBitmap(bmp2, 400, 400, true));
		 }
			 } while (c2.moveToNext());}
		}
		c2.close();
		 
		 Cursor c3 = quickSnapHelper.getImageThree(passedTransid);
		 if (c3.getCount() > 0) {
			 if (c3.moveToFirst()) {
				 do {
			byte[] image3 = c3.getBlob(c3.getColumnIndex("image_three"));
		 if (image3 == null) {
			 imageThree.setImageResource(R.drawable.no_image);
		 } else {
			 Bitmap bmp3 = BitmapFactory.decodeByteArray(image3, 0,
						image3.length);
			  
			 imageThree.setImageBitmap(Bitmap.createScaledBitmap(bmp3, 400, 400, true));
		 }
			 }	while (c3.moveToNext());}
		}
		c3.close();
		 
		 // Same steps as the first three images, reading the "image_four" column into imageFour.
		 Cursor c4 = quickSnapHelper.getImageFour(passedTransid);
		 if (c4.getCount() > 0) {
			 if (c4.moveToFirst()) {
				 do {
			byte[] image4 = c4.getBlob(c4.getColumnIndex("image_four"));
		 if (image4 == null) {
			 imageFour.setImageResource(R.drawable.no_image);
		 } else {
			 Bitmap bmp4 = BitmapFactory.decodeByteArray(image4, 0,
						image4.length);
			  
			 imageFour.setImageBitmap(Bitmap.createScaledBitmap(bmp4, 400, 400, true));
		 
			 }
			 } while (c4.moveToNext());	}
		}
		c4.close();
		 
	}
	
	@Override
	   public void onBackPressed()
	   {
	    super.onBackPressed();
	    finish();
	   }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the database helper that onCreate opened. Every query cursor was already closed
		// during onCreate.
		quickSnapHelper.close();
	}
	
	

}
