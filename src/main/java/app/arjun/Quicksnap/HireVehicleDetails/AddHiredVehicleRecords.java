/*
 * Captures one document of a hired vehicle. The vehicle number, type, category and document type
 * arrive as intent extras, and the document type decides which text fields are shown. Each of four
 * image views starts the camera with its own slot index as request code, and onActivityResult
 * stores the returned thumbnail as JPEG bytes in the matching slot. Save writes all fields, the
 * four slots and one timestamp through QuickSnapHelper, then closes the screen. The helper is
 * opened in onCreate and closed in onDestroy.
 */
package app.arjun.Quicksnap.HireVehicleDetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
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
 * Takes up to four camera photos of one document of a hired vehicle, with the fields that document
 * type carries, and saves them as one HIRED_VEHICLE row. Fields of other types stay hidden and are
 * saved as "".
 */
public class AddHiredVehicleRecords extends Activity {
    TextView txtVehicleNo, txtType;
    EditText edtChassisNo, edtEngineNo, edtDriverName, edtLicenseNo, edtIssuingAuthority, edtValidity, edtCnNo;
    /**
     * imageViews and photos are indexed by the same slot, 0 to 3.
     */
    ImageView[] imageViews = new ImageView[4];
    /**
     * A slot stays null until a photo is taken, and a null slot is saved as a null blob.
     */
    byte[][] photos = new byte[4][];
    FButton btnSave;
    QuickSnapHelper quickSnapHelper;

    /**
     * Read once from the launching intent. type must be present, since it is dereferenced below.
     */
    String vehicleNo, vehicleType, vehicleCateg, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_hired_vehicle_records);
        vehicleNo = getIntent().getStringExtra("vehicleNo");
        vehicleType = getIntent().getStringExtra("vehicleType");
        vehicleCateg = getIntent().getStringExtra("vehicleCateg");
        type = getIntent().getStringExtra("type");

        txtVehicleNo = (TextView) findViewById(R.id.txtVehicleNo);
        txtType = (TextView) findViewById(R.id.txtType);
        edtChassisNo = (EditText) findViewById(R.id.edtChassisNo);
        edtEngineNo = (EditText) findViewById(R.id.edtEngineNo);
        edtDriverName = (EditText) findViewById(R.id.edtDriverName);
        edtLicenseNo = (EditText) findViewById(R.id.edtLicenseNo);
        edtIssuingAuthority = (EditText) findViewById(R.id.edtIssuingAuthority);
        edtValidity = (EditText) findViewById(R.id.edtValidity);
        edtCnNo = (EditText) findViewById(R.id.edtCnNo);
        imageViews[0] = (ImageView) findViewById(R.id.imgOne);
        imageViews[1] = (ImageView) findViewById(R.id.imgTwo);
        imageViews[2] = (ImageView) findViewById(R.id.imgThree);
        imageViews[3] = (ImageView) findViewById(R.id.imgFour);
        btnSave = (FButton) findViewById(R.id.btnSave);
        txtVehicleNo.setText(vehicleNo);
        txtType.setText(type);

        // A type matching none of RC, DP, DL or CN leaves every optional field hidden, so only the
        // photos and vehicle data carry content.
        if (type.equals("RC")) {
            edtChassisNo.setVisibility(View.VISIBLE);
            edtEngineNo.setVisibility(View.VISIBLE);
        } else if (type.equals("DP")) {
            edtDriverName.setVisibility(View.VISIBLE);
        } else if (type.equals("DL")) {
            edtLicenseNo.setVisibility(View.VISIBLE);
            edtIssuingAuthority.setVisibility(View.VISIBLE);
            edtValidity.setVisibility(View.VISIBLE);
        } else if (type.equals("CN")) {
            edtCnNo.setVisibility(View.VISIBLE);
        }

        // An open failure is only printed, and the screen carries on with whatever helper state
        // resulted.
        try {
            quickSnapHelper = new QuickSnapHelper(getBaseContext());
            quickSnapHelper.open(getBaseContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Each image view asks the camera for one photo; the request code is its slot.
        for (int i = 0; i < imageViews.length; i++) {
            // The anonymous listener needs a final copy of the loop index. slot is later returned
            // as requestCode.
            final int slot = i;
            imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), slot);
                }
            });
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One Date feeds the transaction id (milliseconds since the epoch), the yyyy-MM-dd
                // date and the HH:mm:ss time, so all three describe the same instant.
                Date dt = new Date();
                // Hidden fields were never typed into, so their text is "" and is stored as "".
                // The last argument is the initial sync value "0".
                quickSnapHelper.insertHiredDetails(type, vehicleNo, vehicleType, vehicleCateg,
                        edtChassisNo.getText().toString(), edtEngineNo.getText().toString(), edtDriverName.getText().toString(),
                        edtLicenseNo.getText().toString(), edtIssuingAuthority.getText().toString(), edtValidity.getText().toString(),
                        edtCnNo.getText().toString(), photos[0], photos[1], photos[2], photos[3], String.valueOf(dt.getTime()),
                        new SimpleDateFormat("yyyy-MM-dd").format(dt), new SimpleDateFormat("HH:mm:ss").format(dt), "0");
                // Closes this screen without opening a list, so the previous screen shows again.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture changes nothing, and the slot keeps any earlier photo.
        if (resultCode == RESULT_OK) {
            // The "data" extra holds the small bitmap the camera returns when no output file was
            // given.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // requestCode is the slot index passed by the click listener, so it falls in 0 to 3.
            imageViews[requestCode].setImageBitmap(photo);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 JPEG. Retaking a photo replaces that slot's bytes.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            photos[requestCode] = stream.toByteArray();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate.
        quickSnapHelper.close();
    }
}
