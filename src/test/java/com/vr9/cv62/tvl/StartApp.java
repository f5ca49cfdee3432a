/*
 * Starts MainActivity through MainActivityTest.start(), prints the visible texts of the first
 * screen, then draws that screen into a bitmap and writes it as a PNG. The print method walks the
 * view tree depth-first, in child order.
 */
package com.vr9.cv62.tvl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs MainActivity from the launcher intent, prints what the first
 * screen shows and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = MainActivityTest.start();
        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws when either
        // side is zero, so the activity must already be laid out when start() returns.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the target folder must
        // already exist there, or FileOutputStream throws.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    public static void print(View view, String indent) {
        // Returning here also skips every child, so the texts under an invisible or gone group
        // never print, even when the children are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed on unchanged, so every printed text gets the same prefix,
                // which is empty from start().
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
