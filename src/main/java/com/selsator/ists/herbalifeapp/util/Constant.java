/*
 * Gathers shared-preference names, server endpoint strings, static tip text and a connectivity
 * check used across the app. Every endpoint is built once, at class initialization, by
 * concatenating a query path onto PUBLIC_URL, so all of them follow that base. Most endpoints end
 * in "=" and the caller appends the value itself; no encoding is done here. The name and subName
 * arrays are parallel, each index pairing a heading with its text.
 */
package com.selsator.ists.herbalifeapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Constant for pass name and network check
 */
public class Constant {
    public static final String PREFS_NAME   = "register";
    public static final String PREF_NAME = "profile";
    /**
     * Read from the system property "selsator.url" when the class loads; later changes to the
     * property do not affect any endpoint.
     */
    public static final String PUBLIC_URL = System.getProperty("selsator.url", "https://203.0.113.10");
    public static final String EXIST_CUSTOMER_URL   = PUBLIC_URL+"/verifyPhoneNo?mobileNumber=";
    /**
     * The appended values pair with the fieldNames in the listed order: o_id, first_name,
     * last_name, email, mobile_no.
     */
    public static final String INSERT_CUSTOMER_URL   = PUBLIC_URL+"/insertIntoAndroidDB?fieldNames=o_id,first_name,last_name,email,mobile_no&fieldValues=";
    public static final String GENERATE_OTP_URL = PUBLIC_URL+"/generateAndSendOTP?mobileNumber=";
    public static final String VERIFY_OTP_URL = PUBLIC_URL+"/verifyOTP?mobileNumber=";
    public static final String GET_CUSTOMER_URL = PUBLIC_URL+"/getDataFromAndroidDB?tableName=customer&whereCondition=mobile_no=";
    public static final String GET_ORGANIZATION_ID_URL = PUBLIC_URL+"/getOrgIDFromReferenceNo?referenceNo=";
    /**
     * Ends in "?" so the caller supplies every query parameter.
     */
    public static final String UPDATE_CUSTOMER_URL = PUBLIC_URL+"/updateCustomer?";
    public static final String GET_STATISTICS_URL = PUBLIC_URL+"/getDataFromAndroidDB?tableName=statistics&whereCondition=c_id=1";
    public static final String INSERT_STATISTICS_URL   = PUBLIC_URL+"/insertIntoAndroidDB?fieldNames=o_id,c_id,weight,waist,hip,BMI,WHR,water_level,exercise,date_time&fieldValues=";
    public static final String INSERT_REFERRAL_URL   = PUBLIC_URL+"/insertIntoAndroidDB?fieldNames=o_id,c_id,phone_no,referralCondition,date_time&fieldValues=";
    public static String[] name  = {"Nutrition","Breakfast", "Hydration", "Exercise"};
    public static String[] subName  = {"Rest: And no nutrition program is balanced, without rest, exercise and hydration. Get between 6-8 hours of rest, every day.", "You should start your day  Balanced Healthy Breakfast!  Which should provide at least 15 grams of PROTEIN which keep your Hunger in control. 13 grams of Low Glycemic Index Carbohydrates which primary source of energy for the brain and fuel for the body and 3 grams of Fiber, plays a key role in Digestive Health. With Adequate Vitamins & Minerals and Phytonutrients", "Hydration : Consume 8-10 glasses (250ml/glass) of water every single day. That is 1 glass every one hour", "Exercising: Ideally, we recommend minimum of 30 mins/ day, 5 times a  week 2 times a week, of Aerobic Exercise, like jogging or cycling. 3 times a week, of Anaerobic Exercise, like lifting weights and flexibility exercises"};

    /*Check Internet Connection*/
    public static boolean isNetworkAvailable(final Context context) {
        // getActiveNetworkInfo returns null when there is no active network, which the null check
        // turns into false.
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
