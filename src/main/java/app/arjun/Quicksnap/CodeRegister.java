/*
 * An activity that checks a verification code typed by the user against a device lookup service
 * and, on success, records the registration both locally and in shared preferences. onCreate opens
 * the local ContainerRegister database, ensures the coderegval table exists and reads the
 * registration details from the launching intent. The save button starts RegisterCode, whose
 * background step sends the IMEI, code and client code, parses Id and IsActive from the JSON
 * reply, and routes to Add_Records_Category or shows an error by HTTP status. The fields db,
 * result and ins are shared between the activity and the task, and db is closed after the first
 * coderegval insert and never reopened.
 */
package app.arjun.Quicksnap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.efleet.quiksnap.R;
import info.hoang8f.widget.FButton;

import com.nispok.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CodeRegister extends Activity {

	/**
	 * Filled from the launching intent in onCreate; qrcode_string is sent as the IMEI and
	 * clcode_string as the client code.
	 */
	String username_string, mobile_string, email_string, clcode_string,
			qrcode_string, servid;
	EditText txtregcode;

	/**
	 * Opened in onCreate and closed right after a coderegval insert in either insertdata or
	 * doInBackground; nothing reopens it.
	 */
	private SQLiteDatabase db;
	InputStream is = null;
	InputStream insertResponse = null;
	String result;
	/**
	 * Becomes 1 once the task has written its coderegval row, so a second RegisterCode run in this
	 * instance skips the insert.
	 */
	int ins = 0;

	String IMEI_No = "";

	CoordinatorLayout coordinatorLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.code_registation);

		// MainActivity uses the same database name and schema and looks up coderegval by IMEINo to
		// decide whether registration can be skipped on the next launch.
		db = openOrCreateDatabase("ContainerRegister", Context.MODE_PRIVATE,
				null);
		db.execSQL("CREATE TABLE IF NOT EXISTS coderegval ( Id integer primary key autoincrement,"
				+ "IMEINo varchar(50) ,Verified varchar(50));");

		// Missing extras give null; doInBackground calls toString on clcode_string and
		// qrcode_string, so a null there ends in its catch block and no request is sent.
		username_string = getIntent().getStringExtra("NAME");
		mobile_string = getIntent().getStringExtra("MOBILE");
		email_string = getIntent().getStringExtra("EMAIL");
		clcode_string = getIntent().getStringExtra("CILENTCODE");
		qrcode_string = getIntent().getStringExtra("QRCODE");
		servid = getIntent().getStringExtra("servid");

		txtregcode = (EditText) findViewById(R.id.edtRegCode);
		FButton btnsave = (FButton) findViewById(R.id.Button1);
		btnsave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A new task on every click, because an AsyncTask instance can be executed only
				// once.
				new RegisterCode().execute();

			}
			
			
		});
		
	}

	/**
	 * commit writes synchronously before returning; it is reached from doInBackground, so the
	 * write happens off the UI thread.
	 */
	public void addDataToSP(String code) {
		SharedPreferences sharedPref = getSharedPreferences("aji",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("VARCODE", code);
		editor.putString("IMEI", qrcode_string);
		editor.putString("CLIENTCODE", clcode_string);
		editor.commit();
	}

	/**
	 * Posts the device ID to varregcode.php, then compares the trimmed reply with the typed code
	 * wrapped in double quotes: typed 1234 gives "\"1234\"", which must equal the reply exactly.
	 * On a match it calls insertdata and opens Add_Records_Category with the client code. The
	 * parameters shadow the fields of the same names.
	 */
	public void checkregcode(final String qrcode_string,
			final String username_string, final String mobile_string,
			final String email_string, final String clcode_string,
			final String regcodevar) {
		final TextView textDeviceID = (TextView) findViewById(R.id.txtid);
		TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		textDeviceID.setText(telephonyManager.getDeviceId());// set text
		IMEI_No = telephonyManager.getDeviceId();
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("IMEI_No_Var", IMEI_No));

		try {
			// http post
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(
					"http://server.example/tyredataphp/Sql2005/varregcode.php");
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			is = response.getEntity().getContent();

			// convert response to string
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
			result = sb.toString();
			// Each line got a trailing newline above; trimming removes it so a one-line reply of 0
			// compares equal to "0".
			result = result.trim();
			StatusLine stl = response.getStatusLine();
			int statuscode = stl.getStatusCode();
			Log.d("Status code", "Status code :" + statuscode);
			// A reply of "0" or an empty body means the server holds no code for this device.
			if (result.equals("0") || result.equals(null)
					|| result.toString().length() == 0) {

				// Posted through runOnUiThread so this toast can be shown when the method runs on
				// a background thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(getApplicationContext(),
								"Please Insert Valid Code", Toast.LENGTH_LONG)
								.show();
					}
				});
			} else {
				// the server answers with the code wrapped in quotes
				String qu = ("\"" + txtregcode.getText().toString() + "\"");

				if (qu.equals(result.toString())) {
					Toast.makeText(getApplicationContext(), "Valid Code",
							Toast.LENGTH_LONG).show();
					insertdata(qrcode_string, username_string, mobile_string,
							email_string, clcode_string, regcodevar);
					Intent i = new Intent(CodeRegister.this,
							Add_Records_Category.class);

					i.putExtra("Client_Code", clcode_string);
					startActivity(i);
					finish();
				} else {
					Toast.makeText(getApplicationContext(), "InValid Code",
							Toast.LENGTH_LONG).show();
				}
			}
		}

		catch (Exception e) {
			// Any network, stream or UI error is only printed and logged; the user sees no
			// message.
			System.out.println(e);
			Log.e("log_tag", "Error in http connection " + e.toString());
		}
	}

	/**
	 * Posts the registration details and today's date to insclientdata.php, then marks the IMEI as
	 * verified "yes" in coderegval. An exception at any point, including a null argument hitting
	 * toString, skips the local insert. The reply stream is kept in insertResponse and not read.
	 */
	public void insertdata(final String IMEINo, final String username_string,
			final String mobile_string, final String email_string,
			final String clcode_string, final String regcodevar) {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"http://server.example/tyredataphp/Sql2005/insclientdata.php");

		try {
			Calendar in = Calendar.getInstance();
			in.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
			// MONTH is zero-based, hence the +1, and no zero-padding is applied: MONTH index 2 and
			// DATE 5 give "-3-5" after the year.
			String dateval = in.get(Calendar.YEAR) + "-"
					+ (in.get(Calendar.MONTH) + 1) + "-"
					+ in.get(Calendar.DATE);

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("imei", IMEINo
					.toString()));
			nameValuePairs.add(new BasicNameValuePair("name", username_string
					.toString()));
			nameValuePairs.add(new BasicNameValuePair("mobile", mobile_string
					.toString()));
			nameValuePairs.add(new BasicNameValuePair("email", email_string
					.toString()));
			nameValuePairs.add(new BasicNameValuePair("clientcode",
					clcode_string.toString()));
			nameValuePairs.add(new BasicNameValuePair("regcode", regcodevar
					.toString()));
			nameValuePairs.add(new BasicNameValuePair("registerdate", dateval
					.toString()));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpclient.execute(httppost);

			// response of server
			HttpEntity entity = response.getEntity();
			insertResponse = entity.getContent();
			// Written only after the server call returned without throwing; unlike doInBackground,
			// the Verified column gets "yes" rather than the typed code.
			String sqlqury = "INSERT INTO coderegval (IMEINo,Verified)VALUES(?,?)";
			db.execSQL(sqlqury, new Object[] { IMEINo, "yes" });
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		// The base call already finishes the activity; the task is then moved to the background
		// instead of returning to an earlier screen.
		moveTaskToBack(true);
		finish();
	}

	private class RegisterCode extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// cancel(true) here, before the background step starts, makes AsyncTask skip
			// doInBackground and call onCancelled instead of onPostExecute, so the field is left
			// as typed.
			if (txtregcode.getText().length() == 0) {
				Snackbar.with(getApplicationContext())
						.text("Please insert verification code ")
						.show(CodeRegister.this);
				cancel(true);
			} else {
				Toast.makeText(getApplicationContext(), "Verifying Code",
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The same code is sent as the code query parameter and, if accepted, stored in
			// coderegval and shared preferences.
			final String varcode = txtregcode.getText().toString();
			HttpClient httpClient;
			HttpResponse response;

			try {
				String clientcode = clcode_string.toString();
				String IMEIcode = qrcode_string.toString();
				String appName = "EMISTIMAGEUPLOAD";
				// With IMEI 111 and code 1234 this gives PROXY_URL +
				// "/api/Devices/GetDevice?imei=111&code=1234&application=EMISTIMAGEUPLOAD"; the
				// values are concatenated as they are.
				String wholeurl = Url.PROXY_URL + "/api/Devices/" + "GetDevice" + "?imei=" + IMEIcode + "&code=" + varcode + "&application="+appName+"";
				httpClient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(wholeurl);
				httpGet.addHeader("Content-Type", "application/json");
				// Base64.DEFAULT ends each of these two encodings with a newline, which stays
				// inside plainCredentials; the outer encoding uses NO_WRAP so the header value
				// itself has none.
				String encodedimei = Base64
						.encodeToString(IMEIcode.getBytes(),
								Base64.DEFAULT);
				String encodedclclode = Base64
						.encodeToString(clientcode.getBytes(),
								Base64.DEFAULT);

				 // Credentials take the form base64(imei):base64(clientcode):appName, are encoded
				 // again and sent under the "Device" scheme.
				 String plainCredentials = encodedimei+":" +
				 encodedclclode+":"+appName;
				 String base64Credentials =
				 Base64.encodeToString(plainCredentials.getBytes(),
				 Base64.NO_WRAP);
				 String authorizationString = "Device " + base64Credentials;
				 httpGet.setHeader("Authorization",
				 authorizationString);
				
				response = httpClient.execute(httpGet);
				
				StatusLine statusLine = response.getStatusLine();
				final int statusCode = statusLine.getStatusCode();

				HttpEntity entity = response.getEntity();
				InputStream inputStream = entity.getContent();

				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(inputStream));
				String line;
				StringBuilder sb = new StringBuilder();
				while ((line = bufferedReader.readLine()) != null) {
					sb.append(line);
				}
				result = sb.toString();
				result = result.trim();
				inputStream.close();

				// The body is parsed before the status is checked, so a reply that is not a JSON
				// object throws here and lands in the catch block without any snackbar.
				JSONObject jObj = new JSONObject(result);
				// This local servid shadows the field; an Id that is not numeric throws
				// NumberFormatException.
				int servid = Integer.parseInt(jObj.getString("Id"));
				String active = jObj.getString("IsActive");
				// Only a positive Id with IsActive "true" is recorded, and here the Verified
				// column receives the typed code.
				if (servid > 0 && active.equals("true")) {
					if (ins == 0) {
						String sqlqury = "INSERT INTO coderegval (IMEINo,Verified)VALUES(?,?)";
						db.execSQL(sqlqury, new Object[] { IMEIcode, varcode });
						ins = 1;
						db.close();
					}

					addDataToSP(varcode);
				}
				// Routing below uses only the status code, separately from the Id and IsActive
				// check above.
				if (statusCode >= 400) {

					runOnUiThread(new Runnable() {
						public void run() {
							Snackbar
									.with(getApplicationContext())
									.text("Error " + statusCode)
									.textColor(Color.parseColor("#D15A3A"))
									.show(CodeRegister.this);

						}
					});

					Log.d("JSON", "Failed to download file");
					return null;
				}

				if (statusCode == 200) {

					runOnUiThread(new Runnable() {
						public void run() {

							Toast.makeText(getApplicationContext(),
									"Valid code", Toast.LENGTH_LONG).show();

						}
					});
					// No Client_Code extra is attached here; the client code is available from
					// shared preferences through addDataToSP.
					Intent i = new Intent(CodeRegister.this,
							Add_Records_Category.class);
					startActivity(i);
					finish();
					return null;

				} else {

					// Any status from 201 up to 399 ends here with "Invalid code".
					runOnUiThread(new Runnable() {

						public void run() {

							Snackbar.with(getApplicationContext())
									.text("Invalid code")
									.textColor(Color.parseColor("#D15A3A"))
									.show(CodeRegister.this);

						}
					});
					return null;
				}

			} catch (Exception e) {

				e.printStackTrace();
			}
			return null;

		}

		@Override
		protected void onPostExecute(final Void aVoid) {
			super.onPostExecute(aVoid);

			// Runs on the UI thread after every non-cancelled run, including one that ended in the
			// catch block, so the field is always cleared.
			txtregcode.setText("");

		}

	}
	
	
	
	
}
