/*
 * Registers a device with a server: the screen collects a name, mobile number, email and client
 * code, and shows the phone's device ID read from TelephonyManager. Tapping the next button runs
 * codeRegister. Its onPreExecute checks that the fields are filled and shows a spinner. Its
 * doInBackground validates the input, saves the ID, a timestamp and the client code to
 * SharedPreferences, and POSTs everything as JSON. On a positive server Id it starts CodeRegister
 * with the entered details and finishes. Its onPostExecute then dismisses the spinner, clears the
 * form and warns if the connection check made in onCreate found no internet.
 */
package app.arjun.Quicksnap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.efleet.quiksnap.R;
import dmax.dialog.SpotsDialog;
import info.hoang8f.widget.FButton;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class User_Registration extends Activity
{
    ProgressDialog pDialog;
    public static final String CILENTCODE = "app.arjun.quicksnap.CILENTCODE";
    public static final String EMAIL = "app.arjun.quicksnap.EMAIL";
    public static final String MOBILE = "app.arjun.quicksnap.MOBILE";
    public static final String QRCODE = "app.arjun.quicksnap.QRCODE";
    InputStream is = null;
    String rescode = "";
    private SQLiteDatabase db;
    /**
     * Name of the private SharedPreferences file in which doInBackground stores "IMEI", "datetime"
     * and "ClientCode" before sending the request.
     */
    private static final String PREF_NAME = "TRANSCATION-ID";
    EditText editMobile;
    EditText editEmail;
    EditText editClientCode;
    EditText editName;
    FButton btnnext;
    TextView txtQrCode;
    /**
     * Trimmed body of the last server response, which is parsed as a JSON object when the status
     * code is not above 400.
     */
    String result;
    CoordinatorLayout coordinatorLayout;
    RelativeLayout relMain;
    SpotsDialog spotsDialog;
    /**
     * Counts successful registrations; doInBackground sends a request only while it is still 0,
     * and it is incremented just before CodeRegister is started.
     */
    int ins = 0;
    /**
     * Sampled once in onCreate and never refreshed, so onPostExecute reports the connection state
     * at screen creation, not at submit time.
     */
    Boolean isInternetPresent = false;
    Boolean mShowUnit =true;
    ConnectionDetector cd;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_registration);
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        txtQrCode = (TextView) findViewById(R.id.textIMEI);
        // The device ID shown in txtQrCode is read back later as the qrcode value, which is sent
        // as "IMEI", stored in preferences and passed on as the "QRCODE" extra.
        String IMEI = telephonyManager.getDeviceId();
        txtQrCode.setText(IMEI);
        relMain = (RelativeLayout) findViewById(R.id.relMain);
        editName = (EditText) findViewById(R.id.edtName);
        btnnext = (FButton) findViewById(R.id.imageButton1);
        editMobile = (EditText) findViewById(R.id.edtMobile);
        editEmail=(EditText) findViewById(R.id.edtEmail);
        editClientCode=(EditText) findViewById(R.id.edtCLientCode);

        // Enter on key-up moves focus from name to mobile; returning true consumes the key so it
        // is not also delivered to the field, and other keys fall through.
        editName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    editName.clearFocus();
                    editMobile.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // Enter on key-up moves focus from the mobile field to the email field.
        editMobile.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    editMobile.clearFocus();
                    editEmail.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // Enter on key-up moves focus to the client code field.
        editEmail.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    editMobile.clearFocus();
                    editClientCode.requestFocus();
                    return true;
                }
                return false;
            }
        });

       addListenerOnButton();
    }

    public static final String EMAIL_REGEX = "(((?:(?:(?:[a-zA-Z0-9][\\.\\-_]?)*)[a-zA-Z0-9])+)\\@((?:(?:(?:[a-zA-Z0-9][\\.\\-_]?){0,62})[a-zA-Z0-9])+)\\.([a-zA-Z0-9]{1,6}))*";
    public void addListenerOnButton()
    {
        btnnext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // A new task is created on every click because an AsyncTask instance can be
                // executed only once.
                new codeRegister(User_Registration.this).execute();
            }
        });
    }



    /**
     * Runs one registration attempt: validation and the spinner on the UI thread, the HTTP request
     * on a worker thread, then cleanup back on the UI thread.
     */
    private class codeRegister extends AsyncTask<Void, Void, Void>
    {
        Context context ;
        public codeRegister(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Only emptiness is checked here; a field holding just spaces counts as filled and is
            // left for doInBackground to validate.
            if((editName.getText().toString().length()!=0)
                    && (editMobile.getText().toString().length()!=0)
                    && (editEmail.getText().toString().length()!=0)
                    && (editClientCode.getText().toString().length()!=0))
            {
                // The spinner cannot be dismissed by the user; it stays up until onPostExecute or
                // onDestroy dismisses it.
                spotsDialog = new SpotsDialog(User_Registration.this);
                spotsDialog.setCancelable(false);
                spotsDialog.setCanceledOnTouchOutside(false);
                spotsDialog.show();
            }
            else
            {
                Toast.makeText(getApplicationContext(), "Please fill all details!..", Toast.LENGTH_SHORT).show();
                // Cancelling here marks the task cancelled, so AsyncTask delivers onCancelled
                // instead of onPostExecute, and the typed fields are kept for correction.
                cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            String userName = editName.getText().toString();
            String mobile = editMobile.getText().toString();
            String email=editEmail.getText().toString();
            String clientcode=editClientCode.getText().toString();
            String qrcode = txtQrCode.getText().toString();

            // The mobile number must be exactly ten characters; a 9- or 11-character entry shows a
            // toast and nothing is sent. Toasts are posted through runOnUiThread because this runs
            // on a worker thread.
            if(mobile.length() !=10 )
            {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Please insert valid mobile number ", Toast.LENGTH_LONG).show();
                    }
                });
            }
            else if (!email.matches(EMAIL_REGEX)){
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Please insert valid email_id like abc@xyz.com", Toast.LENGTH_LONG).show();
                    }
                });

            }
            else
            {
                // Only the first successful registration of this screen is sent
                if(ins==0)
                {
                    String qr = txtQrCode.getText().toString();
                    Calendar in = Calendar.getInstance();
                    in.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    // Date and time are formatted separately in the device's default time zone and
                    // joined with "T", giving yyyy-MM-ddTHH:mm:ss with no zone offset.
                    Date dt = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String dateval = sdf.format(dt);
                    SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
                    String timeval = stf.format(dt);
                    String datetime=dateval.toString() + "T" + timeval.toString();

                    // Preferences are written before the request, so they hold these values even
                    // if the POST fails; commit writes synchronously, which is acceptable off the
                    // UI thread.
                    SharedPreferences.Editor editor = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
                    editor.putString("IMEI", qrcode);
                    editor.putString("datetime",datetime);
                    editor.putString("ClientCode",clientcode);
                    editor.commit();

                    try {
                        HttpClient httpclient = new DefaultHttpClient();
                        HttpPost httppost = new HttpPost("http://registration.example/api/devices/PostDevice");
                        httppost.addHeader("Content-Type", "application/json");
                        httppost.setHeader("Accept","application/json");
                        // The JSON keys, including the fixed "Application" value and the
                        // "RegistredDate" spelling, are the field names sent to the endpoint.
                        JSONObject dato = null;
                        try {
                            dato = new JSONObject();
                            dato.put("IMEI",qrcode);
                            dato.put("Name",userName);
                            dato.put("Mobile",mobile);
                            dato.put("Email",email);
                            dato.put("ClientCode",clientcode);
                            dato.put("Application","EMISTIMAGEUPLOAD");
                            dato.put("RegistredDate",datetime);

                            StringEntity entity = new StringEntity(dato.toString());
                            httppost.setEntity(entity);
                            HttpResponse response = httpclient.execute(httppost);
                            HttpEntity responseEntity = response.getEntity();
                            is = responseEntity.getContent();

                            // The body is decoded as ISO-8859-1 and each line gets a newline
                            // appended; the trim below removes the trailing one.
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

                            final StatusLine statusLine=response.getStatusLine();
                            final int code=statusLine.getStatusCode();
                            Log.d("Status code","Status Code :"+code);
                            // Only codes above 400 are shown as a failure; for example 404 or 500
                            // shows the toast, while 400 or any 2xx or 3xx response goes on to
                            // JSON parsing.
                            if(code>400)
                            {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(getBaseContext(), "Data sync failed!!!\nError " + code +"\n"+statusLine+ "\nPlease contact administrator", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                            else
                            {
                                Log.e("Response",result.toString());
                                // A missing or non-numeric "Id" throws here and is caught below,
                                // so the user gets no toast, only the cleared form.
                                JSONObject jObj = new JSONObject(result);
                                final String id = jObj.getString("Id");
                                // A positive Id means the device was registered; 0 or a negative
                                // value shows the administrator message and the screen stays open.
                                if(Integer.parseInt(id) >0)
                                {
                                    // The entered details, the server Id and the same timestamp
                                    // are passed to CodeRegister, and this activity finishes so
                                    // Back does not return to the form.
                                    Intent intent1 = new Intent(User_Registration.this, CodeRegister.class);
                                    intent1.putExtra("NAME", userName);
                                    intent1.putExtra("MOBILE",mobile);
                                    intent1.putExtra("EMAIL", email);
                                    intent1.putExtra("CILENTCODE", clientcode);
                                    intent1.putExtra("QRCODE", qrcode);
                                    intent1.putExtra("servid",id);
                                    intent1.putExtra("dateTime",datetime);
                                    ins++;
                                    startActivity(intent1);
                                    User_Registration.this.finish();
                                }
                                else
                                {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), "Problem in request , contact administrator", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // Network, encoding and parse errors are only printed; onPostExecute
                            // still runs, dismisses the spinner and clears the fields.
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            // The spinner is created only when validation passed in onPreExecute, so it may still
            // be null here.
            if (spotsDialog != null && spotsDialog.isShowing())
            {
                spotsDialog.dismiss();
            }
            // The form is cleared after every completed run, including mobile or email validation
            // failures, so the user must retype everything.
            editName.setText("");
            editMobile.setText("");
            editEmail.setText("");
            editClientCode.setText("");

            // The warning is shown after the attempt, based on the connection check from onCreate.
            if(!isInternetPresent)
            {
                showAlertDialog(User_Registration.this, "No Internet Connection", "You don't have internet connection.", false);
            }
        }
    }
    /**
     * Shows a dialog with a single OK button that dismisses it.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status)
    {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event)
    {
        // Back sends the whole task to the background before the key is passed on to the default
        // handling.
        if (keycode == KeyEvent.KEYCODE_BACK)
        {

            moveTaskToBack(true);
        }

        return super.onKeyDown(keycode, event);
    }

    @Override
    public void onBackPressed()
    {
        // The default handling finishes the activity; moving the task back keeps the app from
        // revealing an earlier screen.
        super.onBackPressed();
        moveTaskToBack(true);
        finish();
    }
    @Override
    protected void  onDestroy()
    {
        super.onDestroy();
        // Dismissing the spinner here keeps it from outliving its activity's window if the screen
        // is destroyed while a request is running.
        if(spotsDialog != null && spotsDialog.isShowing())
        {
            spotsDialog.dismiss();
        }
    }
}
