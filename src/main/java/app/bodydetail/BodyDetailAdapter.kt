/*
 * Binds a list of BodyCompositionItem rows into RecyclerView grid cells, writing each item's icon,
 * name, unit, value, status block and comparison text into a BodyDetailViewHolder. The owner hands
 * rows over through submitItems and can turn on highlight mode through setHighlightEnabled. While
 * that flag is on, every row after the first is drawn under a blur, and bindPlaceholderData shows
 * fixed numbers there instead of the item's own value. The row count also depends on the current
 * user's age. Taps on unblurred rows go to the OnItemClickListener with the position and this
 * adapter.
 */
package app.bodydetail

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
import app.date.StringUtil
import app.util7.FontCache
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.scale.R
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.CustomBlockLayout
import eightbitlab.com.blurview.BlurView

class BodyDetailAdapter(
    val context: Context,
    val currentUser: UserBase,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<BodyDetailAdapter.BodyDetailViewHolder>() {

    /**
     * Replaced as a whole by submitItems; onBindViewHolder indexes it directly by adapter
     * position.
     */
    var items: List<BodyCompositionItem> = ArrayList()
    /**
     * Read only while binding, so a change made through setHighlightEnabled shows once rows are
     * bound again, for example after submitItems calls notifyDataSetChanged.
     */
    private var highlightEnabled: Boolean = false

    override fun getItemCount(): Int {
        // Users younger than 18 or older than 80 get a single row whatever the list holds: an age
        // of 30 with 15 items gives 15 rows, and an age of 12 gives 1.
        return if (currentUser.age < 18 || currentUser.age > 80) {
            1
        } else {
            items.size
        }
    }

    override fun onBindViewHolder(holder: BodyDetailViewHolder, position: Int) {
        val data = items[position]

        // Icon, name and unit come from the real item on both paths, so a blurred row still shows
        // its own icon and label; only the value area is swapped for placeholders.
        holder.iconIndex.background = context.getResources().getDrawable(data.iconRes)
        holder.nameText.text = data.name
        holder.unitText.text = data.label

        // True for every row except position 0 while highlight mode is on: with the flag on,
        // position 0 binds normally and position 3 is blurred.
        var isInvisible = highlightEnabled && position != 0
        holder.blurView.visibility = if (isInvisible) View.VISIBLE else View.GONE
        // Visibility and the blur effect are set together on every bind because holders are
        // recycled and may still carry the other state from an earlier row.
        holder.blurView.setBlurEnabled(isInvisible)

        if (isInvisible) {
            // Returning here skips setting the click listener below, so blurred rows have their
            // listener cleared and get no new one.
            bindPlaceholderData(holder, position)
            holder.itemView.setOnClickListener(null)
            return
        } else {
            // Highlighted items get an 18sp value and a 10sp unit, others 23sp and 12sp; both
            // branches set a size, so a recycled cell never keeps the size from its previous row.
            holder.valueText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (data.highlighted) 18f else 23f
            )
            holder.unitText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (data.highlighted) 10f else 12f
            )
            holder.valueText.text = data.value
            holder.standardBlock.visibility = if (data.visible) View.VISIBLE else View.GONE
            // The status color is written only when subtitle has a value; otherwise the text is cleared.
            if (StringUtil.hasValue(data.subtitle)) {
                // Resources.getColor resolves colorRes as a color resource id, so the field must
                // hold a resource id rather than a packed color value.
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(data.colorRes))
                holder.statusText.text = data.subtitle
            } else {
                holder.statusText.text = ""
            }
            // description serves as the comparison text. The arrow icon is shown and loaded from
            // imageRes only when that text is non-empty, and INVISIBLE rather than GONE keeps the
            // icon's space in the layout.
            holder.staticResultText.text = data.description
            holder.staticIcon.visibility =
                if (StringUtil.hasValue(data.description)) View.VISIBLE else View.INVISIBLE
            if (StringUtil.hasValue(data.description)) {
                holder.staticIcon.setImageResource(data.imageRes)
            }
        }
        // The lambda captures the position as it was at bind time and passes it to the listener
        // together with this adapter.
        holder.itemView.setOnClickListener { view ->
            listener.onItemClick(view, position, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BodyDetailViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.grid_item_body_detail, parent, false)
        return BodyDetailViewHolder(view)
    }

    /**
     * Stores the given list itself and redraws every row.
     */
    fun submitItems(list: List<BodyCompositionItem>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Only stores the flag and does not notify the adapter, so rows already on screen keep their
     * state until they are rebound.
     */
    fun setHighlightEnabled(enabled: Boolean) {
        highlightEnabled = enabled
    }

    /**
     * For blurred rows, fills only the value, status color, comparison text and arrow, using fixed
     * values for positions 1 to 14. Positions 1 to 7 show an up arrow and a delta, while 8 to 14
     * clear the text and hide the arrow. onBindViewHolder never passes position 0 here, and any
     * position outside 1 to 14 leaves the holder's previous content.
     */
    fun bindPlaceholderData(holder: BodyDetailViewHolder, position: Int) {
        when (position) {
            1 -> {
                holder.valueText.text = "25.6"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = "1.6"
                holder.staticIcon.visibility = View.VISIBLE
                holder.staticIcon.setImageResource(R.drawable.result_up_black)
            }

            2 -> {
                holder.valueText.text = "23.5"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = "0.2"
                holder.staticIcon.visibility = View.VISIBLE
                holder.staticIcon.setImageResource(R.drawable.result_up_black)
            }

            3 -> {
                holder.valueText.text = "55.8"
                // Positions 3 and 5 use the yellow widget color; all other placeholder rows use
                // the normal body-data color.
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_vis_yellow))
                holder.staticResultText.text = "0.3"
                holder.staticIcon.visibility = View.VISIBLE
                holder.staticIcon.setImageResource(R.drawable.result_up_black)
            }

            4 -> {
                holder.valueText.text = "20.5"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = "0.2"
                holder.staticIcon.visibility = View.VISIBLE
                holder.staticIcon.setImageResource(R.drawable.result_up_black)
            }

            5 -> {
                holder.valueText.text = "20.6"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_vis_yellow))
                holder.staticResultText.text = "0.3"
                holder.staticIcon.visibility = View.VISIBLE
                holder.staticIcon.setImageResource(R.drawable.result_up_black)
            }

            6 -> {
                holder.valueText.text = "20.6"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = "0.3"
                holder.staticIcon.visibility = View.VISIBLE
                holder.staticIcon.setImageResource(R.drawable.result_up_black)
            }

            7 -> {
                holder.valueText.text = "20.6"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = "0.3"
                holder.staticIcon.visibility = View.VISIBLE
                holder.staticIcon.setImageResource(R.drawable.result_up_black)
            }

            8 -> {
                holder.valueText.text = "6.0"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = ""
                holder.staticIcon.visibility = View.INVISIBLE
            }

            9 -> {
                holder.valueText.text = "12"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = ""
                holder.staticIcon.visibility = View.INVISIBLE
            }

            10 -> {
                holder.valueText.text = "4.5"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = ""
                holder.staticIcon.visibility = View.INVISIBLE
            }

            11 -> {
                holder.valueText.text = "28"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = ""
                holder.staticIcon.visibility = View.INVISIBLE
            }

            12 -> {
                holder.valueText.text = "124.6"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = ""
                holder.staticIcon.visibility = View.INVISIBLE
            }

            13 -> {
                // Concatenation turns the Double 147.5 into text, so the cell shows "110.7 -
                // 147.5".
                holder.valueText.text = "110.7" + " - " + 147.5
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = ""
                holder.staticIcon.visibility = View.INVISIBLE
            }

            14 -> {
                holder.valueText.text = "88"
                holder.standardBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.maiwidget.R.color.widget_main_body_data_normal))
                holder.staticResultText.text = ""
                holder.staticIcon.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Receives the clicked view, the position captured at bind time and the adapter that bound the
     * row.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, adapter: RecyclerView.Adapter<*>?)
    }

    /**
     * Looks up every child view once per inflated cell, so binding does no view searches.
     */
    class BodyDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconIndex: ImageView = itemView.findViewById(R.id.img_index)
        val nameText: TextView = itemView.findViewById(R.id.tv_item_name)
        val valueText: TextView = itemView.findViewById(R.id.tv_item_value)
        val unitText: TextView = itemView.findViewById(R.id.tv_item_value_unit)
        val staticIcon: ImageView = itemView.findViewById(R.id.img_static)
        val staticResultText: TextView = itemView.findViewById(R.id.tv_static_result)
        val standardBlock: CustomBlockLayout = itemView.findViewById(R.id.cbl_item_standard)
        val statusText: TextView = itemView.findViewById(R.id.tv_status_text)
        val blurView: BlurView = itemView.findViewById(R.id.blur_view)
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.cl_body_detail_root)

        init {
            // Clipping to the background outline makes the blur follow the background's shape;
            // setupWith blurs what rootLayout draws, with a radius of 4.
            blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
            blurView.setClipToOutline(true)
            blurView.setupWith(rootLayout).setBlurRadius(4f)

            // Every value text uses the bold typeface from FontCache, fetched with the application
            // context rather than the adapter's context.
            valueText.setTypeface(FontCache.getBoldTypeface(BaseApplication.mContext))
        }
    }
}
