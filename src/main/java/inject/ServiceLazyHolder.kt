/*
 * Keeps one lazily built GradeFragment obtained through the Hilt entry point GardaNiaFragment.
 * getDevice returns that same instance every time, while createDevice does a fresh lookup.
 */
package inject

import appcontext.AppContextHolder

/**
 * 懒加载获取可复用的 GradeFragment 实例。
 */
object ServiceLazyHolder {

    private val deviceLazy = lazy {
        createDevice()
    }

    @JvmStatic
    fun GradeFragment.Companion.getDevice(): GradeFragment = deviceLazy.value

    @JvmStatic
    fun createDevice(): GradeFragment {
        return dagger.hilt.android.EntryPointAccessors.fromApplication(
            AppContextHolder.getAppContext(),
            GardaNiaFragment::class.java
        ).gradeFragment()
    }
}
