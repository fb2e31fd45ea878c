package app.cydetor.inject

/** The sport plan's action menu (SportPlanActionDialog): which entry the user picked. */
interface SportPlanActionListener {
    fun onRecustomClick()

    fun onExitClick()

    fun onHistoryClick()

    fun onNotifyClick()

    fun onAdjustClick()

    fun onChangeTargetClick() {}
}
