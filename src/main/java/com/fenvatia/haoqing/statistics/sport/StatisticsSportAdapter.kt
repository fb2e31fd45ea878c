/*
 * Renders one row per sport record in a statistics list, shaped both by the tab the adapter was
 * built for and by the record's own detail type. convert first sets the views that depend on the
 * tab: arrow, run picture, logo and punch-card time. It then resolves the record's
 * StatisticsSportDetailType and hands name, date, source and stat views to bindItemViews. Finally
 * it picks the divider and the rounded-corner filler views from the row's index in data. Date and
 * source lines come from dayMap and timeMap, keyed by the record's createTime, which are supplied
 * through setDayAndTimeMaps. Each branch of the type switch sets the visibility of all six stat
 * views.
 */
package com.fenvatia.haoqing.statistics.sport

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailPageBean
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import colorutil.SkinManager
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils

/**
 * No method here reassigns sportTabType, so every row is laid out for the tab given at
 * construction.
 */
class StatisticsSportAdapter(private var sportTabType: StatisticsSportType):
    BaseQuickAdapter<StatisticsSportDetailPageBean, BaseViewHolder>(R.layout
        .item_statistics_sport_detail) {
    /**
     * Maps a record's createTime to its time text. When set, rows whose createTime is not a key
     * get tv_fromdevice hidden. When null, tv_fromdevice is not touched at all.
     */
    var timeMap: HashMap<Int, String>? = null
    /**
     * Maps createTime to a date label shown only on rows whose createTime is a key. While null,
     * the date views keep whatever the layout or an earlier bind left in them.
     */
    var dayMap: HashMap<Int, String>? = null

    override fun convert(holder: BaseViewHolder, item: StatisticsSportDetailPageBean) {
        // EMS、运动记录和跟练类型不显示箭头
        holder.setGone(R.id.iv_arrow,item.sportType == StatisticsSportDetailType
            .SPORT_DETAIL_TYPE_EMS.sportTypeString ||item.sportType ==
                StatisticsSportDetailType.SPORT_DETAIL_TYPE_RECORD.sportTypeString ||item.sportType ==
                StatisticsSportDetailType.SPORT_DETAIL_TYPE_TRAIN.sportTypeString)

        // The run picture shows only on the run tab, the category logo only on the all tab, and
        // the punch-card time is hidden on the record tab.
        holder.setGone(R.id.iv_run_pic, sportTabType != StatisticsSportType.SPORT_TYPE_RUN)

        holder.setGone(R.id.iv_sport_logo, sportTabType != StatisticsSportType.SPORT_TYPE_ALL)
        holder.setGone(R.id.tv_punchcard_time, sportTabType == StatisticsSportType.SPORT_TYPE_RECORD)

        // A sportType string that matches no entry falls back to COURSE, so such a record binds as
        // a course row.
        val sportType = StatisticsSportDetailType.getSportType(item.sportType)
        if (sportTabType == StatisticsSportType.SPORT_TYPE_ALL) {
            // 全部tab下显示logo
            holder.setImageDrawable(R.id.iv_sport_logo, SkinManager.getInstance().getDrawable(sportType.sportTypeLogo))
        }

        if (sportTabType == StatisticsSportType.SPORT_TYPE_RUN) {
            // A non-empty imgUrl is loaded resized to 68dp with 10dp corners. Otherwise the
            // default run picture is set, so a recycled row never keeps a previous record's image.
            if (StringUtils.isNotEmpty(item.imgUrl)) {
                (holder.getView<ImageDraweeView>(R.id.iv_run_pic)).setCornerRadius(DensityUtils.dpToPx(10f).toFloat()
                ).loadImageResized(item.imgUrl, DensityUtils.dpToPxInt(68f))
            } else {
                (holder.getView<ImageDraweeView>(R.id.iv_run_pic)).setCornerRadius(DensityUtils.dpToPxInt(10f).toFloat()
                ).setImageResourceId(R.drawable.run_history_default_pic)
            }
        }
        bindItemViews(sportType, holder, item)

        // 第一个item
        holder.setGone(R.id.tv_first, holder.adapterPosition - headerLayoutCount != 0)
        Log.d("jdoe","sprotadapter size!!!head!!!!!!" + data.size)
        // 最后一个item隐藏分割线
        holder.setGone(R.id.line, holder.adapterPosition - headerLayoutCount == data.size -1)
        // 按item位置设置上下圆角视图
        if(holder.adapterPosition - headerLayoutCount == 0) {
            Log.d("jdoe","sprotadapter  1111!!!head!!!!!!" )
            if(data.size ==1){
                Log.d("jdoe","sprotadapter  ======= 1111!!!head!!!!!!" )
                holder.getView<View>(R.id.item_bottom_round_view).visibility = View.GONE
                holder.getView<View>(R.id.item_top_round_view).visibility = View.GONE
            }else{
                Log.d("jdoe","sprotadapter >>>>> 111111111111!!!head!!!!!!" )
                holder.getView<View>(R.id.item_bottom_round_view).visibility = View.VISIBLE
                holder.getView<View>(R.id.item_top_round_view).visibility = View.GONE

            }

        } else if (holder.adapterPosition - headerLayoutCount == data.size -1){
            Log.d("jdoe","sprotadapter  最后 !!! bottom!!!!!!" )
            holder.getView<View>(R.id.item_top_round_view).visibility = View.VISIBLE
            holder.getView<View>(R.id.item_bottom_round_view).visibility = View.GONE
        }else{
            Log.d("jdoe","sprotadapter  中间中间!!!!!" )
            holder.getView<View>(R.id.item_bottom_round_view).visibility = View.VISIBLE
            holder.getView<View>(R.id.item_top_round_view).visibility = View.VISIBLE
        }


    }

    /**
     * Sets the logo, then the date and source lines from the two maps, then picks the stat views
     * by detail type. The logo is set on every tab but is visible only on the all tab.
     */
    private fun bindItemViews(type: StatisticsSportDetailType, holder: BaseViewHolder, bean:
    StatisticsSportDetailPageBean) {
        holder.setImageDrawable(R.id.iv_sport_logo, SkinManager.getInstance().getDrawable(type.sportTypeLogo))
        // On the run tab the date goes into tv_run_record_time, while tv_record_time stays
        // invisible rather than gone, so it still takes up layout space. Other tabs write the date
        // into tv_record_time itself.
        dayMap?.let { map ->
            if (map.containsKey(bean.createTime)) {
                val time = map[bean.createTime]
                Log.d("jdoe","显示日期...." + time + " sportTabType:" + sportTabType)
                if(sportTabType == StatisticsSportType.SPORT_TYPE_RUN) {
                    holder.getView<TextView>(R.id.tv_record_time).visibility = View.INVISIBLE
                    // The height is restored to WRAP_CONTENT because the no-date branch on the run
                    // tab shrinks this recycled view to 1px.
                    holder.getView<TextView>(R.id.tv_record_time).layoutParams.height = ViewGroup
                        .LayoutParams.WRAP_CONTENT
                    holder.setGone(R.id.tv_run_record_time, false)
                    holder.setText(R.id.tv_run_record_time, time)
                }else{
                    holder.getView<TextView>(R.id.tv_record_time).layoutParams.height = ViewGroup
                        .LayoutParams.WRAP_CONTENT
                    holder.setText(R.id.tv_record_time, time)
                    holder.setGone(R.id.tv_record_time, false)
                }
            } else {
                // With no date on the run tab, tv_record_time becomes a 1px invisible view with
                // empty text instead of gone. Other tabs simply hide it.
                if(sportTabType == StatisticsSportType.SPORT_TYPE_RUN) {
                    holder.setGone(R.id.tv_run_record_time, true)
                    holder.getView<TextView>(R.id.tv_record_time).layoutParams.height = 1
                    holder.getView<TextView>(R.id.tv_record_time).visibility = View.INVISIBLE
                    holder.setText(R.id.tv_record_time, "")
                }else{
                    holder.setGone(R.id.tv_record_time,true)
                }
            }
        }

        timeMap?.let { map ->
            if(map.containsKey(bean.createTime)) {
                val time = map[bean.createTime]
                var fromStr = ""
                val productName = bean.productName
                // The source line is the time followed by " 来自" and the product name. With an
                // empty productName only the time is shown.
                if (StringUtils.isNotEmpty(productName)) {
                    fromStr = " 来自" + productName
                }
                Log.d("jdoe","显示日期...." + time + " 来源："  + fromStr)

                holder.setText(R.id.tv_fromdevice, "" + time + fromStr)
                holder.setGone(R.id.tv_fromdevice, false)
            }else{
                holder.setGone(R.id.tv_fromdevice, true)
            }
        }

        // Every branch sets all six stat views, so a recycled row never keeps views that belong to
        // another type.
        when (type) {
            StatisticsSportDetailType.SPORT_DETAIL_TYPE_COURSE, StatisticsSportDetailType
                .SPORT_DETAIL_TYPE_TRAIN -> {
                // 课程和训练
                holder.setText(R.id.tv_sport_name, bean.name)
                holder.setGone(R.id.tv_pace, true)
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.tv_rope_count, true)
                    .setGone(R.id.tv_custom_record, true)
                    .setGone(R.id.tv_walk, true)
                    .setGone(R.id.tv_burn, false)
                    .setText(R.id.tv_duration, bean.getHourMinuteSecond())
                    .setText(R.id.tv_burn, bean.getBurnText())
            }
            StatisticsSportDetailType.SPORT_DETAIL_TYPE_ROPE -> {
                // 自由跳绳
                holder.setText(R.id.tv_sport_name, bean.name)
                // Rope rows are the only ones that show the jump count, followed by 个.
                holder.setGone(R.id.tv_pace, true)
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.tv_rope_count, false)
                    .setGone(R.id.tv_custom_record, true)
                    .setGone(R.id.tv_walk, true)
                    .setGone(R.id.tv_burn, false)
                    .setText(R.id.tv_duration, bean.getHourMinuteSecond())
                    .setText(R.id.tv_rope_count, "" + bean.count + "个")
                    .setText(R.id.tv_burn, bean.getBurnText())
            }
            StatisticsSportDetailType.SPORT_DETAIL_TYPE_EMS -> {
                // EMS
                holder.setText(R.id.tv_sport_name, bean.name)
                holder.setGone(R.id.tv_pace, true)
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.tv_rope_count, true)
                    .setGone(R.id.tv_custom_record, true)
                    .setGone(R.id.tv_walk, true)
                    .setGone(R.id.tv_burn, false)
                    .setText(R.id.tv_duration, bean.getHourMinuteSecond())
                    .setText(R.id.tv_burn, bean.getBurnText())
            }
            StatisticsSportDetailType.SPORT_DETAIL_TYPE_RUN -> {
                // The distance is divided by 1000 and formatted to two decimals by NumberUtils,
                // e.g. 5230 gives "5.23". Negative distances show as "0".
                val distanceKmStr = if (bean.distance < 0) "0" else NumberUtils.formatDecimal(bean.distance
                        .toFloat() / 1000, 2)
                // 走跑
                if (sportTabType == StatisticsSportType.SPORT_TYPE_ALL) {
                    // On the all tab the name and distance form one plain string in the default
                    // typeface.
                    holder.setText(R.id.tv_sport_name, bean.name + " " + distanceKmStr + " 公里")
                    (holder.getView<TextView>(R.id.tv_sport_name)).typeface = Typeface
                        .DEFAULT
                } else {
                    // Other tabs show only the distance and its unit. The span runs from
                    // distanceKmStr.length to the end, so only " 公里" is drawn at textSize_12,
                    // while the number keeps 24sp and the number typeface. For "5.23 公里" the span
                    // covers indices 4 to 7.
                    val spannableStringBuilder = SpannableStringBuilder(distanceKmStr).append(" ")
                        .append("公里")
                    spannableStringBuilder.setSpan(AbsoluteSizeSpan(context.resources
                        .getDimensionPixelSize(R.dimen.textSize_12)), distanceKmStr.length,
                        spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.setText(R.id.tv_sport_name, spannableStringBuilder)
                    (holder.getView<TextView>(R.id.tv_sport_name)).typeface = FontUtils.getNumberTypeface(context)
                    (holder.getView<TextView>(R.id.tv_sport_name)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)

                }

                // Run rows are the only type that shows pace.
                holder.setGone(R.id.tv_pace, false)
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.tv_rope_count, true)
                    .setGone(R.id.tv_custom_record, true)
                    .setGone(R.id.tv_walk, true)
                    .setGone(R.id.tv_burn, false)
                    .setText(R.id.tv_pace, bean.getDisplaySpace())
                    .setText(R.id.tv_duration, bean.getHourMinuteSecond())
                    .setText(R.id.tv_burn, bean.getBurnText())
            }
            StatisticsSportDetailType.SPORT_DETAIL_TYPE_RECORD -> {
                // 运动记录
                holder.setText(R.id.tv_sport_name, bean.name)
                // Record rows always hide duration. The custom record text shows only when
                // punchType is 5, and the step count only when punchType is 23.
                holder.setGone(R.id.tv_pace, true)
                    .setGone(R.id.tv_duration, true)
                    .setGone(R.id.tv_rope_count, true)
                    .setGone(R.id.tv_custom_record, bean.punchType != 5)
                    .setGone(R.id.tv_walk, bean.punchType != 23)
                    .setGone(R.id.tv_burn, false)
                    .setText(R.id.tv_custom_record, bean.getSportSetDisplay())
                    .setText(R.id.tv_walk, "" + bean.count + "步")
                    .setText(R.id.tv_burn, bean.getBurnText())
            }
        }

    }

    /**
     * Replaces both maps without notifying the adapter, so rows already bound keep their old
     * labels until they are bound again.
     */
    fun setDayAndTimeMaps(dayMap: HashMap<Int, String>, timeMap: HashMap<Int, String>) {
        this.dayMap = dayMap
        this.timeMap = timeMap
    }
}
