/*
 * Turns the running service's point updates into per-kilometre pace records and spoken
 * announcements. startMonitor loads the stored best pace and best distance, resets state,
 * registers with RunningServer and creates the player; stopMonitor unregisters and releases the
 * player. Each point update records a split the first time a whole kilometre key is reached,
 * compares it with the best pace, and queues numbered audio clips that play one after another
 * through the shared listener. Between whole kilometres it keeps a partial entry, which
 * averagePace, getPaceList and getPaceLocalList append after the whole-kilometre entries.
 * resetFromRecord restores splits from a saved record so a resumed run continues its numbering.
 */
package app.running;

import observer.HttpObserver;
import io.reactivex.Observable;
import androidx.annotation.NonNull;
import app.persistence.RunSettingCache;
import app.persistence.RunTargetCache;
import app.pritarel.AvatarPathHelper;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.common.MediaPlayerControl;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.bean.RunningPaceBean;
import com.fenvatia.haoqing.running.bean.RunningPaceLocalBean;
import com.fenvatia.haoqing.running.service.RunLogHelper;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import logging.Logger;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.date.StringUtil;
import util.date.DateUtils2;

/**
 * 距离监听器, 实现1km语音播报
 */
public class DistanceMonitor implements RunDataListener {

  public static final String TAG = "RunDistanceMonitor";

  //实际总跑步距离
  public float distance;

  //实际总跑步距离，单位公里
  public float distanceKm;

  //时间
  public int duration;

  //最佳配速
  public int bestPace;

  //最佳距离
  public int bestDistance;

  //上一次配速
  public int lastPace;

  //上一次的总时间，用于配速计算
  public int lastTime;

  //最后一次配速（详见getPaceList）
  public RunningPaceLocalBean lastPartialPace;

  //每公里配速
  public final HashMap<Integer, RunningPaceLocalBean> paceByKm = new HashMap<>();

  /**
   * Clip ids still to be played; playNextVoice consumes them from the front and playPaceReport
   * clears and refills it.
   */
  public ArrayList<Integer> voiceQueue = new ArrayList<>();

  /**
   * Null until startMonitor runs, and playAudio plays nothing while it is null.
   */
  public MediaPlayerControl player;

  /**
   * Read by playAudio on every clip: when null the default announcer 0 is used, and a broadcast
   * status of 0 mutes all clips.
   */
  public RunSetBean runSet;

  /**
   * Shared listener used whenever playAudio gets no listener of its own; its completion callback
   * pops the next queued clip, so a queue plays as a chain.
   */
  public MediaPlayerControl.PlayerListener playListener =
      new MediaPlayerControl.PlayerListener() {
        @Override
        public void onPrepared2(int i) {

        }

        @Override
        public void onError2(Exception e) {
          // A load failure passes the exception and ends the clip; the player's own error passes
          // null and is followed by onPlayComplete, which plays the next clip.
          if (e != null) {
            playNextVoice(voiceQueue);
          }
        }

        @Override
        public void onPlayStart(int i) {

        }

        @Override
        public void onPlayComplete(int i) {
          // Chains to the next clip; once the queue is empty playNextVoice does nothing and the
          // announcement ends.
          playNextVoice(voiceQueue);
        }

        @Override
        public void onLoadingComplete(Map<String, Long> map, int i) {

        }
      };

  @Override
  public void onRunStatusChanged(int runStatus) {
  }

  public void checkBestDistance(final float currentPallel) {

    // Waits 1200 ms before the check, and the comparison uses bestDistance as it stands when the
    // timer fires.
    Observable.timer(1200, TimeUnit.MILLISECONDS).subscribe(new HttpObserver<Long>() {
      @Override
      public void onSubscribe(@NonNull Disposable d) {

      }

      @Override
      public void onNext(@NonNull Long aLong) {
        // Clip 31 plays only when a positive stored best distance exists and the given value
        // exceeds it; a best of 0 never triggers it.
        if(currentPallel > getBestDistance(DistanceMonitor.this)&& getBestDistance(DistanceMonitor.this)>0) {
          playAudioOnListener(DistanceMonitor.this, 31, null);
        }
      }

      @Override
      public void onError(@NonNull Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });
  }

  /**
   * Copies position, altitude, distance and pace into the upload bean; the key argument is used
   * instead of the bean's own key.
   */
  public final RunningPaceBean toPaceBean(int key, RunningPaceLocalBean bean) {
    RunningPaceBean paceBean = new RunningPaceBean();
    paceBean.setDistance(bean.getDistance());
    paceBean.setAltitude(bean.getAltitude());
    paceBean.setKey(key);
    paceBean.setLatitude(bean.getLatitude());
    paceBean.setLongitude(bean.getLongitude());
    paceBean.setPace(bean.getPace());
    return paceBean;
  }

  @Override
  public void onRunPointUpdate(float instantDistMeter, LatLng latLng, int instantiDurationSec,
      double altitude) {
    RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor notifyDistanceChange : " + "时间： " + instantiDurationSec + " 当前距离:" +
        instantDistMeter);

    // Distance is in metres and duration in seconds; distanceKey is the whole kilometres run, e.g.
    // 2350 m gives 2.35 km and key 2.
    this.distance = instantDistMeter;
    this.duration = instantiDurationSec;
    this.distanceKm = instantDistMeter / 1000;
    int distanceKey = (int) distanceKm;

    // Only the first update past each whole kilometre takes this branch. If one update jumps from
    // 0.9 km to 2.1 km, only key 2 is recorded, and its split covers both kilometres.
    if (distanceKey > 0 && !paceByKm.containsKey(distanceKey)) { //超过1公里，并且未记录该公里的配速
      lastPartialPace = null; //重置小于1公里的配速

      RunningPaceLocalBean maxPace = new RunningPaceLocalBean();
      maxPace.setKey(distanceKey);
      maxPace.setDistance(instantDistMeter);
      maxPace.setLatitude(latLng.latitude + "");
      maxPace.setLongitude(latLng.longitude + "");
      maxPace.setAltitude(altitude);

      RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor maxPace : " + "time:" + instantiDurationSec);
      // With no earlier split the elapsed time is the split. Example: key 1 reached at 320 s gives
      // lastPace 320; key 2 at 630 s gives 630 - 320 = 310.
      if (lastPace == 0) {
        lastPace = instantiDurationSec;
        lastTime = instantiDurationSec;
        RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor 第一公里配速:" + lastPace + " distancekey:"+distanceKey);
      } else {
        lastPace = instantiDurationSec - lastTime;
        lastTime = instantiDurationSec;
        RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor 第N公里配速:" + lastPace);
      }

      maxPace.setPace(lastPace);
      maxPace.setTime(lastTime);

      RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor maxPace : " + "distancekey:" + distanceKey + " lastPace:" + lastPace);
      paceByKm.put(distanceKey, maxPace);

      if (distanceKey >= 1) {
        final int currentMinkm = lastPace;
        final int avgminkmL = averagePace();

        // A report plays when the split is not positive, no best pace exists, or the split is no
        // faster than the best. Example: best 330, split 310 takes the else branch, so the alert
        // plays and the best becomes 310.
        if (currentMinkm <= 0 || currentMinkm >= this.bestPace||this.bestPace<=0) {
          playPaceReport(distanceKey, currentMinkm, avgminkmL); //播报每公里
        } else {
          RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor maxPace : "+ this.bestPace + " currentMinkm:" + currentMinkm);
          playPaceAlert(distanceKey, currentMinkm, avgminkmL); //播放最佳配速
          this.bestPace = currentMinkm;

          //更新最佳配速
          int userId = RunContext.getUserInfo().getUserId();
          // With no logged-in user the new best is kept only in memory, and the return skips the
          // log below.
          if (userId <= 0) {
            return;
          }
          RunTargetCache.Companion.saveTargetCount(RunContext.getAppContext(), userId , currentMinkm);
        }

        RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor " +
            "onLocationChanged distance change:" + distanceKey + " : " + instantDistMeter +
            " time:" + instantiDurationSec + " lastPace:" + lastPace + " avgMinkmL:" + avgminkmL);
      }

      RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor notifyDistanceChange : " + distanceKey + " 当前配速bean:" + maxPace);

    } else if (distanceKm > distanceKey) { //记录最后一公里的配速，不足1公里的不播报配速语音
      lastPartialPace = new RunningPaceLocalBean();
      // Keyed one above the whole kilometres, e.g. 1.4 km gives key 2, so it sorts after the
      // completed kilometres.
      lastPartialPace.setKey(distanceKey + 1);
      lastPartialPace.setLatitude(latLng.latitude + "");
      lastPartialPace.setLongitude(latLng.longitude + "");
      lastPartialPace.setAltitude(altitude);
      lastPartialPace.setDistance(instantDistMeter);
      lastPartialPace.setLast(true);

      // Whole-run average in seconds per kilometre, not a split for the partial kilometre: 450 s
      // over 1500 m gives 450 * 1000 / 1500 = 300.
      int time = (int) (instantiDurationSec * 1000 / instantDistMeter);

      lastPartialPace.setPace(time);
      RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor " +
          "最近一次配速 : " + lastPartialPace.toString() + " time:" + time + " distancekey:" + distanceKey
          + " lastDistanceKey:" + distanceKm);
    }
  }

  @Override
  public void onPositionChanged(LatLng old, LatLng newPosition) {

  }

  @Override
  public void onTimeCountDown(String hour, String minute, String second, int seconds) {

  }

  @Override
  public void notifyFirstLocations(double latitude, double longitude) {

  }

  @Override
  public void notifyRunInfoData(String pace, String distance, String calorie) {

  }

  @Override
  public void notifyGpsStatus(int gpsStatus, String gpsStatusInfo) {

  }

  public void startMonitor() {
    int userId = RunContext.getUserInfo().getUserId();

    // Both bests come from the per-user cache; a value of 0 or less disables the best-pace alert
    // in onRunPointUpdate and the best-distance check.
    this.bestPace = RunTargetCache.Companion.getTargetCount(RunContext.getAppContext(), userId);
    this.bestDistance = RunTargetCache.Companion.getTargetLevel(RunContext.getAppContext(), userId);

    RunLogHelper.logInfo(TAG, "tubage:RunDistanceMonitor startMonitor ..." + RunContext.getAppContext() + " 最佳配速：" + bestPace + " 最佳距离：" + bestDistance);
    this.paceByKm.clear();
    this.lastPartialPace = null;
    this.lastPace = 0;
    this.duration = 0;
    this.distance = 0;

    // Registering before the player exists means a point update arriving first skips its audio
    // because player is still null.
    RunningServer.getInstance().addListener(this);

    this.player = new MediaPlayerControl(RunContext.getAppContext());

    //设置监听后，获取播报设置
    runSet = RunSettingCache.Companion.getRunSet(RunContext.getAppContext(), userId);
  }

  public void setRunSet(RunSetBean runSet) {
    this.runSet = runSet;
  }

  public void stopMonitor() {
    // Unregisters first so no later point update queues clips on the released player.
    RunningServer.getInstance().removeListener(this);
    if (player != null) {
      player.clearListener();
      player.finalize();
    }
  }

  public int currentPace() {
    // Seconds per kilometre over the whole run: 1800 s over 6000 m gives 300.
    return (int) (duration * 1000 / distance);
  }

  public int averagePace() {

    // Before the first whole kilometre the partial entry's pace, or 0 without one, is the average,
    // and the partial entry is also stored under key 1.
    if (paceByKm.size() == 0) {//没有满1公里，使用最后一次配速作为平均配速
      int avgMinkmL = 0;
      if (lastPartialPace != null) {
        paceByKm.put(1, lastPartialPace);
        avgMinkmL = lastPartialPace.getPace();
      }

      RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor 未满1公里，平均配速: " + avgMinkmL);
      return avgMinkmL;
    }

    int totalMinkm = 0;
    for (RunningPaceLocalBean paceBean : paceByKm.values()) {
      totalMinkm += paceBean.getPace();
    }

    if (lastPartialPace != null) {
      totalMinkm += lastPartialPace.getPace();
      // The partial entry counts as one more split. Example: splits 320 and 310 plus partial 300
      // give 930 / 3 = 310.
      int avg = totalMinkm / (paceByKm.size() + 1);
      RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor 大于1公里，平均配速:" + avg + " 总配速:" + totalMinkm + " 最后一公里配速："
          + lastPartialPace.getPace());
      return avg;
    } else {
      int avg = totalMinkm / paceByKm.size();
      RunLogHelper.logInfo(TAG, "dinstanceMonitor 大于1公里，平均配速:" + avg);
      return avg;
    }
  }

  public List<RunningPaceBean> getPaceList() {
    List<RunningPaceBean> list = new ArrayList<>();
    // Whole-kilometre entries come in HashMap iteration order, which the map does not define; the
    // partial entry always comes last.
    for (Map.Entry<Integer, RunningPaceLocalBean> itemPace : paceByKm.entrySet()) {
      RunningPaceLocalBean localPaceBean =itemPace.getValue();
      list.add(toPaceBean(itemPace.getKey(), localPaceBean));
    }
    if (lastPartialPace != null) {
      list.add(toPaceBean(lastPartialPace.getKey(), lastPartialPace));
    }
    RunLogHelper.logInfo(TAG, "tubage:dinstanceMonitor getMinkmList list: " + list);
    return list;
  }

  public void resetFromRecord(RunRecordBean info) {
    //读取记录的数据
    this.distance = info.getDistance();
    this.duration = info.getDuration();
    // The pace source is JSON written from getPaceLocalList, so it holds whole-kilometre beans
    // plus at most one bean flagged as last.
    List<RunningPaceLocalBean> beans = JSON.parseArray(info.getPaceSource(), RunningPaceLocalBean.class);

    RunLogHelper.logInfo(TAG, "tubage:resetMonitor 重置 : " + "上次距离" + distance + " 上次秒数:" + duration +
        " 总配速：" + beans.size());

    // A single saved bean becomes the partial entry, and lastPace 0 makes the next whole kilometre
    // use the total elapsed time as its split.
    if (beans.size() == 1) { //一次计算
      lastPace = 0;
      RunningPaceLocalBean lastPaceBean = beans.get(0);
      this.lastPartialPace = lastPaceBean;
      RunLogHelper.logInfo(TAG, "tubage:resetMonitor 重置 : size == 1 ；lastPaceBean：" + lastPartialPace);
    } else { //多次
      int index = 0;
      for (RunningPaceLocalBean paceItem : beans) {
        // Keys follow list position starting at 1, not the beans' stored keys.
        index++;
        //最后一次配速不计入每公里配速
        if (!paceItem.isLast()) {
          //更新上次配速信息
          this.paceByKm.put(index, paceItem);
          // After the loop, lastPace and lastTime hold the final whole-kilometre split, so the
          // next split is measured from its time. Beans flagged last are skipped, so
          // lastPartialPace is not restored here until a later point update rebuilds it.
          this.lastPace = paceItem.getPace();
          this.lastTime = paceItem.getTime();
        }

        RunLogHelper.logInfo(TAG, "tubage:resetMonitor 配速bean : " + paceItem.toString() + " lastPace:" + lastPace + " lastTime:" + lastTime);
      }
    }
  }

  public final Integer toVoiceId(int paceUnitId) {
    // Passes through the three unit clip ids used in this class and maps any other id to 0.
    switch (paceUnitId) {
      case 15:
        return 15;
      case 18:
        return 18;
      case 28:
        return 28;
      default:
        return 0;
    }
  }

  public final void addDigitVoices(String text, ArrayList<Integer> outList, int paceUnitId) {
    // Empty text and a value of 0 add nothing; non-numeric text makes Integer.valueOf throw
    // NumberFormatException.
    if (!StringUtil.hasValue(text)) {
      return;
    }

    int digit = Integer.valueOf(text);
    if (digit == 0) {
      return;
    }

    String numStr = String.valueOf(digit);
    int len = numStr.length();

    // Traces with unit u: "5" gives [5, u]; "10" gives [10, u]; "12" gives [10, 2, u]; "30" gives
    // [3, 10, u]. Zero digits add no digit clip, and a leading 1 of a two-digit number is dropped
    // so only 10 is spoken.
    for (int i = 0; i < numStr.length(); i++) {
      String ch = String.valueOf(numStr.charAt(i));
      int num = Integer.parseInt(ch);
      if (num > 0) {
        outList.add(num);
      }

      if (i == 0) {
        if (len == 2) {
          if (num == 1) {
            outList.remove(outList.size() - 1);
          }
          //两位数，需要加十位语音
          outList.add(10);
        } else {
          //非两位数，直接加单位语音
          outList.add(toVoiceId(paceUnitId));
        }
      } else if (i == 1) {
        //等于2位数，加单位语音
        outList.add(toVoiceId(paceUnitId));
      }
    }
  }

  public void playPaceReport(final int distanceKey, final int latestPace, final int avgPace) {
    // Any clips still queued from an earlier announcement are discarded.
    voiceQueue.clear();

    ArrayList<Integer> avgPaceQueue = new ArrayList<>();

    // Elements 1 and 2 of the array from DateUtils2.getStringArray are spoken with unit clips 15
    // and 18.
    String[] pacearray = DateUtils2.getStringArray(avgPace);
    RunLogHelper.logInfo("tubage", "playPerKM 平均配速 " + pacearray[1] + " 2:" + pacearray[2]);
    addDigitVoices(pacearray[1], avgPaceQueue, 15);
    addDigitVoices(pacearray[2], avgPaceQueue, 18);

    ArrayList<Integer> latestPaceQueue = new ArrayList<>();
    String[] latarr = DateUtils2.getStringArray(latestPace);
    RunLogHelper.logInfo("tubage", "playPerKM 最近一公里 " + latarr[1] + " 2:" + latarr[2]);
    addDigitVoices(latarr[1], latestPaceQueue, 15);
    addDigitVoices(latarr[2], latestPaceQueue, 18);

    //按语音片段编号组装播报队列
    voiceQueue.add(29);
    //添加公里数
    if (distanceKey < 10) {
      voiceQueue.add(distanceKey);
      voiceQueue.add(28);
    } else if (distanceKey == 10) {
      voiceQueue.add(10);
      voiceQueue.add(28);
    } else {
      ArrayList<Integer> wav5list = new ArrayList<>();
      addDigitVoices("" + distanceKey, wav5list, 28);
      voiceQueue.addAll(wav5list);
    }
    voiceQueue.add(26);
    voiceQueue.addAll(avgPaceQueue);
    voiceQueue.add(16);
    voiceQueue.addAll(latestPaceQueue);

    // Starts the chain; the shared listener plays each following clip as the previous one
    // completes.
    playNextVoice(voiceQueue);
  }

  public final void playPaceAlert(final int distanceKey, final int latestPace, final int avgPace) {

    // Clip 30 uses its own listener, so the report follows only on completion; an error ends the
    // sequence without the report.
    playAudio(30, new MediaPlayerControl.PlayerListener() {
      @Override
      public void onPrepared2(int i) {

      }

      @Override
      public void onError2(Exception e) {

      }

      @Override
      public void onPlayStart(int i) {

      }

      @Override
      public void onPlayComplete(int i) {
        playPaceReport(distanceKey, latestPace, avgPace);
      }

      @Override
      public void onLoadingComplete(Map<String, Long> map, int i) {

      }
    });
  }

  public final void playNextVoice(ArrayList<Integer> voiceQueue) {
    // An empty queue is a no-op, which is how a chain stops.
    if (voiceQueue.size() > 0) {
      Integer index = voiceQueue.remove(0);
      playAudio(index, null);
    }
  }

  public final void playAudio(int index, MediaPlayerControl.PlayerListener playerListener) {
    String moodinfopath;
    if (runSet != null ) {
      // Muted settings return before anything plays, so no completion callback fires and a queued
      // chain stops here.
      if(runSet.getVoicebroadcastStatus() == 0){
        return ;
      }
      int moodinid = runSet.getVoiceAnnouncer();
      moodinfopath = AvatarPathHelper.getMoodAvatarPath(RunContext.getAppContext(), moodinid, index);
      Logger.e("tubage: music path :" + moodinfopath);
    } else {
      moodinfopath = AvatarPathHelper.getMoodAvatarPath(RunContext.getAppContext(), 0, index);
      Logger.e("tubage: music default path :" + moodinfopath);
    }

    // A listener passed in replaces the shared one only for this clip; the next clip played
    // without one restores the shared listener.
    if (player != null) {
      if (playerListener == null) { //设置监听
        player.setListener(playListener).playAsset(moodinfopath);
      } else {
        player.setListener(playerListener).playAsset(moodinfopath);
      }
    }
  }

  /**
   * Static helpers used from the anonymous observer and listener classes to reach this instance.
   */
  public static int getBestDistance(DistanceMonitor distanceMonitor) {
    return distanceMonitor.bestDistance;
  }

  public static void playAudioOnListener(DistanceMonitor distanceMonitor, int index, MediaPlayerControl.PlayerListener playerListener) {
    distanceMonitor.playAudio(index,playerListener);
  }

  public static void playNextVoiceOf(DistanceMonitor distanceMonitor, ArrayList<Integer> voiceQueue) {
    distanceMonitor.playNextVoice(voiceQueue);
  }

  public List<RunningPaceLocalBean> getPaceLocalList() {
    //TODO lastPartialPace作为最后一个点了，是否需要结束点？
    List<RunningPaceLocalBean> localBeans = new ArrayList<>(paceByKm.values());
    if (lastPartialPace != null) {
      localBeans.add(lastPartialPace);
    }
    return localBeans;
  }
}
