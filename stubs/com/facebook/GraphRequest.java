// Stand-in for the Facebook SDK's GraphRequest: no graph is reached; executeAsync reports to the
// callback, on the main looper, an empty result ({"data":[]}, no error), or the answer a test's own
// call to setTestResponse gave for the next request.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final Callback callback;
    private static String testResponse;

    /** For tests only: the next request answers this raw JSON. */
    public static void setTestResponse(String raw) {
        testResponse = raw;
    }

    /**
     * Token, path, parameters and method are ignored, unlike the SDK, which sends them to the
     * graph; none of them changes the answer.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback) {
        this.callback = callback;
    }

    /** The JSON body sent with the request; the stand-in's requests carry none. */
    public JSONObject getGraphObject() {
        return null;
    }

    public void executeAsync() {
        final GraphResponse response = new GraphResponse(this,
                testResponse != null ? testResponse : GraphResponse.EMPTY_RESULT);
        testResponse = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }
}
