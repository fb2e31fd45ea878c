package com.fenvatia.haoqing.health.recipe.home

import analytics2.SensorsTracker
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.param.RecipeListener
import app.param.RecommendRecipeAdapter
import app.rank.ui.LazyFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.health.recipe.bean.TagsBean
import display.DensityUtil
import kotlin.jvm.JvmStatic

class RecipeTabFragment : LazyFragment(), RecipeListContract.RecipeListView {

    val adapter: RecommendRecipeAdapter by lazy {
        RecommendRecipeAdapter().apply {
            headerWithEmptyEnable = true
        }
    }
    private lateinit var recipeListPresenter: RecipeListPresenter
    private var tagsBean: TagsBean? = null
    lateinit var activity: Activity

    private var recipeSelectListener: RecipeListener? = null
    private var recyclerView: RecyclerView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_custom_recipe_tab
    }

    override fun onFirstVisible() {
        // Without a tag there is no id to request, so nothing is fetched.
        tagsBean?.let {
            recipeListPresenter.refresh(it.id)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        activity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the lateinit presenter is already set if anything the
        // base class runs there reaches requestData.
        recipeListPresenter = RecipeListPresenter(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument leaves tagsBean null, and requestData then sends nothing.
            tagsBean = it.getSerializable(ARG_PARAM1) as TagsBean?
        }
    }

    override fun initView2(rootView: View) {
        recyclerView = rootView.findViewById(R.id.rv_recipe_list)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.addItemDecoration(SpaceItemDecoration())
            it.adapter = adapter
        }
        adapter.loadMoreModule.setOnLoadMoreListener { recipeListPresenter.loadMore() }
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val recipeBean = adapter.getItem(position)
            recipeSelectListener?.onRecipeSelected(recipeBean)
            SensorsTracker.getInstance().trackRecipeListClick(recipeBean.name)
        }
    }

    // Adds spacing below each recipe item
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item gets 6dp below it, the last one included.
            outRect.bottom = DensityUtil.dp2px(6f)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: TagsBean, l: RecipeListener?): RecipeTabFragment {
            val fragment = RecipeTabFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, param1)
            fragment.arguments = args
            // The listener lives only on this instance, not in the arguments, so a fragment the
            // system recreates has a null listener and clicks are only tracked.
            fragment.recipeSelectListener = l
            return fragment
        }
    }

    override fun showRecipeList(recommendRecipeList: List<RecipeBean>, isTop: Boolean) {
        // Results arriving after the activity starts finishing are dropped instead of touching the
        // adapter.
        activity.let {
            if (it.isFinishing) {
                return
            }
            if (isTop) {
                adapter.addData(recommendRecipeList)
            } else {
                adapter.setList(recommendRecipeList)
            }
            adapter.loadMoreModule.loadMoreComplete()
        }
    }
    override fun showNoMoreMsg() {
        activity.let {
            if (it.isFinishing) {
                return
            }
            adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
