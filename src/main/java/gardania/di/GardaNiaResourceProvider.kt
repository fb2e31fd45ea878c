package gardania.di

import app.elrovel.StringResProvider
import com.fenvatia.haoqing.gardania.product.GardaNiaResourceEnum

/**
 * The fascia gun's per-model pictures and button words for the course dialogs, keyed by the
 * device name (GardaNiaResourceEnum picks the model).
 */
class GardaNiaResourceProvider : StringResProvider {

    override fun getDrawableRes(deviceName: String?): Int = GardaNiaResourceEnum.fromDeviceName(deviceName).coursePauseRes

    override fun getIconRes(deviceName: String?): Int = GardaNiaResourceEnum.fromDeviceName(deviceName).courseCardRes

    /** The action word ("press"/"click") of the confirm prompt. */
    override fun getLabelRes(deviceName: String?): Int = GardaNiaResourceEnum.fromDeviceName(deviceName).placeholderAction

    /** The button the prompt names. */
    override fun getStringRes(deviceName: String?): Int = GardaNiaResourceEnum.fromDeviceName(deviceName).placeholderTip
}
