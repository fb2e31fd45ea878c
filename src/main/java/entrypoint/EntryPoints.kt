/*
 * Wraps Hilt's EntryPoints.get so callers can fetch an entry point interface from an Activity, a
 * Fragment or a View, or, for a plain Context, from its Application. The four @JvmStatic methods
 * take the interface as a Class for Java callers. The inline reified find variants pass
 * T::class.java to them for Kotlin callers.
 */
package entrypoint

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic

/**
 * 从Activity、Context、Fragment或View中获取入口
 * */
object EntryPoints {
    /**
     * 从Activity中获取入口
     */
    @JvmStatic
    fun <T> getActivityEntryPoint(activity: Activity, entryPoint: Class<T>): T {
        // The activity must be a Hilt-managed activity whose component includes this entry point;
        // otherwise Hilt fails at runtime.
        return dagger.hilt.EntryPoints.get(activity, entryPoint)
    }

    /**
     * 从Context对应的ApplicationContext中获取入口
     */
    @JvmStatic
    fun <T> getContextEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Goes through applicationContext and Hilt's Contexts.getApplication, so even when an
        // Activity is passed, only the application-level component is reached. The entry point
        // must be installed in the singleton component.
        return dagger.hilt.EntryPoints.get(dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext), entryPoint)
    }

    /**
     * 从Fragment中获取入口
     */
    @JvmStatic
    fun <T> getFragmentEntryPoint(fragment: Fragment, entryPoint: Class<T>): T {
        return dagger.hilt.EntryPoints.get(fragment, entryPoint)
    }

    /**
     * 从View中获取入口
     */
    @JvmStatic
    fun <T> getViewEntryPoint(view: View, entryPoint: Class<T>): T {
        return dagger.hilt.EntryPoints.get(view, entryPoint)
    }

    inline fun <reified T : Any> findActivityEntryPoint(activity: Activity): T = getActivityEntryPoint(activity, T::class.java)

    inline fun <reified T : Any> findContextEntryPoint(context: Context): T = getContextEntryPoint(context, T::class.java)

    inline fun <reified T : Any> findFragmentEntryPoint(fragment: Fragment): T = getFragmentEntryPoint(fragment, T::class.java)

    inline fun <reified T : Any> findViewEntryPoint(view: View): T = getViewEntryPoint(view, T::class.java)
}
