/*
 * Keeps one Volley RequestQueue for the process, created on the first getInstance call. Each
 * request built in these activities and net classes is added to it.
 */
package com.selsator.ists.herbalifeapp.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the whole app, made on the application context.
 */
public class VolleySingletonClass {

    private static VolleySingletonClass mInstance;
    private RequestQueue mRequestQueue;

    private VolleySingletonClass(Context context) {
        // Built on the application context, so the queue outlives the activity that first asked
        // for it.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * The context is used only on the first call; contexts passed in later calls are ignored.
     */
    public static synchronized VolleySingletonClass getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleySingletonClass(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
