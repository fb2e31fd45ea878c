package ui.pager2

import android.os.Bundle
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums

/**
 * What the sport statistics page reads from the tab fragment it shows: the share data of the
 * selected chart period ("zero" holds the rope count, "0" when nothing was skipped), the tab's
 * date type and its sport type.
 */
interface SportChartCallback {
    fun getPresenterBundle(): Bundle

    fun getDateTypeValue(): RopeV2Enums.DateType

    fun getSportType2(): StatisticsSportType
}
