/*
 * Checks that a referral typed on the referral screen is refused when blank and otherwise stored
 * twice: in the local referral table through the content provider, and as a row on the stub
 * server. localRows counts the local rows for one phone number under organization 2, and refer
 * types a number and taps the button.
 */
package com.selsator.ists.herbalifeapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.widget.EditText;

import backend.BackendStub;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {

    private static int localRows(String phoneNo) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                SelsatorDataBaseHelper.ReferalColumn.CONTENT_URI, null, "phone_no = ? AND o_id = 2", new String[]{phoneNo}, null)) {
            return cursor.getCount();
        }
    }

    private static void refer(ReferralActivity activity, String phoneNo) {
        ((EditText) activity.findViewById(R.id.etReferralPhone)).setText(phoneNo);
        activity.findViewById(R.id.btnRefer).performClick();
    }

    @Test
    public void eachReferredNumberIsStoredHereAndOnTheServer() throws Exception {
        BackendStub stub = Backend.start();
        // Organization 2 in the register preferences is the value the local query filters on and
        // the value the server row's o_id is expected to carry.
        RuntimeEnvironment.getApplication().getSharedPreferences("register", Context.MODE_PRIVATE).edit().putInt("organizationId", 2).commit();
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        // The stub may already hold referral rows, so server counts are checked against this
        // starting size.
        int serverRows = stub.rows("referral").size();

        refer(activity, "");
        assertEquals("Please enter your friend's phone number", Backend.snackbar(activity));
        assertEquals(0, localRows(""));

        refer(activity, "9111111111");
        // Waiting for the first confirmation before sending the second number fixes the order of
        // the two server rows, which the last two assertions rely on.
        Backend.waitFor(() -> Backend.snackbar(activity).equals("Referral sent"));
        refer(activity, "9222222222");
        Backend.waitFor(() -> stub.rows("referral").size() == serverRows + 2);

        assertEquals(1, localRows("9111111111"));
        assertEquals(1, localRows("9222222222"));
        List<Map<String, String>> rows = stub.rows("referral");
        assertEquals(serverRows + 2, rows.size());
        Map<String, String> last = rows.get(rows.size() - 1);
        assertEquals("2", last.get("o_id"));
        assertEquals("1", last.get("c_id"));
        assertEquals("9222222222", last.get("phone_no"));
        assertEquals("pending", last.get("referralCondition"));
        assertEquals(com.selsator.ists.herbalifeapp.util.Utils.currentDateTime(), last.get("date_time"));
        assertEquals("9111111111", rows.get(rows.size() - 2).get("phone_no"));
    }
}
