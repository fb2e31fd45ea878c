/*
 * Checks GardaNiaMusclePresenter's muscle loading and BodyView's drawing of a single muscle. The
 * presenter hands its result to a consumer, here a list's add method, and the result reaches it
 * only after the main looper runs, so the first test polls. The second test records the alpha of
 * each Paint that BodyView passes to drawPath.
 */
package app.welbera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleBean;
import com.fenvatia.haoqing.gardania.view.BodyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Fascia gun: the muscle dialog loads its muscles whatever course previews it is handed, and draws them as they are given. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GardaNiaMusclePresenterTest {

    @Test
    public void coursePreviewsThatParseToNothingStillLoadTheMusclesUnmarked() throws Exception {
        List<List<? extends GardaNiaMuscleBean>> loaded = new ArrayList<>();
        // The string null yields no course preview, yet the muscles still load, each with
        // hasCourse 0.
        new GardaNiaMusclePresenter(loaded::add).onMuscleSelected("null");
        // Polls up to 100 times, 20 ms apart, for about two seconds, and idles the main looper
        // each time so a result posted to it reaches the list.
        for (int i = 0; i < 100 && loaded.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Exactly one delivery is expected, not a repeated one.
        assertEquals(1, loaded.size());
        assertFalse(loaded.get(0).isEmpty());
        for (GardaNiaMuscleBean muscle : loaded.get(0)) {
            assertEquals(0, muscle.getHasCourse());
        }
    }

    /**
     * Runs with Robolectric's native graphics, so Path, Paint and Canvas are the real classes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnselectedMuscleIsDrawnWithItsFillAndStrokeAlpha() {
        GardaNiaMuscleBean muscle = new GardaNiaMuscleBean(new Path(), 0.4f, 1f, "#FFFFFF", "#FF0000", "nonZero", 0.2f, "", true);
        List<Integer> alphas = new ArrayList<>();
        // An anonymous Canvas catches each drawPath call and records only the paint's alpha, so
        // the order in the list is the drawing order.
        new BodyView(RuntimeEnvironment.getApplication()).drawBean(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                alphas.add(paint.getAlpha());
            }
        }, muscle);
        // Fill first at 0.2, then the stroke at 0.4, of 255.
        assertEquals(Arrays.asList(51, 102), alphas);
    }
}
