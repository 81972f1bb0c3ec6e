package com.selsator.ists.herbalifeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendStub;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once and points the app at it; waits for Volley's answers. */
final class Backend {

    static BackendStub stub;

    /** Must run before anything reads Constant, whose URLs are fixed when the class loads. */
    static synchronized BackendStub start() throws IOException {
        if (stub == null) {
            stub = new BackendStub(0, Paths.get("stubs/backend/organizations.properties"));
            System.setProperty("selsator.url", "http://127.0.0.1:" + stub.port());
        }
        return stub;
    }

    /** Runs the main looper, where Volley delivers, until the condition holds or 10 s pass. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar shown on the activity, or "" when none shows. */
    static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? "" : text.getText().toString();
    }
}
