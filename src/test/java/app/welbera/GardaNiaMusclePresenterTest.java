package app.welbera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Fascia gun: the muscle dialog loads its muscles whatever course previews it is handed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GardaNiaMusclePresenterTest {

    @Test
    public void coursePreviewsThatParseToNothingStillLoadTheMusclesUnmarked() throws Exception {
        List<List<? extends GardaNiaMuscleBean>> loaded = new ArrayList<>();
        new GardaNiaMusclePresenter(loaded::add).onMuscleSelected("null");
        for (int i = 0; i < 100 && loaded.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, loaded.size());
        assertFalse(loaded.get(0).isEmpty());
        for (GardaNiaMuscleBean muscle : loaded.get(0)) {
            assertEquals(0, muscle.getHasCourse());
        }
    }
}
