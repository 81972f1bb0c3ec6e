/*
 * Creates and holds the local SQLite database with four tables: customer_table,
 * user_statietes_table, metries_table and referal_table. The nested classes only carry the content
 * URIs that address each table under the content provider's authority. Callers such as
 * ReferralActivity therefore write through the content resolver rather than through this helper
 * directly. getInstance keeps one helper per process, built on the application context.
 */
package com.selsator.ists.herbalifeapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's SQLite tables behind SelsatorContentProvider; one helper for the whole process.
 */
public class SelsatorDataBaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "selsator.db";
    /**
     * onCreate runs only when the database file does not exist yet. Existing installs keep their
     * schema unless this number rises and onUpgrade handles the change.
     */
    private static final int DATABASE_VERSION = 1;
    private static SelsatorDataBaseHelper mInstance;

    public static class CustomerColumn {
        public static final Uri CONTENT_URI = Uri.parse("content://" + SelsatorContentProvider.AUTHORITY + "/customer_table");
    }

    public static class StatietesColumn {
        public static final Uri CONTENT_URI = Uri.parse("content://" + SelsatorContentProvider.AUTHORITY + "/user_statietes_table");
    }

    public static class MertiesColumn {
        public static final Uri CONTENT_URI = Uri.parse("content://" + SelsatorContentProvider.AUTHORITY + "/metries_table");
    }

    public static class ReferalColumn {
        public static final Uri CONTENT_URI = Uri.parse("content://" + SelsatorContentProvider.AUTHORITY + "/referal_table");
    }

    private SelsatorDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized, so two threads asking at once still share one helper. The application context
     * keeps the helper from holding on to an activity.
     */
    public static synchronized SelsatorDataBaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SelsatorDataBaseHelper(context.getApplicationContext());
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE customer_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, first_name TEXT, last_name TEXT, email TEXT, mobile_no TEXT, whatsapp_no TEXT, dob TEXT, gender TEXT, target_weight TEXT, height TEXT, goal TEXT, challenges TEXT, date_time TEXT)");
        db.execSQL("CREATE TABLE user_statietes_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, o_id INTEGER, c_id INTEGER, weight TEXT, waist TEXT, hip TEXT, BMI TEXT, WHR TEXT, water_level TEXT, exercise TEXT, date_time TEXT)");
        db.execSQL("CREATE TABLE metries_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, weight TEXT, waist TEXT, hip TEXT, date_time TEXT)");
        // o_id and c_id are plain integers with no foreign key to customer_table.
        db.execSQL("CREATE TABLE referal_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, o_id INTEGER, c_id INTEGER, phone_no TEXT, referralCondition TEXT, date_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
