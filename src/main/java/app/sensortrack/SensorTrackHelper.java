package app.sensortrack;

import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;

import analytics2.SensorsTracker;

/**
 * Analytics of community list items: each call sends one event for the item at its list position,
 * an exposure event when the item is shown and a click event when it is tapped. A null bean sends
 * nothing.
 */
public final class SensorTrackHelper {

    private SensorTrackHelper() {
    }

    public static void reportMomentItem(MomentBean bean, int position, boolean exposure) {
        if (bean == null) {
            return;
        }
        if (exposure) {
            SensorsTracker.getInstance().trackExposureDynamic("dynamic", bean.getMomentCode(), position);
        } else {
            SensorsTracker.getInstance().trackDynamicClick("dynamic", bean.getMomentCode(), position);
        }
    }

    public static void reportKnowledgeItem(KnowledgeBean bean, int position, boolean exposure) {
        if (bean == null) {
            return;
        }
        if (exposure) {
            SensorsTracker.getInstance().trackExposure("knowledge", bean.getId(), position);
        } else {
            SensorsTracker.getInstance().trackClickDynamicDetail("knowledge", bean.getId(), position);
        }
    }
}
