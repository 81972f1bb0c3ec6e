/*
 * Uploads one statistics record: organization, customer id, weight, waist, hip, BMI, WHR, water
 * level, exercise and date. The values go into the query of INSERT_STATISTICS_URL and the POST
 * goes through the shared Volley queue. On success it shows a green snackbar and starts
 * DashboardActivity from the application context; on failure it shows a red one. Both snackbars
 * anchor on UserInputThirdFragment.linearLayout, so that fragment's view must have been created
 * first.
 */
package com.selsator.ists.herbalifeapp.net;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selsator.ists.herbalifeapp.DashboardActivity;
import com.selsator.ists.herbalifeapp.R;
import com.selsator.ists.herbalifeapp.util.Constant;
import com.selsator.ists.herbalifeapp.UserInputThirdFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpAddStatisticsData {

    /**
     * Of these fields, only mContext is assigned in this class; the rest keep their defaults.
     */
    Context mContext;
    String mFirstName;
    String mLastName;
    String mEmail;
    String mMobileNo;
    int mOrganizationId;

    public HttpAddStatisticsData() {
    }

    public void sendStatisticsData(final Context context, JSONObject jsonObject, int organizationId,
                                   int c_id, String weight, String waist, String hip,
                                   String bmi, String whr, String water_level, String exercise, String date_time) {
        mContext = context;

        // Example: organization 3, customer 12, weight "70.5" start the list as
        // "'3','12','70.5',…" and "&tableName=statistics" ends it. Both int ids are added
        // unencoded.
        String REQUEST_URL = Constant.INSERT_STATISTICS_URL +
                "'" + organizationId + "','" + c_id + "','" + Uri.encode(weight) + "','" + Uri.encode(waist) + "','" + Uri.encode(hip) + "','" + Uri.encode(bmi) + "','" + Uri.encode(whr) + "','" + Uri.encode(water_level) + "','" + Uri.encode(exercise) + "','" + Uri.encode(date_time) + "'&tableName=statistics";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, REQUEST_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                successSnackbar("success statistics: " + response.toString());
                Intent intent = new Intent(context.getApplicationContext(), DashboardActivity.class);
                // Starting an activity from the application context, which is not an activity,
                // needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request leaves the user on the current screen with the red snackbar.
                errorSnackbar("Error : " + error.getMessage());

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        VolleySingletonClass.getInstance(context).getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Long red snackbar on the third input fragment's layout; successSnackbar below differs only
     * in its green background.
     */
    static void errorSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(UserInputThirdFragment.linearLayout, text, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbarView.setBackgroundColor(ContextCompat.getColor(snackbarView.getContext(),
                android.R.color.holo_red_dark));
        snackbar.show();
    }

    static void successSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(UserInputThirdFragment.linearLayout, text, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbarView.setBackgroundColor(ContextCompat.getColor(snackbarView.getContext(),
                android.R.color.holo_green_dark));
        snackbar.show();
    }
}
