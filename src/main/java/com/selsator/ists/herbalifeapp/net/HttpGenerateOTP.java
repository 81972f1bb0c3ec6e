/*
 * Asks the server to send an OTP to a mobile number and reports the outcome on the register
 * screen's snackbar. sendOTPCode is the last step of the registration chain. HttpGetStatisticsData
 * calls it after switching to the OTP form.
 */
package com.selsator.ists.herbalifeapp.net;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selsator.ists.herbalifeapp.util.Constant;

import org.json.JSONObject;

public class HttpGenerateOTP {

    public HttpGenerateOTP() {
    }

    /**
     * The mobile number is percent-encoded and appended to GENERATE_OTP_URL. The response body is
     * not inspected, so any successful reply shows the success snackbar.
     */
    public void sendOTPCode(final Context context, JSONObject jsonObject, String mobileNo) {
        String REQUEST_URL = Constant.GENERATE_OTP_URL + Uri.encode(mobileNo);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, REQUEST_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HttpAddCustomerData.successSnackbar("OTP sent to your mobile number");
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
