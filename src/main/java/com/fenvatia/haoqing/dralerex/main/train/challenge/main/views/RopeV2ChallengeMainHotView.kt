/*
 * A compound view that inflates a layout into itself, shows hot challenge items in a horizontal
 * RecyclerView, and opens the challenge list from a "more" button. initView runs in every
 * constructor and must come first, because the lazy view lookups read mView.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.views

import com.fenvatia.haoqing.dralerex.main.train.challenge.main.adapter.RopeV2ChallengeHotAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.list.RopeV2ChallengeListActivity
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeHotBean

class RopeV2ChallengeMainHotView : ConstraintLayout {

    /**
     * Reading this before initView assigns mView throws UninitializedPropertyAccessException.
     */
    private val mRv by lazy { mView.findViewById<RecyclerView>(R.id.hotRv) }

    private val adapter: RopeV2ChallengeHotAdapter by lazy {
        RopeV2ChallengeHotAdapter()
    }

    private val moreBtn by lazy { mView.findViewById<LinearLayout>(R.id.moreBtn) }

    private lateinit var mView: View

    private fun initView(context: Context) {
        // With this as the root, the layout is attached to this view and inflate returns this
        // view, so mView is the view itself.
        mView =
            LayoutInflater.from(context).inflate(R.layout.layout_dralerex_challenge_main_hot_view, this)
        mRv.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRv.adapter = adapter
        // Starts the list screen with the context passed to the constructor.
        moreBtn.setOnClickListener { RopeV2ChallengeListActivity.start(context) }
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        initView(context)
    }

    fun setData(list: List<RopeV2ChallengeHotBean>) {
        // Clearing before adding means each call replaces the list instead of appending to it.
        adapter.data.clear()
        adapter.addData(list)
    }

}
