/*
 * Runs the knowledge-base search screen. It reads an optional keyword from the intent, sets up
 * four lists (history tags, hot tags, recommended items and results), and asks the presenter for
 * the first data. Button taps and tag clicks lead to doSearch, which checks and records the
 * keyword and passes it to the presenter. The presenter answers through the show* methods, which
 * show or hide each section and fill its adapter. The keyword field holds the passed-in keyword
 * until the first search, or until any text change clears it; result pages load through the result
 * adapter's load-more module.
 */
package com.fenvatia.haoqing.community.knowledge.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.FlexboxLayoutManager
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.databinding.ActivityKnowledgeSearchBinding
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import com.fenvatia.haoqing.community.knowledge.KnowledgeItemAdapter
import com.fenvatia.haoqing.community.publish.topic.feedback.FeedbackTypeEnum
import com.fenvatia.haoqing.community.publish.topic.feedback.TopicFeedbackActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity

import com.fenvatia.haoqing.community.knowledge.search.KnowledgeSearchResultAdapter as SearchResultAdapter
import com.fenvatia.haoqing.community.knowledge.search.KnowledgeSearchHistoryAdapter as SearchTagAdapter

import com.fenvatia.haoqing.expendfunction.click
import app.util7.KeyboardUtil
import app.util7.StatusBarUtils

/**
 * @desc 知识库搜索
 */
class KnowledgeSearchActivity : BaseMVPViewBindingActivity<KnowledgeSearchPresenter, ActivityKnowledgeSearchBinding>(), KnowledgeSearchContract.KnowledgeSearchView {
    companion object {
        const val KEYWORD_EXTRA = "OPERA_KEYWORD"

        /**
         * JvmOverloads also creates a start(context) overload for Java callers. A null keyword is
         * still put into the intent, and onCreate then falls back to an empty string.
         */
        @JvmOverloads
        fun start(context: Context, keyword: String? = null) {
            val intent = Intent(context, KnowledgeSearchActivity::class.java)
            intent.putExtra(KEYWORD_EXTRA, keyword)
            context.startActivity(intent)
        }
    }

    /**
     * 搜索结果 adapter
     */
    private val resultAdapter by lazy { SearchResultAdapter() }

    /**
     * 搜索历史 tag adapter
     */
    private val historyAdapter by lazy { SearchTagAdapter() }

    /**
     * 热门搜索 tag adapter
     */
    private val hotAdapter by lazy { SearchTagAdapter() }

    /**
     * 推荐知识 adapter
     */
    private val recommendAdapter by lazy { KnowledgeItemAdapter(this) }

    /**
     * 运营位带入关键字
     */
    private var keyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置沉浸式全屏
        StatusBarUtils.setFullScreenTransparent(this, true)
        //获取运营位带入的关键字
        keyword = intent?.getStringExtra(KEYWORD_EXTRA) ?: ""

        // The adapters and click listeners are bound before initData, so data the presenter
        // returns has lists ready to receive it.
        initView()
        //获取初始化数据
        mPresenter.initData()

        //搜索框输入框监听
        bindInputWatcher()
    }

    /**
     * The keyboard is hidden here and in onStop, so it does not stay open after the screen leaves.
     */
    override fun onDestroy() {
        //隐藏下输入法
        hideKeyboard()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    override fun createPresenter(): KnowledgeSearchPresenter {
        return KnowledgeSearchPresenter(this)
    }

    /**
     * 初始化View
     */
    private fun initView() {
        //搜索历史初始化
        initHistoryList()
        //热门搜索初始化
        initHotList()
        //推荐知识初始化
        initRecommendList()
        //搜索结果初始化
        initResultList()

        //点击监听初始化
        bindClickListeners()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        //搜索按钮点击
        binding?.tvSearch?.let { tvSearch ->
            tvSearch.click {
                search()
            }
        }

        //清空搜索输入框按钮点击
        binding?.ivClearInput?.let { ivClearInput ->
            ivClearInput.click {
                clearInput()
            }
        }

        //清空搜索历史按钮点击
        binding?.ivClearHistory?.let { ivClearHistory ->
            ivClearHistory.click {
                hideKeyboard()
                // The history section changes only when showHistoryData is called again.
                mPresenter.clearHistory()
            }
        }
    }

    /**
     * 搜索框输入框监听
     */
    private fun bindInputWatcher() {// 搜索输入监听
        // When the binding or the input field is absent, no watcher is attached and the keyboard
        // is not shown.
        binding?.etKnowledgeSearchInput?.let { etKnowledgeSearchInput ->
            etKnowledgeSearchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // This runs on every change, including setText calls from search and doSearch, so
                // any edit clears the passed-in keyword. Blank text goes through clearInput. For
                // example, "  " is blank, so clearInput sets the text to "", which fires this
                // method again. That second time the text is already empty, so clearInput does not
                // call setText and the loop ends.
                override fun afterTextChanged(s: Editable) {
                    keyword = ""
                    if (s.toString().isNotBlank()) {
                        binding?.ivClearInput?.visibility = View.VISIBLE
                    } else {
                        clearInput()
                        binding?.ivClearInput?.visibility = View.GONE
                    }
                }
            })

            KeyboardUtil.showKeyboard(etKnowledgeSearchInput)

            //设置默认运营关键词
            if (keyword.isNotBlank() && keyword != getString(R.string.bbs_knowledge_search_default_hint)) {
                etKnowledgeSearchInput.hint = keyword
            }
        }
    }

    /**
     * 搜索
     */
    private fun search() {
        // OPERA is chosen only while keyword is still set, which means the user has not typed
        // since the screen opened. Any typing clears it, so the search becomes INPUT.
        val searchTypeEnum: KnowledgeSearchTypeEnum
        //优先使用运营位带入的关键词
        if (keyword.isNotBlank() && keyword != getString(R.string.bbs_knowledge_search_default_hint)) {
            searchTypeEnum = KnowledgeSearchTypeEnum.OPERA
            binding?.etKnowledgeSearchInput?.let { etKnowledgeSearchInput ->
                etKnowledgeSearchInput.setText(keyword)
                etKnowledgeSearchInput.setSelection(etKnowledgeSearchInput.text.length)
            }
        } else {
            searchTypeEnum = KnowledgeSearchTypeEnum.INPUT
        }

        //输入框中用户输入的关键词
        val inputKeyword = binding?.etKnowledgeSearchInput?.text.toString()

        //还原下运营默认关键词逻辑
        keyword = ""
        // keyword and the hint are reset before the blank check. After one tap, the passed-in
        // keyword is used up even if the search goes no further.
        binding?.etKnowledgeSearchInput?.hint = getString(R.string.bbs_knowledge_search_default_hint)

        //判断所有关键词是否都为空，为空，提示用户
        if (inputKeyword.isBlank()) {
            // Example: the keyword was blank and the user typed nothing, so inputKeyword is "" and
            // only this tip appears.
            showToast(R.string.search_knowledge_input_tip)
            return
        }

        //搜索关键词
        doSearch(inputKeyword, searchTypeEnum)
    }

    /**
     * 执行搜索
     * @param input：用户搜索关键词
     * @param type：搜索类型
     */
    private fun doSearch(input: String, type: KnowledgeSearchTypeEnum) {
        //return：页面已销毁
        if (isFinishing) return

        //return 关键词校验不通过
        if (!mPresenter.checkKeyword(input)) {
            showToast(R.string.search_knowledge_input_tip)
            return
        }

        //隐藏下输入法
        hideKeyboard()

        //记录关键词 && 搜索历史
        mPresenter.recordKeyword(input)

        //将焦点从输入框移开
        binding?.etKnowledgeSearchInput?.clearFocus()

        //请求搜索结果
        showLoading(true)

        // This copies a clicked history or hot tag into the input field. setText fires the
        // watcher, which clears keyword and shows the clear button. The check skips the call when
        // search() already set the same text.
        if (binding?.etKnowledgeSearchInput?.text.toString() != input) {
            binding?.etKnowledgeSearchInput?.setText(input)
            binding?.etKnowledgeSearchInput?.setSelection(input.length)
        }

        // Results come back through showSearchResult. The loading dialog opened above is closed
        // only through showLoading(false).
        mPresenter.searchKeyword(input, type)
    }

    /**
     * 清空搜索框
     */
    private fun clearInput() {
        binding?.etKnowledgeSearchInput?.let { etKnowledgeSearchInput ->
            etKnowledgeSearchInput.hint = getString(R.string.bbs_knowledge_search_default_hint)
            // setText runs only on non-empty text, which stops the watcher from calling clearInput
            // again and again.
            if (etKnowledgeSearchInput.text.isNotEmpty()) {
                etKnowledgeSearchInput.setText("")
            }
            // The keyboard is reopened only while isActive is true.
            if (isActive) {
                KeyboardUtil.showKeyboard(etKnowledgeSearchInput)
            }
        }

        //清空搜索结果
        binding?.rvSearchResult?.visibility = View.GONE
        // The results list is emptied as well as hidden, so a new search does not show old items.
        resultAdapter.setList(null)
    }

    /**
     * 隐藏输入法
     */
    private fun hideKeyboard() {
        binding?.etKnowledgeSearchInput?.let { etKnowledgeSearchInput ->
            KeyboardUtil.hideKeyboard(etKnowledgeSearchInput)
        }
    }

    /**
     * 初始化历史搜索列表
     */
    private fun initHistoryList() {
        // FlexboxLayoutManager wraps tags of different widths onto new lines.
        binding?.rvSearchHistoryList?.layoutManager = FlexboxLayoutManager(this)
        // With motion-event splitting off, touches are not split among child views, so two tags
        // cannot be pressed at the same time.
        binding?.rvSearchHistoryList?.isMotionEventSplittingEnabled = false

        binding?.rvSearchHistoryList?.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { _, _, position ->
            //历史搜索过的关键词，再次搜索
            doSearch(historyAdapter.getItem(position), KnowledgeSearchTypeEnum.HISTORY)
        }
    }

    /**
     * 初始化热门搜索列表
     */
    private fun initHotList() {
        binding?.rvSearchHotList?.layoutManager = FlexboxLayoutManager(this)
        binding?.rvSearchHotList?.isMotionEventSplittingEnabled = false

        binding?.rvSearchHotList?.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { _, _, position ->
            //搜索热门关键词
            doSearch(hotAdapter.getItem(position), KnowledgeSearchTypeEnum.HOT)
        }
    }

    /**
     * 初始化推荐列表
     */
    private fun initRecommendList() {
        binding?.rvSearchRecommend?.layoutManager = LinearLayoutManager(this)
        binding?.rvSearchRecommend?.isMotionEventSplittingEnabled = false

        binding?.rvSearchRecommend?.adapter = recommendAdapter
    }

    /**
     * 初始化搜索结果列表
     */
    private fun initResultList() {
        binding?.rvSearchResult?.layoutManager = LinearLayoutManager(this)
        binding?.rvSearchResult?.isMotionEventSplittingEnabled = false

        binding?.rvSearchResult?.adapter = resultAdapter
        //空布局
        resultAdapter.setEmptyView(com.fenvatia.haoqing.base.view.R.layout.item_img_empty_view)
        //上拉加载监听
        resultAdapter.loadMoreModule.setOnLoadMoreListener {
            //上拉加载更多
            mPresenter.loadMore()
        }
    }

    /**
     * 显示搜索历史列表
     */
    override fun showHistoryData(list: List<String>?) {
        //return 界面已销毁
        if (isFinishing) return

        //data is empty?
        if (list.isNullOrEmpty()) {
            // A null or empty list hides both the header row and the tags. The list is still
            // passed to the adapter, so old tags are replaced.
            binding?.llHistory?.visibility = View.GONE
            binding?.rvSearchHistoryList?.visibility = View.GONE
        } else {
            binding?.llHistory?.visibility = View.VISIBLE
            binding?.rvSearchHistoryList?.visibility = View.VISIBLE
        }
        historyAdapter.setList(list)
    }

    /**
     * 显示热门搜索列表
     */
    override fun showHotSearchData(list: List<String>?) {
        //return 界面已销毁
        if (isFinishing) return

        //data is empty?
        if (list.isNullOrEmpty()) {
            // Works like the history section: an empty list hides the title and the list, and the
            // adapter always gets the list.
            binding?.tvHot?.visibility = View.GONE
            binding?.rvSearchHotList?.visibility = View.GONE
        } else {
            binding?.tvHot?.visibility = View.VISIBLE
            binding?.rvSearchHotList?.visibility = View.VISIBLE
        }
        hotAdapter.setList(list)
    }

    /**
     * 显示推荐列表
     */
    override fun showRecommendKnowledge(list: MutableList<KnowledgeBean>?) {
        //return 界面已销毁
        if (isFinishing) return

        //data is empty?
        if (list.isNullOrEmpty()) {
            // Unlike the tag sections, an empty list leaves the adapter's old items in place and
            // only hides them.
            binding?.tvSearchRecommendTitle?.visibility = View.GONE
            binding?.rvSearchRecommend?.visibility = View.GONE
        } else {
            binding?.tvSearchRecommendTitle?.visibility = View.VISIBLE
            binding?.rvSearchRecommend?.visibility = View.VISIBLE
            recommendAdapter.setItems(list)
        }
    }

    /**
     * 显示搜索结果列表
     */
    override fun showSearchResult(
        list: List<KnowledgeBean?>?, isFirstPage: Boolean,
        page: Int, keyword: String?, searchType: KnowledgeSearchTypeEnum
    ) {
        //return 界面已销毁
        if (isFinishing) return

        binding?.rvSearchResult?.visibility = View.VISIBLE
        // The adapter receives the keyword and type along with the items.
        resultAdapter.updateSearch(keyword, searchType)
        //添加或移除无搜索结果头部
        if (isFirstPage) {
            // The hasHeaderLayout check keeps the header from being added twice when isFirstPage
            // is true on repeated calls. Any call with isFirstPage false removes all headers.
            if (!resultAdapter.hasHeaderLayout()) {
                resultAdapter.addHeaderView(createNoResultHeader())
            }
        } else {
            resultAdapter.removeAllHeaderView()
        }
        // Example: page 1 with 10 items replaces the list, page 2 with 10 more appends them to
        // make 20, and null entries are dropped. A null list on page 2 adds nothing, while on page
        // 1 it goes to setList as null.
        if (page > 1) {
            list?.let { resultAdapter.addData(it.filterNotNull()) }
        } else {
            resultAdapter.setList(list?.filterNotNull())
        }
        //标记加载更多成功
        resultAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * 显示加载dialog
     */
    override fun showLoading(isLoading: Boolean) {
        //return 界面已销毁
        if (isFinishing) return
        if (isLoading) {
            // The isShowLoadDialog check keeps a second dialog from opening when searches or pages
            // overlap.
            if (!isShowLoadDialog) {
                showLoadDialog(false)
            }
        } else {
            hideLoadDialog()
        }
    }

    /**
     * 滑到列表底部，显示无更多数据
     */
    override fun showNoMoreMsg() {
        //return 界面已销毁
        if (isFinishing) return

        //标记无法加载更多
        resultAdapter.loadMoreModule.loadMoreEnd(true)
    }

    /**
     * 展示吐司
     */
    override fun showToastStr(msg: String) {
        showToast(msg)
    }

    /**
     * 创建搜索无数据布局
     */
    private fun createNoResultHeader(): View {
        //搜索无数据布局
        val header = layoutInflater.inflate(
            R.layout.item_bbs_knowledge_search_no_result_header,
            binding?.rvSearchResult, false
        )
        val blockLayout: View = header.findViewById(R.id.block_layout)
        blockLayout.click {
            // A tap opens the feedback screen with the KNOWLEDGE feedback type.
            TopicFeedbackActivity.gotoActivity(
                this@KnowledgeSearchActivity,
                FeedbackTypeEnum.KNOWLEDGE
            )
        }
        return header
    }
}
