/*
 * Drives a RecyclerView that mixes four row kinds in one flat list: date headers, weight records,
 * body-composition records and a single body-trend card. getItemViewType picks a holder by the
 * item's class, and each holder's bindItem reads the item back from items by position. Weight rows
 * also act as an edit surface. setSelectMode puts every record into a check state and creates
 * fresh delete and compare collections. After that, each tap runs toggleDeleteItem or
 * toggleCompareItem, which change check types, refresh rows and report the current selection to
 * the OnWeightHistoryActionListener. Body rows show the metric chosen by setBodyComposition, and
 * the trend card shows the one set by setBodyTrend.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.common.EnumDataSource
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.scale.R
import com.fenvatia.haoqing.scale.activity.family.FamilyMemberChecker
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyTrend
import com.fenvatia.haoqing.ui.activity.zalvadex.history.WeightHistoryDetailActivity
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.EnumWeightUnit
import logging.Logger
import bodyhistory.BodyHistoryContentItem
import bodyhistory.BodyHistoryTrendItem
import java.util.Date

/**
 * All selection state lives in fields that the inner holders read on every bind, so rows always
 * reflect the latest selectMode, compareItems and bodyComposition once they are redrawn.
 */
class WeightHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * An index in this list is the adapter position. The same index is used as the key in
     * deleteItems and passed to notifyItemChanged.
     */
    val items: MutableList<WeightHistoryItem> = mutableListOf()
    var editable = false
    private var listener: OnWeightHistoryActionListener? = null
    /**
     * Holds the records currently in check type 2, at most two, because reaching two locks every
     * other record. It is null until setSelectMode first runs.
     */
    private var compareItems: ArrayList<WeightHistoryDetailContent>? = null
    var date: Date? = null
    /**
     * 0 leaves edit mode. 2 makes taps on checked rows toggle deletion. Any other non-zero value
     * makes them toggle comparison.
     */
    private var selectMode = 0

    /**
     * Maps adapter position to the record marked for deletion. setSelectMode replaces it with an
     * empty map on every call.
     */
    private var deleteItems: HashMap<Int, WeightHistoryDetailContent>? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Must be non-null before a BodyHistoryTrendItem is bound, because the trend holder
     * dereferences it with !!.
     */
    private var bodyTrend: EnumBodyTrend? = null
    /**
     * Chooses which metric every body row displays. BMI is used until setBodyComposition is
     * called.
     */
    private var bodyComposition: EnumBodyComposition = EnumBodyComposition.BMI

    companion object {
        private const val VIEW_TYPE_DATE = 0 // 日期
        private const val VIEW_TYPE_WEIGHT = 1 // 体重
        private const val VIEW_TYPE_BODY_DETAIL = 2 // 身材数据
        private const val VIEW_TYPE_BODY_TREND = 3 // 身材趋势图
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The mapping must stay in step with onCreateViewHolder. An item of any other class gets -1,
     * which falls through to the empty placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DateHeaderItem -> VIEW_TYPE_DATE
            is WeightHistoryDetailContent -> VIEW_TYPE_WEIGHT
            is BodyHistoryContentItem -> VIEW_TYPE_BODY_DETAIL
            is BodyHistoryTrendItem -> VIEW_TYPE_BODY_TREND
            else -> -1
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Each holder type has its own bindItem that re-reads items[position]. The placeholder
     * WeightHistoryDetailHolder matches no branch, so it is never bound.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is WeightHistoryDateHolder) {
            holder.bindItem(position)
        } else if (holder is WeightHistoryContentHolder) {
            holder.bindItem(position)
        } else if (holder is BodyHistoryContentHolder) {
            holder.bindItem(position)
        } else if (holder is BodyHistoryTrendHolder) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // One layout per view type. The else branch covers the -1 type from getItemViewType with
        // an empty layout, so unknown items still get a view.
        return when (viewType) {
            VIEW_TYPE_DATE -> WeightHistoryDateHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.weight_history_date_layout, parent, false)
            )
            VIEW_TYPE_WEIGHT -> WeightHistoryContentHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.weight_history_content_layout, parent, false)
            )
            VIEW_TYPE_BODY_DETAIL -> BodyHistoryContentHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_body_history_content_layout, parent, false)
            )
            VIEW_TYPE_BODY_TREND -> BodyHistoryTrendHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_body_history_trend, parent, false)
            )
            else -> WeightHistoryDetailHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_body_history_empty, parent, false))
        }
    }

    /**
     * Renders one weight record. Its click handling depends on both the record's check type and
     * which family-member category the current user falls into.
     */
    inner class WeightHistoryContentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemLayout: FrameLayout = itemView.findViewById(R.id.weight_summary_detail_item_parent_layout)
        var checkLayout: FrameLayout = itemView.findViewById(R.id.ll_check)
        var selectCheck: ImageView = itemView.findViewById(R.id.select_check)
        var timeText: TextView = itemView.findViewById(R.id.tv_time)
        var weightValue: TextView = itemView.findViewById(R.id.tv_weight_value)
        var weightUnit: TextView = itemView.findViewById(R.id.tv_weight_nuit)
        var bimOrFatText: TextView = itemView.findViewById(R.id.tv_bim_or_fat)
        var fatOrBmiValue: TextView = itemView.findViewById(R.id.tv_fat_or_bmi_value)
        var fatOrBmiStatus: TextView = itemView.findViewById(R.id.tv_fat_or_bmi_status)
        var typeIcon:ImageView = itemView.findViewById(R.id.iv_type)
        var bmiLayout: LinearLayout = itemView.findViewById(R.id.ll_bmi)
        var labelText: TextView = itemView.findViewById(R.id.tv_label)
        @SuppressLint("SetTextI18n")
        fun bindItem(position: Int) {

            // The item class is checked again here, so a mismatched position simply leaves the
            // views as they were.
            val item = items[position]
            if (item is WeightHistoryDetailContent) {
                val context = checkLayout.context

                timeText.text = item.getTimeText()
                weightValue.text = item.getWeightValue()
                bimOrFatText.text = item.getBimOrFatText()
                fatOrBmiValue.text = item.getFatOrBmiValue()
                fatOrBmiStatus.setBackgroundResource(item.getFatOrBmiBackground())
                fatOrBmiStatus.text = item.getFatOrBmiStatus()

                // The unit label comes from the current user rather than the record. Changing the
                // user's unit therefore relabels every row on the next bind.
                weightUnit.text = UserManager.getInstance().userUnitName

                // Time-of-day codes 2000, 2001 and 2002 select the morning, afternoon and night
                // icons. Any other value sets nothing, and the row keeps the icon of whatever it
                // showed before.
                when (item.getTimeOfDay()) {
                    2000 -> {
                        typeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_weight_morning))
                    }
                    2001 -> {
                        typeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_weight_afternoon))
                    }
                    2002 -> {
                        typeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_weight_night))
                    }
                }
                // The label appears only for records whose data source is manual entry or repair
                // entry. It is hidden for every other source.
                if(item.getWeightInfo().getDataSource() ==  EnumDataSource.TYPE_MANUALLY_ADD.getVal()
                    || item.getWeightInfo().getDataSource() ==  EnumDataSource.TYPE_REPAIR_ADD.getVal()) {
                    labelText.visibility = View.VISIBLE
                } else {
                    labelText.visibility = View.GONE
                }
                Logger.d("WeightHistoryAdapter","position  -- $position; checkType -- ${item.getCheckType()}")
                // Each state sets the check box, alpha, enabled flag and background because views
                // are recycled.
                when (item.getCheckType()) {
                    0 -> { // 未编辑
                        checkLayout.visibility = View.GONE
                        itemLayout.alpha = 1f
                        itemLayout.isEnabled = true
                        itemLayout.setBackgroundResource(R.drawable.btn_white_radius_10dp)
                    }
                    1 -> { // 编辑未选中
                        checkLayout.visibility = View.VISIBLE
                        selectCheck.setImageDrawable(context.resources.getDrawable(R.drawable.icon_weight_complare_nochoose))

                        itemLayout.setBackgroundResource(R.drawable.btn_white_radius_10dp)
                        // A record is dimmed only while exactly one record is chosen for
                        // comparison and their BMI-or-fat labels differ. For example, if the
                        // chosen record shows label A and this one shows label B, alpha is 0.3. If
                        // both show A, or nothing is chosen yet, alpha is 1.
                        itemLayout.alpha = if ((compareItems != null) && (compareItems!!.size == 1) && compareItems!![0].getBimOrFatText().let { it != null && it != item.getBimOrFatText() }) {
                            0.3f
                        } else {
                            1f
                        }

                        itemLayout.isEnabled = true
                    }
                    2 -> { // 编辑选中
                        checkLayout.visibility = View.VISIBLE
                        selectCheck.setImageDrawable(context.resources.getDrawable(R.drawable.weight_history_item_choose))

                        itemLayout.setBackgroundResource(R.drawable.btn_white_radius_10dp)
                        itemLayout.alpha = 1f
                        itemLayout.isEnabled = true
                    }
                    // toggleCompareItem sets this state once two records are chosen. Disabling the
                    // layout stops taps from reaching its click listener until a choice is
                    // removed.
                    3 -> { // 编辑不能选中
                        checkLayout.visibility = View.VISIBLE
                        selectCheck.setImageDrawable(context.resources.getDrawable(R.drawable.icon_weight_complare_nochoose))
                        itemLayout.setBackgroundResource(R.drawable.btn_white_radius_10dp)
                        itemLayout.alpha = 0.3f
                        itemLayout.isEnabled = false
                    }
                    // Only toggleDeleteItem produces this state, and its background marks the row
                    // for deletion.
                    4 -> { // 删除选中
                        checkLayout.visibility = View.VISIBLE
                        selectCheck.setImageDrawable(context.resources.getDrawable(R.drawable.weight_history_item_choose))

                        itemLayout.setBackgroundResource(R.drawable.btn_weight_history_delect_bg)
                        itemLayout.alpha = 1f
                        itemLayout.isEnabled = true
                    }
                }
                // These views are restored before the member checks below, so a recycled row last
                // hidden for a young user becomes visible again.
                bmiLayout.visibility = View.VISIBLE
                fatOrBmiStatus.visibility = View.VISIBLE
                // The elvis branch runs only when userBase is null, because the if chain inside
                // let yields Unit whenever userBase exists.
                UserManager.getInstance().userBase?.let {
                    if (FamilyMemberChecker.isBaby(it.age, it.petMark)
                        || FamilyMemberChecker.isToddler(it.age, it.petMark)
                        || FamilyMemberChecker.isChild(it.age, it.petMark)
                    ) {
                        bmiLayout.visibility = View.INVISIBLE
                        fatOrBmiStatus.visibility = View.INVISIBLE

                        // Baby, toddler and child profiles hide the BMI block and status. In
                        // normal state (check type 0) a tap does nothing beyond tracking, so no
                        // detail screen opens.
                        itemLayout.setOnClickListener {
                            if (item.getCheckType() != 0) { // 编辑状态
                                if (selectMode == 2) { // 删除
                                    toggleDeleteItem(position, item)
                                } else { // 比较
                                    toggleCompareItem(position, item)
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    } else if (FamilyMemberChecker.isPet(it.age, it.petMark)) {
                        fatOrBmiStatus.visibility = View.INVISIBLE

                        itemLayout.setOnClickListener {
                            if (item.getCheckType() != 0) { // 编辑状态
                                if (selectMode == 2) { // 删除
                                    toggleDeleteItem(position, item)
                                } else { // 比较
                                    toggleCompareItem(position, item)
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    } else if (FamilyMemberChecker.isAdult(it.age, it.petMark)) {
                        // Adult profiles open the detail screen from normal state.
                        // listener.onItemClick runs only when ClickUtils.isFastClick returns true
                        // for this view's id.
                        itemLayout.setOnClickListener {
                            if (item.getCheckType() == 0) { // 普通状态跳详情
                                if (ClickUtils.isFastClick(it.id)) {
                                    listener?.onItemClick(item.getWeightInfo())
                                }
                            } else { // 编辑状态
                                if (selectMode == 2) { // 删除
                                    toggleDeleteItem(position, item)
                                } else { // 比较
                                    toggleCompareItem(position, item)
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    }
                }?: let {
                    // Without a user profile, clicks behave as for an adult.
                    itemLayout.setOnClickListener {
                        if (item.getCheckType() == 0) { // 普通状态跳详情
                            if (ClickUtils.isFastClick(it.id)) {
                                listener?.onItemClick(item.getWeightInfo())
                            }
                        } else { // 编辑状态
                            if (selectMode == 2) { // 删除
                                toggleDeleteItem(position, item)
                            } else { // 比较
                                toggleCompareItem(position, item)
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }


            }
        }
    }

    /**
     * Does not refresh anything. Callers must rebind, for example through setDataList, before body
     * rows show the new metric.
     */
    fun setBodyComposition(bodyType: EnumBodyComposition) {
        this.bodyComposition = bodyType
    }

    /**
     * Replaces the whole list and redraws every row. Check types already stored on the records are
     * kept as they are.
     */
    fun setDataList(dataList: List<WeightHistoryItem>, editable: Boolean) {
        items.clear()
        items.addAll(dataList)
        this.editable = editable
        notifyDataSetChanged()
    }

    /**
     * Like setBodyComposition, this only stores the value. It must be set before the trend card
     * binds.
     */
    fun setBodyTrend(bodyTrend: EnumBodyTrend?) {
        this.bodyTrend = bodyTrend
    }

    fun setOnItemClickListener(onItemClickListener: OnWeightHistoryActionListener) {
        this.listener = onItemClickListener
    }

    /**
     * Entering or leaving edit mode discards any previous delete and compare selections. Every
     * weight record is then reset to type 0 when selectMode is 0, or type 1 otherwise. These
     * collections are created here, and the toggle methods rely on that having happened first.
     */
    fun setSelectMode(selectMode: Int) {
        this.selectMode = selectMode
        deleteItems = HashMap<Int, WeightHistoryDetailContent>()
        compareItems = ArrayList<WeightHistoryDetailContent>()
        for (i in items.indices) {
            val item = items[i]
            if (item is WeightHistoryDetailContent) {
                if (selectMode == 0) { // 取消
                    item.setCheckType(0)
                } else { // 编辑
                    item.setCheckType(1)
                }
                items[i] = item
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Flips a record between 1 and 4 and mirrors that in deleteItems under the record's position.
     * Only that row is redrawn, then the listener gets the whole map. For example, tapping
     * positions 3 and 5 reports a map with keys 3 and 5. Tapping 3 again leaves only key 5.
     */
    private fun toggleDeleteItem(position: Int, item: WeightHistoryDetailContent) {
        val isChecked = item.getCheckType() == 4
        if (isChecked) {
            deleteItems?.remove(position)
        } else {
            deleteItems?.put(position, item)
        }
        item.setCheckType(if (isChecked) 1 else 4)
        items[position] = item
        notifyItemChanged(position)
        listener?.onDelectWeight(deleteItems)
    }

    /**
     * Flips a record between 1 and 2 in compareItems, then recomputes every other record's state.
     * Selecting the first record leaves the rest at 1. Selecting a second sets all unselected
     * records to 3. Deselecting either one returns all unselected records to 1.
     */
    private fun toggleCompareItem(position: Int, item: WeightHistoryDetailContent) {
        if(position >= items.size || position < 0) {
            return
        }
        // While one record is chosen, a record with a different non-null BMI-or-fat label is
        // rejected with no change. This keeps a compared pair on the same measure.
        if (compareItems != null && compareItems!!.size == 1) {
            val content = compareItems!![0].getBimOrFatText()
            if (content != null && content != item.getBimOrFatText()) { //bim or fat不一样 不能操作
                return
            }
        }
        if (item.getCheckType() == 2) { // 已选中则取消
            compareItems?.remove(item)
            item.setCheckType(1)
        } else { // 未选
            compareItems?.add(item)
            item.setCheckType(2)
        }
        items[position] = item
        // The size check uses !!, relying on setSelectMode having created the list before any
        // edit-state tap.
        if (compareItems!!.size >= 2) { // 已经已选满2条
            for (i in items.indices) {
                val changeItem = items[i]
                if (changeItem is WeightHistoryDetailContent && changeItem.getCheckType() != 2) { // 不能选择 未选中
                    changeItem.setCheckType(3)
                    items[i] = changeItem
                }
            }
        } else {
            for (i in items.indices) {
                val changeItem = items[i]
                if (changeItem is WeightHistoryDetailContent && changeItem.getCheckType() != 2) { // 可以选择 未选中
                    changeItem.setCheckType(1)
                    items[i] = changeItem
                }
            }
        }
        // A full refresh is needed because a single tap can change the state of every record, not
        // just the tapped one.
        notifyDataSetChanged()
        // The listener receives the adapter's own list instance, so later toggles change the list
        // it was given.
        listener?.onComplareWeight(compareItems)
    }

    /**
     * Has no fields or binding and only backs the empty layout used for unknown view types.
     */
    inner class WeightHistoryDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Shows the title of a DateHeaderItem and ignores any other item at that position.
     */
    inner class WeightHistoryDateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dateText: TextView = itemView.findViewById(R.id.tv_date)
        fun bindItem(position: Int) {
            val item = items[position]
            if (item is DateHeaderItem) {
                dateText.text = item.getTitle()
            }
        }
    }

    /**
     * Shows a single body-composition metric of a record, chosen by the adapter's bodyComposition.
     * The view lookups are nullable, so every access is null-safe.
     */
    inner class BodyHistoryContentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemLayout: FrameLayout? = itemView.findViewById(R.id.weight_summary_detail_item_parent_layout)
        var timeText: TextView? = itemView.findViewById(R.id.tv_time)
        var bodyTypeName: TextView? = itemView.findViewById(R.id.body_type_name_tv)
        var statusText: TextView? = itemView.findViewById(R.id.tv_boyd_type_status)
        var storeText: TextView? = itemView.findViewById(R.id.tv_boyd_type_store)
        var valueText: TextView? = itemView.findViewById(R.id.body_type_value_tv)
        var typeIcon: ImageView? = itemView.findViewById(R.id.iv_type)

        /**
         * Set once when the holder is created, because bindItem never changes this background.
         */
        init {
            itemLayout?.setBackgroundResource(R.drawable.btn_white_radius_10dp)

        }

        fun bindItem(position: Int) {

            val item = items[position]
            if (item is BodyHistoryContentItem) {
                val context = itemLayout?.context
                // Uses the same time-of-day codes as weight rows. Unmatched codes leave the
                // previous icon.
                when (item.getTimeOfDay()) {
                    2000 -> {
                        typeIcon?.setImageDrawable(context?.resources?.getDrawable(R.drawable.icon_weight_morning))
                    }
                    2001 -> {
                        typeIcon?.setImageDrawable(context?.resources?.getDrawable(R.drawable.icon_weight_afternoon))
                    }
                    2002 -> {
                        typeIcon?.setImageDrawable(context?.resources?.getDrawable(R.drawable.icon_weight_night))
                    }
                }
                // The unit name is derived from the current user's unit setting and is appended
                // only to the weight-type metrics below.
                val weightUnitName =
                    ResourceUtils.nonNull(EnumWeightUnit.get(UserManager.getInstance().user.unit).getName())
                val bodyName = ResourceUtils.nonNull(bodyComposition.getCompositionName())
                timeText?.text = item.getTimeText()
                bodyTypeName?.text = bodyName
                // This suffix follows every score shown in the store view.
                val deci = BaseApplication.mContext.getString(R.string.deci)
                // BODY_SHAPE reuses the BMI status and background. BMR, BONE and BODY_AGE leave
                // the score view empty, and the two weight entries below clear the status as well.
                storeText?.text = ""
                storeText?.setBackgroundResource(0)
                // Most metrics fill value, status and score from the matching getters. Percentage
                // metrics add "%" to the value.
                when (bodyComposition) {
                    EnumBodyComposition.BMI -> {
                        valueText?.text = item.getBmiValue()
                        statusText?.setBackgroundResource(item.getBmiBackground())
                        storeText?.setBackgroundResource(item.getBmiBackground())
                        statusText?.text = item.getBmiStatus()
                        storeText?.text = item.getBmiStore() + deci
                    }
                    EnumBodyComposition.FAT -> {
                        valueText?.text = item.getFatValue() + "%"
                        statusText?.setBackgroundResource(item.getFatStatusBackground())
                        storeText?.setBackgroundResource(item.getFatStatusBackground())
                        statusText?.text = item.getFatStatus()
                        storeText?.text = item.getFatStore() + deci
                    }
                    EnumBodyComposition.MUSCLE -> {
                        valueText?.text = item.getMuscleValue() + "%"
                        statusText?.setBackgroundResource(item.getMuscleBackground())
                        storeText?.setBackgroundResource(item.getMuscleBackground())
                        statusText?.text = item.getMuscleStatus()
                        storeText?.text = item.getMuscleStore() + deci
                    }
                    EnumBodyComposition.BODY_SHAPE -> {
                        valueText?.text = item.getBodyShapeValue()
                        statusText?.setBackgroundResource(item.getBmiBackground())
                        storeText?.setBackgroundResource(item.getBmiBackground())
                        statusText?.text = item.getBmiStatus()
                        storeText?.text = item.getBodyShapeStore() + deci
                        valueText?.setTextSize(TypedValue.COMPLEX_UNIT_PX,DensityUtils.toPixels(context,22f))
                    }
                    EnumBodyComposition.VISCERAL_FAT -> {
                        valueText?.text = item.getVisceralValue()
                        statusText?.setBackgroundResource(item.getVisceralBackground())
                        storeText?.setBackgroundResource(item.getVisceralBackground())
                        statusText?.text = item.getVisceralStatus()
                        storeText?.text = item.getVisceralStore() + deci
                    }
                    EnumBodyComposition.BODY_FAT_INDEX -> {
                        valueText?.text = item.getIndexValue()
                        statusText?.setBackgroundResource(item.getIndexBackground())
                        storeText?.setBackgroundResource(item.getIndexBackground())
                        statusText?.text = item.getIndexStatus()
                        storeText?.text = item.getIndexStore() + deci
                    }
                    EnumBodyComposition.FAT_LEVEL -> {
                        valueText?.text = item.getFatLevelValue()
                        statusText?.setBackgroundResource(item.getFatLevelBackground())
                        storeText?.setBackgroundResource(item.getFatLevelBackground())
                        statusText?.text = item.getFatLevelStatus()
                        storeText?.text = item.getFatLevelStore() + deci
                    }
                    // The BMR value carries its own unit string. The score stays cleared from
                    // above while the status is still filled.
                    EnumBodyComposition.BMR -> {
                        valueText?.text = item.getBmrValue() + BaseApplication.mContext.getString(R.string.userbmrinfo)
                        statusText?.setBackgroundResource(item.getBmrBackground())
                        statusText?.text = item.getBmrStatus()
                    }
                    EnumBodyComposition.WATER -> {
                        valueText?.text = item.getWaterValue() + "%"
                        storeText?.setBackgroundResource(item.getIndexBackground())
                        statusText?.setBackgroundResource(item.getWaterBackground())
                        storeText?.setBackgroundResource(item.getWaterBackground())
                        statusText?.text = item.getWaterStatus()
                        storeText?.text = item.getWaterStore() + deci
                    }
                    // Fat weight is shown in the user's weight unit rather than as a percentage.
                    EnumBodyComposition.FAT_WEIGHT -> {
                        valueText?.text = item.getFatWeightValue() + weightUnitName
                        statusText?.setBackgroundResource(item.getFatWeightBackground())
                        storeText?.setBackgroundResource(item.getFatWeightBackground())
                        statusText?.text = item.getFatWeightStatus()
                        storeText?.text = item.getFatWeightStore() + deci
                    }
                    EnumBodyComposition.PROTEIN -> {
                        valueText?.text = item.getProteinValue() + "%"
                        statusText?.setBackgroundResource(item.getProteinBackground())
                        storeText?.setBackgroundResource(item.getProteinBackground())
                        statusText?.text = item.getProteinStatus()
                        storeText?.text = item.getProteinStore() + deci

                    }
                    EnumBodyComposition.BONE -> {
                        valueText?.text = item.getBoneValue() + "%"
                        statusText?.setBackgroundResource(item.getBoneBackground())
                        statusText?.text = item.getBoneStatus()
                    }
                    EnumBodyComposition.BODY_AGE -> {
                        valueText?.text = item.getBodyAgeValue()
                        statusText?.setBackgroundResource(item.getBodyAgeBackground())
                        statusText?.text = item.getBodyAgeStatus()
                    }
                    // Both weight figures show only a value with the user's unit, and their status
                    // text and background are cleared.
                    EnumBodyComposition.NO_FAT_WEIGHT -> {
                        valueText?.text = item.getNoFatWeightValue() + weightUnitName
                        statusText?.text = ""
                        statusText?.setBackgroundResource(0)
                    }
                    EnumBodyComposition.NORMAL_WEIGHT -> {
                        valueText?.text = item.getNormalWeightValue() + weightUnitName
                        statusText?.text = ""
                        statusText?.setBackgroundResource(0)
                    }
                    else -> {
                        statusText?.text = ""
                        statusText?.setBackgroundResource(0)
                    }
                }
                // In every mode, a tap on a body row opens the detail screen for that record with
                // the current user.
                itemLayout?.setOnClickListener {
                    WeightHistoryDetailActivity.to(it.context,item.getWeightInfo(), UserManager.getInstance().user, false)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                // Runs after the when on every bind, so the size never carries over from a
                // recycled row. BODY_SHAPE ends at 15 and all other metrics at 16, converted by
                // DensityUtils.toPixels.
                if(bodyComposition == EnumBodyComposition.BODY_SHAPE) {
                    valueText?.setTextSize(TypedValue.COMPLEX_UNIT_PX,DensityUtils.toPixels(context,15f))
                } else {
                    valueText?.setTextSize(TypedValue.COMPLEX_UNIT_PX,DensityUtils.toPixels(context,16f))
                }
            }

        }
    }

    /**
     * Shows the image, title and description of the adapter-wide bodyTrend. The item itself
     * supplies no content.
     */
    inner class BodyHistoryTrendHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText: TextView? = itemView.findViewById(R.id.tv_trend_title)
        var trendImage: ImageView? = itemView.findViewById(R.id.iv_trend)
        var descText: TextView? = itemView.findViewById(R.id.tv_trend_desc)

        @SuppressLint("SetTextI18n")
        fun bindItem(position: Int) {
            val item = items[position]
            if (item is BodyHistoryTrendItem) {
                // Throws if setBodyTrend was never given a non-null value before this row binds.
                trendImage?.setImageResource(bodyTrend!!.imageId)
                descText?.text = BaseApplication.mContext.getString(bodyTrend!!.desc)
                titleText?.text = BaseApplication.mContext.getString(bodyTrend!!.title)
            }
        }
    }




    /**
     * Receives the detail navigation and the current compare and delete selections.
     */
    interface OnWeightHistoryActionListener {
        fun onItemClick(item: WeightInfo?)

        /**
         * Called after every accepted compare toggle with zero, one or two records.
         */
        fun onComplareWeight(items: java.util.ArrayList<WeightHistoryDetailContent>?)

        /**
         * Keys are adapter positions at the time each record was marked.
         */
        fun onDelectWeight(items: HashMap<Int, WeightHistoryDetailContent>?)
    }
}
