package com.fenvatia.haoqing.community.export.image

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * [BbsImageShow.Companion] 拓展属性
 */
val BbsImageShow.Companion.instance by lazy {
    // Looked up through Hilt on first access and then shared for the life of the process.
    EntryPointAccessors.fromApplication(AppContextHolder.getApplication(), BbsImageShowEntryPoint::class.java).getBbsImageShow()
}
