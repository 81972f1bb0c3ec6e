/*
 * Runs the registration screen against the stub server. The form is filled and submitted, the
 * server's customer rows and the register and profile preferences are checked, and the OTP form is
 * driven through to the congratulations screen. launch builds the activity, register fills the
 * five fields and taps Register, customers filters the server's customer rows to one mobile
 * number, and verify submits an OTP. Steps that depend on the server wait on Backend.waitFor for
 * the row or message they expect before asserting.
 */
package com.selsator.ists.herbalifeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStub;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private BackendStub stub;

    @Before
    public void startBackend() throws Exception {
        stub = Backend.start();
    }

    private RegisterActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The activity is built with the package's launch intent rather than an empty one, as if
        // it had been opened from the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (RegisterActivity) Robolectric.buildActivity(RegisterActivity.class, launch).setup().get();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void register(RegisterActivity activity, String firstName, String mobileNo, String referenceNo) {
        View screen = activity.getWindow().getDecorView();
        type(screen, R.id.etFirstName, firstName);
        type(screen, R.id.etLastName, "Rao");
        // The email is the lowercased first name with a fixed domain, which the first test reads
        // back from both the server row and the preferences.
        type(screen, R.id.etEmail, firstName.toLowerCase() + "@example.com");
        type(screen, R.id.etMobileNo, mobileNo);
        type(screen, R.id.etReferenceNo, referenceNo);
        activity.findViewById(R.id.btnRegister).performClick();
    }

    private List<Map<String, String>> customers(String mobileNo) {
        List<Map<String, String>> rows = stub.rows("customer");
        // Only rows whose mobile_no matches are kept, so an empty list means the server has no
        // customer with that number.
        rows.removeIf(row -> !row.get("mobile_no").equals(mobileNo));
        return rows;
    }

    private void verify(RegisterActivity activity, String otp) {
        type(activity.getWindow().getDecorView(), R.id.etOTP, otp);
        activity.findViewById(R.id.btnVerify).performClick();
    }

    @Test
    public void newCustomerRegistersAndTheOtpOpensCongrats() throws Exception {
        RegisterActivity activity = launch();
        register(activity, "Asha", "9000000001", "REF2002");
        // The wait needs both exactly one row and a non-empty OTP, since that OTP is read from the
        // row below.
        Backend.waitFor(() -> customers("9000000001").size() == 1 && !customers("9000000001").get(0).get("OTP").isEmpty());

        Map<String, String> row = customers("9000000001").get(0);
        assertEquals("2", row.get("o_id"));
        assertEquals("asha@example.com", row.get("email"));
        SharedPreferences register = activity.getSharedPreferences("register", Context.MODE_PRIVATE);
        assertEquals("Asha", register.getString("firstName", ""));
        assertEquals("Rao", register.getString("lastName", ""));
        assertEquals("asha@example.com", register.getString("email", ""));
        assertEquals("9000000001", register.getString("mobileNo", ""));
        assertEquals(2, register.getInt("organizationId", 0));
        // After a successful send the registration form is hidden and the OTP form is shown in its
        // place.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.otpLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.registerLayout).getVisibility());

        verify(activity, "");
        Backend.waitFor(() -> Backend.snackbar(activity).equals("Please enter the OTP"));
        assertEquals("Please enter the OTP", Backend.snackbar(activity));
        // Picks whichever of two fixed six-digit codes differs from the real OTP, so the wrong
        // code cannot match by chance.
        String wrong = row.get("OTP").equals("000000") ? "111111" : "000000";
        verify(activity, wrong);
        Backend.waitFor(() -> Backend.snackbar(activity).equals("Invalid OTP"));
        assertEquals("Invalid OTP", Backend.snackbar(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        verify(activity, row.get("OTP"));
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity still returns it.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CongratsActivity.class.getName(), next.getComponent().getClassName());
        // The congratulations screen is built from the started intent, and its greeting is
        // expected to carry the first name entered on the form.
        CongratsActivity congrats = Robolectric.buildActivity(CongratsActivity.class, next).setup().get();
        String greeting = ((TextView) congrats.findViewById(R.id.tvCongrats)).getText().toString();
        assertTrue(greeting, greeting.startsWith("Congratulations Asha on taking your first step"));
    }

    @Test
    public void knownMobileNumberIsReadBackFromTheServer() throws Exception {
        register(launch(), "Meena", "9000000002", "REF1001");
        Backend.waitFor(() -> !customers("9000000002").isEmpty() && !customers("9000000002").get(0).get("OTP").isEmpty());
        // These calls give the customer a profile and one statistics row on the server, which a
        // fresh registration of the same number reads back. The dob of 41 comes back as the saved
        // age, and goal comes back as mHealthGoals.
        Backend.call("/updateCustomer?mobile_no=9000000002&dob=41&gender=female&height=160&goal=walk");
        Backend.call("/insertIntoAndroidDB?fieldNames=o_id,c_id,weight,waist,hip,BMI,WHR,water_level,exercise,date_time"
                + "&fieldValues='1','1','61','75','98','24.0','0.77','35','Moderately','2026-12-01'&tableName=statistics");
        String oldOtp = customers("9000000002").get(0).get("OTP");
        // Clearing the register preferences makes the second registration start without local
        // data, so every value asserted below must come from the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("register", Context.MODE_PRIVATE).edit().clear().commit();

        // The same mobile number again, under another name: the server's customer is read back.
        RegisterActivity activity = launch();
        register(activity, "Other", "9000000002", "REF2002");
        // A new OTP on the existing row marks the second send as done, and the row count below
        // shows that no second customer was made.
        Backend.waitFor(() -> !customers("9000000002").get(0).get("OTP").equals(oldOtp));

        assertEquals(1, customers("9000000002").size());
        SharedPreferences register = activity.getSharedPreferences("register", Context.MODE_PRIVATE);
        assertEquals("Meena", register.getString("firstName", ""));
        // The first name and organization 1 come from the stored customer, not from the name or
        // reference typed this time.
        assertEquals(1, register.getInt("organizationId", 0));
        SharedPreferences profile = activity.getSharedPreferences("profile", Context.MODE_PRIVATE);
        assertEquals("41", profile.getString("age", ""));
        assertEquals("female", profile.getString("gender", ""));
        assertEquals("walk", profile.getString("mHealthGoals", ""));
        assertEquals("61", profile.getString("weight", ""));
        assertEquals("35", profile.getString("water_level", ""));
        // The water level and exercise from the statistics row are also copied into the
        // ApplicationActivity statics.
        assertEquals("35", ApplicationActivity.mWater);
        assertEquals("Moderately", ApplicationActivity.mExercise);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.otpLayout).getVisibility());
    }

    @Test
    public void emptyFieldOrUnknownReferenceSendsNoCustomer() throws Exception {
        RegisterActivity activity = launch();
        register(activity, "", "9000000003", "REF1001");
        // The empty-field check is asserted without a wait, so its message is already set when the
        // click returns.
        assertEquals("Please fill all the fields", Backend.snackbar(activity));

        register(activity, "Kiran", "9000000003", "NO-SUCH-REF");
        Backend.waitFor(() -> Backend.snackbar(activity).equals("Invalid reference number"));
        assertEquals("Invalid reference number", Backend.snackbar(activity));
        // An unknown reference stops before any customer row is made and keeps the OTP form
        // hidden.
        assertTrue(customers("9000000003").isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.otpLayout).getVisibility());

        // A known number whose server record lacks its organization: an error, and no OTP form.
        Backend.call("/insertIntoAndroidDB?fieldNames=o_id,first_name,last_name,email,mobile_no"
                + "&fieldValues='','Kiran','Rao','kiran%40example.com','9000000004'&tableName=customer");
        register(activity, "Kiran", "9000000004", "REF1001");
        Backend.waitFor(() -> Backend.snackbar(activity).startsWith("Error : "));
        assertTrue(Backend.snackbar(activity), Backend.snackbar(activity).startsWith("Error : "));
        assertEquals(View.GONE, activity.findViewById(R.id.otpLayout).getVisibility());
    }
}
