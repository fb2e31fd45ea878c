package gardania.di

import app.elrovel.StringResProvider
import com.fenvatia.haoqing.gardania.product.GardaNiaResourceEnum

/**
 * The fascia gun's per-model pictures and button words for the course dialogs, keyed by the
 * device name (GardaNiaResourceEnum picks the model).
 */
class GardaNiaResourceProvider : StringResProvider {

    override fun getDrawableRes(str: String?): Int = GardaNiaResourceEnum.fromDeviceName(str).coursePauseRes

    override fun getIconRes(str: String?): Int = GardaNiaResourceEnum.fromDeviceName(str).courseCardRes

    /** The action word ("press"/"click") of the confirm prompt. */
    override fun getLabelRes(str: String?): Int = GardaNiaResourceEnum.fromDeviceName(str).placeholderAction

    /** The button the prompt names. */
    override fun getStringRes(str: String?): Int = GardaNiaResourceEnum.fromDeviceName(str).placeholderTip
}
