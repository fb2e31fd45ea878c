/*
 * Enumerates the skin modules, pairing a label with the numeric id that SkinPreference puts into
 * its storage keys.
 */
package com.fenvatia.skin.lib.preferences;

/**
 * 皮肤模块枚举值
 */

public enum SkinModule {
    GLOBAL("首页皮肤", 1),
    DRINK("水杯皮肤", 2),
    PET_THEME("宠物装扮", 3),
    PET_BACKGROUND("宠物背景",4);

    private String moduleName;
    private int moduleId;

    SkinModule(String moudleName, int moduleId) {
        this.moduleName = moudleName;
        this.moduleId = moduleId;
    }

    /**
     * Scans values() in order; an id that matches no constant, such as 0 or 5, gives GLOBAL rather
     * than null.
     */
    public static SkinModule getSkinModule(int value) {
        for (SkinModule type : values()) {
            if (type.moduleId == value) {
                return type;
            }
        }
        return SkinModule.GLOBAL;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    /**
     * The setters change the constant itself, so every user of that constant sees the change.
     */
    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
