/*
 * Posts the customer's profile fields to the server. Once the server answers, it sends a
 * statistics row through HttpAddStatisticsData. The row holds the body measurements, the derived
 * BMI and WHR, the water and exercise values held in ApplicationActivity, and the current time.
 * The two requests are chained, so a failed update sends no statistics.
 */
package com.selsator.ists.herbalifeapp.net;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selsator.ists.herbalifeapp.ApplicationActivity;
import com.selsator.ists.herbalifeapp.util.Constant;
import com.selsator.ists.herbalifeapp.util.Utils;

import org.json.JSONObject;

public class HttpUpdateCustomerData {

    public HttpUpdateCustomerData() {
    }

    public void updateCustomerData(final Context context, JSONObject jsonObject, final int o_id, final int c_id,
                                   final String weight, final String waist, final String hip, String mobileNo,
                                   String whaptsNo, String dob, String gender, String targetWeight, final String height,
                                   String healthGoals, String achieving, String validOfferEndDate) {
        // Every value is percent-encoded. Weight, waist and hip are not sent in this request, only
        // in the statistics row.
        String REQUEST_URL = Constant.UPDATE_CUSTOMER_URL + "mobile_no=" + Uri.encode(mobileNo)
                + "&whatsup_no=" + Uri.encode(whaptsNo) + "&dob=" + Uri.encode(dob) + "&gender=" + Uri.encode(gender)
                + "&target_weight=" + Uri.encode(targetWeight) + "&height=" + Uri.encode(height)
                + "&goal=" + Uri.encode(healthGoals) + "&challenges=" + Uri.encode(achieving)
                + "&validOfferEndDate=" + Uri.encode(validOfferEndDate);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, REQUEST_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // An empty or non-numeric measurement sends an empty BMI or WHR.
                String bmi = "";
                String whr = "";
                try {
                    // Both ratios are computed in one try block. If weight or height fails to
                    // parse, the WHR line is skipped too. For weight "70" and height "",
                    // parseDouble("") throws, so both BMI and WHR are sent empty.
                    bmi = String.valueOf(Utils.bmiCalc(Double.parseDouble(weight), Double.parseDouble(height)));
                    whr = String.valueOf(Utils.whrCalc(Double.parseDouble(waist), Double.parseDouble(hip)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                HttpAddStatisticsData httpAddStatisticsData = new HttpAddStatisticsData();
                // ApplicationActivity.mWater and mExercise are read when the response arrives.
                // They hold whatever was stored last, for example by HttpGetStatisticsData.
                httpAddStatisticsData.sendStatisticsData(context, null, o_id, c_id, weight, waist, hip, bmi, whr,
                        ApplicationActivity.mWater, ApplicationActivity.mExercise, Utils.currentDateTime());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HttpAddStatisticsData.errorSnackbar("Error : " + error.getMessage());
            }
        });
        VolleySingletonClass.getInstance(context).getRequestQueue().add(jsonObjectRequest);
    }
}
