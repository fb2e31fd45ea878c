/*
 * Binds a sport block of the share card. It reuses the diet card layout, shows the sport name in
 * the title, and hides both calorie views. The block's exercise types are listed in a nested
 * wrapping flexbox list through ExerciseAdapter, which shows one formatted line per type.
 */
package app.health.share

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.share.ShareSportBean

class ShareSportBinder : BaseItemBinder<ShareSportBean, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val parent: View = LayoutInflater.from(parent.context).inflate(R.layout.item_share_card_health_punch_diet_card, parent, false)
        return BaseViewHolder(parent)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, data: ShareSportBean) {
        // The diet layout's calorie fields do not apply to sports, so both are hidden and only the
        // name remains.
        helper.setText(R.id.tv_diet_type, data.name)
            .setGone(R.id.tv_real_calorie, true)
            .setGone(R.id.tv_recommend_calorie, true)
        val exerciseList = data.exercisesTypeList
        val recyclerView = helper.getViewOrNull<RecyclerView>(R.id.rv_diet_content)
        // The flex settings match FoodsTypeBinder, so diet and sport blocks wrap their entries the
        // same way.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexWrap = FlexWrap.WRAP //换行。若一行排不下会换到下一行
        layoutManager.flexDirection = FlexDirection.ROW //主轴为水平方向，起点在左端
        layoutManager.alignItems = AlignItems.STRETCH //定义项目在纵轴上如何对齐。stretch:拉伸以填满交叉轴
        layoutManager.justifyContent = JustifyContent.FLEX_START //主轴对齐方式，子边界
        recyclerView?.layoutManager = layoutManager as RecyclerView.LayoutManager

        // A new adapter is built on each bind; ExerciseAdapter shows only the first sport entry of
        // each exercise type.
        val exerciseAdapter = ExerciseAdapter()
        recyclerView?.adapter = exerciseAdapter
        recyclerView?.isNestedScrollingEnabled =false
        exerciseAdapter.setList(exerciseList)
    }
}
