/*
 * First step of registration: looks up the mobile number with a GET to EXIST_CUSTOMER_URL. If the
 * reply's "message" is "NotExists", it hands the stored details to HttpAddCustomerData to create
 * the customer. Otherwise it calls HttpGetCustomerData to load the existing record. A failed
 * request shows "Server down" on RegisterActivity's register layout.
 */
package com.selsator.ists.herbalifeapp.net;

import android.content.Context;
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

import org.json.JSONObject;

public class HttpExistCustomerData {

    /**
     * Filled from the arguments so the response listener can forward them to HttpAddCustomerData.
     */
    Context mContext;
    String mFirstName;
    String mLastName;
    String mEmail;
    String mMobileNo;
    int mOrganizationId;

    public HttpExistCustomerData() {
    }

    public void existCustomerData(final Context context, JSONObject jsonObject, int organizationId,
                                  String firstName, String lastName, String email, String mobileNo) {
        mContext = context;
        mFirstName = firstName;
        mLastName = lastName;
        mMobileNo = mobileNo;
        mEmail = email;
        mOrganizationId = organizationId;
        //check the exist customer data
        String REQUEST_URL1 = Constant.EXIST_CUSTOMER_URL + Uri.encode(mobileNo);
        JsonObjectRequest jsonObjectRequest1 = new JsonObjectRequest(Request.Method.GET, REQUEST_URL1, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only the exact string "NotExists" creates a customer; any other message
                    // value takes the existing-customer branch. A reply without "message" throws
                    // and is caught below.
                    if (response.get("message").toString().equals("NotExists")) {
                        HttpAddCustomerData httpAddCustomerData = new HttpAddCustomerData();
                        httpAddCustomerData.sendCustomerData(context, null, mOrganizationId, mFirstName, mLastName, mEmail, mMobileNo);
                    } else {
                        HttpGetCustomerData httpGetCustomerData = new HttpGetCustomerData();
                        httpGetCustomerData.getCustomerData(context, null, mMobileNo);
                    }


                } catch (Exception exception) {
                    // Parse failures are only printed, so the user sees no snackbar and
                    // registration stops here.
                    exception.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error, whatever its cause, shows the same "Server down" text.
                errorSnackbar("Server down");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        VolleySingletonClass.getInstance(context).getRequestQueue().add(jsonObjectRequest1);
    }

    /**
     * Long red snackbar on RegisterActivity.mRegisterLayout; successSnackbar below only changes
     * the colour to green.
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
