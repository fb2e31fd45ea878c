/*
 * Drops down a three-column grid of meal types and reports the one the user taps. Every
 * showAsDropDown calls getLayout, which inflates a fresh layout, fills the shared adapter with six
 * fixed codes marked against selectedMealType, and sets the window size, focus and a transparent
 * background. A tap marks the item, passes its code to OnActionListener and dismisses. Tapping the
 * root layout dismisses without a callback.
 */
package com.fenvatia.haoqing.aiagent.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.expendfunction.click
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiChatPunchFoodMealTypeBean
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow
import decoration.GridSpacingItemDecoration
import display.DensityUtil

/**
 * 餐类型选择弹窗
 */
class MealTypePopupWindow(context: Context, private val selectedMealType: Int, private val listener: OnActionListener?) : AbstractPopupWindow(context) {

    /**
     * Created once per popup and reused across shows; only the RecyclerView that holds it is
     * rebuilt.
     */
    private val adapter by lazy { MealTypeAdapter() }

    override fun getLayout(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popu_chat_meal_type_select, null)
        initRecyclerView(view)

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun isShowFullScreen(): Boolean {
        return false
    }

    private fun initRecyclerView(view: View) {
        val rootLayout = view.findViewById<FrameLayout>(R.id.root_layout)
        val rvMealType = view.findViewById<RecyclerView>(R.id.rv_meal_type)

        rootLayout.click {
            dismiss()
        }
        // 创建三列的 GridLayoutManager
        val layoutManager =
            GridLayoutManager(rvMealType.context, 3)
        rvMealType.layoutManager = layoutManager
        // 添加 10dp 间距
        if (rvMealType.itemDecorationCount == 0) {
            rvMealType.addItemDecoration(
                GridSpacingItemDecoration(3, DensityUtil.dp(10f), false, false, true, true)
            )
        }
        rvMealType.adapter = adapter
        // A selected flag is true only where the code equals selectedMealType. For example, 7
        // highlights the third cell, and a value missing from the list highlights none.
        val data = mutableListOf(
            AiChatPunchFoodMealTypeBean(6, selectedMealType == 6),
            AiChatPunchFoodMealTypeBean(1006, selectedMealType == 1006),
            AiChatPunchFoodMealTypeBean(7, selectedMealType == 7),
            AiChatPunchFoodMealTypeBean(1007, selectedMealType == 1007),
            AiChatPunchFoodMealTypeBean(8, selectedMealType == 8),
            AiChatPunchFoodMealTypeBean(1008, selectedMealType == 1008)
        )
        adapter.setList(data)

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                this@MealTypePopupWindow.adapter.getItemOrNull(position)?.let { bean ->
                    bean.selected = true
                    // Payload true routes to MealTypeAdapter's payload convert, which refreshes
                    // only the selected state. The listener fires before dismiss.
                    this@MealTypePopupWindow.adapter.notifyItemChanged(position, true)
                    listener?.onAction(bean.mealType)
                    dismiss()
                }
            }
        })
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // Setting contentView here rebuilds the layout for each show, so the grid always starts
        // from selectedMealType.
        contentView = getLayout()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
