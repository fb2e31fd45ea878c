package app.step;

/**
 * 记步功能Urls
 *
 */
public class StepCounterUrls {
  /**
   * 保存或更新计步数据
   */
  public static final String SAVE_OR_UPDATE_URL = "step-counter/v2/save-or-update-step-counter.d";
  /**
   * 手动更新今天的计步数据
   */
  public static final String MANUAL_UPDATE_URL = "step-counter/manualUpdateTodayData.d";
  /**
   * 强制保存或更新计步数据
   */
  public static final String FORCE_SAVE_OR_UPDATE_URL = "step-counter/force/save-or-update-step-counter.d";
}
