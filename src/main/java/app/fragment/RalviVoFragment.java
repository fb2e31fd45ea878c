package app.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.dralerex.main.train.fragment.BasicTrainFragment;

/**
 * A page of a rope training screen (normal, challenge or one page of a combination). On top of the
 * training pages' shared state it keeps what the combination host sets on each page, and answers
 * the train presenter's questions about group and challenge mode from it.
 */
public abstract class RalviVoFragment extends BasicTrainFragment {

    /** The target: jumps in count mode and challenges, seconds in time mode. */
    public int intervalCount;
    /** Whether the training device was bonded when the page was made. */
    public boolean isStarted;
    /** Set on the pages of a combination; such pages open the combination preferences. */
    public boolean locked;
    /** Whether the page plays the enter animation. */
    public boolean running;
    /** A page of a combination training: its times are reported with its groupIndex. */
    public boolean isGroupMode;
    /** The page's position in the combination. */
    public int groupIndex;
    /** The challenge level. */
    public int currentIndex;

    /** Number of training entries in the combination. */
    private int groupSize;
    /** Number of pages in the combination. */
    private int pageCount;
    /** The last page of the combination, which settles the whole combination. */
    private boolean ended;
    /** The challenge id. */
    private int challengeId;

    /** Called when the page becomes visible to the user or stops being visible. */
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        onUserVisibleChanged(isVisibleToUser);
    }

    /** The challenge this page runs. */
    public void setDurationSeconds(int challengeId) {
        this.challengeId = challengeId;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setIntervalSeconds(int pageCount) {
        this.pageCount = pageCount;
    }

    /** Number of pages in the combination. */
    public int getPageCount() {
        return pageCount;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        this.isGroupMode = locked;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public boolean getRunning() {
        return running;
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public boolean isGroupMode() {
        return isGroupMode;
    }

    public int getGroupSize() {
        return groupSize;
    }

    /** The page's index in the combination. */
    public int getGroupTarget() {
        return groupIndex;
    }

    /** Rest and countdown pages start by themselves; their data is not reported. */
    public boolean isAutoPause() {
        return autoStart;
    }

    /** Whether this is the combination's last page. */
    public boolean isShowHeartRate() {
        return ended;
    }

    /** Whether the page trains without voice; no page does. */
    public boolean isSoundOn() {
        return false;
    }

    /** A challenge page. */
    public boolean isRestoreMode() {
        return ready;
    }

    public int getRestoreCount() {
        return challengeId;
    }

    public int getRestoreDuration() {
        return currentIndex;
    }
}
