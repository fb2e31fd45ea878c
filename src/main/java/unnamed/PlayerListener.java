/*
 * Callbacks a course player reports through: set-up and readiness, each action's name, progress
 * and rhythm counts, video position and timer ticks, whether the back and forward icons are
 * enabled, then completion or failure with a type and code.
 */
package unnamed;

/**
 * Events of the course player: set-up, each action's progress and rhythm, navigation and end.
 */
public interface PlayerListener {
    void onInit();

    void onReady();

    void onActionStart();

    void onActionName(String name, int index, int size, int num, int forward, int backward);

    void onActionProgress(int actionIndex, long currentTime, long currentDuration, float progress);

    void onVideoProgress(long millis);

    void onVideoRhythmByNum(int actionIndex, int groupDurationPerAction, int groupNumber, int currentPosition, int number);

    void onVideoRhythmByDidi(int actionIndex, int durationPerAction, int groupNumber, int number);

    void onTimer(int millis);

    void onBackIconChange(boolean enable);

    void onForwardIconChange(boolean enable);

    void onComplete();

    void onFail(int failType, int code);
}
