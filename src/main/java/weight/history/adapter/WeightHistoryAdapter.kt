/*
 * Feeds a RecyclerView that mixes date headers, weight rows, body-composition rows and a
 * body-trend card, choosing a layout from the runtime type of each entry in items. Callers fill
 * the list through replaceItems and set bodyComposition and bodyTrend beforehand, because every
 * bind reads those fields again. Weight rows carry a checkType state that setCheckMode,
 * toggleCompare and toggleDelete rewrite and then redraw. bind turns that state into the check
 * icon, background, alpha and enabled flag. The picks gathered in compareItems and selectedItems
 * are handed back through OnItemClickListener after each toggle.
 */
package weight.history.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.date.DensityUtils
import app.logging.FileLogger
import app.util7.ResourceUtils
import app.util7.TouchAreaHelper
import app.util7.UserInfoUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.common.EnumDataSource.TYPE_HEALTH_SYNC_ADD
import com.fenvatia.haoqing.common.EnumDataSource.TYPE_MANUALLY_ADD
import com.fenvatia.haoqing.common.EnumDataSource.TYPE_REPAIR_ADD
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.activity.family.FamilyMemberChecker
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition.*
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyTrend
import com.fenvatia.haoqing.ui.activity.zalvadex.history.WeightHistoryDetailActivity
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumWeightUnit
import java.util.Date
import weightrecord.WeightRecord
import weightrecord.WeightRecordAdapter
import com.fenvatia.haoqing.base.view.R as BaseViewR
import com.fenvatia.haoqing.res.common.R as CommonR

/**
 * Every holder reads its entry from items by position at bind time, so any change to items needs a
 * matching notify call, as replaceItems, setCheckMode and both toggles do.
 */
class WeightHistoryAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var recyclerView: RecyclerView? = null
    /**
     * Mode passed to setCheckMode: 0 hides the check column, 2 makes row taps toggle delete marks,
     * and any other non-zero value makes them toggle compare picks.
     */
    private var checkMode : Int = 0
    /**
     * Rows marked for deletion, keyed by their adapter position at tap time. It stays null until
     * setCheckMode runs, and toggleDelete's safe calls leave it untouched until then.
     */
    private var selectedItems: HashMap<Int, WeightDayRecord>? = null
    /**
     * 对比的item集合
     */
    private var compareItems : ArrayList<WeightDayRecord>? = null
    /**
     * Metric shown by BodyCompositionViewHolder. It starts as BMI, and a new value only appears
     * once rows rebind.
     */
    private var bodyComposition: EnumBodyComposition = EnumBodyComposition.BMI
    /**
     * Mixed row entries; getItemViewType chooses each row's layout from the entry's class.
     */
    val items = mutableListOf<DashboardViewItem>()
    private var listener: OnItemClickListener? = null
    /**
     * Read with !! by BodyTrendViewHolder, so it must be non-null whenever items holds a
     * WeightRecordAdapter entry.
     */
    private var bodyTrend: EnumBodyTrend? = null
    var compareMode = false
    var date: Date? = null

    /**
     * Callbacks fired from row taps and from every toggle. The map and the list passed are the
     * adapter's own fields, not copies, so later toggles keep changing what the receiver holds.
     */
    interface OnItemClickListener {
        fun onItemClick(item: WeightInfo?)
        /**
         * Called after each delete toggle with the position-keyed map; an empty map means no row
         * is marked.
         */
        fun onDelectWeight(selectedItems: HashMap<Int, WeightDayRecord>?)
        /**
         * Called after each compare toggle with the current picks, even when the tap removed one.
         */
        fun onComplareWeight(compareItems: ArrayList<WeightDayRecord>?)
    }

    override fun getItemCount(): Int = items.size


    /**
     * Keeps a reference to the host list, replaced on each attach.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Dispatches by holder class. EmptyViewHolder matches no branch and is left as inflated, since
     * it has nothing to fill.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DateViewHolder -> holder.bind(position)
            is WeightItemViewHolder -> holder.bind(position)
            is BodyCompositionViewHolder -> holder.bind(position)
            is BodyTrendViewHolder -> holder.bind(position)
        }
    }

    /**
     * Branch order matters because the first matching type wins. For example, a DashboardDateItem
     * gives 0 and a WeightDayRecord gives 1, while any other DashboardViewItem gives -1 and falls
     * to the empty layout. These numbers must stay in step with onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DashboardDateItem -> 0
            is WeightDayRecord -> 1
            is WeightRecord -> 2
            is WeightRecordAdapter -> 3 // 体型趋势
            else -> -1
        }
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView adds the view itself. Any view type
     * outside 0 to 3 gets the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> DateViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.weight_history_date_layout, parent, false)
            )

            1 -> WeightItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.weight_history_content_layout, parent, false)
            )

            2 -> BodyCompositionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_body_history_content_layout, parent, false)
            )
            3 -> BodyTrendViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_body_history_trend, parent, false)
            )
            else -> EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_body_history_empty, parent, false)
            )
        }
    }

    /**
     * Only stores the metric; visible body-composition rows keep the old metric until something
     * rebinds them, for example replaceItems.
     */
    fun setBodyType(bodyType: EnumBodyComposition) {
        this.bodyComposition = bodyType
    }

    /**
     * Only stores the trend; the card picks it up on its next bind.
     */
    fun setBodyTrend(bodyTrend: EnumBodyTrend?) {
        this.bodyTrend = bodyTrend
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.listener = onItemClickListener
    }

    /**
     * Swaps the whole list and redraws every row. compareItems and selectedItems are left as they
     * were; setCheckMode is the only method here that empties them.
     */
    fun replaceItems(dataList: List<DashboardViewItem>, isCompareMode: Boolean) {
        items.clear()
        items.addAll(dataList)
        compareMode = isCompareMode
        notifyDataSetChanged()
    }

    /**
     * 开启可选模式
     */
    fun setCheckMode(isAdult: Int){

        // Starts a fresh selection session. 0 puts every weight row in state 0 (no check column,
        // taps open the detail), and any other value puts them in state 1 (empty box). Both pick
        // collections are recreated empty, which drops earlier picks.
        this.checkMode = isAdult
        selectedItems = HashMap()
        compareItems = ArrayList()
        for (index in 0 until items.size) {
            val item = items[index]
            // Only WeightDayRecord rows take part in selection; headers and other rows are
            // skipped.
            if (item is WeightDayRecord) {
                if (isAdult == 0) {
                    item.checkType = 0
                } else {
                    item.checkType = 1
                }
                items[index] = item
            }
        }
        // Full redraw, because every weight row's state may have changed.
        notifyDataSetChanged()
    }

    /**
     * 对比
     */
    fun toggleCompare(position: Int, weightRecord: WeightDayRecord) {
        // Out-of-range positions are ignored. The record still comes from the caller, so position
        // must be where that record sits in items.
        if (position >= items.size || position < 0) {
            return
        }
        //已经选中一个item时 只能再选中label相同的item
        if (compareItems != null && compareItems!!.size == 1 && compareItems!![0].labelText != null) {
            // With exactly one pick whose labelText is non-null, a row with a different labelText
            // is refused without any change. Example: the pick has label A, so a tap on a label B
            // row returns here and a tap on another label A row goes on.
            if (compareItems!![0].labelText != weightRecord.labelText) {
                return
            }
        }
        // Tapping a picked row (state 2) unpicks it back to 1. Any other state is added to the
        // picks and marked 2.
        if (weightRecord.checkType == 2) {
            compareItems?.remove(weightRecord)
            weightRecord.checkType = 1
        } else {
            compareItems?.add(weightRecord)
            weightRecord.checkType = 2
        }
        items[position] = weightRecord
        // Two picks freeze the rest: every weight row not in state 2 becomes 3, which is dimmed
        // and disabled. Dropping below two turns them all back to 1. Example: pick X (1 pick,
        // others 1), pick Y (2 picks, others 3), tap Y again (1 pick, others 1).
        if (compareItems!!.size >= 2) {
            for (index in 0 until items.size) {
                if(items[index] is WeightDayRecord){
                    val item = items[index] as WeightDayRecord
                    if (item.checkType != 2) {
                        item.checkType = 3
                        items[index] = item
                    }
                }

            }
        } else {
            for (index in 0 until items.size) {
                if(items[index] is WeightDayRecord){
                    val item = items[index] as WeightDayRecord
                    if (item.checkType != 2) {
                        item.checkType = 1
                        items[index] = item
                    }
                }
            }
        }
        // Full redraw, since rows anywhere in the list may have moved between 1 and 3.
        notifyDataSetChanged()

        // From UI taps the list holds 0, 1 or 2 entries here, because rows in state 3 are disabled
        // and deliver no click.
        listener?.onComplareWeight(compareItems)
    }

    /**
     * 删除操作
     */
    fun toggleDelete(position: Int, weightRecord: WeightDayRecord) {
        // State 4 means marked for deletion. A tap on a marked row removes its position key and
        // sets it back to 1; a tap on any other state stores the row under its position and sets
        // 4.
        val havenotCheck = weightRecord.checkType == 4
        if (havenotCheck) {
            selectedItems?.remove(position)
        } else {
            selectedItems?.put(position, weightRecord)
        }
        weightRecord.checkType = if (havenotCheck) {
            1
        } else {
            4
        }
        items[position] = weightRecord
        // Only this row redraws, because delete marks do not change the state of other rows.
        notifyItemChanged(position)

        // The full map is reported after every tap, not just the change.
        listener?.onDelectWeight(selectedItems)
    }


    // ====================== ViewHolders ======================

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var dateText: TextView

        init {
            dateText = itemView.findViewById(R.id.tv_date)
        }

        /**
         * Entries of another class leave the previous text in place.
         */
        fun bind(position: Int) {
            val item = items[position]
            if (item is DashboardDateItem) {
                dateText.text = item.label
            }
        }
    }

    /**
     * Binds one WeightDayRecord. It fills the texts, the time-of-day icon, the data-source badge
     * and the check-state look, and picks a click listener based on the current family member's
     * group.
     */
    inner class WeightItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var itemLayout: FrameLayout
        lateinit var checkLayout: FrameLayout
        lateinit var checkIcon: ImageView
        lateinit var timeText: TextView
        lateinit var weightText : TextView
        lateinit var unitText : TextView
        lateinit var compositionLabelText: TextView
        lateinit var compositionValueText : TextView
        lateinit var compositionStatusText : TextView
        lateinit var typeIcon: ImageView
        lateinit var bmiLayout: LinearLayout
        lateinit var labelText: TextView

        /**
         * Views are looked up once per holder, which satisfies every lateinit field before bind
         * can run.
         */
        init {
            itemLayout = itemView.findViewById(R.id.weight_summary_detail_item_parent_layout)
            checkLayout = itemView.findViewById(R.id.ll_check)
            checkIcon = itemView.findViewById(R.id.select_check)
            timeText = itemView.findViewById(R.id.tv_time)
            weightText = itemView.findViewById(R.id.tv_weight_value)
            unitText = itemView.findViewById(R.id.tv_weight_nuit)
            compositionLabelText = itemView.findViewById(R.id.tv_bim_or_fat)
            compositionValueText = itemView.findViewById(R.id.tv_fat_or_bmi_value)
            compositionStatusText = itemView.findViewById(R.id.tv_fat_or_bmi_status)
            typeIcon = itemView.findViewById(R.id.iv_type)
            bmiLayout = itemView.findViewById(R.id.ll_bmi)
            labelText = itemView.findViewById(R.id.tv_label)
        }

        fun bind(position: Int) {
            val item = items[position]
            if (item is WeightDayRecord) {
                val context = checkLayout.context

                val dayRecord = item
                timeText.text = dayRecord.timeText
                weightText.setText(dayRecord.weightText)
                compositionLabelText.text = dayRecord.labelText
                compositionValueText.text = dayRecord.compositionValue
                compositionStatusText.setBackgroundResource(dayRecord.compositionStatusBg)
                compositionStatusText.text = dayRecord.compositionStatus

                // The unit label comes from the current user setting, not from the record.
                unitText.text = UserInfoUtil.getInstance().weightUnitName
                // 2000, 2001 and 2002 pick the icon_weight_morning, icon_weight_afternoon and
                // icon_weight_night drawables. Any other value sets nothing, so the icon from the
                // holder's last bind stays.
                when(dayRecord.timeOfDay){
                    2000 ->{
                        typeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_weight_morning))
                    }
                    2001 ->{
                        typeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_weight_afternoon))
                    }
                    2002 ->{
                        typeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_weight_night))
                    }
                }
                // Manual and repair entries share one badge, and health-sync entries get the
                // import badge. Every other source hides the badge and clears its text, so a
                // reused holder shows no stale badge.
                if (dayRecord.weightInfo.dataSource == TYPE_MANUALLY_ADD.`val` || dayRecord.weightInfo.dataSource == TYPE_REPAIR_ADD.`val`) { //手写补录
                    labelText.visibility = View.VISIBLE
                    labelText.text = ResourceUtils.getString(R.string.repair_add_weight)
                } else if (dayRecord.weightInfo.dataSource == TYPE_HEALTH_SYNC_ADD.`val`) { //三方数据来源
                    labelText.visibility = View.VISIBLE
                    labelText.text = ResourceUtils.getString(R.string.scale_weight_data_source_other_import)
                } else {
                    labelText.visibility = View.GONE
                    labelText.text = ""
                }

                // check mode UI
                FileLogger.debug("WeightHistoryAdapter", "position  -- $position; checkType -- ${dayRecord.checkType}")
                // checkType drives the look: 0 hides the check column, 1 shows an empty box, 2 a
                // filled box for a compare pick, 3 an empty box dimmed to 0.3 and disabled, and 4
                // a filled box on the delete background. Each branch sets background, alpha and
                // enabled again because holders are reused.
                when (dayRecord.checkType) {
                    0 -> {
                        checkLayout.visibility = View.GONE
                        itemLayout.alpha = 1.0f
                        itemLayout.isEnabled = true
                        itemLayout.setBackgroundResource(CommonR.drawable.btn_white_radius_10dp)
                    }
                    1 -> {
                        checkLayout.visibility = View.VISIBLE
                        checkIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_weight_complare_nochoose))
                        itemLayout.setBackgroundResource(CommonR.drawable.btn_white_radius_10dp)
                        // While exactly one labelled pick exists, unchecked rows with another
                        // labelText are dimmed to 0.3, mirroring the refusal in toggleCompare.
                        // They stay enabled, so a tap still reaches toggleCompare and is dropped
                        // there.
                        if (compareItems != null && compareItems!!.size == 1 && compareItems!![0].labelText != null) {
                            if (compareItems!![0].labelText != dayRecord.labelText) {
                                itemLayout.alpha = 0.3f
                            } else {
                                itemLayout.alpha = 1f
                            }
                        } else {
                            itemLayout.alpha = 1f
                        }
                        itemLayout.isEnabled = true
                    }
                    2 -> { //选定的
                        checkLayout.visibility = View.VISIBLE
                        checkIcon.setImageDrawable(context.resources.getDrawable(R.drawable.weight_history_item_choose))
                        itemLayout.setBackgroundResource(CommonR.drawable.btn_white_radius_10dp)
                        itemLayout.alpha = 1f
                        itemLayout.isEnabled = true
                    }
                    3 -> {//禁选
                        checkLayout.visibility = View.VISIBLE
                        itemLayout.setBackgroundResource(CommonR.drawable.btn_white_radius_10dp)
                        checkIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_weight_complare_nochoose))
                        itemLayout.alpha = 0.3f
                        itemLayout.isEnabled = false
                    }
                    4 -> {//选定的
                        checkLayout.visibility = View.VISIBLE
                        checkIcon.setImageDrawable(context.resources.getDrawable(R.drawable.weight_history_item_choose))
                        itemLayout.setBackgroundResource(R.drawable.btn_weight_history_delect_bg)
                        itemLayout.alpha = 1f
                        itemLayout.isEnabled = true
                    }
                }

                // Reset to visible before the family checks, since an earlier bind of this holder
                // may have hidden them.
                bmiLayout.setVisibility(View.VISIBLE)
                compositionStatusText.setVisibility(View.VISIBLE)
                // With a family member selected, that member's age and petMark choose the branch;
                // without one the row behaves as in the adult branch.
                if (UserInfoUtil.getInstance().familyUser != null) {
                    val familyUser: UserBase = UserInfoUtil.getInstance().familyUser!!
                    val age = familyUser.age
                    val petMark = familyUser.petMark
                    when {
                        // Baby, child and pet rows hide the metric block and its status. A tap
                        // only toggles a pick or mark, and in state 0 it opens nothing.
                        FamilyMemberChecker.isBaby(age, petMark) || FamilyMemberChecker.isChild(age, petMark) || FamilyMemberChecker.isPet(age, petMark) -> {
                            bmiLayout.setVisibility(View.INVISIBLE)
                            compositionStatusText.setVisibility(View.INVISIBLE)
                            itemLayout.setOnClickListener { v: View ->
                                if (dayRecord.checkType != 0) {
                                    // Mode 2 routes taps to delete marking; every other non-zero
                                    // mode routes them to compare picking.
                                    if (checkMode == 2) {// 删除模式
                                        toggleDelete(position, dayRecord)
                                    } else {
                                        toggleCompare(position, dayRecord)
                                    }
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            }
                        }
                        // Teenager rows keep the metric value but hide its status. Like the
                        // younger groups, they never call onItemClick.
                        FamilyMemberChecker.isTeenager(age, petMark) -> {

                            compositionStatusText.setVisibility(View.INVISIBLE)
                            itemLayout.setOnClickListener { v: View ->
                                if (dayRecord.checkType != 0) {
                                    if (checkMode == 2) {// 删除模式
                                        toggleDelete(position, dayRecord)
                                    } else {
                                        toggleCompare(position, dayRecord)
                                    }
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            }
                        }
                        // Adult rows keep everything visible. In state 0 a tap reaches onItemClick
                        // only when TouchAreaHelper.tryAcquireDefault returns true for this view's
                        // id.
                        FamilyMemberChecker.isAdult(age, petMark) -> {

                            itemLayout.setOnClickListener { v: View ->
                                if (dayRecord.checkType != 0) {
                                    if (checkMode == 2) {// 删除模式
                                        toggleDelete(position, dayRecord)
                                    } else {
                                        toggleCompare(position, dayRecord)
                                    }
                                } else if (TouchAreaHelper.tryAcquireDefault(v.id)
                                ) {
                                    listener?.onItemClick(dayRecord.weightInfo)
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            }
                        }
                    }
                } else {
                    // No family member selected: the same tap rules as the adult branch.
                    itemLayout.setOnClickListener { v: View ->
                        if (dayRecord.checkType != 0) {
                            if (checkMode == 2) {// 删除模式
                                toggleDelete(position, dayRecord)
                            } else {
                                toggleCompare(position, dayRecord)
                            }
                        } else if (TouchAreaHelper.tryAcquireDefault(v.id)
                        ) {
                            listener?.onItemClick(dayRecord.weightInfo)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                }
            }
        }
    }

    /**
     * Shows one WeightRecord for the metric in bodyComposition: a value with its suffix, a status
     * text with a background, and a range text. A tap opens WeightHistoryDetailActivity.
     */
    inner class BodyCompositionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Nullable fields, so every use below goes through safe calls.
         */
        var itemLayout: FrameLayout? = null
        var timeText: TextView? = null
        var typeNameText: TextView? = null
        var statusText: TextView? = null
        var rangeText: TextView? = null
        var valueText: TextView? = null
        var typeIcon: ImageView? = null

        init {
            itemLayout = itemView.findViewById(R.id.weight_summary_detail_item_parent_layout)
            // The background is set once per holder here; bind never changes it.
            itemLayout?.setBackgroundResource(CommonR.drawable.btn_white_radius_10dp)
            timeText = itemView.findViewById(R.id.tv_time)
            typeNameText = itemView.findViewById(R.id.body_type_name_tv)
            statusText = itemView.findViewById(R.id.tv_boyd_type_status)
            rangeText = itemView.findViewById(R.id.tv_boyd_type_store)
            valueText = itemView.findViewById(R.id.body_type_value_tv)
            typeIcon = itemView.findViewById(R.id.iv_type)
        }

        fun bind(position: Int) {
            val item = items[position]
            if (item is WeightRecord) {
                val context = itemLayout?.context
                val record = item
                // Same code-to-icon mapping as the weight rows, read from record.status.
                when (record.status) {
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

                // Weight-type metrics append the current user's unit name, percentage metrics
                // append %, and range texts append the deci string.
                val weightUnit = EnumWeightUnit.get(UserInfoUtil.getInstance().currentUser.unit)
                val weightUnitName = ResourceUtils.getString(weightUnit.getName())
                val title = ResourceUtils.getString(bodyComposition.compositionName)

                // The time slot is filled from record.recordId.
                timeText?.text = record.recordId
                typeNameText?.text = title

                val unitText = BaseApplication.mContext.getString(BaseViewR.string.deci)

                // Each metric reads its own set of record fields. Branches that show no status
                // pass 0 to setBackgroundResource, which removes the background.
                when (bodyComposition) {
                    FAT_WEIGHT -> {
                        valueText?.text = "${record.skeletonMass}$weightUnitName"
                        statusText?.text = record.bmrValue
                        rangeText?.text = "${record.waterRate}${unitText}"
                        statusText?.setBackgroundResource(record.proteinRate)
                        rangeText?.setBackgroundResource(record.proteinRate)
                    }
                    NO_FAT_WEIGHT -> {
                        valueText?.text = "${record.userId}$weightUnitName"
                        statusText?.text = ""
                        rangeText?.text = ""
                        statusText?.setBackgroundResource(0)
                        rangeText?.setBackgroundResource(0)
                    }
                    FAT -> {
                        valueText?.text = "${record.avatar}%"
                        statusText?.text = record.ownerName
                        rangeText?.text = "${record.uuid}$unitText"
                        statusText?.setBackgroundResource(record.fatStatusBg)
                        rangeText?.setBackgroundResource(record.fatStatusBg)
                    }
                    WATER -> {
                        valueText?.text = "${record.measureTime}%"
                        statusText?.text = record.metabolism
                        rangeText?.text = "${record.location}${unitText}"
                        statusText?.setBackgroundResource(record.visceralFat)
                        rangeText?.setBackgroundResource(record.visceralFat)
                    }
                    MUSCLE -> {
                        valueText?.text = "${record.bodyPlan}%"
                        statusText?.text = record.bodyShape
                        rangeText?.text = "${record.bodyStatus}$unitText"
                        statusText?.setBackgroundResource(record.bmi)
                        rangeText?.setBackgroundResource(record.bmi)
                    }
                    HEART_RATE -> {
                        statusText?.text = ""
                        rangeText?.text = ""
                        statusText?.setBackgroundResource(0)
                        rangeText?.setBackgroundResource(0)
                    }
                    VISCERAL_FAT -> {
                        valueText?.text = record.subtitle
                        statusText?.text = record.title
                        rangeText?.text = "${record.footer}$unitText"
                        statusText?.setBackgroundResource(record.category2)
                        rangeText?.setBackgroundResource(record.category2)
                    }
                    PROTEIN -> {
                        valueText?.text = "${record.extraInfo}%"
                        statusText?.text = record.tag
                        rangeText?.text = "${record.category}${unitText}"
                        statusText?.setBackgroundResource(record.bodyScore)
                        rangeText?.setBackgroundResource(record.bodyScore)
                    }
                    BMR -> {
                        // BMR appends the userbmrinfo string instead of a weight unit or percent.
                        valueText?.text = "${record.bodyWater}${BaseApplication.mContext.getString(R.string.userbmrinfo)}"
                        statusText?.text = record.boneMass
                        statusText?.setBackgroundResource(record.muscleRate)
                    }
                    BONE -> {
                        valueText?.text ="${record.sourceId}%"
                        statusText?.text = record.modelId
                        statusText?.setBackgroundResource(record.rank)
                    }
                    BMI -> {
                        valueText?.text = record.brand
                        statusText?.text = record.name
                        rangeText?.text = "${record.type}$unitText"
                        statusText?.setBackgroundResource(record.version)
                        rangeText?.setBackgroundResource(record.version)
                    }
                    BODY_AGE -> {
                        valueText?.text = record.comment
                        statusText?.text = record.note
                        statusText?.setBackgroundResource(record.pulse)

                    }
                    FAT_LEVEL -> {
                        valueText?.text = record.unit
                        statusText?.text = record.remark
                        rangeText?.text = "${record.source}$unitText"
                        statusText?.setBackgroundResource(record.heartRate)
                        rangeText?.setBackgroundResource(record.heartRate)
                    }
                    BODY_FAT_INDEX -> {
                        valueText?.text = record.deviceName
                        statusText?.text = record.bodyType
                        rangeText?.text = "${record.dataSource}$unitText"
                        rangeText?.setBackgroundResource(record.bodyAge)
                        statusText?.setBackgroundResource(record.bodyAge)

                    }
                    NORMAL_WEIGHT -> {
                        valueText?.text = "${record.tenantId}$weightUnitName"
                        statusText?.text = ""
                        rangeText?.text = ""
                        statusText?.setBackgroundResource(0)
                        rangeText?.setBackgroundResource(0)
                    }
                    BODY_SHAPE -> {
                        valueText?.text = record.note2
                        statusText?.text = record.name
                        rangeText?.text = "${record.extra2}$unitText"
                        statusText?.setBackgroundResource(record.version)
                        rangeText?.setBackgroundResource(record.version)
                        valueText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(context, 22f).toFloat())
                    }
                }
                // Opens the detail for the record's weightInfo with the current user; this holder
                // has no check-mode handling.
                itemLayout?.setOnClickListener { v: View ->
                    WeightHistoryDetailActivity.to(v.context, record.weightInfo, UserInfoUtil.getInstance().currentUser, false)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                // This runs after the when, so it sets the final size: 15sp for BODY_SHAPE and
                // 16sp for every other metric, converted to px with the item's context.
                if(bodyComposition == EnumBodyComposition.BODY_SHAPE){
                    valueText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(context,15f).toFloat())
                }else{
                    valueText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(context,16f).toFloat())
                }
            }
        }
    }

    /**
     * Trend card whose icon, title and description all come from bodyTrend; the list entry only
     * marks where the card sits.
     */
    inner class BodyTrendViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        var titleText : TextView? = null
        var trendIcon : ImageView? = null
        var descText : TextView? = null

        init {
            titleText = itemView.findViewById(R.id.tv_trend_title)
            trendIcon = itemView.findViewById(R.id.iv_trend)
            descText = itemView.findViewById(R.id.tv_trend_desc)
        }

        fun bind(position: Int) {
            val item = items[position]
            if (item is WeightRecordAdapter) {
                // bodyTrend!! throws unless setBodyTrend has stored a non-null value before this
                // row binds.
                trendIcon?.setImageResource(bodyTrend!!.imageId)
                descText?.text = BaseApplication.mContext.getString(bodyTrend!!.desc)
                titleText?.text = BaseApplication.mContext.getString(bodyTrend!!.title)
            }
        }
    }

    /**
     * Holder for unknown view types. It has no views to fill, so onBindViewHolder leaves it alone.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
