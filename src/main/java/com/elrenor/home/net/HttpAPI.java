/*
 * Handles a JSON response: handlerError returns an int status and handlerResult builds an object.
 */
package com.elrenor.home.net;

import org.json.JSONException;
import org.json.JSONObject;

public interface HttpAPI {
	
	int handlerError(JSONObject response) throws JSONException,Exception;
	
	Object handlerResult(JSONObject response) throws JSONException;
}
