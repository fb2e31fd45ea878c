package com.fenvatia.haoqing.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The arrow bubbles and the EMS guide bubble show in a layout that gives the view no background. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArrowRoundRectViewTest {

    @Test
    public void theArrowIsDrawnWithoutABackground() {
        Context context = RuntimeEnvironment.getApplication();
        for (View arrow : new View[] {new ArrowRoundRectView(context),
                new com.fenvatia.haoqing.ems.activity.home.view.ArrowRoundRectView(context),
                new com.fenvatia.scale.ui.activity.main.measure.view.ArrowRoundRectView(context)}) {
            // The arrow's tip is at (50, 0); just above its base lies inside it.
            assertNotEquals(arrow.getClass().getName(), 0, drawnWithoutABackground(arrow).getPixel(50, 8));
        }
    }

    @Test
    public void theRectangleIsDrawnWithoutABackground() {
        View guide = new com.fenvatia.emsmodule.activity.home.view.ArrowRoundRectView(RuntimeEnvironment.getApplication());
        assertEquals(Color.parseColor("#42CECD"), drawnWithoutABackground(guide).getPixel(50, 60));
    }

    /** The view alone in a 100 x 100 parent that has no background, drawn to a bitmap. */
    private static Bitmap drawnWithoutABackground(View view) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(view);
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));
        return bitmap;
    }
}
