/*
 * Builds a shareable daily health punch card: construction inflates the layout, sets up a
 * ten-column note grid with ten items and caches the views. setHomeData stores the day's
 * HealthHomeBean and share time. initData binds the user header and, when a bean is present, calls
 * bindPunchData. That method registers binders for ShareHeaderBean, FoodsTypeBean and
 * ShareSportBean rows, then fills the list with one summary row, the food rows and an optional
 * sport row. setHomeData must run before initData, or the punch rows stay empty.
 */
package com.fenvatia.haoqing.health.share

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.date.StringUtil
import app.health.share.FoodsTypeBinder
import app.health.share.NoteChildAdapter
import app.health.share.ShareHeaderBinder
import app.health.share.ShareSportBinder
import app.loader.Loader
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodsTypeBean
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView

class ShareHealthPunchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Loader {

    private lateinit var shareHeader: YMShareHeaderView
    private lateinit var rvPunchInfo: RecyclerView
    private lateinit var rvPunchNote: RecyclerView

    /**
     * Created on first access inside initViews, so the note grid has its adapter from construction
     * onward.
     */
    private val noteAdapter by lazy { NoteChildAdapter() }
    var homeBean: HealthHomeBean? = null

    var shareTime: String? = null

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.layout_share_punch_card_card, this)
        shareHeader = findViewById(R.id.ym_share_header)
        rvPunchInfo = findViewById(R.id.rv_punch_info)
        rvPunchNote = findViewById(R.id.rv_note_view)
        // Ten columns with the ten items added below fill exactly one grid row.
        rvPunchNote.layoutManager = GridLayoutManager(context, 10)
        rvPunchNote.adapter = noteAdapter
        val list = mutableListOf<String>()
        // Fills the grid with the strings "0" through "9".
        for (i in 0 until 10) {
            list.add("$i")
        }
        noteAdapter.setList(list)
    }

    override fun load() {
    }

    public override fun initData() {
        //初始化头像 昵称信息
        val user = UserInfoUtil.getInstance().getCurrentUser()
        val avatarUrl = if (StringUtil.isEmpty(user.avatarUrl)) "" else user.avatarUrl
        val defaultRes = if (user.sex == "1".toShort()) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }
        shareHeader.bind(defaultRes, avatarUrl, user.realName, shareTime)
        // Without a bean, only the header is bound and the punch list gets no adapter.
        if (homeBean != null) {
            bindPunchData()
        }
    }

    /**
     * Null until bindPunchData first runs, then replaced by a fresh adapter on each call.
     */
    private var punchInfoAdapter: BaseBinderAdapter? = null

    /**
     * Each call rebuilds the adapter and layout manager from the current homeBean; with a null
     * homeBean it does nothing.
     */
    fun bindPunchData() {
        homeBean?.let {
            val multiTypeAdapter = BaseBinderAdapter()
            multiTypeAdapter.addItemBinder(ShareHeaderBean::class.java, ShareHeaderBinder(), null)
            // The custom calorie value is converted to Float and passed to the food binder's
            // constructor.
            val customCal = it.getCustomCalory().toFloat()
            multiTypeAdapter.addItemBinder(
                FoodsTypeBean::class.java, FoodsTypeBinder(customCal), null
            )
            multiTypeAdapter.addItemBinder(
                ShareSportBean::class.java, ShareSportBinder(), null
            )
            punchInfoAdapter = multiTypeAdapter
            rvPunchInfo.layoutManager = LinearLayoutManager(context)
            rvPunchInfo.setNestedScrollingEnabled(false)
            rvPunchInfo.setAdapter(punchInfoAdapter)
            // Row order is one ShareHeaderBean summary, then every food item, then at most one
            // sport row, and each row type matches a binder registered above.
            val shareList: MutableList<Any> = mutableListOf()
            shareList.add(
                ShareHeaderBean(
                    it.getCustomCalory(),
                    it.getFoodCalory(),
                    it.getNutritionLabel()
                )
            )
            shareList.addAll(it.getFoods())
            // The sport row is added only when the exercise list is non-null and non-empty, so
            // zero exercises leaves the summary and food rows only.
            if (!it.getExercises().isNullOrEmpty()) {
                val exerciseTitle =
                    ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_home_sport)
                shareList.add(ShareSportBean(exerciseTitle, it.getExercises()))
            }

            // Not null here, because it was assigned a few lines earlier in this same call.
            punchInfoAdapter!!.setList(shareList)
        }
    }

    /**
     * Only stores the values; call initData afterwards to draw them.
     */
    public fun setHomeData(homeBean: HealthHomeBean?, shareTime: String?) {
        this.homeBean = homeBean
        this.shareTime = shareTime
    }
}
