/*
 * Relative endpoint paths for the medal service, all sharing the behaviour/android/medal/ prefix.
 * Of the thirteen constants, three end in .d (wear, receiveAll and syncLaunchContinueDays) and the
 * other ten end in .json. Changing a value changes the requested path.
 */
package medal.export;

public class MedalPaths {
  public static final String LIST_BY_NAME_CODE_PATH = "behaviour/android/medal/listByNameCode.json";
  public static final String LIST_WAIT_RECEIVE_PATH = "behaviour/android/medal/listWaitReceive.json";
  public static final String MY_MEDALS_PATH = "behaviour/android/medal/myMedals.json";
  public static final String WEAR_PATH = "behaviour/android/medal/wear.d";
  public static final String GET_WAIT_RECEIVE_ONE_PATH = "behaviour/android/medal/getWaitReceiveOne.json";
  public static final String CHECK_SUPPORT_SHOW_PATH = "behaviour/android/medal/checkSupportShow.json";
  public static final String MODULE_RELATIVE_MEDAL_PATH = "behaviour/android/medal/moduleRelativeMedal.json";
  public static final String PERSON_CENTER_PATH = "behaviour/android/medal/personCenter.json";
  public static final String RECEIVE_ALL_PATH = "behaviour/android/medal/receiveAll.d";
  public static final String SYNC_LAUNCH_CONTINUE_DAYS_PATH = "behaviour/android/medal/syncLaunchContinueDays.d";
  public static final String GET_WEAR_PATH = "behaviour/android/medal/getWear.json";
  public static final String COURSE_RELATIVE_MEDAL_PATH = "behaviour/android/medal/courseRelativeMedal.json";
  public static final String COUNT_MEDALS_PATH = "behaviour/android/medal/countMedals.json";
}
