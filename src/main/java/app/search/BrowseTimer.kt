/*
 * Times how long a product is browsed. startCounting runs a one-second RxJava interval limited to
 * MAX_DURATION_SECONDS ticks and increments elapsedSeconds on the main thread. When the interval
 * completes, it reports the browse task through LocatorEntryPoint's getPetSkinApi. reset and
 * stopCounting hand the current subscription to ViewUtils.dispose, so the report is reached only
 * when a run gets through all its ticks.
 */
package app.search

import io.reactivex.Observer
import io.reactivex.Observable
import app.logging.FileLogger
import app.ui.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.locator2.LocatorEntryPoint
import appcontext.AppContextHolder
import entrypoint.EntryPoints

/**
 * 商品浏览计时,计时完毕后回调浏览完成
 */
class BrowseTimer {

    /**
     * Set back to 0 by reset and stopCounting and raised only in onNext, so it reaches 15 when a
     * full run completes.
     */
    private var elapsedSeconds: Long = 0 //当前停留时长
    private var disposable: Disposable? = null

    companion object {
        const val MAX_DURATION_SECONDS: Long = 15 //最大停留时间
    }

    /**
     * Only resets; counting begins when startCounting is called.
     */
    fun start() {
        FileLogger.logError("======商品浏览处理   初始化")
        reset()
    }

    fun release() {
        FileLogger.logError("======商品浏览处理   释放")
        stopCounting()
    }

    /**
     * 重置计时器
     */
    fun reset() {
        FileLogger.logError("======商品浏览处理   重置")
        ViewUtils.dispose(disposable)
        elapsedSeconds = 0
    }

    /**
     * 开始计时
     */
    fun startCounting() {
        // Hands the earlier subscription to ViewUtils.dispose before subscribing again.
        reset()
        // The first tick comes after 1 second and take stops after the 15th, so onComplete fires
        // about 15 seconds after this call.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(MAX_DURATION_SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so that reset and stopCounting can cancel this run.
                    disposable = d
                    FileLogger.logError("======商品浏览处理   开始统计")
                }

                override fun onNext(t: Long) {
                    elapsedSeconds++
                    FileLogger.logError("======商品浏览  统计时间 ${elapsedSeconds}")
                }

                override fun onError(e: Throwable) {
                    FileLogger.logError("======商品浏览  浏览异常")
                }

                override fun onComplete() {
                    FileLogger.logError("======商品浏览  浏览完成")
                    EntryPoints.getContextEntryPoint(AppContextHolder.get(), LocatorEntryPoint::class.java).getPetSkinApi().reportBrowseTask()
                }
            })
    }

    /**
     * 停止计时
     */
    fun stopCounting() {
        FileLogger.logError("======商品浏览处理   结束统计")
        ViewUtils.dispose(disposable)
        elapsedSeconds = 0
    }
}
