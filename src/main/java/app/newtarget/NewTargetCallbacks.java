/*
 * Declares two single-method listener interfaces: one signals that an operation is done, the other
 * hands over a non-null list of loaded thing beans.
 */
package app.newtarget;

import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetThingBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NewTargetCallbacks {
    interface DoneListener {
        void onDone();
    }

    interface ThingsListener {
        void onThingsLoaded(@NotNull List<NewTargetThingBean> list);
    }
}
