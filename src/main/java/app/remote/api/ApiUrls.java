/*
 * Holds endpoint strings for the app's network calls. Two are paths meant to be joined to a base
 * URL, and the rest are absolute URLs grouped by feature: feedback, help pages, version checks and
 * weight confirmation. Nothing here builds or sends a request; callers pick a constant and pass it
 * to their HTTP layer.
 */
package app.remote.api;

/**
 * API接口地址配置
 */
public class ApiUrls {

    // 相对于baseUrl的API路径
    public static final String goodsListPath = "behaviour/android/recommend/feed/goodsList.json";
    /**
     * Like goodsListPath it has no leading slash, so it resolves under the base URL's path rather
     * than at the host root.
     */
    public static final String dictGetPath = "dict/get.json";

    // ==================== 反馈相关接口 ====================
    
    // 反馈字典地址
    public static final String feedbackDictionaryUrl = "https://restapi.vendor.example//helpapi/android/feedback/getDictionary.json";
    
    // 反馈历史记录
    public static final String feedbackHistoryUrl = "https://restapi.vendor.example//helpapi/android/feedback/history.json";
    
    // 反馈详情
    public static final String feedbackDetailUrl = "https://restapi.vendor.example//helpapi/android/feedback/getDetail.json";
    
    // 保存回复
    public static final String feedbackSaveReplyUrl = "https://restapi.vendor.example//helpapi/android/feedback/saveReply.d";
    
    // 完成反馈
    public static final String feedbackFinishUrl = "https://restapi.vendor.example//helpapi/android/feedback/finish.d";
    
    // 保存反馈
    public static final String feedbackSaveUrl = "https://restapi.vendor.example//helpapi/android/feedback/save.d";

    // ==================== APP帮助相关接口 ====================
    
    // app帮助页地址
    public static final String appHelpUrl = "https://www.vendor.example/others/app-help/";

    // ==================== 应用版本相关接口 ====================
    
    // 检查升级地址
    public static final String appVersionCheckUrl = "https://apisvr.vendor.example/api/android/versions/v2/check.json";

    // ==================== 模糊体重确认相关接口 ====================
    
    // 模糊数据确认地址
    public static final String fuzzyWeightConfirmUrl = "https://data.vendor.example/api/android//upload/comfirm-fuzzy.d";
    
    // 精准数据确认地址
    public static final String accurateWeightConfirmUrl = "https://data.vendor.example/api/android//upload/comfirm-accurate.d";

}
