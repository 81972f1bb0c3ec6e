package com.selsator.ists.herbalifeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendStub;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once and points the app at it; waits for Volley's answers. */
final class Backend {

    static BackendStub stub;

    /** Starts the stand-in where the pom's selsator.url, which the app reads, points. */
    static synchronized BackendStub start() throws IOException {
        if (stub == null) {
            stub = new BackendStub(URI.create(System.getProperty("selsator.url")).getPort(),
                    Paths.get("stubs/backend/organizations.properties"));
        }
        return stub;
    }

    /** Calls the stand-in directly, as another client of the backend would. */
    static String call(String pathAndQuery) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("selsator.url") + pathAndQuery).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Runs the main looper, where Volley delivers, 20 ms of its clock at a time (so that
     * animations end) until the condition holds or 10 s pass.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The text of the snackbar shown on the activity, or "" when none shows. */
    static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? "" : text.getText().toString();
    }
}
