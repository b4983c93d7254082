// Stand-in for the bundled volley fork's response listener (Response.Listener, onResponse named a).
package com.android.volley;

/** Receives a request's parsed response. */
public interface u {

    void a(Object response);
}
