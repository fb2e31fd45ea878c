/*
 * Shows the statistics cards in a draggable list so the user can reorder them and save the order.
 * The list arrives through a sticky EventBus event, which is delivered once the activity registers
 * in onCreate. Finishing a drag sets the changed flag, and that flag enables and recolours the
 * title bar's right text, which acts as the save button. A save click asks the presenter to save
 * the sort order; the presenter then drives the loading dialog through showLoading and closes the
 * page through saveSuccess.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivityStatisticsCardManagerBinding
import com.fenvatia.scale.ui.activity.main.setting.ScanEvents
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsCardBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ItemDragListener

/**
 * 统计卡片管理页面
 */
class StatisticsCardManagerActivity : BaseMVPViewBindingActivity<StatisticsPresenter, ActivityStatisticsCardManagerBinding>(), StatisticsView {
    /**
     * Starts false and is set to true only when a drag ends. It gates both the save button's
     * enabled state and whether a save click calls the presenter at all.
     */
    private var changed = false
    private val mAdapter: StatisticsCardAdapter by lazy {
        StatisticsCardAdapter()
    }
    /**
     * Paint for the divider lines drawn by the item decoration below; the colour is a translucent
     * dark grey.
     */
    private val linePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {//设置相关画笔属性
            isDither = true//设置防抖动
            color = Color.parseColor("#1A343C49")//设置画笔颜色
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, com.fenvatia.scale.ui.activity.main.setting.statistics.StatisticsCardManagerActivity::class.java))
        }
    }

    override fun createPresenter(): StatisticsPresenter {
        return StatisticsPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this, true)
        // The guard prevents a second registration, which EventBus would reject. Registering here
        // is also what triggers delivery of the pending sticky card list.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.titleLayout.rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.titleLayout.rightTextView.setOnClickListener {
            onSaveClick(it)
        }

        // Runs before any drag, so the save button starts disabled in the grey colour.
        refreshRightButton()
        setupRecyclerView()
        mPresenter.detach()
    }

    private fun setupRecyclerView() {
        binding.rvStatisticsCard.layoutManager = LinearLayoutManager(this)

        val dragListener = object : ItemDragListener {
            // Fades the released row from light grey back to white over 300 ms, reversing
            // onItemDragStart. It then marks the order as changed, even if the row was dropped
            // back where it started.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                if (viewHolder is BaseViewHolder) {
                    val startColor = Color.rgb(245, 245, 245)
                    val endColor = Color.WHITE

                    // 判断系统版本号
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val colorAnimator = ValueAnimator.ofArgb(startColor, endColor)
                        colorAnimator.addUpdateListener {
                            val color = it.animatedValue as Int
                            viewHolder.itemView.setBackgroundColor(color)
                        }
                        colorAnimator.duration = 300
                        colorAnimator.start()
                    } else {
                        viewHolder.itemView.setBackgroundColor(endColor)
                    }

                    changed = true
                    refreshRightButton()
                }
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                fromPos: Int,
                target: RecyclerView.ViewHolder,
                toPos: Int
            ) {

            }

            // Fades the picked-up row from white to light grey over 300 ms so that it stands out
            // while it is being dragged.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                if (viewHolder is BaseViewHolder) {
                    val startColor = Color.WHITE
                    val endColor = Color.rgb(245, 245, 245)

                    // 判断系统版本号
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val colorAnimator = ValueAnimator.ofArgb(startColor, endColor)
                        colorAnimator.addUpdateListener {
                            val color = it.animatedValue as Int
                            viewHolder.itemView.setBackgroundColor(color)
                        }
                        colorAnimator.duration = 300
                        colorAnimator.start()
                    } else {
                        viewHolder.itemView.setBackgroundColor(endColor)
                    }
                }
            }
        }
        mAdapter.draggableModule.isDragEnabled = true
        mAdapter.draggableModule.setOnItemDragListener(dragListener)
        binding.rvStatisticsCard.adapter = mAdapter

        binding.rvStatisticsCard.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Reserves 0.5 dp below each row so the divider drawn in onDraw does not overlap
                // the next item.
                outRect.set(0, 0, 0, DensityUtil2.dp2px(0.5f));
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val childCount = parent.childCount // 获取Item的个数
                // The divider is inset 16 dp on both sides. On a 360 dp wide list it therefore
                // spans x = 16 dp to 344 dp.
                val left = DensityUtil2.dp2px(16f) // 分割线的左坐标
                val right = parent.width - DensityUtil2.dp2px(16f) // 分割线的右坐标

                c.save()
                // Only the children currently attached to the RecyclerView are visited, so a
                // divider is drawn under each visible row only.
                for (i in 0 until childCount) {
                    val child: View = parent.getChildAt(i) // 获取的Item的View
                    c.drawRect(left.toFloat(),child.bottom.toFloat(), right.toFloat(), (child.bottom + + DensityUtil2.dp2px(0.5f)).toFloat(), linePaint)
                }
                c.restore()
            }
        })
    }

    /**
     * When the current user's sex is 1, each read appends a new menstrual bean to the adapter's
     * list before returning it. Reading this property twice therefore adds two such beans.
     */
    override val cardBean: List<StatisticsCardBean>
        get() {
            if (UserManager.getInstance().getCurrentUser().sex == "1".toShort()) {
                mAdapter.data.add(StatisticsCardBean(type = "menstrual"))
            }
            return mAdapter.data
        }

    /**
     * The sticky event is removed as soon as it arrives, so a later registration will not receive
     * the same list again. A null list leaves the adapter as it is.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getStatisticsCardBeanEvent(cardBeanEvent: ScanEvents.StatisticsCardBeanEvent) {
        EventBus.getDefault().removeStickyEvent(cardBeanEvent)
        if (cardBeanEvent.cardBeanList != null) {
            mAdapter.setList(cardBeanEvent.cardBeanList)
        }
    }

    /**
     * A click with no reorder does nothing beyond click tracking. Tracking runs on every click,
     * whether or not a save was started.
     */
    @SensorsDataInstrumented
    private fun onSaveClick(view: View) {
        if (changed) {
            mPresenter.saveSort()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Keeps the save button's enabled state and text colour in step with the changed flag. It must
     * run again after every change to that flag.
     */
    private fun refreshRightButton() {
        binding.titleLayout.rightTextView.isEnabled = changed

        var textColor = 0;
        if (changed) {
            textColor = ContextCompat.getColor(this, R.color.menstrual_text_color);
        } else {
            textColor = ContextCompat.getColor(this, R.color.menstrual_desc_color_30);
        }
        binding.titleLayout.rightTextView.setTextColor(textColor);
    }

    override fun saveSuccess() {
        finish()
    }

    /**
     * A true value hides the dialog. A false value shows it only if it is not already showing, so
     * repeated calls do not stack dialogs.
     */
    override fun showLoading(hide: Boolean) {
        if (hide) {
            hideLoadDialog()
        } else if (!isShowLoadDialog()) {
            showLoadDialog(true)
        }
    }

    /**
     * Unregisters from EventBus and hides the loading dialog before the activity is destroyed, so
     * no event is delivered to it afterwards and no dialog is left attached to a finished
     * activity.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        hideLoadDialog()
        super.onDestroy()
    }
}
