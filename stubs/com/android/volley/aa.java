// Stand-in for the bundled volley fork's VolleyError: wraps the error that volley reports.
package com.android.volley;

public class aa extends VolleyError {

    public aa(VolleyError cause) {
        super(cause);
    }
}
