/*
 * Keeps family message state, behind the PlaybackController method names, for the user id from
 * UserInfoUtil.getInstance().getEffectiveUId(). The state lives in the store named by
 * FamilyKeys.familyShareName. stop and isReady share the alone prompt flag, seekTo and getPosition
 * share the message last time, and setEnabled and isEnabled share the red dot flag. Each key is a
 * FamilyKeys base followed by that id.
 */
package com.fenvatia.haoqing.db.preferences.family;

import android.content.Context;

import com.fenvatia.utils.preferences.DefaultOuterPreferences;

import app.util7.UserInfoUtil;
import playback2.PlaybackController;

public class FamilyPreferences extends DefaultOuterPreferences implements PlaybackController {
    public FamilyPreferences(Context context) {
        super(context);
    }

    @Override
    public String getPreferenceName() {
        return FamilyKeys.familyShareName;
    }

    /**
     * Clears every key in the store, for all users, and commits. Afterwards the flags read false
     * and getPosition reads 0.
     */
    @Override
    public void start() {
        getPreferences().clear().commit();
    }

    /**
     * Marks the alone prompt for the current effective user; isReady then reads true until start
     * clears the store.
     */
    @Override
    public void stop() {
        getPreferences().putBoolean(FamilyKeys.userAlonePromptKey + UserInfoUtil.getInstance().getEffectiveUId(),true).commit();
    }
    
    @Override
    public boolean isReady() {
        return getPreferences().getBoolean(FamilyKeys.userAlonePromptKey + UserInfoUtil.getInstance().getEffectiveUId(),false);
    }

    @Override
    public void seekTo(int lastTime) {
        getPreferences().putInt(FamilyKeys.messageLastTimeKey + UserInfoUtil.getInstance().getEffectiveUId(),lastTime).apply();
    }

    @Override
    public int getPosition() {
        return getPreferences().getInt(FamilyKeys.messageLastTimeKey + UserInfoUtil.getInstance().getEffectiveUId(),0);
    }

    @Override
    public void setEnabled(boolean showRedDot) {
        getPreferences().putBoolean(FamilyKeys.messageRedDotKey + UserInfoUtil.getInstance().getEffectiveUId(), showRedDot).commit();
    }

    @Override
    public boolean isEnabled() {
        return getPreferences().getBoolean(FamilyKeys.messageRedDotKey + UserInfoUtil.getInstance().getEffectiveUId(),false);
    }

    public interface FamilyKeys{
        String familyShareName = "family_share";
        String userAlonePromptKey = "user_alone_prompt";
        String messageLastTimeKey = "family_message_last_time";
        String messageRedDotKey = "family_message_red_dot";
    }


}
