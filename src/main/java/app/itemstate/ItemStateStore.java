package app.itemstate;

/** What AlertPreferences offers as a settings store. */
public interface ItemStateStore {

    void setTargetRecipeTimeMorning(int planId, int value);

    int getTargetRecipeTimeMorning(int planId);

    void setTargetRecipeTimeNoon(int planId, int value);

    int getTargetRecipeTimeNoon(int planId);

    void setTargetRecipeTimeNight(int planId, int value);

    int getTargetRecipeTimeNight(int planId);

    void setTargetRecipeSwitchMorning(int planId, boolean isOpenMorning);

    boolean isTargetRecipeSwitchMorning(int planId);

    void setTargetRecipeSwitchNoon(int planId, boolean isOpenNoon);

    boolean isTargetRecipeSwitchNoon(int planId);

    void setTargetRecipeSwitchNight(int planId, boolean isOpenNight);

    boolean isTargetRecipeSwitchNight(int planId);

    void setLocalAlertPunchPush(int userId, boolean isRegister);

    boolean isLocalAlertPunchPush(int userId);
}
