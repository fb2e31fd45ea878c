/*
 * Relative request paths, each under the menstrual/ prefix, for saving and reading settings,
 * records and feelings, deleting records and feelings, ignoring, and fetching recommendations.
 */
package app.menstrual;

public class MenstrualApiPaths {
    public static final String saveSettingsPath = "menstrual/save.do";
    public static final String getSettingsPath = "menstrual/get.json";
    public static final String saveRecordPath = "menstrual/saveRecord.do";
    public static final String getRecordPath = "menstrual/getRecord.json";
    public static final String deleteRecordPath = "menstrual/deleteRecord.do";
    public static final String ignorePath = "menstrual/ignore.do";
    public static final String recommendsPath = "menstrual/recommends.json";
    public static final String getFeelPath = "menstrual/getFeel.json";
    public static final String saveFeelPath = "menstrual/saveFeel.d";
    public static final String delFeelPath = "menstrual/delFeel.d";
}
