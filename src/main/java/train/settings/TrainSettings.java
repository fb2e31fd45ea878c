/*
 * Defines training settings as getter and setter pairs for voice prompts and gaps, countdown,
 * heart-rate limit and alerts, count and time mode defaults and auto-finish, background music and
 * its type, and rope button tips.
 */
package train.settings;

/**
 * The theme-mode and freedom-mode flags take an int user id key. setThemeModeOn pairs with isThemeModeOn, setVoiceCountGap with
 * getVoiceCountGap, and setFreedomModeSwitchOn with isFreedomModeSwitchOn.
 */
public interface TrainSettings {
    /**
     * getPlanType has no matching setter, so the plan type is read-only through this interface.
     */
    int getPlanType();

    void setHeartRateWarningOn(boolean enabled);

    void setCountModeAutoFinish(boolean enabled);

    void setVoiceTimeGap(int value);

    int getVoiceCountGap();

    void setCountdownNum(int value);

    int getHeartRateTopLimit();

    boolean isCountModeAutoFinish();

    boolean isVoiceOn();

    int getDefaultCountModeCount();

    int getVoiceTimeGap();

    void setHeartRateBurnOn(boolean enabled);

    void setThemeModeEdited(int userId, boolean edited);

    void setVoiceOn(boolean enabled);

    void setVoiceBgBpm(int bpm);

    int getVoiceBgBpm();

    boolean isRopeButtonTipsOn();

    boolean isHeartRateWarningOn();

    void setHeartRateTopLimit(int value);

    int getCountdownNum();

    void setThemeModeOn(int userId, boolean on);

    boolean isHeartRateBurnOn();

    boolean isThemeModeEdited(int userId);

    void setTimeModeAutoFinish(boolean enabled);

    boolean isTimeModeAutoFinish();

    void setVoiceBgMusic(String name);

    void setDefaultTimeModeDuration(int value);

    int getDefaultTimeModeDuration();

    boolean isThemeModeOn(int userId);

    String getVoiceBgMusic();

    void setFreedomModeSwitchOn(int userId, boolean enabled);

    void setDefaultCountModeCount(int value);

    /**
     * Rope button tips have no setter that takes a value. This call is the only write, so
     * isRopeButtonTipsOn cannot be turned back on through this interface.
     */
    void disableRopeButtonTips();

    void setBgmType(int value);

    int getBgmType();

    boolean isFreedomModeSwitchOn(int userId);

    void setVoiceCountGap(int value);
}
