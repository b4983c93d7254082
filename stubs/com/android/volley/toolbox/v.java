// Stand-in for the bundled volley fork's JsonObjectRequest: a volley JsonObjectRequest that hands its
// response and error to the fork's listeners. It parses the body itself, since volley's header
// parser needs Apache HTTP, which the platform no longer has.
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.aa;
import com.android.volley.u;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/** A JSON object request whose response and error go to the fork's listeners. */
public class v extends JsonObjectRequest {

    private final u listener;
    private final com.android.volley.v errorListener;

    public v(int method, String url, u listener, com.android.volley.v errorListener) {
        super(method, url, (JSONObject) null, null, null);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(new JSONObject(new String(response.data, "UTF-8")), null);
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.a(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.a(error instanceof aa ? (aa) error : new aa(error));
    }
}
