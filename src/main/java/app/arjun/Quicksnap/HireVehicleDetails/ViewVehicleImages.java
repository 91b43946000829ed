/*
 * Shows up to four stored images for one hired-vehicle transaction. The transaction id arrives as
 * an intent extra. QuickSnapHelper is opened in onCreate and closed in onDestroy, and four
 * separate queries each fill one ImageView from its own blob column. A null blob shows the
 * no_image drawable, while a query returning no row leaves the layout's default image in place.
 */
package app.arjun.Quicksnap.HireVehicleDetails;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import app.arjun.Quicksnap.database.QuickSnapHelper;
import app.efleet.quiksnap.R;

import java.sql.SQLException;

public class ViewVehicleImages extends Activity {
    ImageView imageOne, imageTwo, imageThree, imageFour;
    QuickSnapHelper quickSnapHelper;

    /**
     * Both come from the launching intent; the image loading below depends only on passedTransid.
     */
    String passedTransid, passedtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_images);

        passedTransid = getIntent().getStringExtra("transactionId");
        passedtype = getIntent().getStringExtra("type");

        imageOne = (ImageView) findViewById(R.id.ImageOne);
        imageTwo = (ImageView) findViewById(R.id.ImageTwo);
        imageThree = (ImageView) findViewById(R.id.ImageThree);
        imageFour = (ImageView) findViewById(R.id.ImageFour);

        // If open throws, the exception is only printed and the queries below still run.
        try {
            quickSnapHelper = new QuickSnapHelper(getBaseContext());
            quickSnapHelper.open(getBaseContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Every row is visited, and each one overwrites the same ImageView, so with several rows
        // the last one is what shows. With no rows, moveToFirst is false and nothing is set.
        Cursor cursor1 = quickSnapHelper.getHiredImageOne(passedTransid);

        if (cursor1.moveToFirst()) {
            do {
                byte[] passedImageOne = cursor1.getBlob(cursor1.getColumnIndex("image_one"));
                if (passedImageOne == null) {
                    imageOne.setImageResource(R.drawable.no_image);
                } else {
                    Bitmap bmp = BitmapFactory.decodeByteArray(passedImageOne, 0, passedImageOne.length);
                    // Scaling to a fixed 400x400 ignores the aspect ratio, so an 800x400 photo has
                    // its width halved while its height stays the same.
                    imageOne.setImageBitmap(Bitmap.createScaledBitmap(bmp, 400, 400, true));
                }
            } while (cursor1.moveToNext());
        }

        // Each cursor is closed right after use, while the helper itself stays open until
        // onDestroy.
        cursor1.close();

        Cursor cursor2 = quickSnapHelper.getHiredImageTwo(passedTransid);
        // The getCount test gives the same result as moveToFirst alone, which is already false on
        // an empty cursor. Images two to four follow the same pattern as image one, each using its
        // own column.
        if (cursor2.getCount() > 0) {
            if (cursor2.moveToFirst()) {
                do {
                    byte[] passedImagetwo = cursor2.getBlob(cursor2.getColumnIndex("image_two"));
                    if (passedImagetwo == null) {
                        imageTwo.setImageResource(R.drawable.no_image);
                    } else {
                        Bitmap bmp = BitmapFactory.decodeByteArray(passedImagetwo, 0, passedImagetwo.length);
                        imageTwo.setImageBitmap(Bitmap.createScaledBitmap(bmp, 400, 400, true));
                    }
                } while (cursor2.moveToNext());
            }
        }

        cursor2.close();

        Cursor cursor3 = quickSnapHelper.getHiredImageThree(passedTransid);
        if (cursor3.getCount() > 0) {
            if (cursor3.moveToFirst()) {
                do {
                    byte[] passedImageThree = cursor3.getBlob(cursor3.getColumnIndex("image_three"));
                    if (passedImageThree == null) {
                        imageThree.setImageResource(R.drawable.no_image);
                    } else {
                        Bitmap bmp = BitmapFactory.decodeByteArray(passedImageThree, 0, passedImageThree.length);
                        imageThree.setImageBitmap(Bitmap.createScaledBitmap(bmp, 400, 400, true));
                    }
                } while (cursor3.moveToNext());
            }
        }

        cursor3.close();

        Cursor cursor4 = quickSnapHelper.getHiredImageFour(passedTransid);
        if (cursor4.getCount() > 0) {
            if (cursor4.moveToFirst()) {
                do {
                    byte[] passedImageFour = cursor4.getBlob(cursor4.getColumnIndex("image_four"));
                    if (passedImageFour == null) {
                        imageFour.setImageResource(R.drawable.no_image);
                    } else {
                        Bitmap bmp = BitmapFactory.decodeByteArray(passedImageFour, 0, passedImageFour.length);
                        imageFour.setImageBitmap(Bitmap.createScaledBitmap(bmp, 400, 400, true));
                    }
                } while (cursor4.moveToNext());
            }
        }

        cursor4.close();



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the open call in onCreate, so the database stays available for the whole life
        // of the screen.
        quickSnapHelper.close();
    }
}
