/*
 * Drives the dashboard screen under Robolectric from saved preferences and checks the figures it
 * shows, the dialogs its title bars open, the screen each drawer item starts and how the back key
 * treats the drawer. open writes the register and profile preferences and two ApplicationActivity
 * statics before the activity is built, since the screen reads them while it is set up. settle
 * steps the drawer's close animation by hand. The three cases are a male profile in the healthy
 * range, a female profile below it, and a weight that is not a number.
 */
package com.selsator.ists.herbalifeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * The preferences are written with commit, which stores them before it returns, so the
     * activity built at the end reads the given gender and weight. The other profile values stay
     * fixed at age 30, height 175, waist 80 and hip 95.
     */
    private static DashboardActivity open(String gender, String weight) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("register", Context.MODE_PRIVATE).edit().putString("firstName", "Asha")
                .putString("lastName", "Rao").putString("email", "asha@example.com").commit();
        app.getSharedPreferences("profile", Context.MODE_PRIVATE).edit().putString("gender", gender).putString("age", "30")
                .putString("height", "175").putString("weight", weight).putString("waist", "80").putString("hip", "95").commit();
        // The water level and exercise shown come from these statics, which the first test expects
        // to read back as 12 and Active.
        ApplicationActivity.mWater = "12";
        ApplicationActivity.mExercise = "Active";
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /** Runs the frames of the drawer's slide (no screen draws it here) until it has closed. */
    private static void settle(DrawerLayout drawer) {
        // computeScroll moves the drawer's scroller one step, as a draw pass would. The cap of 100
        // frames at 20 ms each is 2 s of main-looper time; it ends the loop if the drawer never
        // closes, so the later assertFalse reports that instead of the test hanging.
        for (int frame = 0; frame < 100 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String text(DashboardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savedProfileShowsItsFiguresAndTheDrawerOpensEachScreen() {
        DashboardActivity activity = open("male", "70");
        // For weight 70, height 175 and age 30, the expected BMR equals 10 × 70 + 6.25 × 175 − 5 ×
        // 30 + 5 = 1648.75. BMI is 70 / 1.75² ≈ 22.86, shown rounded as 23.0, and waist over hip
        // is 80 / 95 ≈ 0.842, shown as 0.84.
        assertEquals("1648.75", text(activity, R.id.tvBMR));
        assertEquals("23.0", text(activity, R.id.tvBMIValue));
        assertEquals("Normal/Healthy", text(activity, R.id.tvBMIText));
        assertEquals(Color.parseColor("#7bc143"), ((ColorDrawable) activity.findViewById(R.id.bmiLayout).getBackground()).getColor());
        assertEquals("0.84", text(activity, R.id.WHRValue));
        assertEquals("Excellent", text(activity, R.id.WHRText));
        assertEquals("12", text(activity, R.id.tvWaterLevel));
        assertEquals("Active", text(activity, R.id.tvExercise));
        assertTrue(text(activity, R.id.tvParameter).startsWith("Congratulations. You are making good choices"));
        assertEquals("Asha Rao", text(activity, R.id.nav_name));
        assertEquals("asha@example.com", text(activity, R.id.nav_email));

        activity.findViewById(R.id.layoutBMRTitleBar).performClick();
        // getLatestDialog returns the last dialog shown, so each click is checked against its own
        // dialog type. Dismissing that dialog before the next click keeps the next check from
        // seeing it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DailogBMR && dialog.isShowing());
        dialog.dismiss();
        activity.findViewById(R.id.layoutBMITitleBar).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DailogBMI && dialog.isShowing());
        dialog.dismiss();

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_profile, R.id.nav_wellness_recommendation, R.id.nav_informal_video_one, R.id.nav_bad_breakfast,
                R.id.nav_informal_video_two, R.id.nav_referral, R.id.nav_selsator_shop};
        Class<?>[] screens = {UserInputActivity.class, HealthyAgingBreakfastActivity.class, Video1UpComingActivity.class,
                BadBreakfastActivity.class, Video2UpComingActivity.class, ReferralActivity.class, PlanOfActionActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawer.openDrawer(GravityCompat.START, false);
            navigation.getMenu().performIdentifierAction(items[i], 0);
            settle(drawer);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own item started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            // Each target screen is also built and set up, so a screen that fails while being
            // created fails this test.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class)).setup();
        }

        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back press only closes it and leaves the activity
        // running; the second press, with the drawer shut, finishes the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void femaleProfileOutsideTheNormalRangeIsWarned() {
        // 55 kg at 175 cm is a BMI of 18, below the normal range.
        DashboardActivity activity = open("female", "55");
        // The expected female figure equals 10 × 55 + 6.25 × 175 − 5 × 30 − 161 = 1332.75. WHR
        // stays 0.84 because waist and hip are the same as in the first test.
        assertEquals("1332.75", text(activity, R.id.tvBMR));
        assertEquals("18.0", text(activity, R.id.tvBMIValue));
        assertEquals("Underweight/HighRisk", text(activity, R.id.tvBMIText));
        assertEquals("0.84", text(activity, R.id.WHRValue));
        assertTrue(text(activity, R.id.tvParameter).startsWith("Time to get started!"));
    }

    @Test
    public void nonNumericProfileStillOpensTheDashboard() {
        // A weight that does not parse leaves the BMR and BMI fields empty, while the name from
        // the register preferences still shows and the activity keeps running.
        DashboardActivity activity = open("male", "seventy");
        assertEquals("", text(activity, R.id.tvBMR));
        assertEquals("", text(activity, R.id.tvBMIValue));
        assertEquals("Asha Rao", text(activity, R.id.nav_name));
        assertFalse(activity.isFinishing());
    }
}
