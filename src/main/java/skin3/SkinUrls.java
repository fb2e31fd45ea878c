/*
 * Relative endpoint paths for skin list, receive, newest, theme download info and module
 * received-skin requests, all under behaviour/android/skin.
 */
package skin3;

public class SkinUrls {
    public static final String listUrl = "behaviour/android/skin/list.json";
    public static final String receiveUrl = "behaviour/android/skin/receive.d";
    public static final String newestUrl = "behaviour/android/skin/getNewest.json";
    public static final String themeDownloadInfoUrl = "behaviour/android/skin/getThemeDownloadInfo.json";
    public static final String moduleReceivedListUrl = "behaviour/android/skin/listModuleReceivedSkins.json";
}
