/*
 * Shows topic categories as tabs over a view pager. onCreate styles the status bar and title, then
 * asks the presenter to load categories. The presenter answers through refreshCategory, which
 * builds one TopicChildFragment and one tab per category, links tabs and pager, and selects the
 * category requested in the launch intent or else a fixed page. showLoading and showAskError turn
 * presenter state into a dialog or a toast.
 */
package com.fenvatia.scale.ui.activity.community.topic.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityTopicHomeBinding
import com.fenvatia.scale.ui.activity.community.MedalFragmentPagerAdapter
import com.fenvatia.scale.ui.activity.community.topic.bean.TopicHomeBean
import com.fenvatia.scale.ui.activity.community.topic.child.TopicChildFragment
import com.fenvatia.scale.ui.activity.community.topic.home.TopicHomeContract.TopicHomeView
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.MainTitleLayout

class TopicHomeActivity : BaseMVPViewBindingActivity<TopicHomePresenter, ActivityTopicHomeBinding>(),
    TopicHomeView {
    /**
     * Read lazily from the launch intent; a missing intent or extra yields -1, and any value of 0
     * or below means no preselection.
     */
    private val topicCategoryId by lazy { intent?.getIntExtra(CATEGORY_ID_EXTRA, -1) ?: -1 }
    /**
     * Used as a pager index, not a category id, so it picks the second tab.
     */
    private val defaultCategoryId = 1

    companion object {
        private const val CATEGORY_ID_EXTRA = "TOPIC_CATEGORY_ID"

        @JvmStatic
        fun start(context: Context) {
            // Passes -1 so refreshCategory skips the category search and uses the default page.
            start(context, -1)
        }

        @JvmStatic
        fun start(context: Context, categoryId: Int) {
            context.startActivity(Intent(context, TopicHomeActivity::class.java).apply {
                putExtra(CATEGORY_ID_EXTRA, categoryId)
            })
        }
    }

    fun initData() {
        getMPresenter().loadCategories()
    }

    fun initView() {
        val titleLayout = findViewById<MainTitleLayout>(R.id.id_title_layout)
        // If the title view is not found, the whole chain is skipped and the title stays unstyled.
        titleLayout?.setBottomLineVisibility(View.INVISIBLE)
            ?.setTitleRes(R.string.hot_topics)
            ?.setLeftImageVisibility(View.VISIBLE)
            ?.setLeftImageResource(R.drawable.common_nav_back_2)
            ?.setTitleColor(ContextCompat.getColor(this, R.color.theme_text_color))
            ?.setOnClickListener { v ->
                if (v.id == R.id.id_left_iv) {
                    finish()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarTextDark(this, true)
        initView()
        // Runs after initView so the title is set up before the presenter starts loading.
        initData()
    }

    override fun refreshCategory(data: List<TopicHomeBean>) {
        // Clearing first keeps repeated refreshes from stacking duplicate tabs.
        binding.tabLayout.clearTabs()
        val fragmentList = mutableListOf<Fragment>()
        val titles = ArrayList<String>()
        data.forEach {
            binding.tabLayout.addTab(it.name)
            fragmentList.add(TopicChildFragment.newInstance(it))
            titles.add(it.name)
        }
        binding.viewpager.adapter = MedalFragmentPagerAdapter(
            supportFragmentManager,
            fragmentList,
            titles
        )
        // Keeps every category page alive; with five categories the limit is five, so switching
        // tabs does not recreate fragments.
        binding.viewpager.offscreenPageLimit = data.size
        binding.viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout.tabLayout))
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        Log.d("tubage", "test!")
        // Example: id 3 with category ids [1, 3, 5] selects page 1 and returns; no match falls
        // through to the default page.
        if (topicCategoryId > 0) {
            for (i in data.indices) {
                if (data[i].id == topicCategoryId) {
                    binding.viewpager.currentItem = i
                    return
                }
            }
        }
        binding.viewpager.currentItem = defaultCategoryId
    }

    override fun showAskError() {
        showToast(R.string.service_error_cn)
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    override fun createPresenter(): TopicHomePresenter {
        return TopicHomePresenter(this)
    }

    /**
     * Exposes this activity as the context the presenter uses.
     */
    override fun getContext(): Context = this
}
