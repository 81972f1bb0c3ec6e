/*
 * Registers a new customer on the server. sendCustomerData places the organization id and contact
 * details in the query of INSERT_CUSTOMER_URL and posts it through the shared Volley queue. On
 * success it stores that identity in the "register" preferences, hides RegisterActivity's register
 * form, shows its OTP form and asks HttpGenerateOTP to send a code to the mobile number.
 * HttpExistCustomerData calls it when the lookup reports "NotExists". Snackbars anchor on
 * RegisterActivity.mRegisterLayout, so that screen's layout must exist when the reply arrives.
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

import org.json.JSONObject;

public class HttpAddCustomerData {

    /**
     * The arguments are copied into fields so the response listener can read them; each call
     * overwrites them.
     */
    Context mContext;
    String mFirstName;
    String mLastName;
    String mEmail;
    String mMobileNo;
    int mOrganizationId;

    public HttpAddCustomerData() {
    }

    public void sendCustomerData(final Context context, JSONObject jsonObject, int organizationId,
                                 String firstName, String lastName, String email, String mobileNo) {
        mContext = context;
        mFirstName = firstName;
        mLastName = lastName;
        mMobileNo = mobileNo;
        mEmail = email;
        mOrganizationId = organizationId;

        // Builds quoted, comma-separated values. For example, id 7 and first name "Ann Lee" start
        // as "'7','Ann%20Lee',…", then "&tableName=customer" is appended. Only the text fields are
        // Uri-encoded; the int id is not.
        String REQUEST_URL = Constant.INSERT_CUSTOMER_URL + "'" + organizationId + "','" + Uri.encode(firstName) + "','" + Uri.encode(lastName) + "','" + Uri.encode(email) + "','" + Uri.encode(mobileNo) + "'&tableName=customer";
        // The request body is null, so all data travels in the URL.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, REQUEST_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                successSnackbar("success : " + response.toString());
                // Written through the application context to the same "register" file that
                // UserInputThirdFragment reads.
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("register", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("organizationId", mOrganizationId);
                editor.putString("firstName", mFirstName);
                editor.putString("lastName", mLastName);
                editor.putString("email", mEmail);
                editor.putString("mobileNo", mMobileNo);
                editor.commit();
                //gone Register form
                //visible OTP form
                RegisterActivity.mOTPLayout.setVisibility(View.VISIBLE);
                RegisterActivity.mRegisterLayout.setVisibility(View.GONE);

                // The OTP request starts only after the identity has been committed and the forms
                // swapped.
                HttpGenerateOTP httpGenerateOTP = new HttpGenerateOTP();
                httpGenerateOTP.sendOTPCode(context, null, mMobileNo);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Concatenation turns a null message into "Error : null".
                errorSnackbar("Error : " + error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Each of these request classes sends only a JSON Content-Type header, with no
                // other headers.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        VolleySingletonClass.getInstance(context).getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Long red snackbar on the register layout. It is public static, while the green success
     * variant below is package-private.
     */
    public static void errorSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(RegisterActivity.mRegisterLayout, text, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbarView.setBackgroundColor(ContextCompat.getColor(snackbarView.getContext(),
                android.R.color.holo_red_dark));
        snackbar.show();
    }

    static void successSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(RegisterActivity.mRegisterLayout, text, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbarView.setBackgroundColor(ContextCompat.getColor(snackbarView.getContext(),
                android.R.color.holo_green_dark));
        snackbar.show();
    }
}
