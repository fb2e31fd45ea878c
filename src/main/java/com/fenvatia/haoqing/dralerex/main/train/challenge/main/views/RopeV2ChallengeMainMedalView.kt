/*
 * Shows a vertical list of medals, with a more button that routes to the my-medal page of the
 * medal module through MedalRouter. Every constructor runs initView, which inflates the layout
 * into this view, attaches the lazily created adapter to the RecyclerView and wires the button.
 * setData then replaces what the adapter holds.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.scale.R
import medal.route.MedalRouter
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.adapter.RopeV2ChallengeMedalAdapter

class RopeV2ChallengeMainMedalView : ConstraintLayout {

    /**
     * Inflated root searched by the lazy lookups below; initView assigns it before it reads any of
     * them.
     */
    private lateinit var mView: View

    private val adapter by lazy { RopeV2ChallengeMedalAdapter() }

    private val medalRv: RecyclerView by lazy { mView.findViewById<RecyclerView>(R.id.medalRv) }

    private val moreBtn: LinearLayout by lazy { mView.findViewById<LinearLayout>(R.id.moreBtn) }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_challenge_main_medal, this)
        medalRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        medalRv.adapter = adapter
        moreBtn.setOnClickListener {
            MedalRouter.navigate(context, "/medalmodule/my/mymedal")
        }
    }

    fun setData(list: List<MedalBean>) {
        // Clearing first makes each call replace the list instead of appending to it, and an empty
        // list leaves the adapter empty.
        adapter.data.clear()
        adapter.addData(list)
    }

}
