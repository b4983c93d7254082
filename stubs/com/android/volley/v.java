// Stand-in for the bundled volley fork's error listener (Response.ErrorListener, onErrorResponse named a).
package com.android.volley;

/** Receives a request's error. */
public interface v {

    void a(aa error);
}
