/*
 * Shows the second profile input screen, with two single-choice image groups: one for water
 * glasses and one for exercise level. Each click moves the tick image onto the chosen view, resets
 * the other three in its group, and writes the choice as a string into ApplicationActivity.mWater
 * or ApplicationActivity.mExercise. In onCreateView the listeners are wired first, and then the
 * ticked images are restored from those same static fields. The "profile" preferences only decide
 * whether each restore block runs. Views are kept in public static fields that each new inflation
 * overwrites.
 */
package com.selsator.ists.herbalifeapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class UserInputSecondFragment extends Fragment {


    private static boolean glass0 = true;
    private static boolean glass12 = true;
    private static boolean glass23 = true;
    private static boolean glass3plus = true;
    private static boolean sedentary = true;
    private static boolean moderately = true;
    private static boolean active = true;
    private static boolean veryActive = true;

    /**
     * These views are static so other classes can address them by class name. Each onCreateView
     * reassigns them, so they point at the latest layout and stay null before the first inflation.
     */
    public static ImageView mGlass0;
    public static ImageView mGlass12;
    public static ImageView mGlass23;
    public static ImageView mGlass3plus;

    /**
     * This is the exercise-level group, handled the same way as the glass views above.
     */
    public static ImageView mSedentary;
    public static ImageView mModerately;
    public static ImageView mActive;
    public static ImageView mVeryActive;

    SharedPreferences sharedPrefProfile;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.activity_user_input_two, container, false);
        mGlass0 = (ImageView) view.findViewById(R.id.glass0);
        mGlass12 = (ImageView) view.findViewById(R.id.glass12);
        mGlass23 = (ImageView) view.findViewById(R.id.glass23);
        mGlass3plus = (ImageView) view.findViewById(R.id.glass3plus);

        mSedentary = (ImageView) view.findViewById(R.id.sedentary);
        mModerately = (ImageView) view.findViewById(R.id.moderately);
        mActive = (ImageView) view.findViewById(R.id.active);
        mVeryActive = (ImageView) view.findViewById(R.id.veryActive);

        // The glass handlers keep exactly one glass view ticked. They store "0", "12", "35" and
        // "5" in ApplicationActivity.mWater. These strings must stay identical to the ones
        // compared in the restore block, or a stored choice will show no tick.
        mGlass0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mGlass0.setImageResource(R.mipmap.glass_tick);
                mGlass12.setImageResource(R.mipmap.glass);
                mGlass23.setImageResource(R.mipmap.glass);
                mGlass3plus.setImageResource(R.mipmap.glass);

                ApplicationActivity.mWater = "0";

            }
        });

        mGlass12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mGlass0.setImageResource(R.mipmap.glass);
                mGlass12.setImageResource(R.mipmap.glass_tick);
                mGlass23.setImageResource(R.mipmap.glass);
                mGlass3plus.setImageResource(R.mipmap.glass);

                ApplicationActivity.mWater = "12";

            }
        });

        mGlass23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mGlass0.setImageResource(R.mipmap.glass);
                mGlass12.setImageResource(R.mipmap.glass);
                mGlass23.setImageResource(R.mipmap.glass_tick);
                mGlass3plus.setImageResource(R.mipmap.glass);

                // This handler records "35", the value the restore block below tests for.
                ApplicationActivity.mWater = "35";

            }
        });

        // This handler stores "5", which the last branch of the water restore block matches.
        mGlass3plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mGlass0.setImageResource(R.mipmap.glass);
                mGlass12.setImageResource(R.mipmap.glass);
                mGlass23.setImageResource(R.mipmap.glass);
                mGlass3plus.setImageResource(R.mipmap.glass_tick);

                ApplicationActivity.mWater = "5";

            }
        });

        // The exercise handlers mirror the glass ones, but each view has its own plain and tick
        // images. Every handler therefore resets the other three views to their own plain images.
        // The stored labels are "Sedentary", "Moderately", "Active" and "Very Active".
        mSedentary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSedentary.setImageResource(R.mipmap.sedentary_tick);
                mModerately.setImageResource(R.mipmap.moderately);
                mActive.setImageResource(R.mipmap.active);
                mVeryActive.setImageResource(R.mipmap.very_active);

                ApplicationActivity.mExercise = "Sedentary";

            }
        });

        mModerately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSedentary.setImageResource(R.mipmap.sedentary);
                mModerately.setImageResource(R.mipmap.moderately_tick);
                mActive.setImageResource(R.mipmap.active);
                mVeryActive.setImageResource(R.mipmap.very_active);

                ApplicationActivity.mExercise = "Moderately";

            }
        });

        mActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSedentary.setImageResource(R.mipmap.sedentary);
                mModerately.setImageResource(R.mipmap.moderately);
                mActive.setImageResource(R.mipmap.active_tick);
                mVeryActive.setImageResource(R.mipmap.very_active);

                ApplicationActivity.mExercise = "Active";

            }
        });

        mVeryActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSedentary.setImageResource(R.mipmap.sedentary);
                mModerately.setImageResource(R.mipmap.moderately);
                mActive.setImageResource(R.mipmap.active);
                mVeryActive.setImageResource(R.mipmap.very_active_tick);

                // The label contains a space, and the restore block compares against the same
                // spaced string, so both must change together.
                ApplicationActivity.mExercise = "Very Active";

            }
        });


         // getString returns the empty-string default for a missing key. These two reads only
         // decide whether the blocks below run; the image that gets ticked is chosen from the
         // static fields in ApplicationActivity.
         sharedPrefProfile = getActivity().getSharedPreferences("profile", Context.MODE_PRIVATE);
        String water_level = sharedPrefProfile.getString("water_level", "");
        String exercise = sharedPrefProfile.getString("exercise", "");

        // The ticked glass is taken from ApplicationActivity.mWater, not from water_level. mWater
        // must be non-null when this runs because equals is called on it. For example, with mWater
        // set to "12", only mGlass12 gets the tick. A value matching none of the four branches
        // leaves the images as the layout defines them.
        if(water_level != null){
            if(ApplicationActivity.mWater.equals("0")){
                mGlass0.setImageResource(R.mipmap.glass_tick);
                mGlass12.setImageResource(R.mipmap.glass);
                mGlass23.setImageResource(R.mipmap.glass);
                mGlass3plus.setImageResource(R.mipmap.glass);
            }
            else if (ApplicationActivity.mWater.equals("12")){
                mGlass0.setImageResource(R.mipmap.glass);
                mGlass12.setImageResource(R.mipmap.glass_tick);
                mGlass23.setImageResource(R.mipmap.glass);
                mGlass3plus.setImageResource(R.mipmap.glass);
            }
            else if (ApplicationActivity.mWater.equals("35")){
                mGlass0.setImageResource(R.mipmap.glass);
                mGlass12.setImageResource(R.mipmap.glass);
                mGlass23.setImageResource(R.mipmap.glass_tick);
                mGlass3plus.setImageResource(R.mipmap.glass);
            }
            else if (ApplicationActivity.mWater.equals("5")){
                mGlass0.setImageResource(R.mipmap.glass);
                mGlass12.setImageResource(R.mipmap.glass);
                mGlass23.setImageResource(R.mipmap.glass);
                mGlass3plus.setImageResource(R.mipmap.glass_tick);
            }
        }


        // Exercise uses the same restore pattern, driven by ApplicationActivity.mExercise, which
        // must be non-null here. An unmatched label leaves all four images unchanged.
        if(exercise != null){
            if(ApplicationActivity.mExercise.equals("Sedentary")){
                mSedentary.setImageResource(R.mipmap.sedentary_tick);
                mModerately.setImageResource(R.mipmap.moderately);
                mActive.setImageResource(R.mipmap.active);
                mVeryActive.setImageResource(R.mipmap.very_active);
            }
            else if (ApplicationActivity.mExercise.equals("Moderately")){
                mSedentary.setImageResource(R.mipmap.sedentary);
                mModerately.setImageResource(R.mipmap.moderately_tick);
                mActive.setImageResource(R.mipmap.active);
                mVeryActive.setImageResource(R.mipmap.very_active);
            }
            else if (ApplicationActivity.mExercise.equals("Active")){
                mSedentary.setImageResource(R.mipmap.sedentary);
                mModerately.setImageResource(R.mipmap.moderately);
                mActive.setImageResource(R.mipmap.active_tick);
                mVeryActive.setImageResource(R.mipmap.very_active);
            }
            else if (ApplicationActivity.mExercise.equals("Very Active")){
                mSedentary.setImageResource(R.mipmap.sedentary);
                mModerately.setImageResource(R.mipmap.moderately);
                mActive.setImageResource(R.mipmap.active);
                mVeryActive.setImageResource(R.mipmap.very_active_tick);
            }
        }

        return view;
    }


    /**
     * Both onAttach overloads only call the Fragment implementation and add no behaviour of their
     * own.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

}
