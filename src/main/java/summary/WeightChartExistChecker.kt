package summary

import com.fenvatia.haoqing.ui.activity.zalvadex.line.ZalvaDexLineSpec
import io.reactivex.Observable

/**
 * The body trend line screen as NewZalvaDexLinePresenter sees it: the user's choices as streams
 * (period, data type, line type, closing the guide) and the computed line to draw.
 */
interface WeightChartExistChecker {
    fun periodClickIntent(): Observable<Int>

    fun showDataTypeChangeIntent(): Observable<Int>

    fun showLineTypeChangeIntent(): Observable<Int>

    fun closeGuidePopupIntent(): Observable<Boolean>

    fun render(viewState: ZalvaDexLineSpec)
}
