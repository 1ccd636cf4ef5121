/*
 * Starts the splash activity and polls until it has started another activity, printing the counter
 * text on each poll. It then builds that target activity from the same intent, lays its decor view
 * out at 480 by 800 pixels, and draws it into a bitmap. The bitmap is written as a PNG named after
 * the activity class.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.evdeto.augustone.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): launches StartActivity, the manifest's launcher, against the
 * stand-in backend, runs it on to the screen it opens, and saves a picture of that screen in
 * target/screenshots/. Not part of the test suite: run it with -Dtest=LaunchApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView counter = start.findViewById(R.id.start_tiem);
        waitFor(() -> {
            System.out.println("StartActivity: " + counter.getText());
            return started(start) != null;
        });
        Intent next = started(start);
        System.out.println("StartActivity opened " + next.getComponent().getShortClassName()
                + (next.hasExtra("url") ? " with url " + next.getStringExtra("url") : ""));
        // Class.forName on the intent's component rebuilds whichever screen the splash chose.
        // Passing the same intent keeps its extras, such as url.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        View root = screen.getWindow().getDecorView();
        // Exact measure specs and an explicit layout fix the view at the bitmap's size before
        // drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in NATIVE graphics mode. In
        // Robolectric's legacy mode, drawing on a Canvas does not render.
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + screen.getClass().getSimpleName() + ".png");
        // mkdirs creates the folder on the first run. Its result is not checked, so a failure only
        // shows up when the stream is opened.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertNotNull(screen);
        System.out.println("Picture of " + screen.getClass().getSimpleName() + ": " + out.getAbsolutePath());
    }
}
