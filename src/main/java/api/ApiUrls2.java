/*
 * Holds the absolute endpoint URLs used for weight records, blacklist weight uploads, favorites,
 * device binding and updates, firmware update checks and alarm clocks. The URLs are spread across
 * a data host, a REST host and an API server host. Callers use these strings verbatim as request
 * targets.
 */
package api;

/**
 * Every member is a static final String with a literal initializer, which makes it a compile-time
 * constant that javac inlines into referencing classes. Changing a URL here therefore means
 * recompiling every class that uses it.
 */
public class ApiUrls2 {

	/**
	 * 保存体重信息
	 */
	public static final String SAVE_WEIGHT_URL = "https://data.healthscale.example/api/android//scale/save-weight.d";

	/**
	 * 批量保存体重信息
	 */
	public static final String BATCH_SAVE_WEIGHT_URL = "https://data.healthscale.example/api/android//scale/batch-save-weight.d";

	public static final String CHART_LIST_URL = "https://data.healthscale.example/api/android//scale/chart-list.json";
	public static final String OTHER_LIST_URL = "https://data.healthscale.example/api/android/scale/list-other.json";
	public static final String SCALE_LIST_URL = "https://data.healthscale.example/api/android//scale/list.json";
	public static final String BATCH_SAVE_OTHERS_URL = "https://data.healthscale.example/api/android//scale/batch-save-others.d";
	/**
	 * These scale endpoints share the data host with the save and list URLs above, while the
	 * device, firmware and alarm-clock URLs below use the API server host.
	 */
	public static final String UPDATE_WEIGHT_URL = "https://data.healthscale.example/api/android//scale/update-weight.d";
	public static final String SAVE_ERR_WEIGHT_URL = "https://data.healthscale.example/api/android//scale/save-err-weight.d";
	/**
	 * 批量导入体重信息
	 */
	public static final String BATCH_IMPORT_WEIGHT_URL = "https://data.healthscale.example/api/android//scale/batch-import-weight.d";
	/**
	 * 批量保存体重信息(黑名单)
	 */
	public static final String BLACKLIST_BATCH_SAVE_WEIGHT_URL = "https://data.healthscale.example/api/android/blacklist/batchSaveWeight.d";
	/**
	 * 查询存在的mac地址(黑名单用户)
	 */
	public static final String BLACKLIST_LIST_DEVICE_MAC_URL = "https://data.healthscale.example/api/android/blacklist/listDeviceMacNo.json";
	/**
	 * 收藏列表
	 */
	public static final String FAVORITE_LIST_URL = "https://restapi.healthscale.example//behaviour/android/favorite/list.json";
	/**
	 * 绑定设备
	 */
	public static final String DEVICE_BIND_URL = "https://apisvr.healthscale.example/api/android//device/v2/bind.d";
	/**
	 * 更新设备
	 */
	public static final String DEVICE_UPDATE_URL = "https://apisvr.healthscale.example/api/android//device/update.d";

	/**
	 * 获取固件升级
	 */
	public static final String UPDATE_CHECK_URL = "https://apisvr.healthscale.example/api/android//update/check.json";


	/**
	 * 获取固件升级
	 */
	public static final String UPDATE_GET_URL = "https://apisvr.healthscale.example/api/android//update/get.json";

	/**
	 * 上报固件状态升级
	 */
	public static final String UPDATE_STATUS_URL = "https://apisvr.healthscale.example/api/android//update/update-status.d";

	/**
	 * 设置闹钟
	 */
	public static final String ALARM_CLOCK_SAVE_URL = "https://apisvr.healthscale.example/api/android/alarmClock/save.d";

	/**
	 * 修改闹钟状态
	 */
	public static final String ALARM_CLOCK_UPDATE_STATUS_URL = "https://apisvr.healthscale.example/api/android/alarmClock/update-status.d";

	/**
	 * 闹钟列表
	 */
	public static final String ALARM_CLOCK_LIST_URL = "https://apisvr.healthscale.example/api/android/alarmClock/list.json";

	/**
	 * 获取闹钟铃声列表
	 */
	public static final String ALARM_CLOCK_MUSIC_URL = "https://apisvr.healthscale.example/api/android/alarmClock/music.json";
}
