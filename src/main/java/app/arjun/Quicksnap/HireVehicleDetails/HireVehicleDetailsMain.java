/*
 * Collects a hired vehicle's number, typed in four parts, along with its type and category, and
 * then opens AddHiredVehicleRecords for one of six document captures. onCreate binds the views and
 * chains the four number fields so that focus jumps forward once each reaches its length. It also
 * gives each capture button a handler. Every handler reads the same fields into the shared
 * vehicleNo, vehicleType and vehicleCateg, refuses to continue while any number part is empty, and
 * otherwise passes the values along with a button-specific type code. Refresh and back both
 * replace this screen rather than stacking another on top of it.
 */
package app.arjun.Quicksnap.HireVehicleDetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import app.arjun.Quicksnap.Add_Records_Category;
import info.hoang8f.widget.FButton;
import app.efleet.quiksnap.R;

import com.nispok.snackbar.Snackbar;

public class HireVehicleDetailsMain extends Activity {
    FButton btnVehiclePhoto, btnRcBookPhoto,btnDriverPhoto,btnDrivingLicense,btnChassisPrint,
            btnConsignmentNote;

    ImageView imgRefresh;
    ListView lv;


    /**
     * Shared by all six click handlers. Each click overwrites them from the current field text
     * before use, so no value carries over from one click to the next.
     */
    String vehicleNo, vehicleType, vehicleCateg;

    String[] dialogContent = {"Add Record"};
    int[] images = {R.drawable.add};

    /**
     * The first four fields hold the vehicle number in pieces of 2, 2, 3 and 4 characters, as
     * driven by the focus jumps below. Type and category are free text.
     */
    EditText edtVehicleOne, edtVehicleTwo, edtVehicleThree, edtVehicleFour, edtVehicleType, edtVehicleCateg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hired_vehicles_main);
        edtVehicleOne = (EditText) findViewById(R.id.txtVehSt);
        edtVehicleTwo = (EditText) findViewById(R.id.txtVehCode);
        edtVehicleThree = (EditText) findViewById(R.id.txtVehSeries);
        edtVehicleFour = (EditText) findViewById(R.id.txtVehNo);
        edtVehicleType = (EditText) findViewById(R.id.hvVehicleType);
        edtVehicleCateg = (EditText) findViewById(R.id.hvVehicleCategory);

        btnVehiclePhoto = (FButton) findViewById(R.id.hvVehiclePhoto);
        btnRcBookPhoto = (FButton) findViewById(R.id.hvRCBookPhoto);
        btnDriverPhoto = (FButton) findViewById(R.id.hvDriverPhoto);
        btnDrivingLicense = (FButton) findViewById(R.id.hvDrivingLicense);
        btnChassisPrint = (FButton) findViewById(R.id.hvChassisPrint);
        btnConsignmentNote = (FButton) findViewById(R.id.hvConsignmentNote);

        imgRefresh=(ImageView) findViewById(R.id.imgRefresh);


        // Starts a fresh instance of this activity and finishes the current one, so every field
        // comes back empty and the user gets a reset form.
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HireVehicleDetailsMain.this,HireVehicleDetailsMain.class));
                finish();

            }
        });



        // Auto-advance: onTextChanged runs after each edit, and once the first field holds exactly
        // 2 characters, focus moves to the second. Only the length is checked, never which
        // characters were typed.
        edtVehicleOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(edtVehicleOne.getText().length()==2){
                    edtVehicleTwo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Same chaining: 2 characters in the second field move focus to the third.
        edtVehicleTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(edtVehicleTwo.getText().length()==2){
                    edtVehicleThree.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The third part advances at 3 characters, one more than the first two.
        edtVehicleThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(edtVehicleThree.getText().length()==3){
                    edtVehicleFour.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The last number part hands focus to the type field at 4 characters, so the number is
        // complete before type and category are typed.
        edtVehicleFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(edtVehicleFour.getText().length()==4){
                  edtVehicleType.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        // The six handlers below share one shape and differ only in the type code they send. A
        // change to validation or to the extras has to be made in all six to keep them consistent.
        btnVehiclePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parts are joined with no separator. For example, "AB", "12", "CDE" and "3456"
                // give "AB12CDE3456". Whatever was typed into a part, spaces included, is kept as
                // is.
                vehicleNo = edtVehicleOne.getText().toString() + edtVehicleTwo.getText().toString() + edtVehicleThree.getText().toString() + edtVehicleFour.getText().toString();
                vehicleType = edtVehicleType.getText().toString();
                vehicleCateg = edtVehicleCateg.getText().toString();

                // Only the four number parts are required, so an empty type or category still
                // proceeds and is sent as an empty string. equals("") is true only for zero
                // length, so a part holding just a space passes this check.
                if(edtVehicleOne.getText().toString().equals("") || edtVehicleTwo.getText().toString().equals("") || edtVehicleThree.getText().toString().equals("")
                        || edtVehicleFour.getText().toString().equals("") ){
                    // Shows the prompt and stays on this screen; no intent is started on this
                    // branch.
                    Snackbar.with(getApplicationContext()) // context
                            .text("Please enter Vehicle No") // text to display
                            .textColor(Color.parseColor("#3eadeb")) // change the text color
                            .show(HireVehicleDetailsMain.this); // activity where it is displayed
                }else {
                    // The receiver gets the joined number, the raw type and category text, and a
                    // code naming which capture button was pressed.
                    Intent intent = new Intent(HireVehicleDetailsMain.this, AddHiredVehicleRecords.class);
                    intent.putExtra("vehicleNo", vehicleNo);
                    intent.putExtra("vehicleType", vehicleType);
                    intent.putExtra("vehicleCateg", vehicleCateg);
                    // The vehicle-photo button sends VP; the other five buttons send RC, DP, DL,
                    // CP and CN under the same key.
                    intent.putExtra("type", "VP");
                    startActivity(intent);
                }


            }
        });


        // Same as the vehicle-photo handler except that it sends the code RC.
        btnRcBookPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vehicleNo = edtVehicleOne.getText().toString() + edtVehicleTwo.getText().toString() + edtVehicleThree.getText().toString() + edtVehicleFour.getText().toString();
                vehicleType = edtVehicleType.getText().toString();
                vehicleCateg = edtVehicleCateg.getText().toString();

                if (edtVehicleOne.getText().toString().equals("") || edtVehicleTwo.getText().toString().equals("") || edtVehicleThree.getText().toString().equals("")
                        || edtVehicleFour.getText().toString().equals("")) {
                    Snackbar.with(getApplicationContext()) // context
                            .text("Please enter Vehicle No") // text to display
                            .textColor(Color.parseColor("#3eadeb")) // change the text color
                            .show(HireVehicleDetailsMain.this); // activity where it is displayed

                } else {
                   Intent intent = new Intent(HireVehicleDetailsMain.this, AddHiredVehicleRecords.class);
                    intent.putExtra("vehicleNo", vehicleNo);
                    intent.putExtra("vehicleType", vehicleType);
                    intent.putExtra("vehicleCateg", vehicleCateg);
                    intent.putExtra("type", "RC");
                    startActivity(intent);
                }


            }
        });



        // Same flow again, sending the code DP.
        btnDriverPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vehicleNo = edtVehicleOne.getText().toString() + edtVehicleTwo.getText().toString() + edtVehicleThree.getText().toString() + edtVehicleFour.getText().toString();
                vehicleType = edtVehicleType.getText().toString();
                vehicleCateg = edtVehicleCateg.getText().toString();

                if(edtVehicleOne.getText().toString().equals("") || edtVehicleTwo.getText().toString().equals("") || edtVehicleThree.getText().toString().equals("")
                        || edtVehicleFour.getText().toString().equals("") ){
                    Snackbar.with(getApplicationContext()) // context
                            .text("Please enter Vehicle No") // text to display
                            .textColor(Color.parseColor("#3eadeb")) // change the text color
                            .show(HireVehicleDetailsMain.this); // activity where it is displayed
                }else {
                    Intent intent = new Intent(HireVehicleDetailsMain.this, AddHiredVehicleRecords.class);
                    intent.putExtra("vehicleNo", vehicleNo);
                    intent.putExtra("vehicleType", vehicleType);
                    intent.putExtra("vehicleCateg", vehicleCateg);
                    intent.putExtra("type", "DP");
                    startActivity(intent);
                }


            }
        });



        // Same flow, sending the code DL.
        btnDrivingLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vehicleNo = edtVehicleOne.getText().toString() + edtVehicleTwo.getText().toString() + edtVehicleThree.getText().toString() + edtVehicleFour.getText().toString();
                vehicleType = edtVehicleType.getText().toString();
                vehicleCateg = edtVehicleCateg.getText().toString();

                if(edtVehicleOne.getText().toString().equals("") || edtVehicleTwo.getText().toString().equals("") || edtVehicleThree.getText().toString().equals("")
                        || edtVehicleFour.getText().toString().equals("") ){
                    Snackbar.with(getApplicationContext()) // context
                            .text("Please enter Vehicle No") // text to display
                            .textColor(Color.parseColor("#3eadeb")) // change the text color
                            .show(HireVehicleDetailsMain.this); // activity where it is displayed
                }else {
                    Intent intent = new Intent(HireVehicleDetailsMain.this, AddHiredVehicleRecords.class);
                    intent.putExtra("vehicleNo", vehicleNo);
                    intent.putExtra("vehicleType", vehicleType);
                    intent.putExtra("vehicleCateg", vehicleCateg);
                    intent.putExtra("type", "DL");
                    startActivity(intent);
                }


            }
        });


        // Same flow, sending the code CP.
        btnChassisPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vehicleNo = edtVehicleOne.getText().toString() + edtVehicleTwo.getText().toString() + edtVehicleThree.getText().toString() + edtVehicleFour.getText().toString();
                vehicleType = edtVehicleType.getText().toString();
                vehicleCateg = edtVehicleCateg.getText().toString();

                if(edtVehicleOne.getText().toString().equals("") || edtVehicleTwo.getText().toString().equals("") || edtVehicleThree.getText().toString().equals("")
                        || edtVehicleFour.getText().toString().equals("") ){
                    Snackbar.with(getApplicationContext()) // context
                            .text("Please enter Vehicle No") // text to display
                            .textColor(Color.parseColor("#3eadeb")) // change the text color
                            .show(HireVehicleDetailsMain.this); // activity where it is displayed
                }else {
                    Intent intent = new Intent(HireVehicleDetailsMain.this, AddHiredVehicleRecords.class);
                    intent.putExtra("vehicleNo", vehicleNo);
                    intent.putExtra("vehicleType", vehicleType);
                    intent.putExtra("vehicleCateg", vehicleCateg);
                    intent.putExtra("type", "CP");
                    startActivity(intent);
                }


            }
        });

        // Same flow, sending the code CN. This is the last of the six capture buttons.
        btnConsignmentNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vehicleNo = edtVehicleOne.getText().toString() + edtVehicleTwo.getText().toString() + edtVehicleThree.getText().toString() + edtVehicleFour.getText().toString();
                vehicleType = edtVehicleType.getText().toString();
                vehicleCateg = edtVehicleCateg.getText().toString();

                if(edtVehicleOne.getText().toString().equals("") || edtVehicleTwo.getText().toString().equals("") || edtVehicleThree.getText().toString().equals("")
                        || edtVehicleFour.getText().toString().equals("") ){
                    Snackbar.with(getApplicationContext()) // context
                            .text("Please enter Vehicle No") // text to display
                            .textColor(Color.parseColor("#3eadeb")) // change the text color
                            .show(HireVehicleDetailsMain.this); // activity where it is displayed
                }else {
                    Intent intent = new Intent(HireVehicleDetailsMain.this, AddHiredVehicleRecords.class);
                    intent.putExtra("vehicleNo", vehicleNo);
                    intent.putExtra("vehicleType", vehicleType);
                    intent.putExtra("vehicleCateg", vehicleCateg);
                    intent.putExtra("type", "CN");
                    startActivity(intent);
                }


            }
        });
    }

    /**
     * super.onBackPressed() already finishes this activity. The explicit start then opens
     * Add_Records_Category, so back leads to the category screen rather than to whatever was
     * beneath, and finish() makes sure this screen does not remain.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(HireVehicleDetailsMain.this, Add_Records_Category.class);
        startActivity(intent);
        finish();
    }
}
