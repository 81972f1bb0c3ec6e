/*
 * Fills in the three-page profile form and checks what submitting it stores in the profile
 * preferences, the local customer table and the stub server, then checks that the dashboard is
 * started. The first-page and second-page fragments expose their views as static fields, which the
 * tests read and click directly. page switches the ViewPager and idles the main looper so the new
 * page's views exist. The ApplicationActivity statics feed the choices a page shows, as the second
 * test shows for water and exercise, so setUp blanks them to keep one test's choices out of the
 * next.
 */
package com.selsator.ists.herbalifeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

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
public class UserInputActivityTest {

    private BackendStub stub;
    private Context app;

    @Before
    public void setUp() throws Exception {
        stub = Backend.start();
        app = RuntimeEnvironment.getApplication();
        ApplicationActivity.mGender = "";
        ApplicationActivity.mMeal = "";
        ApplicationActivity.mWater = "";
        ApplicationActivity.mExercise = "";
    }

    private static int image(ImageView view) {
        // Returns the resource id the drawable was made from, which tells a ticked icon from a
        // plain one.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void page(UserInputActivity activity, int position) {
        // Without smooth scrolling the page changes at once, and idling the looper runs the
        // fragment work that was queued.
        activity.viewPager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int customerRows() {
        try (Cursor cursor = app.getContentResolver().query(SelsatorDataBaseHelper.CustomerColumn.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void profileIsSavedHereAndOnTheServerThenTheDashboardOpens() throws Exception {
        // The customer must already exist on the server under this mobile number, since the submit
        // is checked for updating its gender, target weight, height, goal and challenges.
        Backend.call("/insertIntoAndroidDB?fieldNames=o_id,first_name,last_name,email,mobile_no"
                + "&fieldValues='1','Ravi','Kumar','ravi%40example.com','9000000011'&tableName=customer");
        app.getSharedPreferences("register", Context.MODE_PRIVATE).edit().putString("firstName", "Ravi")
                .putString("lastName", "Kumar").putString("mobileNo", "9000000011").putInt("organizationId", 1).commit();
        app.getSharedPreferences("profile", Context.MODE_PRIVATE).edit().putString("age", "30").putString("gender", "male")
                .putString("weight", "70").putString("height", "175").putString("waist", "80").putString("hip", "95").commit();

        UserInputActivity activity = Robolectric.buildActivity(UserInputActivity.class).setup().get();
        // The first page is filled from the saved profile: the weight, the age in the DOB field,
        // and a ticked male icon.
        assertEquals("70", UserInputFirstFragment.mWeight.getText().toString());
        assertEquals("30", UserInputFirstFragment.mDob.getText().toString());
        assertEquals(R.mipmap.male_tick, image(UserInputFirstFragment.mMale));
        // Gender and meal icons act as single choices: ticking one puts its partner, or the other
        // meals, back to the plain icon.
        UserInputFirstFragment.mFemale.performClick();
        assertEquals(R.mipmap.male, image(UserInputFirstFragment.mMale));
        UserInputFirstFragment.mMale.performClick();
        assertEquals(R.mipmap.female, image(UserInputFirstFragment.mFemale));
        UserInputFirstFragment.mMeal3.performClick();
        assertEquals(R.mipmap.meal_tick, image(UserInputFirstFragment.mMeal3));
        assertEquals(R.mipmap.meal, image(UserInputFirstFragment.mMeal1));
        UserInputFirstFragment.mTargetWeight.setText("65");

        page(activity, 1);
        // On the second page, glass 12 and Active become the choices, which are later saved as
        // mWater 12 and sent as exercise Active.
        UserInputSecondFragment.mGlass12.performClick();
        UserInputSecondFragment.mActive.performClick();
        assertEquals(R.mipmap.glass_tick, image(UserInputSecondFragment.mGlass12));
        assertEquals(R.mipmap.glass, image(UserInputSecondFragment.mGlass0));
        assertEquals(R.mipmap.active_tick, image(UserInputSecondFragment.mActive));
        assertEquals(R.mipmap.sedentary, image(UserInputSecondFragment.mSedentary));

        page(activity, 2);
        ((EditText) activity.findViewById(R.id.etHealthGoals1)).setText("run 5 km");
        ((EditText) activity.findViewById(R.id.etHealthGoals2)).setText("sleep 8 hours");
        ((EditText) activity.findViewById(R.id.etAchieving)).setText("no time");
        int customers = customerRows();
        activity.findViewById(R.id.btnSubmit).performClick();
        // Without a health priority the submit is refused before anything is stored: the customer
        // table keeps its count and no priority key is written.
        assertEquals("Please select health priority", Backend.snackbar(activity));
        assertEquals(customers, customerRows());
        assertFalse(app.getSharedPreferences("profile", Context.MODE_PRIVATE).contains("mHealthPriority"));

        int statistics = stub.rows("statistics").size();
        ((Spinner) activity.findViewById(R.id.spHealthPriority)).setSelection(1);
        activity.findViewById(R.id.btnSubmit).performClick();

        SharedPreferences profile = app.getSharedPreferences("profile", Context.MODE_PRIVATE);
        assertEquals("Weight loss", profile.getString("mHealthPriority", ""));
        assertEquals("65", profile.getString("targetWeight", ""));
        assertEquals("12", profile.getString("mWater", ""));
        try (Cursor cursor = app.getContentResolver().query(SelsatorDataBaseHelper.CustomerColumn.CONTENT_URI, null, null, null, "_id")) {
            assertEquals(customers + 1, cursor.getCount());
            cursor.moveToLast();
            assertEquals("Ravi", cursor.getString(cursor.getColumnIndex("first_name")));
            assertEquals("male", cursor.getString(cursor.getColumnIndex("gender")));
            // The two health-goal fields are joined with a comma and a space into one goal value.
            assertEquals("run 5 km, sleep 8 hours", cursor.getString(cursor.getColumnIndex("goal")));
        }

        // The dashboard's intent is read from the application's shadow, so the check holds for a
        // start made through the application context.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        List<Map<String, String>> rows = stub.rows("statistics");
        assertEquals(statistics + 1, rows.size());
        Map<String, String> row = rows.get(rows.size() - 1);
        assertEquals("70", row.get("weight"));
        // The statistics row carries the computed figures: 70 / 1.75² ≈ 22.86 gives a BMI of 23.0,
        // and 80 / 95 ≈ 0.842 gives a WHR of 0.84.
        assertEquals("23.0", row.get("BMI"));
        assertEquals("0.84", row.get("WHR"));
        assertEquals("12", row.get("water_level"));
        assertEquals("Active", row.get("exercise"));
        assertEquals(com.selsator.ists.herbalifeapp.util.Utils.currentDateTime(), row.get("date_time"));
        Map<String, String> customer = stub.rows("customer").stream()
                .filter(c -> c.get("mobile_no").equals("9000000011")).findFirst().get();
        assertEquals("male", customer.get("gender"));
        assertEquals("65", customer.get("target_weight"));
        assertEquals("175", customer.get("height"));
        assertEquals("run 5 km, sleep 8 hours", customer.get("goal"));
        assertEquals("no time", customer.get("challenges"));
    }

    @Test
    public void secondPageShowsTheChoiceMadeBefore() {
        // Water 35 and Very Active, set before the screen is built, must show on page two as the
        // ticked glass23 and very-active icons.
        ApplicationActivity.mWater = "35";
        ApplicationActivity.mExercise = "Very Active";
        UserInputActivity activity = Robolectric.buildActivity(UserInputActivity.class).setup().get();
        page(activity, 1);
        assertEquals(R.mipmap.glass_tick, image(UserInputSecondFragment.mGlass23));
        assertEquals(R.mipmap.glass, image(UserInputSecondFragment.mGlass3plus));
        assertEquals(R.mipmap.very_active_tick, image(UserInputSecondFragment.mVeryActive));
    }
}
