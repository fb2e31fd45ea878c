/*
 * Screen that shows topic categories as tabs over a view pager, with one child fragment per
 * category. On creation it makes the status bar full-screen transparent, sets up the title bar
 * with a back icon, and then asks the presenter to load categories. The presenter reports back
 * through refreshCategory, showLoading and showAskError. An optional category id passed to start
 * chooses which tab opens first; otherwise the second tab is selected.
 */
package com.fenvatia.haoqing.community.topic.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.databinding.ActivityTopicHomeBinding
import com.fenvatia.haoqing.community.topic.bean.TopicHomeBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import app.base.lazy.ZendeRaPagerAdapter
import community.topic.view.TopicChildFragment
import app.util7.StatusBarUtils

class TopicHomeActivity : BaseMVPViewBindingActivity<TopicHomePresenter, ActivityTopicHomeBinding>(),
    TopicHomeContract.View2 {

    /**
     * Read once, on first access; it is -1 when the intent or the extra is missing, and
     * refreshCategory then skips matching because it only matches ids above zero.
     */
    private val categoryIdLazy = lazy {
        this.intent?.getIntExtra(TOPIC_CATEGORY_ID_KEY, -1) ?: -1
    }

    /**
     * Index of the page selected when no passed category id matches, which is the second tab.
     */
    private val defaultPosition = 1

    companion object {
        const val TOPIC_CATEGORY_ID_KEY = "TOPIC_CATEGORY_ID"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, categoryId: Int = -1) {
            val intent = Intent(context, TopicHomeActivity::class.java).apply {
                putExtra(TOPIC_CATEGORY_ID_KEY, categoryId)
            }
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): TopicHomePresenter = TopicHomePresenter(this)

    override fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
        initData()
    }

    private fun onBackClick2(v: View) {
        // Finishes only when the clicked view is the left icon; clicks with any other id do
        // nothing.
        if (v.id == com.fenvatia.scale.R.id.id_left_iv) {
            finish()
        }
    }

    fun initData() {
        mPresenter.loadCategory()
    }

    fun initView() {
        val titleLayout = findViewById<MainTitleLayout>(R.id.id_title_layout)
        titleLayout?.setBottomLineVisibility(View.INVISIBLE)?.setTitleResource(R.string.hot_topics)
                ?.setLeftIconVisibility(View.VISIBLE)?.setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_2)
                ?.setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                ?.setOnClickListener { v -> onBackClick2(v) }
    }

    override fun refreshCategory(data: MutableList<TopicHomeBean>) {
        // Clearing old tabs keeps a repeated load from appending duplicates; tabs, fragments and
        // titles are added in one loop, so index i refers to the same category in all three.
        binding.tabLayout.resetTabs()
        val fragmentList = ArrayList<Fragment>()
        val titlesList = ArrayList<String>()
        data.forEach {
            binding.tabLayout.addTab(it.name)
            fragmentList.add(TopicChildFragment.newInstance(it))
            titlesList.add(it.name)
        }
        binding.viewpager.adapter = ZendeRaPagerAdapter(supportFragmentManager, fragmentList, titlesList)
        // Keeps every category page alive, so switching tabs does not recreate fragments.
        binding.viewpager.offscreenPageLimit = data.size
        binding.viewpager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout.tabLayout
            )
        )
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        Log.d("tubage", "test!")
        // Example: with category ids 3, 7 and 9 and a passed id of 7, page 1 is selected and the
        // method returns early; an id of -1 or an unmatched id falls through to defaultPosition.
        if (getCategoryId() > 0) {
            for (i in 0 until data.size) {
                if (data[i].id == getCategoryId()) {
                    binding.viewpager.setCurrentItem(i)
                    return
                }
            }
        }
        binding.viewpager.setCurrentItem(defaultPosition)
    }

    fun getCategoryId(): Int = categoryIdLazy.value

    override fun showAskError() {
        showToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn)
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }
}
