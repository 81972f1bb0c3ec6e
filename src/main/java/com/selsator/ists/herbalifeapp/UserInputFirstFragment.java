/*
 * Shows the first profile input screen. It inflates the layout, keeps its text fields and image
 * toggles in public static fields, and fills the text fields from the "profile" SharedPreferences
 * file. Gender and meal images work as single-choice groups. A click puts the tick image on the
 * chosen view, resets the others in its group, and writes the choice as a string into a static
 * field of ApplicationActivity, so the selection is held there and not in this fragment. The
 * restore step runs at the end of onCreateView, after all listeners are set.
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
import android.widget.EditText;
import android.widget.ImageView;

public class UserInputFirstFragment extends Fragment {

    private boolean maleCheck = true;
    private boolean femaleCheck = true;
    private boolean meal1 = true;
    private boolean meal2 = true;
    private boolean meal3 = true;
    private boolean meal3plus = true;

    /**
     * These views are static so other classes can reach them by class name. Every onCreateView
     * call reassigns them to the newly inflated layout, so they refer to the most recent view and
     * stay null until the first inflation.
     */
    public static EditText mWhaptsNo;
    public static EditText mDob;
    public static ImageView mMale;
    public static ImageView mFemale;
    public static EditText mWeight;
    public static EditText mTargetWeight;
    public static EditText mHeight;
    public static EditText mWaist;
    public static EditText mHip;
    public static ImageView mMeal1;
    public static ImageView mMeal2;
    public static ImageView mMeal3;
    public static ImageView mMeal3Plus;

    /**
     * These are filled from the "profile" preferences in onCreateView and used only to seed the
     * matching input fields.
     */
    String weight,targetWeight,height,waist,hip,age,gender;

    SharedPreferences sharedPref,sharedPrefProfile;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_user_input, container, false);

        mWhaptsNo = (EditText) view.findViewById(R.id.etWhatsAppNo);
        mDob = (EditText) view.findViewById(R.id.etDob);
        mWeight = (EditText) view.findViewById(R.id.etWeight);
        mTargetWeight = (EditText) view.findViewById(R.id.etTargetWeight);
        mHeight = (EditText) view.findViewById(R.id.etHeight);
        mWaist = (EditText) view.findViewById(R.id.etWaist);
        mHip = (EditText) view.findViewById(R.id.etHip);
        mMale = (ImageView) view.findViewById(R.id.rbMale);
        mFemale = (ImageView) view.findViewById(R.id.rbFemale);
        mMeal1 = (ImageView) view.findViewById(R.id.meal1);
        mMeal2 = (ImageView) view.findViewById(R.id.meal2);
        mMeal3 = (ImageView) view.findViewById(R.id.meal3);
        mMeal3Plus = (ImageView) view.findViewById(R.id.meal3Plus);


        // Selecting male puts the tick image on the male view and the plain image on the female
        // one, so only one gender looks chosen. The choice itself is stored in
        // ApplicationActivity.mGender as "male".
        mMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMale.setImageResource(R.mipmap.male_tick);
                mFemale.setImageResource(R.mipmap.female);

                ApplicationActivity.mGender = "male";

            }
        });

        mFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mFemale.setImageResource(R.mipmap.female_tick);
                mMale.setImageResource(R.mipmap.male);

                ApplicationActivity.mGender = "female";

            }
        });

        // The four meal handlers form one single-choice group. Each sets the tick image on its own
        // view and the plain meal image on the other three, then stores "1", "2", "3" or "3Plus"
        // in ApplicationActivity.mMeal. For example, tapping the third view leaves only mMeal3
        // ticked and sets mMeal to "3".
        mMeal1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMeal1.setImageResource(R.mipmap.meal_tick);
                mMeal2.setImageResource(R.mipmap.meal);
                mMeal3.setImageResource(R.mipmap.meal);
                mMeal3Plus.setImageResource(R.mipmap.meal);

                ApplicationActivity.mMeal = "1";

            }
        });

        mMeal2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMeal1.setImageResource(R.mipmap.meal);
                mMeal2.setImageResource(R.mipmap.meal_tick);
                mMeal3.setImageResource(R.mipmap.meal);
                mMeal3Plus.setImageResource(R.mipmap.meal);

                ApplicationActivity.mMeal = "2";

            }
        });

        mMeal3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMeal1.setImageResource(R.mipmap.meal);
                mMeal2.setImageResource(R.mipmap.meal);
                mMeal3.setImageResource(R.mipmap.meal_tick);
                mMeal3Plus.setImageResource(R.mipmap.meal);

                ApplicationActivity.mMeal = "3";

            }
        });

        mMeal3Plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMeal1.setImageResource(R.mipmap.meal);
                mMeal2.setImageResource(R.mipmap.meal);
                mMeal3.setImageResource(R.mipmap.meal);
                mMeal3Plus.setImageResource(R.mipmap.meal_tick);

                ApplicationActivity.mMeal = "3Plus";

            }
        });

         // MODE_PRIVATE limits the "profile" file to this app. Each getString falls back to an
         // empty string when its key is missing, so with no saved profile every field is set to
         // empty text.
         sharedPrefProfile = getActivity().getSharedPreferences("profile", Context.MODE_PRIVATE);
        String whaptsNo = sharedPrefProfile.getString("whaptsNo", "");
        weight = sharedPrefProfile.getString("weight", "");
        targetWeight = sharedPrefProfile.getString("targetWeight", "");
        height = sharedPrefProfile.getString("height", "");
        waist = sharedPrefProfile.getString("waist", "");
        hip = sharedPrefProfile.getString("hip", "");
        age = sharedPrefProfile.getString("age", "");
        gender = sharedPrefProfile.getString("gender", "");

        if(whaptsNo != null){
            mWhaptsNo.setText(whaptsNo);
        }

        if(age != null){
            mDob.setText(age);
        }


        // Any stored gender other than "male", including the empty default, shows the female tick.
        // This only changes the images; ApplicationActivity.mGender is not set here, so it keeps
        // whatever value it held before.
        if(gender != null){

            if(gender.equals("male")){
                mMale.setImageResource(R.mipmap.male_tick);
                mFemale.setImageResource(R.mipmap.female);
            }
            else{
                mMale.setImageResource(R.mipmap.male);
                mFemale.setImageResource(R.mipmap.female_tick);
            }

        }

        if(weight != null){
            mWeight.setText(weight);
        }

        if(height != null){
            mHeight.setText(height);
        }

        if(hip != null){
            mHip.setText(hip);
        }

        if(waist != null){
            mWaist.setText(waist);
        }

        if(targetWeight != null){
            mTargetWeight.setText(targetWeight);
        }

        return view;
    }

    /**
     * Both onAttach overloads only delegate to the Fragment implementation and add no behaviour.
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
