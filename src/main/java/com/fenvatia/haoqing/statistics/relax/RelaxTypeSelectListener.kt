package com.fenvatia.haoqing.statistics.relax

/** Told the relax type picked in the relax statistics type dialog. */
fun interface RelaxTypeSelectListener {
    fun onRelaxTypeSelected(relaxTypeInfo: StatisticsRelaxType)
}
