/*
 * Records a referral of a friend's phone number both on the device and on the server. refer()
 * checks the field and reads the organization id saved under the "register" preferences. It
 * inserts a row into the referral table through the content resolver, then posts the same values
 * to the server through the shared Volley queue. The two snackbar helpers report the outcome on
 * the referral layout. The local insert happens before the request and does not depend on its
 * outcome.
 */
package com.selsator.ists.herbalifeapp;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selsator.ists.herbalifeapp.net.VolleySingletonClass;
import com.selsator.ists.herbalifeapp.util.Constant;
import com.selsator.ists.herbalifeapp.util.Utils;

import org.json.JSONObject;

/**
 * Refers a friend's phone number: one row in referal_table and one referral row on the server.
 */
public class ReferralActivity extends AppCompatActivity {

    /**
     * Root view the snackbars attach to. It is set in onCreate, and refer() can only be reached
     * after that.
     */
    View mReferralLayout;
    EditText mPhoneNo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);

        mReferralLayout = findViewById(R.id.referralLayout);
        mPhoneNo = (EditText) findViewById(R.id.etReferralPhone);
        findViewById(R.id.btnRefer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refer();
            }
        });
    }

    private void refer() {
        // Surrounding spaces are trimmed, so a field of only spaces counts as empty and nothing is
        // stored or sent.
        String phoneNo = mPhoneNo.getText().toString().trim();
        if (phoneNo.isEmpty()) {
            errorSnackbar("Please enter your friend's phone number");
            return;
        }
        // Falls back to 0 when no organization id was stored, and the referral is still saved and
        // sent under 0.
        int o_id = getSharedPreferences("register", Context.MODE_PRIVATE).getInt("organizationId", 0);
        // c_id 1, as the profile form sends it; a new referral starts as pending.
        String referralCondition = "pending";
        String dateTime = Utils.currentDateTime();

        ContentValues values = new ContentValues();
        values.put("o_id", o_id);
        values.put("c_id", 1);
        values.put("phone_no", phoneNo);
        values.put("referralCondition", referralCondition);
        values.put("date_time", dateTime);
        // The row is inserted before the request is queued, so the local referral exists even if
        // the server call later fails.
        getContentResolver().insert(SelsatorDataBaseHelper.ReferalColumn.CONTENT_URI, values);

        // The values go into the query string as a quoted, comma-separated list, with each text
        // part percent-encoded. For o_id 5, phone "555 123" and time t, the list is
        // '5','1','555%20123','pending','t' followed by &tableName=referral. The POST itself
        // carries no body.
        String REQUEST_URL = Constant.INSERT_REFERRAL_URL + "'" + o_id + "','1','" + Uri.encode(phoneNo) + "','"
                + Uri.encode(referralCondition) + "','" + Uri.encode(dateTime) + "'&tableName=referral";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, REQUEST_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                successSnackbar("Referral sent");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the error has no message, string concatenation makes the snackbar read
                // "Error : null".
                errorSnackbar("Error : " + error.getMessage());
            }
        });
        VolleySingletonClass.getInstance(this).getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Long red snackbar with white text. The text view is found by the support library's
     * snackbar_text id, and the colours are set on it before show().
     */
    private void errorSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(mReferralLayout, text, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbarView.setBackgroundColor(ContextCompat.getColor(this,
                android.R.color.holo_red_dark));
        snackbar.show();
    }

    /**
     * Same as errorSnackbar but on a green background, used only when the server answers the
     * referral request.
     */
    private void successSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(mReferralLayout, text, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbarView.setBackgroundColor(ContextCompat.getColor(this,
                android.R.color.holo_green_dark));
        snackbar.show();
    }
}
