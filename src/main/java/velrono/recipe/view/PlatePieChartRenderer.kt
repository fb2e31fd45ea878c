package velrono.recipe.view

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Renderer of the plate suggestion pies (one per meal). It draws as the pie chart's own renderer
 * does: each slice with its percent and food name inside it.
 */
class PlatePieChartRenderer(chart: PieChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    PieChartRenderer(chart, animator, viewPortHandler)
