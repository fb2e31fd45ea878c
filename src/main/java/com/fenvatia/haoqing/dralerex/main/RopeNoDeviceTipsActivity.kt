/*
 * Shows a screen of recommended goods in a two-column grid and opens a goods item's redirect URL
 * when it is tapped. onCreate sets up the list first and then starts a single request through
 * RopeV2MainApi. Only a response that passes checkIsAskSuccess fills the adapter. The request's
 * Disposable is kept in a field from onSubscribe so that onDestroy can dispose it, and no
 * presenter is created.
 */
package com.fenvatia.haoqing.dralerex.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.report.MallUserService
import app.report.getReport
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopeNoDeviceTipActivityBinding
import com.fenvatia.haoqing.dralerex.main.train.bean.RopeGoodsRecommendBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import decoration.GridSpacingItemDecoration
import io.reactivex.disposables.Disposable
import observer.HttpObserver
import app.goods.ui.RecommendGoodsAdapter
import com.fenvatia.haoqing.ui.base.BasePresenter2
import ropemodel.RopeV2MainApi
import app.date.DensityUtils

class RopeNoDeviceTipsActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityRopeNoDeviceTipActivityBinding>() {

    override fun createPresenter(): BasePresenter2? {
        return null
    }

    private val repository: RopeV2MainApi by lazy { RopeV2MainApi() }
    private val adapter: RecommendGoodsAdapter by lazy { RecommendGoodsAdapter() }
    /**
     * Set in onSubscribe and disposed in onDestroy, so a response that arrives after the activity
     * is gone does not reach the adapter.
     */
    private var recommendDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroy() {
        recommendDisposable?.dispose()
        recommendDisposable = null
        super.onDestroy()
    }

    private fun initData() {
        loadRecommendGoods()
    }

    private fun initView() {
        StatusBarUtils.setStatusBarTransparent(this)

        // 设置商品列表
        binding.goodsRv.layoutManager = GridLayoutManager(this, 2)
        // The 12dp spacing is converted to pixels for this screen's density and applied across the
        // 2-span grid.
        binding.goodsRv.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DensityUtils.dip2px(this, 12f),
                false,
                false
            )
        )
        binding.goodsRv.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The item at the tapped position supplies the URL, and the activity is passed as the
            // context for opening it.
            MallUserService.getReport().openUrl(this, item.getRedirectUrl(), 23)
        }
    }

    private fun loadRecommendGoods() {
        // onError and onComplete are empty, so failures and completion change nothing on
        // screen.
        repository.getRopeGoodsRecommend().subscribe(object : HttpObserver<HttpResponse<RopeGoodsRecommendBean>>() {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onSubscribe(d: Disposable) {
                recommendDisposable = d
            }

            override fun onNext(response: HttpResponse<RopeGoodsRecommendBean>) {
                // Rows are handed to the adapter only when the response check passes. Otherwise
                // the adapter is not touched.
                if (response.checkIsAskSuccess(false)) {
                    adapter.setList(response.data.rows.toMutableList())
                }
            }
        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RopeNoDeviceTipsActivity::class.java))
        }
    }
}
