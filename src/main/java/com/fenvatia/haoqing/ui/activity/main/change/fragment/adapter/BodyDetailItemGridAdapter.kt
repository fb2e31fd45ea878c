/*
 * Feeds a RecyclerView grid of body-detail cards from a list of BodyDetailItem, one card per item.
 * Each holder inflates one layout and sets up a blur overlay once, and binding then takes one of
 * two paths. When the expanded flag is set, every card except position 0 shows the blur, fixed
 * sample values from bindStaticItem and no click handler. Otherwise the card shows the item's own
 * value, unit, status block and change result, and taps go to the listener given at construction.
 * The user's age in currentUser caps how many cards are counted.
 */
package com.fenvatia.haoqing.ui.activity.main.change.fragment.adapter

import bean.BodyDetailItem
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.scale.R
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.CustomBlockLayout
import com.fenvatia.utils.common.StringUtils
import eightbitlab.com.blurview.BlurView

/**
 * context supplies drawables and colours during binding. currentUser is read on each getItemCount
 * call, so a change to the user's age shows only after the adapter is notified.
 */
class BodyDetailItemGridAdapter(
    val context: Context,
    val currentUser: UserBase,
    val mOnItemClickListener: OnItemClickListener,
) : RecyclerView.Adapter<BodyDetailItemGridAdapter.ViewHolder>() {

    // 静态数据是否展示
    private var expanded = false

    /**
     * Holds the caller's list itself, not a copy. Assigning to this property directly skips the
     * refresh that updateItems performs.
     */
    var items: MutableList<BodyDetailItem> = mutableListOf()

    /**
     * Swaps in the new list and rebinds every row. This also applies any expanded value set since
     * the last bind.
     */
    fun updateItems(list: MutableList<BodyDetailItem>) {
        items = list
        notifyDataSetChanged()
    }

    // 设置是否展示静态数据，并模糊替换
    fun setExpanded(expanded: Boolean) {
        // Only stores the flag. Cards already on screen keep their look until they are bound
        // again, so notify the adapter, for example through updateItems, after changing it.
        this.expanded = expanded
    }

    /**
     * viewType is never read, so every row uses the same layout. attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.grid_item_body_detail, parent, false)
        return ViewHolder(view)
    }

    /**
     * Looks up all child views once per holder, so each bind reuses them instead of searching the
     * tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val indexImage: ImageView = itemView.findViewById(R.id.img_index)
        val nameText: TextView = itemView.findViewById(R.id.tv_item_name)
        val valueText: TextView = itemView.findViewById(R.id.tv_item_value)
        val unitText: TextView = itemView.findViewById(R.id.tv_item_value_unit)
        val staticImage: ImageView = itemView.findViewById(R.id.img_static)
        val staticResult: TextView = itemView.findViewById(R.id.tv_static_result)
        val standardLayout: CustomBlockLayout = itemView.findViewById(R.id.cbl_item_standard)
        val statusText: TextView = itemView.findViewById(R.id.tv_status_text)
        val blurView: BlurView = itemView.findViewById(R.id.blur_view)
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.cl_body_detail_root)

        init {
            // Clipping the blur to its background outline keeps the overlay inside the shape of
            // its background.
            blurView.outlineProvider = ViewOutlineProvider.BACKGROUND
            blurView.clipToOutline = true
            // The blur is drawn from rootLayout, the card's own root, with a radius of 4.
            blurView.setupWith(rootLayout).setBlurRadius(4f)

            // The custom typeface is set once per holder, from the application context, rather
            // than on every bind.
            valueText.typeface = FontUtils.getTypeface(BaseApplication.mContext)
        }
    }

    /**
     * Users younger than 18 or older than 80 see only position 0, whatever the list size. An
     * empty list shows nothing.
     */
    override fun getItemCount(): Int = if (currentUser.age < 18 || currentUser.age > 80) minOf(1, items.size) else items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // position is always below getItemCount, which never exceeds items.size, so this index
        // stays in range.
        val itemInfo = items[position]

        // Icon, name and unit are set before the path splits, so a blurred card still shows which
        // measurement it is.
        holder.indexImage.background = context.resources.getDrawable(itemInfo.getIconRes())
        holder.nameText.text = itemInfo.getName()
        holder.unitText.text = itemInfo.getUnit()

        // Position 0 is never blurred. With expanded true and 15 items, card 0 shows real data and
        // cards 1 to 14 show samples.
        val showBlur = expanded && position != 0
        // 除第一项外，展示静态数据时覆盖模糊层
        holder.blurView.visibility = if (showBlur) View.VISIBLE else View.GONE
        // Blur drawing is switched on and off together with the overlay's visibility.
        holder.blurView.setBlurEnabled(showBlur)

        // 展示静态数据
        if (showBlur) {
            // Only the fields that bindStaticItem sets are overwritten here. Text sizes, the
            // status label and the standard block's visibility keep what this recycled holder last
            // showed.
            bindStaticItem(holder, position)
            // Clearing the listener makes blurred cards ignore taps, including any listener left
            // over from an earlier unblurred bind of this holder.
            holder.itemView.setOnClickListener(null)
            // Returning early skips all of the real-data binding below.
            return
        }

        // Small-text items use 18sp for the value and 10sp for the unit. All other items use 23sp
        // and 12sp.
        holder.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (itemInfo.isSmallText()) 18f else 23f)
        holder.unitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (itemInfo.isSmallText()) 10f else 12f)

        holder.valueText.text = itemInfo.getValue()

        // Block visibility follows isShowStandard. Colour is only updated when the status text is
        // non-empty; an empty status text clears the label.
        holder.standardLayout.visibility = if (itemInfo.isShowStandard()) View.VISIBLE else View.GONE
        if (StringUtils.isNotEmpty(itemInfo.getStatusText())) {
            holder.standardLayout.setmBackgroundColor(context.resources.getColor(itemInfo.getStatusColorRes()))
            holder.statusText.text = itemInfo.getStatusText()
        } else {
            holder.statusText.text = ""
        }

        holder.staticResult.text = itemInfo.getStaticResult()
        // INVISIBLE rather than GONE keeps the arrow's space in the layout when there is no change
        // result.
        holder.staticImage.visibility = if (StringUtils.isNotEmpty(itemInfo.getStaticResult())) View.VISIBLE else View.INVISIBLE

        // The image resource is requested only when a result exists, so getStaticImageRes is never
        // called for an empty result.
        if (StringUtils.isNotEmpty(itemInfo.getStaticResult())) {
            holder.staticImage.setImageResource(itemInfo.getStaticImageRes())
        }

        // The position captured at bind time and this adapter are passed to the listener. The
        // click is then reported to the SensorsData tracker.
        holder.itemView.setOnClickListener { view ->
            mOnItemClickListener.onItemClick(view, position, this)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Fills a blurred card with fixed sample values chosen by position. Positions 1 to 7 get a
     * change value with the up arrow, and 8 to 14 get an empty result with the arrow hidden but
     * its space kept. Positions 3 and 5 use the yellow block colour, and the rest use the normal
     * one. Any other position matches no branch and leaves the holder as it was last bound.
     * Position 0 never reaches here.
     */
    private fun bindStaticItem(holder: ViewHolder, position: Int) {
        when (position) {
            1 -> {
                holder.valueText.text = "25.6"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = "1.6"
                holder.staticImage.visibility = View.VISIBLE
                holder.staticImage.setImageResource(R.drawable.result_up_black)
            }
            2 -> {
                holder.valueText.text = "23.5"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = "0.2"
                holder.staticImage.visibility = View.VISIBLE
                holder.staticImage.setImageResource(R.drawable.result_up_black)
            }
            3 -> {
                holder.valueText.text = "55.8"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_vis_yellow))
                holder.staticResult.text = "0.3"
                holder.staticImage.visibility = View.VISIBLE
                holder.staticImage.setImageResource(R.drawable.result_up_black)
            }
            4 -> {
                holder.valueText.text = "20.5"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = "0.2"
                holder.staticImage.visibility = View.VISIBLE
                holder.staticImage.setImageResource(R.drawable.result_up_black)
            }
            5 -> {
                holder.valueText.text = "20.6"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_vis_yellow))
                holder.staticResult.text = "0.3"
                holder.staticImage.visibility = View.VISIBLE
                holder.staticImage.setImageResource(R.drawable.result_up_black)
            }
            6 -> {
                holder.valueText.text = "20.6"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = "0.3"
                holder.staticImage.visibility = View.VISIBLE
                holder.staticImage.setImageResource(R.drawable.result_up_black)
            }
            7 -> {
                holder.valueText.text = "20.6"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = "0.3"
                holder.staticImage.visibility = View.VISIBLE
                holder.staticImage.setImageResource(R.drawable.result_up_black)
            }
            8 -> {
                holder.valueText.text = "6.0"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = ""
                holder.staticImage.visibility = View.INVISIBLE
            }
            9 -> {
                holder.valueText.text = "12"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = ""
                holder.staticImage.visibility = View.INVISIBLE
            }
            10 -> {
                holder.valueText.text = "4.5"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = ""
                holder.staticImage.visibility = View.INVISIBLE
            }
            11 -> {
                holder.valueText.text = "28"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = ""
                holder.staticImage.visibility = View.INVISIBLE
            }
            12 ->{
                holder.valueText.text = "124.6"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = ""
                holder.staticImage.visibility = View.INVISIBLE
            }

            13 -> {
                // The StringBuilder yields only this literal, so this card shows two numbers
                // joined by a dash.
                holder.valueText.text = StringBuilder()
                    .apply {
                        append("110.7 - 147.5")
                    }
                    .toString()
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = ""
                holder.staticImage.visibility = View.INVISIBLE

            }

            14 -> {
                holder.valueText.text = "88"
                holder.standardLayout.setmBackgroundColor(context.resources.getColor(R.color.widget_main_body_data_normal))
                holder.staticResult.text = ""
                holder.staticImage.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Only unblurred cards call this, passing the clicked view, the position at bind time and this
     * adapter.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, adapter: RecyclerView.Adapter<*>?)
    }

}
