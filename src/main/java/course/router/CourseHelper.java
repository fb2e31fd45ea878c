/*
 * Collects course-related string keys and int codes, plus static accessors that forward
 * background-music, volume and search-history settings to the helper from
 * ServiceRegistry.getInstance().getOldHelp(). Background-music lists and single entries are stored
 * as JSON strings and turned back into CourseNewBgmInfoBean objects with FDJsonUtil when read.
 * Separate lookups map numeric course types and entry ids to display labels.
 */
package course.router;

import androidx.annotation.IntRange;

import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.registry.ServiceRegistry;
import app.date.StringUtil;

public class CourseHelper {

    public static final String COURSE_RECORD_KEY = "course_recore";

    public static final String COURSE_ACTION_KEY = "course_action";

    public static final String WEIGHT_KEY = "weight";

    public static final String TRAIN_DURATION_KEY = "train_duration";

    public static final String TRAIN_ID_KEY = "train_id";

    public static final String PATH_KEY = "path";

    public static final String FROM_TYPE_KEY = "fromType";

    public static final String COURSES_MODEL_KEY = "courses_model";

    public static final String FOLD_POSITION_KEY = "fold_position";

    public static final String COURSE_BACKGROUND_MUSIC_KEY = "course_background_music";

    public static final String COURSE_TYPE_KEY = "course_type";

    public static final String COURSE_FASCIA_MAC_KEY = "course_fascia_mac";

    public static final String COURSE_BGM_KEY = "courseBgm";

    public static final String COURSE_BGM_FOLDER_KEY = "courseBgmFolder";

    public static final String MUSIC_ZIP_NAME = "music.zip";

    public static final String COURSE_NAME_KEY = "courseName";

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;

    public static final int TYPE_FIVE = 5;

    public static final int SOURCE_ONE = 1;

    public static final int SOURCE_TWO = 2;

    public static final String COURSE_FROM_TYPE_KEY = "course_from_Type";

    public static final String COURSE_NEED_DOWNLOAD_KEY = "course_need_download";

    public static final int STATE_ONE = 1;

    public static final int STATE_TWO = 2;

    public static void addCourseSearchHistory(String keyword) {
        ServiceRegistry.getInstance().getOldHelp().addCourseSearchHistory(keyword);
    }

    public static void clearCourseSearchHistory() {
        ServiceRegistry.getInstance().getOldHelp().clearCourseSearchHistory();
    }

    /**
     * An empty stored name falls back to getBgmDefault(). Either way the extension is cut, so
     * "relax.mp4" gives "relax".
     */
    public static String getCourseBgmName(String courseNo) {
        // Each course number is its own key in the user-value store, which setBgm writes.
        String name = ServiceRegistry.getInstance().getOldHelp().getUserValue(courseNo);
        if (name.equals("")) {
            name = getBgmDefault();
            return trimExtension(name);
        } else {
            return trimExtension(name);
        }
    }

    public static String getBgmFileMd5() {
        return ServiceRegistry.getInstance().getOldHelp().getBgmFileMd5();
    }

    public static List<CourseNewBgmInfoBean> getBgmList() {
        String bgmList = ServiceRegistry.getInstance().getOldHelp().getBgmInfoList();

        // With no stored JSON, this returns a fresh empty ArrayList instead of null; otherwise the
        // result is whatever FDJsonUtil.parseList builds from the text saved by setBgmInfoList.
        if (StringUtil.hasValue(bgmList)) {
            return FDJsonUtil.parseList(bgmList, CourseNewBgmInfoBean.class);
        } else {
            return new ArrayList<>();
        }
    }

    public static int getCourseVolumeBgm() {
        return ServiceRegistry.getInstance().getOldHelp().getCourseVolumeBgm();
    }

    /**
     * Types 1, 2 and 5 share one ordinary-course title and 3 and 4 each get their own; any other
     * value gives an empty string. For example, getTypeTitle(5) equals getTypeTitle(1), while
     * getTypeTitle(6) is empty.
     */
    public static String getTypeTitle(int type) {
        if (type == 1
                || type == 2) {
            return "（普通）运动课程详情";
        } else if (type == 3) {
            return "筋膜枪课程详情";
        } else if (type == 4) {
            return "跳绳课程详情";
        } else if (type == 5) {
            return "（普通）运动课程详情";
        }else {
            return "";
        }
    }

    public static List<String> getCourseSearchHistory() {
        return  ServiceRegistry.getInstance().getOldHelp().getCourseSearchHistory();
    }

    /**
     * Types 1 through 6 each get a distinct name. Unlike getTypeTitle, an unknown type gets a
     * generic other-course label, not an empty string, and types 2 and 5 are named differently
     * here although they share a title there.
     */
    public static String getCourseTypeName(int type) {
        if (type == 1) {
            return "普通运动课程";
        } else if (type == 2) {
            return "视频运动课程";
        } else if (type == 3) {
            return "筋膜枪交互课程";
        } else if (type == 4) {
            return "跳绳交互课程";
        } else if (type == 5) {
            return "莱美联名课程";
        } else if (type == 6) {
            return "莱美会员课程";
        } else {
            return "其他课程";
        }
    }

    public static int getCourseVolumeNum() {
        return ServiceRegistry.getInstance().getOldHelp().getCourseVolumeNum();
    }

    public static int getCourseVolumeTip() {
        return ServiceRegistry.getInstance().getOldHelp().getCourseVolumeTip();
    }

    public static String getBgmDefault() {
        return ServiceRegistry.getInstance().getOldHelp().getBgmDefault();
    }

    /**
     * The folder argument is the key saveBgm used, which is the bean's unique code, so callers
     * must pass that code. Null comes back when nothing is stored under it.
     */
    public static CourseNewBgmInfoBean getBgmByCode(String folder) {
        String bgmJson = ServiceRegistry.getInstance().getOldHelp().getBgmDownloadPath(folder);

        if (StringUtil.hasValue(bgmJson)) {
            return FDJsonUtil.fromJson(bgmJson, CourseNewBgmInfoBean.class);
        } else {
            return null;
        }
    }

    /**
     * Each id from 1001 upward with its own branch maps to one entry label. 1000 and any id
     * without a branch, such as 1022 or 2000, fall through to the same generic other-entry label.
     */
    public static String getEnterName(int entryId) {
        if (entryId == 1000) {
            return "其他进入";
        } else if (entryId == 1001) {
            return "相关课程进入";
        } else if (entryId == 1002) {
            return "搜索进入";
        } else if (entryId == 1003) {
            return "收藏进入";
        } else if (entryId == 1004) {
            return "首页进入";
        } else if (entryId == 1005) {
            return "运营位进入";
        }  else if (entryId == 1006) {
            return "筛选进入";
        } else if (entryId == 1007) {
            return "训练计划进入";
        } else if (entryId == 1008) {
            return "体重目标推荐计划进入";
        } else if (entryId == 1009) {
            return "专题课程进入";
        } else if (entryId == 1010) {
            return "好课推荐进入";
        } else if (entryId == 1011) {
            return "在练进入";
        } else if (entryId == 1012) {
            return "跳绳2pro进入";
        } else if (entryId == 1013) {
            return "完播推荐进入";
        } else if (entryId == 1014) {
            return "运动打卡进入";
        } else if (entryId == 1015) {
            return "按肌群";
        } else if (entryId == 1016) {
            return "按场景";
        } else if (entryId == 1017) {
            return "推荐课程进入";
        } else if (entryId == 1018) {
            return "最近放松";
        } else if (entryId == 1019) {
            return "跑步进入";
        }else if (entryId == 1020) {
            return "加练推荐";
        }else if (entryId == 1021) {
            return "莱美专区进入";
        }else if (entryId == 1023) {
            return "经期进入";
        }else if (entryId == 1024) {
            return "AI";
        }
        return "其他进入";
    }

    /**
     * Cuts at the first dot, not the last: "a.b.mp3" gives "a", and "track" with no dot comes back
     * unchanged. A null filename throws on the contains call.
     */
    public static String trimExtension(String filename) {
        return filename.contains(".") ? filename.substring(0, filename.indexOf(".")) : filename;
    }

    public static Boolean isBgmEnable() {
        return ServiceRegistry.getInstance().getOldHelp().isBgmEnable();
    }


    public static void setBgmEnable(boolean enabled) {
        ServiceRegistry.getInstance().getOldHelp().setBgmEnable(enabled);
    }

    public static void setBgmFileMd5(String md5) {
        ServiceRegistry.getInstance().getOldHelp().setBgmFileMd5(md5);
    }

    /**
     * Takes raw JSON text. getBgmList later parses it as a list of CourseNewBgmInfoBean, so it
     * should be a JSON array of that shape.
     */
    public static void setBgmInfoList(String bgmListJson) {
        ServiceRegistry.getInstance().getOldHelp().setBgmInfoList(bgmListJson);
    }

    /**
     * The 0 to 100 range is only a lint check; nothing here clamps or rejects other values. The
     * same holds for the num and tip volumes below.
     */
    public static void setCourseVolumeBgm(@IntRange(from = 0, to = 100) int volume) {
        ServiceRegistry.getInstance().getOldHelp().setCourseVolumeBgm(volume);
    }

    /**
     * Stores the chosen file name under the course number. getCourseBgmName reads it back without
     * the extension, so "beat.mp3" saved here reads as "beat".
     */
    public static void setBgm(String courseNo, String fileName) {
        ServiceRegistry.getInstance().getOldHelp().saveUserValue(courseNo, fileName);
    }


    public static void setCourseVolumeNum(@IntRange(from = 0, to = 100) int volume) {
        ServiceRegistry.getInstance().getOldHelp().setCourseVolumeNum(volume);
    }

    public static void setCourseVolumeTip(@IntRange(from = 0, to = 100) int volume) {
        ServiceRegistry.getInstance().getOldHelp().setCourseVolumeTip(volume);
    }

    /**
     * This name is the fallback getCourseBgmName uses when a course's stored name is empty.
     */
    public static void setBgmDefault(String fileName) {
        ServiceRegistry.getInstance().getOldHelp().setBgmDefault(fileName);
    }

    /**
     * Serializes the whole bean to JSON under its unique code, the key getBgmByCode reads. A null
     * bean throws at getUniqueCode before anything is written.
     */
    public static void saveBgm(CourseNewBgmInfoBean lastBgm) {
        ServiceRegistry.getInstance().getOldHelp().setBgmDownloadPath(lastBgm.getUniqueCode(), FDJsonUtil.toJsonString(lastBgm));
    }

}
