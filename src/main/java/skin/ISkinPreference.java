package skin;

/**
 * Per-skin settings: new-skin and new-tips flags, the newest publish time, and for each skin
 * module the package path and use id the user selected.
 */
public interface ISkinPreference {
    void setNewTipsShown(int skinId, boolean hasShown);

    boolean hasNewTips(int skinId);

    void setNewestSkinPublishTime(int currentSkinId, int publishTime);

    boolean hasNewSkin(int currentSkinId);

    int getNewestSkinPublishTime(int currentSkinId);

    void setHasNewSkin(int currentSkinId, boolean isNewSkin);

    void setModulePath(int skinId, int moduleId, String modulePath);

    void setModuleUseId(String useId, int skinId, int moduleId);

    String getModuleUseId(int skinId, int moduleId);

    String getModulePath(int skinId, int moduleId);

    void clearModuleSelection(int skinId);
}
