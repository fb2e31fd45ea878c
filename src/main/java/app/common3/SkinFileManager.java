/*
 * Finds the skin storage folder inside the app's private files directory and applies a module's
 * saved skin if its validity window covers the current time. ensureFenvatiaDir sets the shared
 * static fenvatiaDir, and ensureSkinDir, getSkinDirPath and getSkinFile build their paths from it.
 * loadModuleSkin2 reads the stored skin record from SkinPreference and decodes it with JsonUtils.
 * It then checks the record with TimeUtils.isInRange and gives SkinManager either the saved module
 * path or an empty path.
 */
package app.common3;

import android.text.TextUtils;

import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.skin.bean.SkinCenterUsedSkinBean;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.skin.lib.preferences.SkinModule;
import com.fenvatia.skin.lib.preferences.SkinPreference;

import java.io.File;

import analytics2.SensorsTracker;
import logging.Logger;
import skin.SkinManager;

/**
 * 皮肤文件管理类
 * 用于皮肤加载
 */
public class SkinFileManager {
    public static final String SKINS_DIR = "skins";

    /**
     * Prefix placed at the start of each log message in loadModuleSkin2.
     */
    public static final String SKIN_LOG_TAG = "fenvatia_skin";

    /**
     * Null until ensureFenvatiaDir first runs; every path helper here reads it after calling that
     * method, directly or through ensureSkinDir.
     */
    public static File fenvatiaDir;

    

    /**
     * Returns the skins directory under fenvatiaDir, creating it when absent, or null when either
     * directory cannot be created.
     */
    public static File ensureSkinDir() {
        boolean success = false;
        File skinDir = null;
        if(ensureFenvatiaDir()) {
            skinDir = new File(fenvatiaDir.getAbsolutePath()+ "/"+SKINS_DIR);
            if(!skinDir.exists()) {
                success = skinDir.mkdirs();
            } else {
                success = true;
            }
        }
        return success ? skinDir : null;
    }

    public static File getSkinFile(String name) {
        // Called so that fenvatiaDir is assigned before the path below is built from it.
        ensureSkinDir();
        // The path is returned even when the folders could not be created, so the file may not
        // exist; name is appended unchecked.
        return new File(fenvatiaDir + "/" + SKINS_DIR +"/"+name);
    }

    public static String getSkinDirPath() {
        boolean success = false;
        File skinDir = null;
        if(ensureFenvatiaDir()) {
            skinDir = new File(fenvatiaDir.getAbsolutePath()+ "/"+SKINS_DIR);
            if(!skinDir.exists()) {
                success = skinDir.mkdirs();
            } else {
                success = true;
            }
        }
        // Runs the same steps as ensureSkinDir but yields the absolute path string, or null when
        // either folder could not be created.
        return success ? skinDir.getAbsolutePath() : null;
    }

    public static boolean ensureFenvatiaDir() {
        // Reassigns the static fenvatiaDir on every call, always to the fenvatia folder inside the app
        // files directory.
        File appDir = BaseApplication.mContext.getFilesDir();
        fenvatiaDir = new File(appDir.getAbsolutePath() + "/fenvatia");
        if (!fenvatiaDir.exists()) {
            return fenvatiaDir.mkdirs();
        }
        return true;
    }

    /**
     * 加载模块皮肤
     */
    public static void loadModuleSkin2(int switchType, SkinModule skinModule) {
        String skinJson = SkinPreference.getInstance().getUsedSkinJson(switchType, skinModule.getModuleId());
        // A null or empty record leaves the module's current skin as it is.
        if (!TextUtils.isEmpty(skinJson)) {
            // 解析 JSON 获取皮肤信息
            SkinCenterUsedSkinBean bean = (SkinCenterUsedSkinBean) JsonUtils.parseJson(skinJson, SkinCenterUsedSkinBean.class);
            // A null bean also ends the method without changes; nothing here catches exceptions
            // thrown while parsing.
            if (bean != null) {
                // 判断是否过期
                boolean inRange = TimeUtils.isInRange(bean.getValidStartTime(), bean.getValidEndTime(), System.currentTimeMillis());
                if (inRange) {
                    Logger.e(SKIN_LOG_TAG + " loadModuleSkin() " + "当前皮肤有效 skinId" + bean.getSkinId());
                    SkinManager.getInstance().setModuleSkin(switchType, skinModule, SkinPreference.getInstance().getModulePath(switchType, skinModule.getModuleId()));
                } else {
                    Logger.e(SKIN_LOG_TAG + " loadModuleSkin() " + "皮肤已过期 skinId" + bean.getSkinId());
                    // Outside the window the module gets an empty path, and both analytics
                    // profiles are set to the classic_skin string resource.
                    SkinManager.getInstance().setModuleSkin(switchType, skinModule, "");
                    SensorsTracker.getInstance().setSkinProfile(BaseApplication.mContext.getString(R.string.classic_skin));
                    SensorsTracker.getInstance().setWaterSkinProfile(BaseApplication.mContext.getString(R.string.classic_skin));
                }
            }
        }
    }
}
