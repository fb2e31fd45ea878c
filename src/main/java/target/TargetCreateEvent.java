package target;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;

/**
 * A weight target was saved (created, changed or reset). The set pages finish on it and report the
 * plan; changed tells whether an earlier target was replaced.
 */
public class TargetCreateEvent {
    private final NewTargetBean targetBean;
    private final boolean changed;

    public TargetCreateEvent(NewTargetBean targetBean, boolean changed) {
        this.targetBean = targetBean;
        this.changed = changed;
    }

    public NewTargetBean getTargetBean() {
        return targetBean;
    }

    public NewTargetBean getNewTarget() {
        return targetBean;
    }

    /** True when the saved target replaced an existing one. */
    public boolean hasTarget() {
        return changed;
    }

    public boolean isReset() {
        return changed;
    }
}
