/*
 * Application subclass holding four static strings that start empty and that any code in the
 * process can read or overwrite.
 */
package com.selsator.ists.herbalifeapp;

import android.app.Application;

public class ApplicationActivity extends Application {

    public static String  mExercise="";
    public static String  mGender="";
    public static String  mMeal="";
    public static String  mWater="";
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
