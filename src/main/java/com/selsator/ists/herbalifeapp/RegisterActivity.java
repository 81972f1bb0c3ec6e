/*
 * Runs registration in two stages on one screen. The register form collects the customer's details
 * and a reference number, and the OTP form then checks the code. register() resolves the reference
 * number to an organization id on the server and hands the details to HttpExistCustomerData. The
 * net classes later hide mRegisterLayout and show mOTPLayout through the static fields.
 * verifyOTP() reads the mobile number from the "register" preferences; on a "Verified" answer it
 * opens CongratsActivity and closes this screen.
 */
package com.selsator.ists.herbalifeapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selsator.ists.herbalifeapp.net.HttpAddCustomerData;
import com.selsator.ists.herbalifeapp.net.HttpExistCustomerData;
import com.selsator.ists.herbalifeapp.net.VolleySingletonClass;
import com.selsator.ists.herbalifeapp.util.Constant;

import org.json.JSONObject;

/**
 * Launcher: the register form, then the OTP form that the net/ requests switch to.
 */
public class RegisterActivity extends AppCompatActivity {

    /**
     * These are static so that network callbacks in net/ can switch the visible form. They hold
     * the views of the most recently created instance.
     */
    public static View mRegisterLayout;
    public static View mOTPLayout;
    EditText mFirstName, mLastName, mEmail, mMobileNo, mReferenceNo, mOTP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        mRegisterLayout = findViewById(R.id.registerLayout);
        mOTPLayout = findViewById(R.id.otpLayout);
        mFirstName = (EditText) findViewById(R.id.etFirstName);
        mLastName = (EditText) findViewById(R.id.etLastName);
        mEmail = (EditText) findViewById(R.id.etEmail);
        mMobileNo = (EditText) findViewById(R.id.etMobileNo);
        mReferenceNo = (EditText) findViewById(R.id.etReferenceNo);
        mOTP = (EditText) findViewById(R.id.etOTP);

        findViewById(R.id.btnRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register();
            }
        });

        findViewById(R.id.btnVerify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyOTP();
            }
        });
    }

    private void register() {
        final String firstName = mFirstName.getText().toString().trim();
        final String lastName = mLastName.getText().toString().trim();
        final String email = mEmail.getText().toString().trim();
        final String mobileNo = mMobileNo.getText().toString().trim();
        String referenceNo = mReferenceNo.getText().toString().trim();
        // All five fields are required after trimming. The message does not say which one is
        // missing.
        if (firstName.isEmpty() || lastName.isEmpty() || email.isEmpty() || mobileNo.isEmpty() || referenceNo.isEmpty()) {
            HttpAddCustomerData.errorSnackbar("Please fill all the fields");
            return;
        }
        // Checked before any request, so an offline device gets a specific message instead of a
        // Volley error.
        if (!Constant.isNetworkAvailable(this)) {
            HttpAddCustomerData.errorSnackbar("No internet connection");
            return;
        }
        // The organization id of the reference number goes with the customer's row.
        String REQUEST_URL = Constant.GET_ORGANIZATION_ID_URL + Uri.encode(referenceNo);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, REQUEST_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                int organizationId;
                try {
                    // The server's "message" text must parse as an integer. A missing key or
                    // non-numeric text ends in "Invalid reference number", and the chain stops
                    // there.
                    organizationId = Integer.parseInt(response.getString("message"));
                } catch (Exception exception) {
                    HttpAddCustomerData.errorSnackbar("Invalid reference number");
                    return;
                }
                HttpExistCustomerData httpExistCustomerData = new HttpExistCustomerData();
                // Passes no JSONObject. From here the net classes carry the flow on to the OTP
                // form.
                httpExistCustomerData.existCustomerData(RegisterActivity.this, null, organizationId, firstName, lastName, email, mobileNo);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure, whether transport or HTTP status, is reported as "Server
                // down" without its cause.
                HttpAddCustomerData.errorSnackbar("Server down");
            }
        });
        VolleySingletonClass.getInstance(this).getRequestQueue().add(jsonObjectRequest);
    }

    private void verifyOTP() {
        String otp = mOTP.getText().toString().trim();
        if (otp.isEmpty()) {
            HttpAddCustomerData.errorSnackbar("Please enter the OTP");
            return;
        }
        // Yields "" when no number was stored, and the server is then asked to verify against an
        // empty mobile number.
        String mobileNo = getSharedPreferences("register", Context.MODE_PRIVATE).getString("mobileNo", "");
        String REQUEST_URL = Constant.VERIFY_OTP_URL + Uri.encode(mobileNo) + "&otp=" + Uri.encode(otp);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, REQUEST_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only the exact text "Verified" counts. optString returns "" when message is
                // absent, which leads to "Invalid OTP".
                if ("Verified".equals(response.optString("message"))) {
                    startActivity(new Intent(RegisterActivity.this, CongratsActivity.class));
                    // finish() removes the register screen from the back stack, so Back from
                    // CongratsActivity does not return to it.
                    finish();
                } else {
                    HttpAddCustomerData.errorSnackbar("Invalid OTP");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HttpAddCustomerData.errorSnackbar("Server down");
            }
        });
        VolleySingletonClass.getInstance(this).getRequestQueue().add(jsonObjectRequest);
    }
}
