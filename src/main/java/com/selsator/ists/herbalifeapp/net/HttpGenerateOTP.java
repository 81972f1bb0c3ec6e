package com.selsator.ists.herbalifeapp.net;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selsator.ists.herbalifeapp.R;
import com.selsator.ists.herbalifeapp.RegisterActivity;
import com.selsator.ists.herbalifeapp.util.Constant;

import org.json.JSONObject;

public class HttpGenerateOTP {

    public HttpGenerateOTP() {
    }

    public void sendOTPCode(final Context context, JSONObject jsonObject, String mobileNo) {
        String REQUEST_URL = Constant.GENERATE_OTP_URL + Uri.encode(mobileNo);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, REQUEST_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                successSnackbar("OTP sent to your mobile number");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorSnackbar("Error : " + error.getMessage());
            }
        });
        VolleySingletonClass.getInstance(context).getRequestQueue().add(jsonObjectRequest);
    }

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
