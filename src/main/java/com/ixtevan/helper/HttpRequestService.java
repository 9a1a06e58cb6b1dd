/*
 * Each method sends one request through a new HttpRequestHelper, using an empty parameter list and
 * a fixed endpoint path. It returns whatever string the helper gives back. Two methods use
 * getRequest and one uses postRequest.
 */
package com.ixtevan.helper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class HttpRequestService {
	
	public String userAthentication(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		String json = new HttpRequestHelper().getRequest("IsAuthenticateUser.txt", params);
		return json;
	};
	
	public String isAuthForUpdate(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		String json = new HttpRequestHelper().getRequest("IsAuthenticateforUpdate.txt", params);
		return json;
	};
	
	public String downloadZip(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// Posts an empty parameter list to the attendence/createuserattendence path and returns
		// what postRequest yields.
		String json = new HttpRequestHelper().postRequest("attendence/createuserattendence", params);
		return json;
	}
}
