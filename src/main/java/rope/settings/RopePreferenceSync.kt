/*
 * Moves the jump-rope preferences between the local settings object from ServiceRegistry and
 * RopeV2HttpService in both directions. fetchPreference requests the preference for the date in
 * DateStateHolder and passes the response to applyPreference, which writes each field into
 * settings and emits true or false. uploadPreference reads the same settings, turns switches into
 * 1/2 and numbers into strings in a parameter map, and posts the map with the device mac. Both
 * requests run on the IO thread and deliver on the Android main thread.
 */
package rope.settings

import app.registry.ServiceRegistry
import app.rope2.DateStateHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.dralerex.bean.RopeV2PreferenceBean
import com.fenvatia.haoqing.dralerex.http.RopeV2HttpService
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

/**
 * RopePreferenceSync —— 跳绳偏好与服务器之间的同步。
 */
class RopePreferenceSync : BaseModel() {

    /**
     * 从服务器拉取偏好并写入本地设置，发出是否成功。
     * result.code == 0 且 data != null → true；否则 false。
     *
     * @param musicList 音乐名列表，只有包含对应音乐名时才写入音乐设置。
     */
    fun fetchPreference(musicList: List<String>): Observable<Boolean> {
        // observeOn comes before flatMap, so applyPreference and all of its settings writes run on
        // the main thread.
        return getRetrofitService(RopeV2HttpService::class.java)
            .getPreference(2, DateStateHolder.pendingDate)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response -> applyPreference(musicList, response) }
    }

    /**
     * 把本地当前的全套跳绳偏好上传到服务器。
     *
     * 字段映射：
     *  broadcast / countAutoEnd / timeAutoEnd / heartRateWarn / greaseBurnSwitch：1=关｜2=开
     *  music：音乐名为 fight（忽略大小写）时为 3，欢快自由为 2，其余为 1
     *
     * @param mac 当前设备 mac
     */
    fun uploadPreference(mac: String): Observable<HttpResponse<String>> {
        // The parameters are read when this method is called, not when the returned Observable is
        // subscribed, so later changes to settings are not sent by an earlier returned stream.
        val settings = ServiceRegistry.getInstance().getDraleRex()
        val params = HashMap<String, String>()
        params["broadcast"] = (if (settings.isVoiceOn()) 2 else 1).toString()
        params["countAutoEnd"] = (if (settings.isCountModeAutoFinish()) 2 else 1).toString()
        params["countDown"] = settings.getCountdownNum().toString()
        params["interval"] = settings.getVoiceTimeGap().toString()
        params["timeAutoEnd"] = (if (settings.isTimeModeAutoFinish()) 2 else 1).toString()
        params["rhythm"] = settings.getVoiceCountGap().toString()
        params["metronome"] = settings.getVoiceBgBpm().toString()

        val name = settings.getVoiceBgMusic()
        // "fight" (case-insensitive) is sent as 3 and "欢快自由" as 2. Every other name is sent
        // as 1.
        val type: String = when {
            // "律动" gets its own branch but yields the same 1 as the fallback.
            name == "律动" -> 1.toString()
            name == "欢快自由" -> 2.toString()
            name.equals("fight", ignoreCase = true) -> 3.toString()
            else -> 1.toString()
        }
        params["music"] = type
        params["broadcastRopeCount"] = settings.getDefaultCountModeCount().toString()
        params["heartRateWarn"] = (if (settings.isHeartRateWarningOn()) 2 else 1).toString()
        params["heartRateTopLimit"] = settings.getHeartRateTopLimit().toString()
        params["greaseBurnSwitch"] = (if (settings.isHeartRateBurnOn()) 2 else 1).toString()
        // macNo is the only parameter that comes from the caller rather than from settings.
        params["macNo"] = mac

        return getRetrofitService(RopeV2HttpService::class.java)
            .uploadPreference(params, 2)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 把 HTTP 响应翻译为 Boolean 并把字段写回本地设置。
     */
    private fun applyPreference(
        musicList: List<String>,
        response: HttpResponse<*>,
    ): Observable<Boolean> {
        // A null result, a non-zero code or missing data emits false and leaves settings
        // untouched; for example, code 1 with data present gives false. A failed request never
        // reaches this method, because flatMap only sees emitted responses, so it arrives as an
        // error instead.
        if (!(response.result != null && response.result!!.code == 0 && response.data != null)) {
            return Observable.just(false)
        }
        val settings = ServiceRegistry.getInstance().getDraleRex()
        // If data is some other type, the cast throws inside flatMap and the caller gets an error
        // instead of a Boolean.
        val data = response.data as RopeV2PreferenceBean

        // Only the value 2 turns a switch on, so 0, 1 or any other code turns it off.
        settings.setCountModeAutoFinish(data.countAutoEnd == 2)
        settings.setTimeModeAutoFinish(data.timeAutoEnd == 2)
        settings.setVoiceOn(data.broadcast == 2)
        settings.setVoiceBgBpm(data.metronome)
        settings.setBgmType(data.rhythm)
        settings.setCountdownNum(data.countDown)
        settings.setVoiceTimeGap(data.interval)
        settings.setVoiceCountGap(data.broadcastRopeCount)

        settings.setHeartRateWarningOn(data.heartRateWarn == 2)
        settings.setHeartRateBurnOn(data.greaseBurnSwitch == 2)

        // Music codes other than 1 to 3 map to an empty name.
        val mode = when (data.music) {
            1 -> "律动"
            2 -> "欢乐自由"
            3 -> "fight"
            else -> ""
        }
        // The music is written only when the mapped name is one of the caller's choices, so an
        // unknown code or an unlisted name keeps the current music.
        if (musicList.contains(mode)) {
            settings.setVoiceBgMusic(mode)
        }
        // true is emitted only after every write above has run.
        return Observable.just(true)
    }
}
