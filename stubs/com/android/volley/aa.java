// Stand-in for the bundled volley fork's VolleyError: wraps the error that volley reports.
package com.android.volley;

/** A volley error as the fork's listeners receive it. */
public class aa extends VolleyError {

    public aa(VolleyError cause) {
        super(cause);
    }
}
