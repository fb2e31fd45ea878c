package app.locator;

import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.logic.offlinestep.YmOfflineStep;
import com.fenvatia.haoqing.running.service.bean.RunStepBean;

import java.util.HashMap;
import java.util.List;

public interface OfflineStepApi {
    /**
     * INSTANCE is an OfflineHolder with no members, not an OfflineStepApi implementation.
     */
    @vf0.k
    OfflineHolder INSTANCE = OfflineHolder.INSTANCE;

    void saveStep(int day, int count, @vf0.k String text);

    @vf0.k
    String getStepText(int day);

    void uploadStep(@vf0.k YmOfflineStep step);

    int getStepCount(int day);

    /**
     * Same parameters as syncSteps; only the method name tells them apart.
     */
    @vf0.k
    ac0.z_2<SimpleHttpResponse> uploadSteps(@vf0.k List<? extends YmOfflineStep> steps, int type);

    void deleteStep(int day);

    int calcStep(float value, int type);

    void cacheSteps(@vf0.l_2 List<? extends YmOfflineStep> steps);

    @vf0.k
    ac0.z_2<SimpleHttpResponse> syncSteps(@vf0.k List<? extends YmOfflineStep> steps, int type);

    void clearSteps();

    /**
     * The map is keyed by Integer; implementations define how start and end bound the keys.
     */
    @vf0.k
    ac0.z_2<HashMap<Integer, RunStepBean>> loadSteps(int start, int end);

    public final class OfflineHolder {
        public static final OfflineHolder INSTANCE = new OfflineHolder();
    }
}
