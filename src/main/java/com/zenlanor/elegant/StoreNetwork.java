/*
 * Runs each Volley request as one blocking HttpURLConnection exchange. The request's timeout is
 * set on both connect and read, the body is sent if there is one, and the whole response body is
 * returned only when the status is 200. Any other status, and any I/O failure, comes back as a
 * VolleyError for the queue to deliver.
 */
package com.zenlanor.elegant;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley's network over HttpURLConnection alone (volley's own stack needs Apache HTTP, which the
 * platform no longer has). Only the content type is passed on as a header.
 */
final class StoreNetwork implements Network {

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            // Every method other than POST, including PUT and DELETE, is sent as GET.
            connection.setRequestMethod(request.getMethod() == Request.Method.POST ? "POST" : "GET");
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body);
            }
            int status = connection.getResponseCode();
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", connection.getContentType());
            // Any status other than 200, redirects and 204 included, raises ServerError with an
            // empty body. ServerError is not an IOException, so it passes the catch below and
            // leaves the method as it is.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new ServerError(new NetworkResponse(status, new byte[0], headers, false));
            }
            return new NetworkResponse(status, read(connection.getInputStream()), headers, false);
        } catch (AuthFailureError e) {
            throw e;
        } catch (IOException e) {
            // Refused connections, timeouts and read failures all become NoConnectionError,
            // wrapping the cause. AuthFailureError from getBody is rethrown above without change.
            throw new NoConnectionError(e);
        }
    }

    /**
     * Drains the stream to its end in 8 KB chunks and then closes it; an empty stream gives an
     * empty array.
     */
    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
