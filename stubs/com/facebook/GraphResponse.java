// Stand-in for the Facebook SDK's GraphResponse (see GraphRequest).
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getError always gives null here; the SDK returns a failed request's error.
 */
public class GraphResponse {
    static final String EMPTY_RESULT = "{\"data\":[]}";

    private final GraphRequest request;
    private final String rawResponse;

    GraphResponse(GraphRequest request, String rawResponse) {
        this.request = request;
        this.rawResponse = rawResponse;
    }

    public GraphRequest getRequest() {
        return request;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public JSONObject getJSONObject() {
        try {
            return new JSONObject(rawResponse);
        } catch (JSONException e) {
            return null;
        }
    }

    public FacebookRequestError getError() {
        return null;
    }
}
