/*
 * Fetches statistics rows from the server during registration. It copies the last row's
 * measurements into the "profile" preferences and into ApplicationActivity's water and exercise
 * fields. It then switches RegisterActivity to its OTP form and asks HttpGenerateOTP to send the
 * code. The switch and the OTP request happen only after a fully parsed response; an error or
 * parse failure leaves the register form showing.
 */
package com.selsator.ists.herbalifeapp.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selsator.ists.herbalifeapp.ApplicationActivity;
import com.selsator.ists.herbalifeapp.RegisterActivity;
import com.selsator.ists.herbalifeapp.util.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpGetStatisticsData {

    String mMobileNo;

    public HttpGetStatisticsData() {
    }

    public void getStatisticsData(final Context context, JSONObject jsonObject, final String mobileNo) {
        // Read later in onResponse. A second call on the same instance before the first answer
        // arrives overwrites it.
        mMobileNo = mobileNo;

        // The request carries no mobile number or id, so whatever rows the URL returns are used.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Constant.GET_STATISTICS_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing or non-array "message" throws into the catch below, so the OTP
                    // form never appears.
                    JSONArray responseArray = response.getJSONArray("message");
                    // The latest statistics row is the last one; none yet leaves the profile as it is.
                    if (responseArray.length() > 0) {
                        JSONObject latest = responseArray.getJSONObject(responseArray.length() - 1);
                        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("profile", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("weight", latest.getString("weight"));
                        editor.putString("waist", latest.getString("waist"));
                        editor.putString("hip", latest.getString("hip"));
                        editor.putString("water_level", latest.getString("water_level"));
                        editor.putString("exercise", latest.getString("exercise"));
                        // commit() writes synchronously on the main thread, so the values are
                        // stored before the OTP step starts.
                        editor.commit();
                        ApplicationActivity.mWater = latest.getString("water_level");
                        ApplicationActivity.mExercise = latest.getString("exercise");
                    }
                    //gone Register form
                    //visible OTP form
                    RegisterActivity.mOTPLayout.setVisibility(View.VISIBLE);
                    // Relies on RegisterActivity's static views, so that activity must have run
                    // onCreate first. A null view would throw and be reported below as an error
                    // snackbar.
                    RegisterActivity.mRegisterLayout.setVisibility(View.GONE);

                    HttpGenerateOTP httpGenerateOTP = new HttpGenerateOTP();
                    // Reached only when the profile update and the form switch succeeded.
                    httpGenerateOTP.sendOTPCode(context, null, mMobileNo);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    HttpAddCustomerData.errorSnackbar("Error : " + exception.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HttpAddCustomerData.errorSnackbar("Error : " + error.getMessage());
            }
        });
        VolleySingletonClass.getInstance(context).getRequestQueue().add(jsonObjectRequest);
    }
}
