package com.fenvatia.haoqing.dralerex.main.train.challenge.main.views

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
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMineBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.adapter.RopeV2ChallengeMineAdapter

class RopeV2ChallengeMainMineView : ConstraintLayout {

  private lateinit var mView: View

  constructor(context: Context) : super(context) {
    initView(context)
  }

  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    initView(context)
  }

  constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int
  ) : super(context, attributeSet, defStyleAttr) {
    initView(context)
  }

  /**
   * Runs from every constructor. The lazy views below read mView, so they must not be touched
   * before the inflate assigns it.
   */
  private fun initView(context: Context) {
    // With a non-null root, inflate attaches the layout to this view and returns this view.
    mView = LayoutInflater.from(context)
      .inflate(R.layout.layout_dralerex_challenge_main_mine_view, this)

    mRv.run {
      // The joined-challenge cards form a single row that scrolls sideways.
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      adapter = mAdapter
    }

    moreBtn.setOnClickListener {
      RopeV2ChallengeListActivity.start(context)
    }
  }

  private val mAdapter: RopeV2ChallengeMineAdapter by lazy {
    RopeV2ChallengeMineAdapter()
  }

  private val mRv: RecyclerView by lazy {
    mView.findViewById(R.id.mineRv)
  }

  private val moreBtn: LinearLayout by lazy {
    mView.findViewById(R.id.moreBtn)
  }

  /**
   * Replaces the shown list instead of appending to it. An empty list leaves the row with no
   * cards.
   */
  fun setData(list: List<RopeV2ChallengeMineBean>) {
    mAdapter.data.clear()
    mAdapter.addData(list)
  }

}
