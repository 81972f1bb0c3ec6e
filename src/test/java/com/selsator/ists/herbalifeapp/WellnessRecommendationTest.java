/*
 * Walks the wellness path from the breakfast questionnaire through the bad-breakfast, video,
 * key-areas and achieving screens to the product-success screen. Each screen is built by hand from
 * the intent the previous one started. open first checks that the intent names the expected class,
 * and tap clicks a view and checks the dialog it shows by its title. The last part rebuilds the
 * questionnaire to show that its yes count starts again from zero.
 */
package com.selsator.ists.herbalifeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsator.ists.herbalifeapp.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WellnessRecommendationTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so the screen is ready to be
        // clicked.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private static Dialog tap(Activity activity, int id, String title) {
        activity.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, text(dialog.findViewById(R.id.tv_dialog_title)));
        return dialog;
    }

    @Test
    public void breakfastPagesLeadThroughKeyAreasToProductSuccess() {
        // The saved weight of 70 is what the nutrition dialog's protein figure is checked against
        // further on.
        RuntimeEnvironment.getApplication().getSharedPreferences("profile", Context.MODE_PRIVATE).edit().putString("weight", "70").commit();
        HealthyAgingBreakfastActivity pager = Robolectric.buildActivity(HealthyAgingBreakfastActivity.class).setup().get();
        // Dot colors come from two resource arrays indexed by page, so being on page 2 checks
        // entry 2 of each array.
        int[] active = pager.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = pager.getResources().getIntArray(R.array.array_dot_inactive);
        LinearLayout dots = pager.findViewById(R.id.layoutDots);
        assertEquals(3, pager.viewPager.getAdapter().getCount());
        assertEquals(active[0], ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        pager.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, dots.getChildCount());
        assertEquals(active[2], ((TextView) dots.getChildAt(2)).getCurrentTextColor());
        assertEquals(inactive[2], ((TextView) dots.getChildAt(0)).getCurrentTextColor());

        pager.findViewById(R.id.first).performClick();
        pager.findViewById(R.id.fith).performClick();
        pager.findViewById(R.id.tenth).performClick();
        // Four taps, with the first view tapped twice, are expected to leave a yes count of 2.
        pager.findViewById(R.id.first).performClick();
        assertTrue(text(pager.findViewById(R.id.tvAnsText)).startsWith("You have opted 'yes' for 2 times,"));
        pager.findViewById(R.id.btnYes).performClick();

        BadBreakfastActivity badBreakfast = open(BadBreakfastActivity.class, shadowOf(pager).getNextStartedActivity());
        badBreakfast.findViewById(R.id.swWeightGaining).performClick();
        // The video screen is started for a result. The cancelled result handed back below is
        // followed by the start of the key-areas screen.
        Intent video = shadowOf(badBreakfast).getNextStartedActivityForResult().intent;
        Video1UpComingActivity upcoming = open(Video1UpComingActivity.class, video);
        upcoming.onBackPressed();
        assertTrue(upcoming.isFinishing());
        shadowOf(badBreakfast).receiveResult(video, Activity.RESULT_CANCELED, null);

        KeyAreasActivity keyAreas = open(KeyAreasActivity.class, shadowOf(badBreakfast).getNextStartedActivity());
        // The breakfast key area shows entry 1 of Constant.name and Constant.subName on two lines.
        assertEquals(Constant.name[1] + "\n" + Constant.subName[1], text(keyAreas.findViewById(R.id.keyBreakfast)));
        Dialog nutrition = tap(keyAreas, R.id.keyNutrition, "Nutrition");
        // The protein figure in grams matches the saved weight, 70 for 70.
        assertTrue(text(nutrition.findViewById(R.id.tv_protein_text)).startsWith("Your require 70 gram of protein per day"));
        // The nutrition and exercise dialogs close on back, and the hydration dialog closes on its
        // yes button.
        nutrition.onBackPressed();
        assertFalse(nutrition.isShowing());
        Dialog hydration = tap(keyAreas, R.id.keyHydration, "Hydration");
        assertEquals(Constant.subName[2], text(hydration.findViewById(R.id.txt_dia)));
        hydration.findViewById(R.id.btn_yes).performClick();
        assertFalse(hydration.isShowing());
        Dialog exercise = tap(keyAreas, R.id.keyExercise, "Exercise");
        assertTrue(text(exercise.findViewById(R.id.exerciseText)).startsWith("Ideally, we recommend minimum of 30 mins/ day"));
        exercise.onBackPressed();
        assertFalse(exercise.isShowing());

        keyAreas.findViewById(R.id.btnKeyAreasProceed).performClick();
        AchievingActivity achieving = open(AchievingActivity.class, shadowOf(keyAreas).getNextStartedActivity());
        achieving.findViewById(R.id.btnAcheiving).performClick();
        open(ProductSuccessActivity.class, shadowOf(achieving).getNextStartedActivity());

        // The questionnaire opened again counts from zero.
        HealthyAgingBreakfastActivity again = Robolectric.buildActivity(HealthyAgingBreakfastActivity.class).setup().get();
        // The answer views are on page 2, so the new pager is moved there before its single tap,
        // as in the first run.
        again.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.second).performClick();
        assertTrue(text(again.findViewById(R.id.tvAnsText)).startsWith("You have opted 'yes' for 1 times,"));
    }
}
