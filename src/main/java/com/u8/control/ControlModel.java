/*
 * Requests to the SDK backend. Each one runs as an AsyncTask, like DownloadTask, and answers on
 * the main thread: the body when the status is 200, otherwise the status, or -1 when no answer
 * arrived. getRequest sends its params as the query string.
 */
package com.u8.control;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ControlModel {

    private static ControlModel instance;

    /**
     * The instance has no fields and getRequest forwards to the static send, so any instance
     * behaves the same.
     */
    public static ControlModel getInstance() {
        if (instance == null) {
            instance = new ControlModel();
        }
        return instance;
    }

    public void getRequest(String url, String params, RequestCallback callback) {
        send("GET", url, params, toHandler(callback));
    }

    /**
     * Adapts a RequestCallback to ResponseHandler: onStart is dropped and the int failure code
     * becomes a string, so a 404 reaches onFail as "404" and a network error as "-1".
     */
    static ResponseHandler toHandler(final RequestCallback callback) {
        return new ResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(String.valueOf(errorCode));
            }
        };
    }

    /** GET puts params after the url; POST sends them as a form body. */
    static void send(final String method, final String url, final String params, final ResponseHandler handler) {
        // The Integer result carries the HTTP status to the main thread; body is set only for a
        // 200 and is read back in onPostExecute.
        new AsyncTask<Void, Void, Integer>() {
            private String body;

            @Override
            protected Integer doInBackground(Void... voids) {
                HttpURLConnection conn = null;
                try {
                    boolean isGet = "GET".equals(method);
                    conn = (HttpURLConnection) new URL(isGet && !params.isEmpty() ? url + "?" + params : url).openConnection();
                    conn.setRequestMethod(method);
                    // Connecting and reading each wait at most 20 seconds; a timeout is an
                    // IOException and ends as -1.
                    conn.setConnectTimeout(20000);
                    conn.setReadTimeout(20000);
                    // For a POST the params are written as the form body in UTF-8 before
                    // getResponseCode sends the request.
                    if (!isGet) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream os = conn.getOutputStream();
                        os.write(params.getBytes("UTF-8"));
                        os.close();
                    }
                    int code = conn.getResponseCode();
                    // Only a 200 reads a body. Any other status, say 500, leaves body null and
                    // reaches onFail(500).
                    if (code == 200) {
                        body = read(conn.getInputStream());
                    }
                    return code;
                } catch (IOException e) {
                    e.printStackTrace();
                    return -1;
                } finally {
                    // conn is null when building the URL or opening the connection failed, so
                    // disconnect runs only on an opened connection.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(Integer code) {
                if (code == 200) {
                    handler.onSuccess(body);
                } else {
                    handler.onFail(code);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads the stream to its end in 2 KB chunks, then decodes the whole buffer as UTF-8 at once,
     * so a multi-byte character split across two chunks still comes out whole.
     */
    private static String read(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int len;
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        is.close();
        return bos.toString("UTF-8");
    }
}
