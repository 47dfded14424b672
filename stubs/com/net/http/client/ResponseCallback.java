// Stand-in for the async HTTP library's response handler (the code also uses it as com.e.a.a.g and under
// six other package names, all pointed here). HttpClient2 calls these on the main looper:
// onStart, then onSuccess(body) or onFailure(), then onFinish.
package com.net.http.client;

public abstract class ResponseCallback {
    public void onStart() {
    }

    /** The body of a 2xx answer. */
    public void onSuccess(byte[] body) {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }

    public void onRetry(int retryCount) {
    }
}
