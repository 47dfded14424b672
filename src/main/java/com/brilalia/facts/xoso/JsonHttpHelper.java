/*
 * Two HTTP helpers that return parsed JSON. fetchJsonArray sends a GET, reads the whole body and
 * parses it as a JSON array. postForJson posts a two-field form with connect and read timeouts and
 * parses the body as a JSON object. Both keep intermediate results in static fields that each call
 * resets first, so every instance and every thread shares that state. Neither method throws:
 * failures are caught, logged or ignored, and show up as a null return.
 */
package com.brilalia.facts.xoso;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHttpHelper {
	private static InputStream responseStream = null;
    private static JSONObject jsonObject = null;
    private static String responseText = "";
    /**
     * Joins lines with no separator, because readLine drops line terminators. On a read error it
     * returns whatever text was collected before the error.
     */
    private static String readStream(InputStream is) {
    	StringBuilder sb = new StringBuilder();
    	BufferedReader br = new BufferedReader(new InputStreamReader(is));
    	try {
    		String read;
    		while ((read = br.readLine()) != null) {
    			sb.append(read);
    		}
    		br = null;
    	} catch (Exception ex) {

    	}
    	return sb.toString();
    }
    private static JSONArray jsonArray = null;
    /**
     * Returns null when the response is null, the request throws, or the body is not a JSON array,
     * because jsonArray is cleared at the start and set only after a successful parse. It is
     * static, although the tasks in this package call it through a new instance.
     */
    public static JSONArray fetchJsonArray(String url) {
    	jsonArray = null;

    	try {
    		HttpClient httpClient = new DefaultHttpClient();
    		HttpGet httpGet = new HttpGet(url);
    		HttpResponse response = httpClient.execute(httpGet);
    		if (response != null) {
    			String jsonStr = readStream(response.getEntity().getContent());
        		jsonArray = new JSONArray(jsonStr);
    		}
    	} catch (Exception ex) {

    	}
    	return jsonArray;
    }

    /**
     * Both values are in milliseconds and only postForJson applies them: 5000 ms while waiting for
     * data and 3000 ms to open the connection.
     */
    private int socketTimeout = 5000;
    private int connectTimeout = 3000;
    public JsonHttpHelper() {

    }


    /**
     * Runs three stages, each catching its own exceptions. If the request fails, responseStream
     * stays null, so the read stage throws and only logs, and responseText keeps its reset value.
     * The parse stage then either succeeds or logs, and jsonObject stays null unless it succeeds.
     */
    public final JSONObject postForJson(String url) {
        responseStream = null;
        responseText = "";
        jsonObject = null;
        // Making HTTP request
        try {
            // defaultHttpClient
        	HttpParams httpParameters = new BasicHttpParams();
            // Set the timeout in milliseconds until a connection is established.
            HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);

            // Set the default socket timeout (SO_TIMEOUT) in milliseconds which is the timeout for waiting for data.
            HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);

        	DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        	HttpPost httppost = new HttpPost(url);

        	// The form carries two fields, user and passwd. If URL-encoding them fails, the
        	// exception is printed and the POST is still sent without a body.
        	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
        	nameValuePairs.add(new BasicNameValuePair("user", "SERVICE_USER"));
        	nameValuePairs.add(new BasicNameValuePair("passwd", "SERVICE_PASSWORD"));
        	try {
        		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        	} catch (UnsupportedEncodingException e) {
        		e.printStackTrace();
        	}

        	HttpResponse response = httpClient.execute(httppost);

        	HttpEntity httpEntity = response.getEntity();
        	responseStream = httpEntity.getContent();



        } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
        } catch (ClientProtocolException e) {
                e.printStackTrace();
        } catch (IOException e) {
                e.printStackTrace();
        }

        try {
            // Unlike readStream, this decodes the body as ISO-8859-1 with an 8-character buffer
            // and keeps a newline after every line.
            BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
            }
            responseStream.close();

            responseText = sb.toString();

        } catch (Exception e) {
            Log.e("Buffer Error", "Error converting result " + e.toString());
        }

        // try parse the string to a JSON object
        try {
                jsonObject = new JSONObject(responseText);
        } catch (JSONException e) {
                Log.e("JSON Parser", "Error parsing data " + e.toString());
        }

        // return JSON object
        return jsonObject;

    }
}
