// Stand-in for the async HTTP library (the code also uses it as com.e.a.a.a_2, HttpClient, HttpFetcher and
// under six other package names, all pointed here): a GET over HttpURLConnection on a worker thread, with the
// callback called on the main looper.
package com.net.http.client;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient2 {
    private static final int TIMEOUT_MS = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void get(final String url, final ResponseCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] body = null;
                try {
                    body = fetchBytes(url);
                } catch (Exception e) {
                    body = null;
                }
                final byte[] result = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                callback.onSuccess(result);
                            } else {
                                callback.onFailure();
                            }
                        } finally {
                            callback.onFinish();
                        }
                    }
                });
            }
        }, "HttpClient2");
        worker.setDaemon(true);
        worker.start();
    }

    /** The body of a 2xx answer, or null for any other status. */
    private static byte[] fetchBytes(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("GET");
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return in.readAllBytes();
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
