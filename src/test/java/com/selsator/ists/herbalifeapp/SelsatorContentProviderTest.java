/*
 * Exercises the app's content provider through a ContentResolver. A row put into each of its four
 * tables comes back under its new id, and inserts into an unknown table or with an unknown column
 * are refused.
 */
package com.selsator.ists.herbalifeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelsatorContentProviderTest {

    @Test
    public void eachTableTakesARowAndGivesItBack() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri[] tables = {SelsatorDataBaseHelper.CustomerColumn.CONTENT_URI, SelsatorDataBaseHelper.StatietesColumn.CONTENT_URI,
                SelsatorDataBaseHelper.MertiesColumn.CONTENT_URI, SelsatorDataBaseHelper.ReferalColumn.CONTENT_URI};
        // columns[i] is a column of tables[i], so the two arrays must keep the same length and
        // order.
        String[] columns = {"mobile_no", "water_level", "waist", "phone_no"};
        for (int i = 0; i < tables.length; i++) {
            ContentValues values = new ContentValues();
            values.put(columns[i], "provider test " + i);
            Uri row = resolver.insert(tables[i], values);
            // The returned URI must be the table URI with the new row id appended.
            assertEquals(ContentUris.withAppendedId(tables[i], ContentUris.parseId(row)), row);
            try (Cursor cursor = resolver.query(tables[i], new String[]{"_id"}, columns[i] + " = ?", new String[]{"provider test " + i}, null)) {
                assertEquals(1, cursor.getCount());
                cursor.moveToFirst();
                assertEquals(ContentUris.parseId(row), cursor.getLong(0));
            }
        }
    }

    @Test
    public void unknownTableOrColumnStoresNothing() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri unknown = Uri.parse("content://" + SelsatorContentProvider.AUTHORITY + "/no_table");
        ContentValues values = new ContentValues();
        values.put("phone_no", "1");
        // An unmatched URI gives null for both insert and query instead of throwing.
        assertNull(resolver.insert(unknown, values));
        assertNull(resolver.query(unknown, null, null, null, null));

        // values still holds the valid phone_no, so the null insert and the empty query show that
        // the whole row is refused, not just the unknown column.
        values.put("no_column", "1");
        Uri referrals = SelsatorDataBaseHelper.ReferalColumn.CONTENT_URI;
        assertNull(resolver.insert(referrals, values));
        try (Cursor cursor = resolver.query(referrals, null, "phone_no = ?", new String[]{"1"}, null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
