/*
 * Loads an existing customer by mobile number with a GET to GET_CUSTOMER_URL. It reads the first
 * element of the "message" array, saves identity fields to "register" and profile fields to
 * "profile" preferences, then asks HttpGetStatisticsData for the same number. Any parse failure
 * and any network failure show a red snackbar on RegisterActivity's register layout.
 */
package com.selsator.ists.herbalifeapp.net;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.selsator.ists.herbalifeapp.R;
import com.selsator.ists.herbalifeapp.util.Constant;
import com.selsator.ists.herbalifeapp.RegisterActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpGetCustomerData {

    /**
     * Keeps the mobile number so the response listener can pass it to the statistics lookup.
     */
    Context mContext;
    String mMobileNo;

    public HttpGetCustomerData() {
    }

    public void getCustomerData(final Context context, JSONObject jsonObject, final String mobileNo) {
        mContext = context;
        mMobileNo = mobileNo;

        String REQUEST_URL = Constant.GET_CUSTOMER_URL + Uri.encode(mobileNo);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, REQUEST_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Here "message" must be a JSON array, while the existence check reads it as a
                    // plain value.
                    JSONArray responseArray = response.getJSONArray("message");
                    // Only element 0 is read. An empty array or any missing key makes getString or
                    // getJSONObject throw, which the catch below reports, so all thirteen keys
                    // must be present.
                    String o_id_string = responseArray.getJSONObject(0).getString("o_id").toString();
                    String first_name = responseArray.getJSONObject(0).getString("first_name").toString();
                    String last_name = responseArray.getJSONObject(0).getString("last_name").toString();
                    String email = responseArray.getJSONObject(0).getString("email").toString();
                    String mobile_no = responseArray.getJSONObject(0).getString("mobile_no").toString();
                    // The server key is spelled "whatsup_no" and the preference key "whaptsNo";
                    // both spellings must stay as written to match their counterparts.
                    String whatsapp_no = responseArray.getJSONObject(0).getString("whatsup_no").toString();
                    String dob = responseArray.getJSONObject(0).getString("dob").toString();
                    String gender = responseArray.getJSONObject(0).getString("gender").toString();
                    String height = responseArray.getJSONObject(0).getString("height").toString();
                    String target_weight = responseArray.getJSONObject(0).getString("target_weight").toString();
                    String goal = responseArray.getJSONObject(0).getString("goal").toString();
                    String challenges = responseArray.getJSONObject(0).getString("challenges").toString();
                    String otp = responseArray.getJSONObject(0).getString("OTP").toString();
                    // A numeric string such as "12" gives 12. Text that is not a number throws
                    // NumberFormatException, which the catch turns into a snackbar, and nothing is
                    // saved.
                    int o_id = Integer.parseInt(o_id_string);

                    successSnackbar("success : " + first_name + "," + last_name);

                    // Same "register" file and keys that HttpAddCustomerData writes and
                    // UserInputThirdFragment reads.
                    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("register", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("organizationId", o_id);
                    editor.putString("firstName", first_name);
                    editor.putString("lastName", last_name);
                    editor.putString("email", email);
                    editor.putString("mobileNo", mobile_no);
                    editor.commit();

                    sharedPreferences = context.getApplicationContext().getSharedPreferences("profile", Context.MODE_PRIVATE);
                    editor = sharedPreferences.edit();
                    editor.putString("whaptsNo", whatsapp_no);
                    // The date of birth goes under "age", matching what the third fragment writes.
                    editor.putString("age", dob);
                    editor.putString("gender", gender);
                    editor.putString("targetWeight", target_weight);
                    editor.putString("height", height);
                    // The reply carries no priority, so an empty string is stored here.
                    editor.putString("mHealthPriority", "");
                    // The server's single goal string is saved whole. The third fragment then
                    // shows it entirely in its first goal field.
                    editor.putString("mHealthGoals", goal);
                    editor.putString("mAchieving", challenges);
                    editor.commit();

                    // The statistics lookup starts only after both preference files have been
                    // committed.
                    HttpGetStatisticsData httpGetStatisticsData = new HttpGetStatisticsData();
                    httpGetStatisticsData.getStatisticsData(context, null, mMobileNo);

                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Any failure in this listener, including JSON and parsing errors, shows its
                    // message on the register layout.
                    errorSnackbar("Error : " + exception.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
     * Red snackbar anchored on RegisterActivity.mRegisterLayout, which must be set when the reply
     * arrives.
     */
    private void errorSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(RegisterActivity.mRegisterLayout, text, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbarView.setBackgroundColor(ContextCompat.getColor(snackbarView.getContext(),
                android.R.color.holo_red_dark));
        snackbar.show();
    }

    private void successSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(RegisterActivity.mRegisterLayout, text, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbarView.setBackgroundColor(ContextCompat.getColor(snackbarView.getContext(),
                android.R.color.holo_green_dark));
        snackbar.show();
    }
}
