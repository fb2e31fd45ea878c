/*
 * Adapts the window-layout Flow from WindowInfoTracker to RxJava 2, so callers with an Activity or
 * a Context can receive WindowLayoutInfo updates as either a Flowable or an Observable.
 */
@file:JvmName("WindowInfoTrackerRx")

package androidx.window.rxjava2.layout

import android.app.Activity
import android.content.Context
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import io.reactivex.Flowable
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.asObservable

/**
 * Each wrapper converts a newly requested windowLayoutInfo flow. The Flowable variants follow
 * backpressure and the Observable variants do not.
 */
fun WindowInfoTracker.windowLayoutInfoFlowable(activity: Activity): Flowable<WindowLayoutInfo> {
    return windowLayoutInfo(activity).asFlowable()
}

fun WindowInfoTracker.windowLayoutInfoObservable(activity: Activity): Observable<WindowLayoutInfo> {
    return windowLayoutInfo(activity).asObservable()
}

fun WindowInfoTracker.windowLayoutInfoFlowable(context: Context): Flowable<WindowLayoutInfo> {
    return windowLayoutInfo(context).asFlowable()
}

fun WindowInfoTracker.windowLayoutInfoObservable(context: Context): Observable<WindowLayoutInfo> {
    return windowLayoutInfo(context).asObservable()
}
