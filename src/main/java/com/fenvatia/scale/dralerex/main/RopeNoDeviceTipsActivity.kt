/*
 * Shows a two-column grid of recommended goods and opens a tapped item's redirect link. onCreate
 * sets up the grid and adapter, then requests the recommendation list from RopeV2MainApi. A
 * successful response replaces the adapter's list. The request's Disposable is kept in a field so
 * onDestroy can cancel it.
 */
package com.fenvatia.scale.dralerex.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.imageselector.decoration.GridSpacingDecoration
import com.fenvatia.scale.app.youzan.YouzanHelper
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityRopeNoDeviceTipActivityBinding
import com.fenvatia.scale.dralerex.main.train.bean.RopeGoodsRecommendBean
import com.fenvatia.scale.ui.activity.main.body.BodyRecommendBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.utils.common.DensityUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import unnamed.RecommendAdapter

class RopeNoDeviceTipsActivity : BaseMVPViewBindingActivity<ActivityRopeNoDeviceTipActivityBinding, Void>() {
    companion object {
        /**
         * Needs no extras, so any Context can open the screen.
         */
        fun start(context: Context) = context.startActivity(Intent(context, RopeNoDeviceTipsActivity::class.java))
    }

    private val model by lazy { RopeV2MainApi() }
    private val mRecommendAdapter by lazy { RecommendAdapter() }
    /**
     * Set in onSubscribe and cleared in onDestroy.
     */
    private var mRecommendDisposable: Disposable? = null

    /**
     * The Void type argument and null return mean this screen has no presenter.
     */
    override fun createPresenter(): Void? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The grid and adapter are set up before the request starts, so a result always has a list
        // to fill.
        initView()
        initData()
    }

    override fun onDestroy() {
        // Cancels a request still in flight, so its callbacks cannot reach the adapter after the
        // screen is destroyed.
        mRecommendDisposable?.dispose()
        mRecommendDisposable = null
        super.onDestroy()
    }

    private fun initView() {
        StatusBarUtil.setStatusBarStyle(this)
        binding.goodsRv.layoutManager = GridLayoutManager(this, 2)
        // Spacing is 12dp, converted to pixels for this device's density.
        binding.goodsRv.addItemDecoration(GridSpacingDecoration(2, DensityUtil.dp2px(this, 12f), false, false))

        val adapter = mRecommendAdapter
        binding.goodsRv.adapter = adapter
        mRecommendAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int -> onGoodsClick(adapter, view, position) }
    }

    private fun initData() {
        fetchRecommendGoods()
    }

    private fun fetchRecommendGoods() {
        model.getGoodsRecommend().subscribe(object : Observer<HttpResponse<RopeGoodsRecommendBean>> {
            override fun onSubscribe(d: Disposable) {
                mRecommendDisposable = d
            }
            override fun onNext(t: HttpResponse<RopeGoodsRecommendBean>) {
                // Only a response that passes the check changes the list, so a failed one leaves
                // the current items (at first none).
                if (t.checkIsAskSuccess(false)) {
                    mRecommendAdapter.setList(t.data.rows.toMutableList())
                }
            }

            // A failed request leaves the grid unchanged.
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    private fun onGoodsClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The position comes from the click, so it indexes the adapter's current list.
        val goodsBean: BodyRecommendBean.BodyBean.GoodsBean = mRecommendAdapter.getItem(position)
        YouzanHelper.getInstance().openUrl(this, goodsBean.redirectUrl, 23)
    }
}
