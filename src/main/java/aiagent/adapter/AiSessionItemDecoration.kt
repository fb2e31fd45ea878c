/*
 * Sets spacing for the AI session message list. Every item gets 16dp left and right insets, and
 * the first data item gets a 20dp top inset. Each later item gets firstTopSpacing when its spacing
 * group matches the previous item's, and topSpacing otherwise. Groups come from
 * AiSessionMessageAdapter.getItemOffsetType, so with any other adapter no offsets are added.
 */
package aiagent.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import display.DensityUtil

/**
 *
 * 说明: AI 助手会话项的间距设置
 **/
class AiSessionItemDecoration(
        private val firstTopSpacing: Int,        //相同类型消息的间距
        private val topSpacing: Int                 //不同类型消息的间距
) : androidx.recyclerview.widget.RecyclerView.ItemDecoration()
{


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // 获取当前项在 Adapter 中的 position
        val viewtPosition = parent.getChildAdapterPosition(view)

        //判断是否为空
        parent.adapter?: return
        // With no adapter or an empty one, outRect stays as super left it.
        if(parent.adapter?.itemCount == 0)return


        // 确保 adapter 是你自定义的 Adapter
        val adapter = parent.adapter as? AiSessionMessageAdapter ?: return

        //添加头部之后 Adapter 中的 position 位置就与ViewHolder中实际的position相差一个。
        // 所以我们获取到ViewHolder的position之后 需要减去对应的头部个数，获取真实的position。
        val position = viewtPosition - adapter.headerLayoutCount

        //将对应的items设置级别边距
        outRect.left = DensityUtil.dp(16f)
        outRect.right = DensityUtil.dp(16f)

        // Header views give negative positions and the first data item gives 0. Both get the 20dp
        // top inset and skip the group lookup, which needs a previous item.
        if (position <= 0) {
            outRect.top = DensityUtil.dp(20f)
            return
        }


        //比较当前项与上一项的间距类型
        val currentType = adapter.getItemOffsetType(position)
        // Example: a user message (group 0) after a recommended topic (group 1) gets topSpacing,
        // while two AI replies in a row (both group 2) get firstTopSpacing.
        val previousType = adapter.getItemOffsetType(position - 1)


        //类型相同使用 firstTopSpacing，否则使用 topSpacing
        outRect.top = if (currentType == previousType) firstTopSpacing else topSpacing
    }
}
