/*
 * Main screen that loads the user's name and email from the "register" preferences and body
 * measurements from the "profile" preferences, then shows BMR, BMI and waist-to-hip ratio with
 * their categories and a coloured verdict. Measurements are stored as strings and parsed to
 * doubles only when calculated, so all calculations share one try block; a missing or non-numeric
 * value stops the remaining fills where it fails, while the proceed button and navigation drawer
 * are still set up afterwards. Taps on the BMR and BMI title bars open explanation dialogs, and
 * drawer items start the other screens.
 */
package com.selsator.ists.herbalifeapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsator.ists.herbalifeapp.util.Utils;

import java.util.HashMap;

public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    LinearLayout mBMILayout,mBMRTitleBar,mBMITitleBar,mWHRTitleBar,mWHRLayout;
    Button mBtnDashboardProceed;
    SharedPreferences sharedPrefRegister,sharedPrefProfile;
    String height,weight,waist,hip,age,gender;
    TextView mNavName,mNavEmail,mBMIValue,mBMIText,mWHRValue,mWHRText,mBMR,mWaterLevel,mExercise,mParameter;
    /**
     * Replaced by the maps from Utils.bmiText and Utils.whrText, which are read by the keys
     * "BMIText", "BMIColor" and "WHRText".
     */
    HashMap hashBMI = new HashMap();
    HashMap hashWHR = new HashMap();
    Toolbar toolbarTop;
    double bmrValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawar);

        // A NullPointerException from a missing toolbar or action bar is caught, so the rest of
        // the screen setup still runs.
        try {
            toolbarTop = (Toolbar) this.findViewById(R.id.toolbar);
            setSupportActionBar(toolbarTop);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

//      use saved data from profile form or updated data from nav bar profile screen.
        sharedPrefRegister = getSharedPreferences("register", Context.MODE_PRIVATE);
        // Empty defaults mean a user with nothing saved sees only a single space as their name in
        // the drawer header.
        String firstName = sharedPrefRegister.getString("firstName", "");
        String lastName = sharedPrefRegister.getString("lastName", "");
        String email = sharedPrefRegister.getString("email", "");

        sharedPrefProfile = getSharedPreferences("profile", Context.MODE_PRIVATE);
        // The empty-string defaults make Double.parseDouble throw a NumberFormatException inside
        // the calculation try block below.
        weight = sharedPrefProfile.getString("weight", "");
        height = sharedPrefProfile.getString("height", "");
        waist = sharedPrefProfile.getString("waist", "");
        hip = sharedPrefProfile.getString("hip", "");
        age = sharedPrefProfile.getString("age", "");
        gender = sharedPrefProfile.getString("gender", "");

        mBtnDashboardProceed=(Button)findViewById(R.id.btnDashboardProceed);

        mBMILayout=(LinearLayout)findViewById(R.id.bmiLayout);
        mWHRLayout=(LinearLayout)findViewById(R.id.whrLayout);
        mBMIValue=(TextView)findViewById(R.id.tvBMIValue);
        mBMIText=(TextView)findViewById(R.id.tvBMIText);
        mWHRText=(TextView)findViewById(R.id.WHRText);
        mWHRValue=(TextView)findViewById(R.id.WHRValue);
        mWaterLevel=(TextView)findViewById(R.id.tvWaterLevel);
        mExercise=(TextView)findViewById(R.id.tvExercise);
        mParameter=(TextView)findViewById(R.id.tvParameter);
        mBMR=(TextView)findViewById(R.id.tvBMR);
        mBMRTitleBar=(LinearLayout)findViewById(R.id.layoutBMRTitleBar);
        mBMITitleBar=(LinearLayout)findViewById(R.id.layoutBMITitleBar);
        mWHRTitleBar=(LinearLayout)findViewById(R.id.layoutWHRTitleBar);

        mBMRTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DailogBMR dailogBMR = new DailogBMR(DashboardActivity.this);
                dailogBMR.show();
            }
        });

        mBMITitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DailogBMI dailogBMI = new DailogBMI(DashboardActivity.this);
                dailogBMI.show();
            }
        });

        try
        {
            String color;
            // Only the exact string "male" picks the male formula; any other value, including the
            // empty default, uses the female one.
            if(gender.equals("male")){
             bmrValue=BMRMaleCalculation();
        }else{
                bmrValue=BMRFemaleCalculation();
            }
            // The full double is shown, for example 1648.75, with no rounding here.
            mBMR.setText(String.valueOf(bmrValue));
            double bmiValue = Utils.bmiCalc(Double.parseDouble(weight),Double.parseDouble(height));
            mBMIValue.setText(String.valueOf(bmiValue));
            // The "BMIColor" value must be a colour string that Color.parseColor accepts; an
            // unknown colour, or "null" from an absent key, throws and is caught below, leaving
            // the WHR views unfilled.
            hashBMI = Utils.bmiText(bmiValue);
            String BMITitle= String.valueOf(hashBMI.get("BMIText"));
            color = String.valueOf(hashBMI.get("BMIColor"));
            mBMIText.setText(BMITitle);
            mBMILayout.setBackgroundColor(Color.parseColor(color));

            double whrValue = Utils.whrCalc(Double.parseDouble(waist),Double.parseDouble(hip));
            mWHRValue.setText(String.valueOf(whrValue));
            hashWHR = Utils.whrText(whrValue);
            // Unlike the String.valueOf calls above, toString throws if the "WHRText" key is
            // absent; the catch below absorbs it.
            String WHRTitle = hashWHR.get("WHRText").toString();
            mWHRText.setText(WHRTitle);
            // These texts come from static fields of ApplicationActivity, so whatever they hold
            // when this screen is created is what appears.
            mWaterLevel.setText(ApplicationActivity.mWater);
            mExercise.setText(ApplicationActivity.mExercise);
            // calculate normal BMI
            if((18.1 <= bmiValue) && (23 >= bmiValue)){
                mParameter.setText("Congratulations. You are making " +
                        "good choices. Practice to be consistent for the rest of your life");
                mParameter.setTextColor(Color.parseColor("#7bc143"));
            }else{
                mParameter.setText("Time to get started! You may not feel satisfied with you lifestyle, and it may affect your wellness. Start to embrace a healthy, active lifestyle now" );
                mParameter.setTextColor(Color.parseColor("#e31937"));
            }

        }catch (Exception e)
        {
            // Any failure above leaves every view not yet filled showing its layout default.
            e.printStackTrace();
        }

        mBtnDashboardProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to healthy aging and breakfast screen
                Intent intent = new Intent(DashboardActivity.this, HealthyAgingBreakfastActivity.class);
                startActivity(intent);
            }
        });



//      NavMenu Settings
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState matches the icon to
        // whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbarTop, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The user's name and email go into the first header view of the navigation drawer.
        View header = navigationView.getHeaderView(0);
        mNavName = (TextView) header.findViewById(R.id.nav_name);
        mNavEmail = (TextView) header.findViewById(R.id.nav_email);
        mNavName.setText(firstName + " " + lastName);
        mNavEmail.setText(email);

    }

    /**
     * Mifflin-St Jeor formula for men, using weight, height and age as stored; for example 70, 175
     * and 30 give 700 + 1093.75 - 150 + 5 = 1648.75. A non-numeric field throws a
     * NumberFormatException to the caller's try block.
     */
    private double BMRMaleCalculation(){
        double BMR = (10 * Double.parseDouble(weight)) + (6.25 * Double.parseDouble(height)) - (5 * Double.parseDouble(age)) + 5;
        return BMR;
    }

    /**
     * Same formula with -161 in place of +5; the example inputs 70, 175 and 30 give 1482.75.
     */
    private double BMRFemaleCalculation(){
        double BMR = (10 * Double.parseDouble(weight)) + (6.25 * Double.parseDouble(height)) - (5 * Double.parseDouble(age)) - 161;
        return BMR;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each listed item id starts its own screen; any other id starts nothing, but the drawer
        // is still closed.
        if (id == R.id.nav_profile) {
            Intent intent = new Intent(this, UserInputActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_wellness_recommendation) {
            Intent intent = new Intent(this, HealthyAgingBreakfastActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_informal_video_one) {
            Intent intent = new Intent(this, Video1UpComingActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_bad_breakfast) {
            Intent intent = new Intent(this, BadBreakfastActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_informal_video_two) {
            Intent intent = new Intent(this, Video2UpComingActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_referral) {
            Intent intent = new Intent(this, ReferralActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_selsator_shop) {
            Intent intent = new Intent(this, PlanOfActionActivity.class);
            startActivity(intent);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, so the navigation view shows it as selected.
        return true;
    }

}
