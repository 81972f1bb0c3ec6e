/*
 * Content provider that exposes four SQLite tables under one authority, with a UriMatcher mapping
 * each table-name path to an integer code. query and insert switch on that code to choose the
 * table and reach the database through the helper singleton obtained in onCreate. Returned cursors
 * are registered for change notifications on the requested URI, and successful inserts notify on
 * the new row's URI, so observers can refresh. A URI that matches no path gives a null cursor or a
 * null result from insert.
 */
package com.selsator.ists.herbalifeapp;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class SelsatorContentProvider extends ContentProvider {

    /**
     * Codes match the addURI calls below; only the bare table paths match, so a URI such as
     * ".../customer_table/5" gets NO_MATCH.
     */
    private final int CODE_CUSTOMER_DATA = 1;
    private final int CODE_STATIETES_DATA = 2;
    private final int CODE_METRIES_DATA = 3;
    private final int CODE_REFERAL_DATA = 4;
    /**
     * Must equal the authority declared for this provider in the manifest for content URIs to
     * reach it.
     */
    public static final String AUTHORITY = "com.selsator.ists.herbalifeapp";
    private final UriMatcher sUriMatcher;
    SelsatorDataBaseHelper mDatabaseHelper;

    public SelsatorContentProvider() {
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI(AUTHORITY, "customer_table", CODE_CUSTOMER_DATA);
        sUriMatcher.addURI(AUTHORITY, "user_statietes_table", CODE_STATIETES_DATA);
        sUriMatcher.addURI(AUTHORITY, "metries_table", CODE_METRIES_DATA);
        sUriMatcher.addURI(AUTHORITY, "referal_table", CODE_REFERAL_DATA);
    }

    @Override
    public boolean onCreate() {
        // getContext is available from onCreate onward, so the helper is fetched here rather than
        // in the constructor.
        mDatabaseHelper = SelsatorDataBaseHelper.getInstance(getContext());
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {


        System.out.println("query  URI: " + uri);
        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Remains null when the URI matches no table, and that null is returned to the caller.
        Cursor cursor = null;
        switch (sUriMatcher.match(uri)) {
            case CODE_CUSTOMER_DATA:
                queryBuilder.setTables("customer_table");
                // Projection, selection, arguments and sort order pass straight through, with no
                // grouping and no having clause.
                cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                // The cursor is marked for a content observer whenever notifyChange fires for this
                // URI or a URI beneath it, which is how inserts reach open cursors.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case CODE_STATIETES_DATA:
                queryBuilder.setTables("user_statietes_table");
                cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case CODE_METRIES_DATA:
                queryBuilder.setTables("metries_table");
                cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case CODE_REFERAL_DATA:
                queryBuilder.setTables("referal_table");
                cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
        }
        System.out.println("query  cursor: " + cursor);
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        // When the URI does not match or the insert fails, null is returned instead of a row URI.
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        // db.insert returns -1 on failure, so only a positive id counts as success.
        long rowId = 0;
        System.out.println("Insert  URI: " + uri);
        System.out.println("Insert  values: " + contentValues);
        switch (sUriMatcher.match(uri)) {
            case CODE_CUSTOMER_DATA:
                try {
                    rowId = db.insert("customer_table", null, contentValues);
                    System.out.println("Insert rowId : "+rowId);
                    if (rowId > 0) {
                        // The row URI is built from the helper's CONTENT_URI for the table, not
                        // from the incoming URI; for example row 5 becomes that CONTENT_URI
                        // followed by "/5".
                        Uri rowUri = ContentUris.withAppendedId(SelsatorDataBaseHelper.CustomerColumn.CONTENT_URI, rowId);
                        System.out.println("Insert customer data URI: " + uri);
                        // Notifies observers, including cursors from query registered on a parent
                        // URI, that a row was added.
                        getContext().getContentResolver().notifyChange(rowUri, null);
                        return rowUri;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case CODE_STATIETES_DATA:
                try {
                    rowId = db.insert("user_statietes_table", null, contentValues);
                    System.out.println("Insert rowId : "+rowId);
                    if (rowId > 0) {
                        Uri rowUri = ContentUris.withAppendedId(SelsatorDataBaseHelper.StatietesColumn.CONTENT_URI, rowId);
                        System.out.println("Insert profile data URI: " + uri);
                        getContext().getContentResolver().notifyChange(rowUri, null);
                        return rowUri;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CODE_METRIES_DATA:
                try {
                    rowId = db.insert("metries_table", null, contentValues);
                    System.out.println("insert rowId : "+rowId);
                    if (rowId > 0) {
                        Uri rowUri = ContentUris.withAppendedId(SelsatorDataBaseHelper.MertiesColumn.CONTENT_URI, rowId);
                        System.out.println("Insert metries data URI: " + uri);
                        getContext().getContentResolver().notifyChange(rowUri, null);
                        return rowUri;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case CODE_REFERAL_DATA:
                try {

                    rowId = db.insert("referal_table", null, contentValues);
                    System.out.println("insert rowId : "+rowId);
                    if (rowId > 0) {
                        Uri rowUri = ContentUris.withAppendedId(SelsatorDataBaseHelper.ReferalColumn.CONTENT_URI, rowId);
                        System.out.println("Insert referal_data URI: " + uri);
                        getContext().getContentResolver().notifyChange(rowUri, null);
                        return rowUri;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Reached when the URI matched nothing or the insert produced no positive row id.
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }
}
