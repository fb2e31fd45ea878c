package ui.pager2

import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType

/** Told which sport type the user picked in the statistics sport-type dialogs. */
interface SportTypeSelectListener {
    fun onSportTypeSelected(selectedType: StatisticsSportType)
}
