/*
 * Hides the fragment's join animation view once the PAG animation ends or is cancelled. The start,
 * repeat and update callbacks do nothing.
 */
package com.fenvatia.haoqing.community.dalredor

import android.view.View
import org.libpag.PAGView

/**
 * PAG动画-加入 监听器
 *
 */
class PagJoinAnimationListener(private val fragment: DalreDorFragment) : PAGView.PAGViewListener {

    override fun onAnimationStart(pagView: PAGView?) {
    }

    override fun onAnimationEnd(pagView: PAGView?) {
        fragment.binding.pagJoin.visibility = View.GONE
    }

    override fun onAnimationCancel(pagView: PAGView?) {
        fragment.binding.pagJoin.visibility = View.GONE
    }

    override fun onAnimationRepeat(pagView: PAGView?) {
    }

    override fun onAnimationUpdate(pagView: PAGView?) {
    }
}
