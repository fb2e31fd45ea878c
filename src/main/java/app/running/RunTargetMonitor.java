/*
 * Tracks progress toward a run goal and plays a voice clip when the goal is reached. saveTarget,
 * or restoreTarget from a stored record, sets the goal mode, category and text value and turns
 * that text into a meter, second or calorie threshold. start registers the monitor with
 * RunningServer, creates the player and loads the user's voice settings. RunningServer then feeds
 * time and distance/calorie updates into the listener methods, which compare them with the
 * threshold through the shared progressPercent field. fillRecordTarget writes the goal and whether
 * it was met into a finished record, and stop unregisters the monitor and releases the player.
 */
package app.running;

import android.content.Context;

import app.persistence.RunSettingCache;
import app.pritarel.AvatarPathHelper;

import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.common.MediaPlayerControl;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.service.RunLogHelper;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import logging.Logger;
import app.date.NumberUtils;
import app.date.StringUtil;

import java.util.Map;

/**
 * 跑步目标监听
 *
 */
public class RunTargetMonitor implements RunDataListener {

    /**
     * Last computed percentage of the goal. The time, distance and calorie paths all share it, and
     * the distance path reads it to detect the first crossing of 100.
     */
    private float progressPercent; //进度百分比，进度到达100%时一次性完成通知
    /**
     * Created in start and released in stop; no clip plays before start has created it.
     */
    private MediaPlayerControl mediaPlayer;
    /**
     * 0 自由跑步 1 目标跑步
     */
    private int targetType;

    /**
     * 目标 0=>千米，1=>时间，2=>能量
     */
    private int targetCategory;

    /**
     * 目标值
     */
    private String targetValue;

    /**
     * 目标距离
     */
    private int targetDistanceMeters;

    /**
     * 目标时间
     */
    private int targetDurationSeconds;

    /**
     * 目标能量（卡路里）
     */
    private int targetCalories;
    /**
     * Voice settings; start replaces any bean set earlier with the one cached for the current
     * user.
     */
    private RunSetBean setBean;

    public int getTargetType() {
        return targetType;
    }

    public int getTargetCategory() {
        return targetCategory;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setSetBean(RunSetBean setBean) {
        this.setBean = setBean;
    }

    /**
     * 恢复跑步目标
     */
    public void restoreTarget(Context context, RunRecordBean recordBean) {
        // A record's target type is 0 for a free run, otherwise the category plus one, as written
        // by fillRecordTarget; for example a stored 2 restores goal mode 1 with category 1 (time).
        int targetType = recordBean.getTargetType();
        int targetCategory = targetType > 0 ? recordBean.getTargetType() - 1 : 0;
        saveTarget(context, targetType > 0 ? 1 : 0, targetCategory, recordBean.getTarget());
    }

    public void fillRecordTarget(RunRecordBean recordBean) {
        // Free runs store type 0 and value 0 and skip the status check.
        if (targetType == 0) {
            recordBean.setTargetType(targetType);
            recordBean.setTargetValue(0);
            return;
        }
        String value = targetValue;
        //目标值
        if (StringUtil.isNullOrEmpty(value)) {
            // A goal run with no value is stored as type 1 with no target, threshold or status.
            recordBean.setTargetType(1);
            return;
        }
        // Categories 0, 1 and 2 are stored as types 1, 2 and 3, which restoreTarget inverts.
        recordBean.setTargetType(targetCategory + 1);
        // The target text must parse as a float here; null or empty text returns above.
        float target = Float.parseFloat(value);
        recordBean.setTarget(targetValue);
        Logger.e("tubage: collectLocalInfo 目标值：" + target);
        // Kilometres become meters: "5.5" gives 5500, and the goal counts as met when the record's
        // distance is at least 5500.
        if (targetCategory == 0) {
            int targetDis = (int) (1000 * target);
            recordBean.setTargetValue(targetDis);
            Logger.e("tubage: collectLocalInfo 目标距离：" + targetDis);

            if (recordBean.getDistance() < targetDis) {
                //目标跑步失败
                recordBean.setTargetStatus(0);
            } else {
                //目标跑步
                recordBean.setTargetStatus(1);
            }

        } else if (targetCategory == 1) {
            // Minutes become seconds: "30" gives 1800, compared with the record's duration.
            int targetDur = (int) (60 * target);
            Logger.e("tubage: collectLocalInfo 目标时间：" + targetDur);

            recordBean.setTargetValue(targetDur);
            if (recordBean.getDuration() < targetDur) {
                //目标跑步失败
                recordBean.setTargetStatus(0);
            } else {
                //目标跑步
                recordBean.setTargetStatus(1);
            }
        } else if (targetCategory == 2) {
            // Calories are used as given, truncated: "250.8" gives 250.
            int targetEnergy = (int) (target);
            Logger.e("tubage: collectLocalInfo 目标卡路里：" + targetEnergy);
            recordBean.setTargetValue(targetEnergy);
            if (recordBean.getEnergy() < targetEnergy) {
                //目标跑步失败
                recordBean.setTargetStatus(0);
            } else {
                //目标跑步
                recordBean.setTargetStatus(1);
            }


        }

    }

    /**
     * Stores the goal and derives only the threshold for its category, so the other two thresholds
     * keep whatever an earlier call set; for example category 0 with "3" sets targetDistanceMeters
     * to 3000. With mode 0 or an empty value no threshold is computed.
     */
    public void saveTarget(Context context, int targetType, int targetCategory, String targetValue) {
        this.targetType = targetType;
        this.targetCategory = targetCategory;
        this.targetValue = targetValue;
        //目标值
        Logger.e("tubage: saveTarget 目标值：" + targetType + " targettype:" + targetCategory + " value:" + targetValue);
        if (targetType == 0) {
            Logger.e("tubage: collectLocalInfo 目标值： 自由训练 ");
        } else {
            String value = targetValue;
            if (StringUtil.hasValue(value)) {
                float target = Float.parseFloat(targetValue);
                Logger.e("tubage: collectLocalInfo 目标值：" + target);
                if (targetCategory == 0) {
                    targetDistanceMeters = (int) (1000 * target);
                } else if (targetCategory == 1) {
                    targetDurationSeconds = (int) (60 * target);
                } else if (targetCategory == 2) {
                    targetCalories = (int) (target);
                }
            } else {
                Logger.e("tubage: collectLocalInfo 目标值： 自由训练 ");
            }
        }

    }


    @Override
    public void onTimeCountDown(String hourStr, String minStr, String secStr, int seconds) {
        if (targetType == 1) {
            if (targetCategory == 1) {
                // Elapsed seconds against the goal in seconds: 900 of 1800 gives 50. The clip
                // plays on the tick where the percentage comes out at exactly 100, that is, when
                // seconds equals the goal.
                float percent = seconds / (targetDurationSeconds * 1.0f) * 100;
                if (percent != progressPercent) progressPercent = percent;
                if (progressPercent == 100) {
                    //时间到
                    playMusic(27);
                }
            }
        }
    }

    @Override
    public void notifyRunInfoData(String pace, String distanceStr, String caloryStr) {
        if (targetType == 1) {
            if (targetCategory == 0) {
                // distanceStr is read as kilometres and scaled to meters, so "2.5" against a 5000
                // m goal gives 50.
                float percent = NumberUtils.parseFloatIfNumeric(distanceStr)*1000 / targetDistanceMeters * 100;
                // Computed before progressPercent is overwritten, because it compares against the
                // previous reading: 98 then 101 triggers, 101 then 103 does not.
                boolean reached = targetDistanceMeters > 0 && percent >= 100 && progressPercent < 100;
                if (percent != progressPercent) {
                    progressPercent = percent;
                    RunLogHelper.logInfo("RunningServer", "DataUtil.getFloat(distanceStr):" + NumberUtils.parseFloatIfNumeric(distanceStr)
                            + " targetDinstance:" + targetDistanceMeters);
                }

                // Plays once, on the first reading that reaches or passes the target.
                if (reached) {
                    //目标达成
                    playMusic(27);
                }
            } else if (targetCategory == 2) {
                // Same ratio for calories, e.g. 150 of 300 gives 50. Here the clip plays on any
                // reading whose percentage is exactly 100, with no previous-reading check.
                float percent = NumberUtils.parseFloatIfNumeric(caloryStr) / targetCalories * 100;
                if (percent != progressPercent) {
                    progressPercent = percent;
                    RunLogHelper.logInfo("RunningServer", "DataUtil.getFloat(caloryStr):" + NumberUtils.parseFloatIfNumeric(caloryStr)
                            + " targetCalory:" + targetCalories);
                }
                if (progressPercent == 100) {
                    //目标达成
                    playMusic(27);
                }
            }
        }

    }

    /**
     * The remaining listener callbacks are not used by this monitor.
     */
    @Override
    public void onRunStatusChanged(int status) {

    }

    @Override
    public void onRunPointUpdate(float location, LatLng currentLatLng, int step, double lastAvgSpeed) {

    }

    @Override
    public void onPositionChanged(LatLng currentLatLng, LatLng destLatLng) {

    }

    @Override
    public void notifyFirstLocations(double firstLatitude, double firstLongitude) {

    }

    @Override
    public void notifyGpsStatus(int searchStatus, String statusStr) {

    }

    /**
     * 播放音乐
     */
    private void playMusic(int mood) {
        String moodPath;

        // With settings, the clip path uses the chosen announcer and the voice switch can silence
        // it; without settings, announcer 0 is used and nothing is checked.
        if (setBean != null) {
            if (setBean.getVoicebroadcastStatus() == 0) {
                //语音关闭时不播放任何音频
                return;
            }
            //主播ID
            int announcerId = setBean.getVoiceAnnouncer();
            moodPath = AvatarPathHelper.getMoodAvatarPath(RunContext.getAppContext(), announcerId, mood);
            Logger.e("tubage: music path :" + moodPath);
        } else {
            moodPath = AvatarPathHelper.getMoodAvatarPath(RunContext.getAppContext(), 0, mood);
            Logger.e("tubage: music default path :" + moodPath);
        }

        if (mediaPlayer != null) {
            mediaPlayer.setListener(playerListener)
                    .playAsset(moodPath);
        }
    }

    /**
     * All callbacks are empty; the listener is attached again before each clip plays.
     */
    private MediaPlayerControl.PlayerListener playerListener = new MediaPlayerControl.PlayerListener() {
        @Override
        public void onPrepared2(int p0) {

        }

        @Override
        public void onPlayStart(int p0) {

        }

        @Override
        public void onLoadingComplete(Map<String, Long> p0, int p1) {

        }

        @Override
        public void onPlayComplete(int p0) {

        }

        @Override
        public void onError2(Exception p0) {

        }
    };

    public void start() {
        // Needs RunContext's context and user info to be available; the user id selects which
        // cached settings bean is loaded.
        int userId = RunContext.getUserInfo().getUserId();
        RunningServer.getInstance().addListener(this);
        mediaPlayer = new MediaPlayerControl(RunContext.getAppContext());
        this.setBean = RunSettingCache.helper.getRunSetBean(RunContext.getAppContext(), userId);
        Logger.e("tubage:refreshSetBean RunTargetMonitor startMonitor: " + (setBean != null ? setBean.toString() : "nullllll userid:" + userId));

    }

    /**
     * Unregisters first so no further updates reach playMusic, then detaches and releases the
     * player.
     */
    public void stop() {
        RunningServer.getInstance().removeListener(this);
        if (mediaPlayer != null) {
            mediaPlayer.clearListener();
            mediaPlayer.finalize();
        }
    }
}
