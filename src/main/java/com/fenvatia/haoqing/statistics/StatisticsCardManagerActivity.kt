/*
 * A screen where the user reorders statistics cards by dragging them. The card list arrives as a
 * sticky EventBus event that is consumed once and shown in a draggable list with drawn dividers.
 * Finishing a drag sets hasChanges, which enables the title's right text; tapping it makes the
 * presenter read getCardBean and send the new order, and SaveObserver calls back showLoading and
 * saveSuccess, which closes the screen. In showLoading, true hides the dialog and false shows it.
 */
package com.fenvatia.haoqing.statistics

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util7.StatusBarUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean
import com.fenvatia.haoqing.statistics.databinding.ActivityStatisticsCardManagerBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import app.util7.UserInfoUtil
import display.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.listener.OnItemDragListener

class StatisticsCardManagerActivity : BaseMVPViewBindingActivity<StatisticsCardPresenter, ActivityStatisticsCardManagerBinding>(),
    StatisticsContract.StatisticsView {

    /**
     * Created on first access; setupRecyclerView attaches it and the sticky event handler fills
     * it.
     */
    private val adapter: StatisticsCardAdapter by lazy {
        StatisticsCardAdapter()
    }

    /**
     * Set true only by a finished drag and never reset; it gates both the save click and the
     * enabled look of the right text.
     */
    private var hasChanges = false

    // 分割线画笔
    private val dividerPaint: Paint by lazy {
        // Dithered, anti-aliased fill used for every divider rectangle drawn in onDraw.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = Color.parseColor("#1A343C49")
        }
    }

    companion object {
        /**
         * 启动页面
         *
         * @param context 上下文
         */
        @JvmStatic
        fun start(context: Context) {
            // Needs no extras; the card list comes through the sticky event instead.
            context.startActivity(Intent(context, StatisticsCardManagerActivity::class.java))
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getStatisticsCardBeanEvent(cardBeanEvent: StatisticsModels.CardList) {
        // Removing the sticky event means it is handled only once and not delivered again when
        // this screen registers a later time.
        EventBus.getDefault().removeStickyEvent(cardBeanEvent)
        // A null card list leaves whatever list the adapter already shows.
        if (cardBeanEvent.cards != null) {
            adapter.setList(cardBeanEvent.cards)
        }
    }

    override fun createPresenter(): StatisticsCardPresenter {
        return StatisticsCardPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)

        // Guards against registering twice, which EventBus refuses.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.titleLayout.rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.titleLayout.rightTextView.setOnClickListener(View.OnClickListener {
            // Clicks before any drag are ignored, on top of the view being disabled by
            // updateSaveButton.
            if (hasChanges) {
                mPresenter.onManageClick()
            }})

        // Applies the disabled, faded look before any drag has happened.
        updateSaveButton()

        setupRecyclerView()

        // The presenter's onBackClick has an empty body.
        mPresenter.onBackClick()
    }

    private fun setupRecyclerView() {
        binding.rvStatisticsCard.layoutManager = LinearLayoutManager(this)

        val dragCallback = object : OnItemDragListener {
            override fun onItemDragMoving(source: RecyclerView.ViewHolder, sourcePos: Int, target: RecyclerView.ViewHolder,
                targetPos: Int) {
            }

            // Fades the picked row from white to a light grey over 300 ms to mark it as lifted.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                if (viewHolder is BaseViewHolder) {
                    val startColor = Color.rgb(245, 245, 245)
                    ValueAnimator.ofArgb(Color.WHITE, startColor).apply {
                        addUpdateListener { viewHolder.itemView.setBackgroundColor(it.animatedValue as Int) }
                        duration = 300
                        start()
                    }
                }
            }

            // Reverses the fade and marks changes; this runs on every drag end, even if the row is
            // dropped where it started.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                if (viewHolder is BaseViewHolder) {
                    val fromColor = Color.rgb(245, 245, 245)
                    // 添加颜色动画
                    ValueAnimator.ofArgb(fromColor, Color.WHITE).apply {
                        addUpdateListener { viewHolder.itemView.setBackgroundColor(it.animatedValue as Int) }
                        duration = 300
                        start()
                    }

                    hasChanges = true
                    updateSaveButton()
                }
            }
        }

        adapter.draggableModule.apply {
            isDragEnabled = true // 启用拖拽
            setOnItemDragListener(dragCallback)
        }

        binding.rvStatisticsCard.adapter = adapter

        // Reserves 0.5 dp under each row and paints a divider into that gap, inset 16 dp from both
        // sides.
        binding.rvStatisticsCard.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(
                    0, 0, 0,
                    DensityUtil.dpToPx(0.5f) // 底部留出分割线的间距
                )
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val childCount = parent.childCount
                val left = DensityUtil.dpToPx(16f) // 左侧缩进
                val right = parent.width - DensityUtil.dpToPx(16f) // 右侧缩进

                // Save and restore keep the canvas state unchanged for later drawing.
                c.save()
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    // The divider starts at the child's bottom, inside the 0.5 dp offset reserved
                    // by getItemOffsets.
                    val top = child.bottom
                    val bottom = top + DensityUtil.dpToPx(0.5f) // 分割线高度

                    c.drawRect(
                        left.toFloat(),
                        top.toFloat(),
                        right.toFloat(),
                        bottom.toFloat(),
                        dividerPaint
                    )
                }
                c.restore()
            }
        })
    }

    /**
     * Enabled state and text colour both follow hasChanges: full theme colour when true, the 30
     * colour variant when false.
     */
    private fun updateSaveButton() {
        binding.titleLayout.rightTextView.isEnabled = hasChanges
        val textColor = if (hasChanges) {
            ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color)
        } else {
            ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color_30)
        }
        binding.titleLayout.rightTextView.setTextColor(textColor)
    }

    override fun saveSuccess() {
        finish()
    }

    override fun showLoading(visible: Boolean) {
        // true closes the dialog; false opens it only when none is showing, so repeated starts do
        // not stack dialogs.
        if (visible) {
            hideLoadDialog()
        } else if (!isShowLoadDialog) {
            showLoadDialog(true)
        }
    }

    /**
     * toMutableList copies the adapter data, so the appended card never shows up in the list
     * itself.
     */
    override fun getCardBean(): List<StatisticsCardBean> {
        val cards = adapter.data.toMutableList()
        // 根据用户的性别判断，添加月经信息卡片
        if (UserInfoUtil.getInstance().getCurrentUser().getSex() == "1".toShort()) {
            cards.add(StatisticsCardBean(category = "menstrual"))
        }
        return cards
    }

    override fun onDestroy() {
        // Unregistering and closing the dialog before super avoids events or a dialog outliving
        // the finished screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        hideLoadDialog()
        super.onDestroy()
    }
}
