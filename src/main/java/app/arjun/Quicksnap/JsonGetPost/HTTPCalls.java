/*
 * Fetches JSON over HTTP GET with a device credential header and returns the parsed body, or null.
 * Both methods send the same Authorization value: "Device " followed by base64 of imei, code and
 * application joined by colons. Each reads the whole response body into one string and logs it. It
 * parses the string only when the status is 200. Any exception, from the network or from JSON
 * parsing, is caught and printed, so callers must treat null as the single failure signal.
 */
package app.arjun.Quicksnap.JsonGetPost;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class HTTPCalls {

	/**
	 * Returns the body as a JSONObject. A non-200 status, an unreachable host or a body that is
	 * not a JSON object all give null.
	 */
	public JSONObject jo(String url, String imei, String cncd, String appln) {
		StringBuilder sb;
		JSONObject jObject = null;
		try {

			HttpResponse response;
			HttpClient httpclient = new DefaultHttpClient();
			sb = new StringBuilder();
			Log.e("Url", url);
			HttpGet httpGet = new HttpGet(url);

			httpGet.addHeader("Content-Type", "application/json");
			httpGet.setHeader("Accept", "application/json");

			// Device credentials sent as base64 of "imei:code:app"
			String base64 = "Device "
					+ new String(Base64
							.encode((imei + ":" + cncd + ":" + appln).getBytes(),
									Base64.NO_WRAP));
			httpGet.setHeader("Authorization", base64);

			response = httpclient.execute(httpGet);
			HttpEntity entity = response.getEntity();
			InputStream instream = entity.getContent();

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					instream));

			sb = new StringBuilder();

			String line;

			// readLine strips line terminators, so lines are concatenated with no separator
			// between them.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}

			String result = sb.toString().trim();

			instream.close();
			Log.e("Result:", result);

			// The status is checked only after the body is read and logged, so error bodies still
			// appear in the log but are never parsed.
			int statuscode = response.getStatusLine().getStatusCode();
			if (statuscode == 200) {
				 jObject = new JSONObject(result);
				}
			
		} catch (Exception e) {

			e.printStackTrace();

		}

		return jObject;

	}
	/**
	 * Same request and read flow as jo, but the body must be a top-level JSON array.
	 */
	public JSONArray getJSONfromURL(String url, String imei, String clcd, String appn) {

		HttpResponse response;
		StringBuilder sb = new StringBuilder();
		JSONArray jArray = null;
		try {
			HttpClient httpclient = new DefaultHttpClient();

			HttpGet httpGet = new HttpGet(url);
			httpGet.addHeader("Content-Type", "application/json");
			httpGet.setHeader("Accept", "application/json");
			String base64 =  "Device "+new String(Base64.encode((imei+":"+clcd+":"+appn).getBytes(),Base64.NO_WRAP));
			httpGet.setHeader("Authorization", base64);

			response = httpclient.execute(httpGet);

			HttpEntity entity = response.getEntity();
			InputStream instream = entity.getContent();

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					instream));

			sb = new StringBuilder();

			String line;

			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}

			String result = sb.toString().trim();

			instream.close();
			Log.d("Result:", result);
			int statuscode = response.getStatusLine().getStatusCode();
			if ( statuscode == 200) {
				 jArray = new JSONArray(result);
				}

		}

		catch (Exception e) {
			e.printStackTrace();
			

		}
		return jArray;

	}
}
