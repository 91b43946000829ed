/*
 * The launcher activity decides from the local coderegval table whether this device is already
 * registered. It opens Add_Records_Category when a row for its IMEI exists, and otherwise opens
 * User_Registration with the IMEI under "name". goonlinecheck asks a remote script about the IMEI,
 * falls back to checkreg, posts the IMEI once through insertdata and routes the same way. Those
 * methods share the fields is, result, val and i.
 */
package app.arjun.Quicksnap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.efleet.quiksnap.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class MainActivity extends Activity {

	public Context context;
	 ProgressDialog prgDialog;

	private SQLiteDatabase db;
	String check;
	InputStream is = null;
	String IMEI_No = "";
	String result = "";
	InputStream insertResponse = null;
	/**
	 * insertdata sets this to 1, so goonlinecheck posts the IMEI at most once per instance.
	 */
	int i = 0;
	/**
	 * Set to 1 by any exception in goonlinecheck or checkreg, never reset, and returned by
	 * goonlinecheck.
	 */
	int val = 0;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// permitAll lets the HTTP methods of this class run directly on the calling thread without
		// StrictMode stopping them.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
		//button on exit click listener
		Button btnexit=(Button)findViewById(R.id.btnTyreIn);
		
		
	
		btnexit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The process is killed outright, so System.exit is reached only if killProcess
				// returns.
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(1);
			} });

		// CodeRegister opens the same database and writes the row that the lookup below reads.
		db = openOrCreateDatabase("ContainerRegister", Context.MODE_PRIVATE,
				null);
		db.execSQL("CREATE TABLE IF NOT EXISTS coderegval ( Id integer primary key autoincrement,"
				+ "IMEINo varchar(50),Verified varchar(50)); ");

		TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		// With no device ID, the toast text ends in "null" through string concatenation, and the
		// activity stays on this screen.
		IMEI_No = telephonyManager.getDeviceId(); // getting deviceID which is
													// IMEI
		if (IMEI_No == null) {
			Toast.makeText(getApplicationContext(), "No IMEI " + IMEI_No,
					Toast.LENGTH_LONG).show();
		} else {
			// At most one row is requested, so getCount is 0 or 1.
			Cursor c = db
					.rawQuery("SELECT * FROM coderegval WHERE IMEINo = '"
							+ IMEI_No + "' limit 1", null);
			if (c.getCount() == 0) {
				Intent intent1 = new Intent(getApplicationContext(),
						User_Registration.class);
				Bundle b = new Bundle();
				b.putString("name", IMEI_No);
				intent1.putExtras(b);
				startActivity(intent1);
				finish();

			} else {
				Intent i = new Intent(MainActivity.this,
						Add_Records_Category.class);
				startActivity(i);
				finish();
			}
		}
	}

	/**
	 * Posts the IMEI to imeiclient.php and routes on the reply, returning val, which is 1 after
	 * any exception.
	 */
	public int goonlinecheck() {
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("IMEI_No_Var", IMEI_No));
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(
					"http://server.example/tyredataphp/Sql2005/imeiclient.php");
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();

		} catch (Exception e) {
			// If the post fails, is keeps its earlier value, possibly null, and the read below
			// then throws into the second catch.
			val = 1;
			Log.e("log_tag", "Error in http connection " + e.toString());

		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
			result = sb.toString();
			result = result.trim();
			if (result.equals("0") || result.equals(null)
					|| result.toString().length() == 0) {

				int aint = checkreg();
				// checkreg returns 1 only when searchimeiname also answers 0 or empty; then the
				// IMEI is posted once and the user goes to registration.
				if (aint == 1) {
					if (i == 0) {
						insertdata(IMEI_No);
					}
					Intent intent1 = new Intent(getApplicationContext(),
							User_Registration.class);
					Bundle b = new Bundle();
					b.putString("name", IMEI_No);

					intent1.putExtras(b);
					startActivity(intent1);
					finish();

				} else {

					// The second server knows the IMEI, so a local "yes" row is written and the
					// next launch goes straight to Add_Records_Category.
					String sqlqury = "INSERT INTO coderegval (IMEINo,Verified)VALUES('"
							+ IMEI_No + "','" + "yes" + "')";
					db.execSQL(sqlqury);

					Intent i = new Intent(MainActivity.this,
							Add_Records_Category.class);
					startActivity(i);
					finish();
				}

			} else {
				String sqlqury = "INSERT INTO coderegval (IMEINo,Verified)VALUES('"
						+ IMEI_No + "','" + "yes" + "')";
				db.execSQL(sqlqury);
				Intent i = new Intent(MainActivity.this,
						Add_Records_Category.class);
				startActivity(i);
				finish();
			}
		}

		catch (Exception e) {
			val = 1;
			System.out.println(e);

		}
		return val;

	}

	/**
	 * Posts the IMEI with today's date, in India time and without zero-padding, to
	 * insertimeisql.php; the reply stream is kept but not read.
	 */
	public void insertdata(String imei) {
		Calendar in = Calendar.getInstance();
		in.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
		String dateval = in.get(Calendar.YEAR) + "-"
				+ (in.get(Calendar.MONTH) + 1) + "-" + in.get(Calendar.DATE);
		// Set before the request, so a failed post still blocks a second attempt from
		// goonlinecheck.
		i = 1;
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"http://server.example/tyredataphp/Sql2005/insertimeisql.php");

		try {
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("imei", imei));
			nameValuePairs.add(new BasicNameValuePair("registerdate", dateval));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpclient.execute(httppost);

			// response of server
			HttpEntity entity = response.getEntity();
			insertResponse = entity.getContent();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 1 when searchimeiname replies "0" or empty, and 0 for any other reply and when
	 * reading the reply fails.
	 */
	public int checkreg() {
		int as = 0;
		// into array for http
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("IMEI_No_Var", IMEI_No));
		
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(
					"http://server.example/tyredataphp/Sql2005/searchimeiname.php");
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();

		} catch (Exception e) {
			val = 1;
			Log.e("log_tag", "Error in http connection " + e.toString());

		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
			result = sb.toString();
			result = result.trim();
			if (result.equals("0") || result.equals(null)
					|| result.toString().length() == 0) {

				as = 1;
			} else {

				as = 0;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return as;
	}

	public void deleteAll() {
		// Once the table is dropped, queries on coderegval throw until onCreate recreates it.
		db.execSQL(" DROP TABLE coderegval ");
		Toast.makeText(getApplicationContext(), "data deleted", Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * Writes a fixed IMEI and code row.
	 */
	public void insrow() {

		String IMEIcode = "000000000000000";
		String varcode = "1234";
		String sqlqury = "INSERT INTO coderegval (IMEINo,Verified)VALUES('"
				+ IMEIcode + "','" + varcode + "')";
		db.execSQL(sqlqury);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void onClick(View v) {
		// Same as pressing back; finish then ends the activity.
		super.onBackPressed();
		finish();
	}

}
