/*
 * Runs the knowledge search screen, with a text field, history and hot keyword chips, a
 * recommended list and a paged result list. A search can start from the search button, a history
 * chip or a hot chip, and all three paths funnel into startSearch. startSearch validates the
 * keyword, saves it to history and hands it to the presenter. The presenter reports back through
 * the show* callbacks, which fill the adapters and toggle section visibility. The keyword field is
 * shared state: it holds a keyword passed in through the intent, which is shown as the hint and is
 * used by submitSearch only while the user has not edited the field.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityKnowledgeSearchBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.ui.activity.bindphone.KeyboardUtils2
import com.fenvatia.scale.ui.activity.community.knowledge.KnowledgeRecommendAdapter
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean
import com.fenvatia.scale.ui.activity.community.publish.topic.feedback.FeedbackTypeEnum
import com.fenvatia.scale.ui.activity.community.publish.topic.feedback.TopicFeedbackActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import kotlin.jvm.JvmStatic

class KnowledgeSearchActivity :
    BaseMVPViewBindingActivity<KnowledgeSearchPresenter, ActivityKnowledgeSearchBinding>(),
    KnowledgeSearchContract.View2 {

    /**
     * Built on first use and shared by initResultList, clearInput and showSearchResult, so every
     * caller works on the same instance.
     */
    private val searchResultAdapter by lazy {
        KnowledgeResultAdapter()
    }

    private val historyAdapter by lazy {
        KeywordAdapter()
    }

    private val hotAdapter by lazy {
        KeywordAdapter()
    }

    private val recommendAdapter by lazy {
        KnowledgeRecommendAdapter(
            this
        )
    }

    /**
     * Pending keyword from the KEYWORD_EXTRA intent extra, or "" when absent. Any text change
     * resets it to "", and submitSearch consumes it.
     */
    private var keyword: String = ""

    /**
     * 删除状态
     */
    private fun clearInput() {
        // Restores the default hint and empties the field. The isNotEmpty check stops setText("")
        // from running when the text watcher calls this on an already blank field.
        binding.etKnowledgeSearchInput.apply {
            hint = getString(R.string.bbs_knowledge_search_default_hint)
            if (text.isNotEmpty()) {
                setText("")
            }
            if (isActive) {
                KeyboardUtils2.showSoftInput(this)
            }
        }
        // Hides the result list and empties it, so the next search starts from a blank list.
        binding.rvSearchResult.visibility = View.GONE
        searchResultAdapter.setList(null)
    }

    /**
     * 创建请求结果为空的Header
     */
    private fun createNoResultHeader(): View {
        // Passing the recycler as parent with attachToRoot false gives the header proper layout
        // params, while the adapter itself attaches the view.
        val view = layoutInflater.inflate(
            R.layout.item_bbs_knowledge_search_no_result_header,
            binding.rvSearchResult,
            false
        )
        val layoutFeedback = view.findViewById<View>(R.id.block_layout)
        // Tapping the header opens the feedback screen with the KNOWLEDGE feedback type.
        layoutFeedback.click {
            TopicFeedbackActivity.start(this@KnowledgeSearchActivity, FeedbackTypeEnum.KNOWLEDGE)
        }
        return view
    }

    private fun hideKeyboard() {
        binding.etKnowledgeSearchInput.let {
            KeyboardUtils2.hideSoftInput(it)
        }
    }

    private fun initClickEvent() {
        binding.tvSearch.click {
            submitSearch()
        }
        binding.ivClearInput.click {
            clearInput()
        }
        // The keyboard is hidden before the presenter clears the history.
        binding.ivClearHistory.click {
            hideKeyboard()
            mPresenter.clearHistory()
        }
    }

    private fun initHistoryList() {
        binding.rvSearchHistoryList.layoutManager =
            FlexboxLayoutManager(this)
        // With splitting off, a multi-touch gesture cannot reach two chips at once, so two
        // searches cannot start together.
        binding.rvSearchHistoryList.isMotionEventSplittingEnabled = false
        binding.rvSearchHistoryList.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            onHistoryItemClick(
                adapter,
                view,
                position
            )
        }
    }

    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Searches the tapped chip's text, tagged as a HISTORY search.
        startSearch(historyAdapter.getItem(position), KnowledgeSearchTypeEnum.HISTORY)
    }

    private fun initView() {
        initHistoryList()
        initHotList()
        initRecommendList()
        initResultList()
        initClickEvent()
    }

    private fun initHotList() {
        binding.rvSearchHotList.layoutManager =
            FlexboxLayoutManager(this)
        binding.rvSearchHotList.isMotionEventSplittingEnabled = false
        binding.rvSearchHotList.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            onHotItemClick(
                adapter,
                view,
                position
            )
        }
    }

    private fun onHotItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        startSearch(hotAdapter.getItem(position), KnowledgeSearchTypeEnum.HOT)
    }

    private fun initSearchInput() {
        binding.etKnowledgeSearchInput.apply {
            addTextChangedListener(object : TextWatcher {
                // Runs after every edit, including setText calls made by this class. Each edit
                // drops the pending keyword. Blank text resets the field and hides the clear
                // button.
                override fun afterTextChanged(s: Editable) {
                    keyword = ""
                    if (s.isBlank()) {
                        clearInput()
                        binding.ivClearInput.visibility = View.GONE
                    } else {
                        binding.ivClearInput.visibility = View.VISIBLE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })
            // Shows the pending keyword as the hint unless it is blank or equals the default hint.
            // If the user then submits an empty field, submitSearch searches that keyword.
            KeyboardUtils2.showSoftInput(this@apply)
            if (keyword.isNotBlank() && keyword != getString(R.string.bbs_knowledge_search_default_hint)) {
                hint = keyword
            }
        }
    }

    private fun initRecommendList() {
        binding.rvSearchRecommend.layoutManager =
            LinearLayoutManager(this)
        binding.rvSearchRecommend.isMotionEventSplittingEnabled = false
        binding.rvSearchRecommend.adapter = recommendAdapter
    }

    private fun initResultList() {
        binding.rvSearchResult.layoutManager =
            LinearLayoutManager(this)
        binding.rvSearchResult.isMotionEventSplittingEnabled = false
        binding.rvSearchResult.adapter = searchResultAdapter
        // This view is shown whenever the result list is set to empty.
        searchResultAdapter.setEmptyView(R.layout.item_img_empty_view)
        searchResultAdapter.loadMoreModule.a { onLoadMore() }
    }

    private fun onLoadMore() {
        mPresenter.loadNextPage()
    }

    /**
     * Example: the screen opens with keyword "x" and the user leaves the field untouched. The
     * search type becomes OPERA, and the field is set to "x" (the watcher clears keyword), so str
     * is "x". If the user typed "y" instead, keyword is already "", the type is INPUT and str is
     * "y". Both paths restore the default hint, and blank text shows a toast without searching.
     */
    private fun submitSearch() {
        val searchType: KnowledgeSearchTypeEnum
        if (keyword.isNotBlank() && keyword != getString(R.string.bbs_knowledge_search_default_hint)) {
            searchType = KnowledgeSearchTypeEnum.OPERA
            binding.etKnowledgeSearchInput.apply {
                setText(keyword)
                setSelection(text.length)
            }
        } else {
            searchType = KnowledgeSearchTypeEnum.INPUT
        }
        val str = binding.etKnowledgeSearchInput.text.toString()
        keyword = ""
        binding.etKnowledgeSearchInput.hint =
            getString(R.string.bbs_knowledge_search_default_hint)
        if (str.isNullOrBlank()) {
            showToast(R.string.search_knowledge_input_tip)
            return
        }
        startSearch(str, searchType)
    }


    /**
     * 启动搜索
     *
     * @param keyword 关键字
     * @param type 类型
     */
    private fun startSearch(keyword: String, type: KnowledgeSearchTypeEnum) {
        // This is the common entry for typed, history and hot searches, and it stops once the
        // activity is finishing.
        if (isFinishing) {
            return
        }

        // The presenter decides validity, and a rejected keyword only shows the input tip toast.
        if (!mPresenter.isKeywordValid(keyword)) {
            showToast(R.string.search_knowledge_input_tip)
            return
        }
        hideKeyboard()
        // The keyword is saved to history before the search request is sent.
        mPresenter.saveHistory(keyword)
        binding.etKnowledgeSearchInput.clearFocus()
        showLoading(true)
        // The field text is set only when it differs, so a chip tap shows its keyword in the
        // field. Because setText fires the watcher, keyword becomes "".
        if (binding.etKnowledgeSearchInput.text.toString() != keyword) {
            binding.etKnowledgeSearchInput.apply {
                setText(keyword)
                setSelection(keyword.length)
            }
        }
        mPresenter.search(keyword, type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)
        // A missing or null extra becomes "".
        keyword = intent?.getStringExtra(KEYWORD_EXTRA).orEmpty()
        // Lists and click handlers are set up before the presenter loads data. initSearchInput
        // runs after the keyword has been read, because it uses keyword for the hint.
        initView()
        mPresenter.initData()
        initSearchInput()
    }

    override fun onDestroy() {
        // The keyboard is hidden on both stop and destroy, so it does not stay open after leaving
        // the screen.
        hideKeyboard()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    override fun showHistoryData(strings: MutableList<String>?) {
        // Each presenter callback returns early once the activity is finishing and leaves views
        // untouched.
        if (isFinishing) {
            return
        }
        // A null or empty list hides the header row and the list. setList still runs, so old chips
        // are cleared.
        if (strings.isNullOrEmpty()) {
            binding.llHistory.visibility = View.GONE
            binding.rvSearchHistoryList.visibility = View.GONE
        } else {
            binding.llHistory.visibility = View.VISIBLE
            binding.rvSearchHistoryList.visibility = View.VISIBLE
        }
        historyAdapter.setList(strings)
    }

    override fun showHotSearchData(strings: MutableList<String>?) {
        if (isFinishing) {
            return
        }
        if (strings.isNullOrEmpty()) {
            binding.tvHot.visibility = View.GONE
            binding.rvSearchHotList.visibility = View.GONE
        } else {
            binding.tvHot.visibility = View.VISIBLE
            binding.rvSearchHotList.visibility = View.VISIBLE
        }
        hotAdapter.setList(strings)
    }

    override fun showLoading(isShow: Boolean) {
        if (isFinishing) {
            return
        }
        if (isShow) {
            // A second loading dialog is never stacked on an open one.
            if (!isShowLoadDialog) {
                showLoadDialog(false)
            }
        } else {
            hideLoadDialog()
        }
    }

    override fun showNoMoreMsg() {
        if (isFinishing) {
            return
        }
        searchResultAdapter.loadMoreModule.A(true)
    }

    override fun showRecommendKnowledge(beanList: MutableList<KnowledgeBean>?) {
        if (isFinishing) {
            return
        }
        // An empty list hides the section but leaves the adapter's previous data in place.
        if (beanList.isNullOrEmpty()) {
            binding.tvSearchRecommendTitle.visibility = View.GONE
            binding.rvSearchRecommend.visibility = View.GONE
        } else {
            binding.tvSearchRecommendTitle.visibility = View.VISIBLE
            binding.rvSearchRecommend.visibility = View.VISIBLE
            recommendAdapter.setData(beanList)
        }
    }

    override fun showSearchResult(
        knowledgeBeanList: List<KnowledgeBean>?,
        isRecommend: Boolean,
        page: Int,
        keywords: String?,
        searchType: KnowledgeSearchTypeEnum
    ) {
        if (isFinishing) {
            return
        }
        binding.rvSearchResult.visibility = View.VISIBLE
        // Keywords and search type reach the adapter before the data does.
        searchResultAdapter.setSearchKeywords(keywords, searchType)
        if (isRecommend) {
            // The no-result header is added only once: the hasHeaderLayout check keeps repeated
            // recommend pages from stacking headers. A normal result removes the header.
            if (!searchResultAdapter.hasHeaderLayout()) {
                searchResultAdapter.addHeaderView(createNoResultHeader())
            }
        } else {
            searchResultAdapter.removeAllHeaderView()
        }
        // Page 1 replaces the list and later pages append. For example, a 10-item page 1 followed
        // by a 10-item page 2 gives 20 rows. A null later page adds nothing.
        if (page > 1) {
            knowledgeBeanList?.let {
                searchResultAdapter.addData(it)
            }
        } else {
            searchResultAdapter.setList(knowledgeBeanList)
        }
        searchResultAdapter.loadMoreModule.y()
    }

    override fun showToastStr(msg: String) {
        showToast(msg)
    }

    override fun createPresenter(): KnowledgeSearchPresenter {
        return KnowledgeSearchPresenter(this)
    }

    companion object {
        /**
         * The intent extra key for the pending keyword. start() sends no keyword, so the screen
         * opens with an empty one.
         */
        private const val KEYWORD_EXTRA = "OPERA_KEYWORD"

        @JvmStatic
        fun start(context: Context) {
            startWithKeyword(context)
        }

        @JvmStatic
        fun startWithKeyword(context: Context, keyword: String? = null) {
            val intent = Intent(context, KnowledgeSearchActivity::class.java)
            intent.putExtra(KEYWORD_EXTRA, keyword)
            context.startActivity(intent)
        }
    }

}
