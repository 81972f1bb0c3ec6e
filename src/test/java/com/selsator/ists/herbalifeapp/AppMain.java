/*
 * Runs the app's launcher activity inside Robolectric and prints what it shows. run() starts the
 * backend through Backend.start() and resolves the launcher activity from the manifest. It drives
 * that activity to resumed and idles the main looper. It then prints the view tree with ids, texts
 * and hidden marks, saves a PNG of the window when the window has a size, and tears the activity
 * down. main() runs this JUnit class and exits with 0 on success or 1 on failure.
 */
package com.selsator.ists.herbalifeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app's launcher activity "as the program": Robolectric still provides the Android
 * framework (there is no device), so this is a JUnit class run either by main() below or by
 * surefire with -Dtest=AppMain. Its name does not match surefire's default includes, so a plain
 * "mvn test" does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMain {

    public static void main(String[] args) {
        // JUnitCore honours the RunWith runner, so Robolectric sets up the framework even when
        // started from main.
        Result result = new JUnitCore().run(AppMain.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // The exit code lets scripts tell success from failure, while the failure traces above go
        // to stderr.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The backend stand-in of stubs/, with the app pointed at it.
        System.out.println("APP: backend stand-in on port " + Backend.start().port());
        Context ctx = RuntimeEnvironment.getApplication();
        // Reads the MAIN/LAUNCHER entry of the manifest, so this runs whatever activity is
        // declared as the launcher.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        ComponentName cn = launch.getComponent();
        Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible in that order.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup();
        // Runs any tasks posted to the main looper, such as layout passes, before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        System.out.println("APP: started " + cn.flattenToShortString() + " (resumed), title \""
                + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        dump(root, "  ");

        String shot = System.getProperty("app.screenshot", "target/app-main.png");
        // Without a layout pass the decor view can measure 0 by 0, and createBitmap rejects zero
        // sizes, so no screenshot is written in that case.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(shot))) {
                // The quality of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("APP: screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + shot);
        }
        // Moves the activity through pause, stop and destroy, so its teardown callbacks run as
        // well.
        controller.pause().stop().destroy();
        System.out.println("APP: finished");
    }

    /**
     * Prints one line per view, depth first, indented two more spaces per level. An id whose
     * resource entry name cannot be resolved is printed in hex after "#" instead of its name after
     * "@".
     */
    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " @" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof android.widget.TextView
                ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        System.out.println("APP:" + indent + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
