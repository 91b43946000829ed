/*
 * Screen that collects a CN number and a weight, then opens Add_Pod for one of three document
 * types. Each of the three buttons rereads both fields when tapped. If the CN field is empty, it
 * shows a snackbar and stops. Otherwise it starts Add_Pod with extras "cn_no", "weight" and a type
 * label that differs per button. Weight is passed through unchecked, so Add_Pod may receive an
 * empty string. Pressing back returns to the category screen.
 */
package app.arjun.Quicksnap.POD;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.arjun.Quicksnap.Add_Records_Category;
import info.hoang8f.widget.FButton;
import app.efleet.quiksnap.R;

import com.nispok.snackbar.Snackbar;

public class Add_Records extends Activity {
	EditText edtCnNo,edtWeight;
	FButton btnPod,btnWeighmentSlip,btnOctreceipt;
	ListView lv;
	String[] dialogContent = new String[] { "Add Record" };
	int[] images = new int[] { R.drawable.add};
	/**
	 * Refreshed from the fields on every button tap, so they always hold what was on screen at the
	 * moment of the last tap.
	 */
	String cnNo,weight;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_records);
		
		edtCnNo = (EditText)findViewById(R.id.edtCN);
		edtWeight = (EditText)findViewById(R.id.edtWeight);
		btnPod = (FButton)findViewById(R.id.btnPOD);
		btnWeighmentSlip = (FButton)findViewById(R.id.btnWeightSLip);
		btnOctreceipt = (FButton)findViewById(R.id.btnOctReceipt);
		// A tap on the field wipes its current text, so the user retypes rather than edits the
		// value.
		edtCnNo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 edtCnNo.setText("");
			}
		});
		
		edtWeight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 edtWeight.setText("");
			}
		});
		
		btnPod.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cnNo = edtCnNo.getText().toString();
				weight = edtWeight.getText().toString();
				
				// Only an exactly empty string blocks. Input of spaces, such as " ", passes and is
				// sent as the CN number.
				if (cnNo.equals("")) {
					 Snackbar.with(getApplicationContext()).text("Please enter CN No").textColor(Color.parseColor("#16a085")).show(Add_Records.this);
				}	else {
				
					Intent i = new Intent(Add_Records.this, Add_Pod.class);
					i.putExtra("cn_no", cnNo);
					i.putExtra("weight", weight);
					// The "type" extra is the only thing that tells Add_Pod which document it is
					// capturing. The other two buttons send "Weightment Slip" and "Octroi Recepit"
					// with the same keys.
					i.putExtra("type", "POD");
					startActivity(i);
				}
			}
		});
		
		btnWeighmentSlip.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cnNo = edtCnNo.getText().toString();
				weight = edtWeight.getText().toString();
				if (cnNo.equals("")) {
					 Snackbar.with(getApplicationContext()).text("Please enter CN No").textColor(Color.parseColor("#16a085")).show(Add_Records.this);

				}	else {
					Intent i = new Intent(Add_Records.this, Add_Pod.class);
					i.putExtra("cn_no", cnNo);
					i.putExtra("weight", weight);
					i.putExtra("type", "Weightment Slip");
					startActivity(i);
				}
			}
		});
		btnOctreceipt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cnNo = edtCnNo.getText().toString();
				weight = edtWeight.getText().toString();
				if (cnNo.equals("")) {
					 Snackbar.with(getApplicationContext()).text("Please enter CN No").textColor(Color.parseColor("#16a085")).show(Add_Records.this);

				}	else {
					Intent i = new Intent(Add_Records.this, Add_Pod.class);
					i.putExtra("cn_no", cnNo);
					i.putExtra("weight", weight);
					i.putExtra("type", "Octroi Recepit");
					startActivity(i);
				}
			}
		});
	}
	
	@Override
	   public void onBackPressed()
	   {
	    // The base call finishes this activity. The category screen is then started explicitly,
	    // and finish makes sure this screen does not stay on the stack.
	    super.onBackPressed();
	    Intent back = new Intent(Add_Records.this,Add_Records_Category.class);
	    startActivity(back);
	   	finish();
	   }
	
	
}
