/*
 * Lists the bundled Lottie animations as enum entries, each pairing a JSON asset path with a size
 * that CustomLottieView reports as the animation width. It also holds string constants that name
 * image-asset subfolders, which LottieAnimPlayer passes to setImageAssetsFolder before setting
 * some sources.
 */
package com.fenvatia.haoqing.ui.view.lottie;

/**
 * lottie 动画资源管理简单类
 */

public class LottieAnimSourceFactory {

  /**
   * 备注：size 为 动画的 宽高、 动画宽高需正方形，请动画设计自行遵守
   */
  public enum LottieAnim {
    /**
     * Through getAnimWidth, the size only decides whether showScaled resizes the view, since any
     * positive value allows it; the value itself does not change the computed dimensions.
     */
    ANIM_PHONE_SEARCH_BLE_WAVE("lottie/lottie_phone_search_ble_wave.json", 1000), // 搜索手机蓝牙 - 扫描 手机
    ANIM_SEARCH_DEVICE("lottie/lottie_device_search.json", 280), // 搜索设备  - 广播
    ANIM_HABIT_CLOCK("lottie/lottie_habit_clock.json", 20), // 习惯页 - 闹钟
    /**
     * Shares its JSON path with ANIM_WEIGHT_TARGET_COMPLETED, but as a separate constant it can be
     * told apart through currentAnim.
     */
    ANIM_HABIT_PUNCH_STREW_FLOWERS("lottie/lottie_new_target_completed.json", 750), // 鲜花洒落
    ANIM_WEIGHT_TARGET_COMPLETED("lottie/lottie_new_target_completed.json", 750), // 目标完成

    ANIM_WEIGHT_TARGET_HOME_SET("lottie/lottie_home_target_plan_set.json", 300), // 首页 - 设置目标
    ANIM_TARGET_HOME_SCALE_MAN_WAVE("lottie/lottie_home_target_scale_man.json", 300), // 首页 - 体重小人波动

    ANIM_MEDAL_MAIN_LIGHT("lottie/lottie_medal_main_light.json", 490), // 勋章首页 - 勋章闪烁
    ANIM_MEDAL_GET("lottie/lottie_medal_get.json", 900), // 勋章 点亮

    ANIM_EXERCISE_RANK("lottie/lottie_exercise_rank.json", 68),	// 锻炼排名 小圆

    ANIM_TRAIN_FEEDBACK_SIMPLE("lottie/lottie_train_feedback_simple.json",114),	// 课程反馈 - 太简单
    ANIM_TRAIN_FEEDBACK_COMMON("lottie/lottie_train_feedback_common.json", 114), // 课程反馈 - 一般般
    ANIM_TRAIN_FEEDBACK_HARD("lottie/lottie_train_feedback_hard.json",114), // 课程反馈 - 太难了

    ANIM_COURSE_COMPLETE("lottie/lottie_course_complete_cup.json",750), // 课程完成

    ANIM_PLAN_DAY_COMPLETE_STEP1("lottie/lottie_sport_plan_day_complete_step1.json",160), // 计划一天完成 - 步骤1
    ANIM_PLAN_DAY_COMPLETE_STEP2("lottie/lottie_sport_plan_day_complete_step2.json",160), // 计划一天完成 - 步骤2
    ANIM_PLAN_DAY_COMPLETE_STEP3("lottie/lottie_sport_plan_day_complete_step3.json",160), // 计划一天完成 - 步骤3

    ANIM_LAUNCHER_ADV_FINGER("lottie/lottie_launcher_adv_finger.json",24), // 启动自定义广告  - 手指
    ANIM_FASCIA_NORMAL_RUNNING("lottie/lottie_fascia_normal_running.json", 956), // 默认运行
    ANIM_FASCIA_HOT_STANDBY_OPEN("lottie/lottie_fascia_hot_standby_open.json", 956), // 待开启
    ANIM_FASCIA_HOT_RUNNING_OPEN("lottie/lottie_fascia_hot_running_open.json",956); // 运转中

    /**
     * Enum constants are singletons, so a setPath or setSize call changes that entry for every
     * view and player in the process.
     */
    private String path;
    private int size;

    LottieAnim(String path, int size) {
      this.path = path;
      this.size = size;
    }

    public String getPath() {
      return path;
    }

    public int getSize() {
      return size;
    }

    /**
     * A path changed here takes effect only on the next setCustomAnimation call; views already
     * loaded keep their composition.
     */
    public void setPath(String path) {
      this.path = path;
    }

    public void setSize(int size) {
      this.size = size;
    }
  }


  // 以下是lottie 资源相对目录
  public static final String IMAGES_ROOT = "images"; // 通用
  /**
   * These folders, like the JSON paths above, are resolved by Lottie as asset names relative to
   * the app's assets.
   */
  public static final String IMAGES_TRAIN = "images/train"; // 课程通用
  public static final String IMAGES_TARGET = "images/target"; // 目标通用
  public static final String IMAGES_TARGET_HOME = "images/target/home"; // 目标首页使用
  public static final String IMAGES_MEDAL = "images/medal";  // 勋章通用
  public static final String IMAGES_HOME = "images/home";  // 首页通用
  public static final String IMAGES_TRAIN_FEEDBACK = "images/train/feedback";  // 课程反馈页通用
  public static final String IMAGES_TRAIN_COMPLETE = "images/train/complete";  // 课程完成页
  public static final String IMAGES_FASCIA = "images/fascia";
}
