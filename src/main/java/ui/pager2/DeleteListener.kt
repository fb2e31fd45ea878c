package ui.pager2

/** Told when the user taps delete in StatisticsSportDeleteDialog. */
fun interface DeleteListener {
    fun onDelete()
}
