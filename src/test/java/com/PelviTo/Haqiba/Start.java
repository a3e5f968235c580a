/*
 * Builds the main activity and walks its view tree, printing each shown, non-empty text. Then it
 * forces the decor view to a fixed 480x800 layout, draws it into a bitmap and writes a PNG. A
 * failure anywhere in the drawing part is caught and reported, so the printed texts stand either
 * way.
 */
package com.PelviTo.Haqiba;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.PelviTo.Haqiba.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): launches ActivityMain under Robolectric, prints the texts that its
 * screen shows and, where Robolectric's native graphics run, saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // view tree is complete before it is printed.
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View root = activity.getWindow().getDecorView();
        print(root);
        try {
            // EXACTLY specs impose 480x800 whatever size the views ask for, so the layout, the
            // bitmap and the saved image all share one size.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist; if it doesn't, the stream throws and the
            // catch below reports it.
            try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png");
        } catch (Throwable e) {
            System.out.println("No screenshot here: " + e);
        }
    }

    private static void print(View view) {
        // isShown() also requires every ancestor to be visible, so texts inside hidden branches
        // are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Depth-first, with the parent before its children, so the output follows the tree's
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
