/*
 * Shows a horizontally scrolling list of hot challenge entries and a button that opens the
 * challenge list screen. Every constructor runs initView to inflate the layout and wire up the
 * list and button, and callers then supply items through setData.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.scale.dralerex.main.train.challenge.list.RopeV2ChallengeListActivity
import com.fenvatia.scale.dralerex.main.train.challenge.main.adapter.RopeV2ChallengeHotAdapter
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeHotBean

class RopeV2ChallengeMainHotView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        initView(context)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        initView(context)
    }

    private val mAdapter by lazy {
        RopeV2ChallengeHotAdapter()
    }

    private fun initView(context: Context) {
        // Because this view is passed as the root, inflate attaches the layout and returns this
        // view itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_dralerex_challenge_main_hot_view, this)
        // This must be assigned before mRv and moreBtn are first read, because their lazy lookups
        // search mView and reading an unset lateinit property throws.
        mView = view

        mRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRv.adapter = mAdapter

        moreBtn.setOnClickListener {
            RopeV2ChallengeListActivity.start(context)
        }
    }

    private lateinit var mView: View
    private val mRv by lazy {
        mView.findViewById<RecyclerView>(R.id.hotRv)
    }
    private val moreBtn by lazy {
        mView.findViewById<LinearLayout>(R.id.moreBtn)
    }

    fun setData(list : MutableList<RopeV2ChallengeHotBean>){
        // Empties the adapter's current items before the new list is passed in.
        mAdapter.data.clear()
        mAdapter.setNewData(list)
    }
}
