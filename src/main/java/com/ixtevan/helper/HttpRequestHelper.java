/*
 * Sends form-encoded parameters over HttpURLConnection to URLs built from ServiceAPI.BASE_URL.
 * getRequest puts the encoded pairs in the query string of a data-path URL, and postRequest sends
 * them as the body to a service path. Both go through request, which reads the whole response as
 * UTF-8 text and returns "" on any exception, so a caller cannot tell a failure from an empty
 * body.
 */
package com.ixtevan.helper;

import android.util.Log;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Plain HTTP calls to the data and service paths of ServiceAPI.BASE_URL; each returns the response
 * body, or "" when the call fails.
 */
public class HttpRequestHelper {

	public String getRequest(String file, List<NameValuePair> params) {
		String query = encode(params);
		// With no parameters the "?" is left off, so file "a.php" gives just BASE_URL +
		// BASE_DATA_PATH + "a.php".
		String url = ServiceAPI.BASE_URL + ServiceAPI.BASE_DATA_PATH + file + (query.isEmpty() ? "" : "?" + query);
		return request(url, "GET", null);
	}

	public String postRequest(String path, List<NameValuePair> params) {
		return request(ServiceAPI.BASE_URL + ServiceAPI.BASE_SERVICE_PATH + path, "POST", encode(params));
	}

	private String encode(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		try {
			for (NameValuePair pair : params) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				// URLEncoder escapes "&" and "=" and turns spaces into "+", so the value "a&b c"
				// becomes "a%26b+c" and cannot split a pair. An exception ends the loop, and only
				// the pairs before it are sent.
				sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
		} catch (Exception e) {
			Log.e("==http params==", "" + e);
		}
		return sb.toString();
	}

	private String request(String url, String method, String body) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			// Only postRequest passes a body; it is written before the response is read, and a GET
			// opens no output stream.
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream output = connection.getOutputStream();
				output.write(body.getBytes("UTF-8"));
				output.close();
			}
			// getInputStream throws for HTTP error statuses, so those also end in the catch and
			// yield "".
			InputStream input = connection.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = input.read(buffer)) != -1) {
				result.write(buffer, 0, length);
			}
			input.close();
			connection.disconnect();
			// The bytes are decoded once at the end, so a multi-byte character split across two
			// 1024-byte reads stays intact.
			return result.toString("UTF-8");
		} catch (Exception e) {
			Log.e("==http request==", "" + e);
			return "";
		}
	}
}
