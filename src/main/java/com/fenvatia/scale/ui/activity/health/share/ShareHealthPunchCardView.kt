/*
 * A share card for a health punch-card day. It shows a user header with the share time, then a
 * list built from a HealthHomeBean: one summary row, one row per food type and an optional sport
 * row. A fixed strip of ten note cells sits below. setData only stores the bean and time; initData
 * fills the header and builds the list, and load does nothing.
 */
package com.fenvatia.scale.ui.activity.health.share

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import app.loader.Loader as ShareView
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean
import com.fenvatia.utils.common.StringUtils

/**
 *
 * 健康打卡分享卡片
 *
 */
class ShareHealthPunchCardView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ShareView {


    private lateinit var shareHeader: YMShareHeaderView
    private lateinit var rvPunchInfo: RecyclerView
    private lateinit var rvPunchNote: RecyclerView


    private var homeBean: HealthHomeBean? = null
    private var shareTime: String? = null

    private var punchAdapter: BaseBinderAdapter? = null
    /**
     * Created on first access, which happens in initViews during init.
     */
    private val noteAdapter : NoteAdapter by lazy {
        NoteAdapter()
    }


    init {
        initViews()
    }

    private fun bindPunchInfo() {
        homeBean?.run {
            // The adapter picks a row provider by the item's class, so each list entry below must
            // be one of these three types. A new adapter replaces the old one on every call.
            punchAdapter = BaseBinderAdapter().apply {
                addItemBinder(ShareHeaderBean::class.java, HeaderProvider(), null)
                // Food rows receive the custom calorie figure as a Float.
                addItemBinder(HealthHomeBean.FoodsTypeBean::class.java, FoodsProvider(customCalory.toFloat()), null)
                addItemBinder(ShareSportBean::class.java, SportProvider(), null)
            }
            rvPunchInfo.layoutManager = LinearLayoutManager(context)
            rvPunchInfo.isNestedScrollingEnabled = false
            rvPunchInfo.adapter = punchAdapter
            // Row order: the summary header, then every food type in list order, then a sport row
            // only when exercises is non-null and non-empty. For example, 3 food types and 2
            // exercises give 1 + 3 + 1 = 5 rows.
            val allList = arrayListOf<Any>()
            allList.add(ShareHeaderBean(calories = customCalory,eatCalories =  foodCalory, nutritionLabel = nutritionLabel))
            allList.addAll(foods)
            exercises?.let {
                if(it.isNotEmpty()){
                    allList.add(ShareSportBean(title = ResourceUtils.getString(R.string.health_punch_home_sport), list = exercises))
                }
            }
            punchAdapter!!.setList(allList)
        }
    }




    private fun initViews() {
        inflate(context, R.layout.layout_share_punch_card_card, this)
        shareHeader = findViewById(R.id.ym_share_header)
        rvPunchInfo = findViewById(R.id.rv_punch_info)
        rvPunchNote = findViewById(R.id.rv_note_view)
        // Ten columns holding the ten entries "0" to "9" make exactly one row of cells.
        rvPunchNote.layoutManager = GridLayoutManager(context,10)
        rvPunchNote.adapter = noteAdapter
        val note = arrayListOf<String>()
        for (i in 0 .. 9){
            note.add(i.toString())
        }
        noteAdapter.setList(note)
    }

    override fun initData() {
        val userInfo = UserManager.getInstance().getCurrentUser()
        val avatar = if (StringUtils.isEmpty(userInfo.avatarUrl)) "" else userInfo.avatarUrl
        val genderResId =
            if (Integer.valueOf("" + userInfo.sex) == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        shareHeader.setShareInfo(genderResId, avatar, userInfo.realName, shareTime)
        // Without a bean the list stays empty, but the header is still filled.
        if(null != homeBean){
            bindPunchInfo()
        }
    }

    /**
     * Only stores the values; initData must be called afterwards to show them.
     */
    fun setData(bean: HealthHomeBean?,shardTime: String?) {
        homeBean = bean
        shareTime = shardTime
    }


    override fun load() {

    }
}
