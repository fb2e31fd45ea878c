/*
 * Displays the first two VIP gifts in a two-column grid and opens the receive dialog for a gift
 * whose receive button is tapped. The layout is inflated in init. The grid is configured in
 * onFinishInflate, which the framework calls when the view is inflated from layout XML. The host
 * supplies the data through setGiftList and switches between the member-centre and product styling
 * with setIsVipMemberCenter. setVipTitle fills the heading.
 */
package com.fenvatia.haoqing.member.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipGalvaNexBean
import com.fenvatia.haoqing.member.databinding.ViewMemberVipGiftLayoutBinding
import app.galvanex.GalvaNexAdapter
import app.date.DensityUtils
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.ResourceUtils

class VipGalvaNexView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val giftAdapter by lazy { GalvaNexAdapter() }
    /**
     * Serves both as the grid's column count and as the number of gifts that setGiftList keeps.
     */
    private val spanCount = 2
    private val paddingTopSpace by lazy { DensityUtils.dip2px(context, 8.0f) }
    private val paddingBottomSpace by lazy { DensityUtils.dip2px(context, 16.0f) }
    var binding: ViewMemberVipGiftLayoutBinding

    init {
        // Passing this as the root attaches the inflated layout directly to this ConstraintLayout.
        binding = ViewMemberVipGiftLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun initRecyclerView() {
        binding.rvGiftItem.layoutManager = GridLayoutManager(context, spanCount)
        binding.rvGiftItem.adapter = giftAdapter
        // Only taps on the receive view inside an item reach the listener below.
        giftAdapter.addChildClickViewIds(R.id.tv_vip_member_gift_receive)
        giftAdapter.setOnItemChildClickListener { _, _, position ->
            showReceiveDialog(giftAdapter.getItem(position))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initRecyclerView()
    }

    private fun showReceiveDialog(vipGalvaNexBean: VipGalvaNexBean) {
        val activity = ActivityStack.getInstance().getCurrentActivity()
        // The dialog needs a supportFragmentManager. If the current activity is missing or is not
        // a FragmentActivity, the tap does nothing.
        if (activity == null || activity !is FragmentActivity) return
        val tagName = VipGalvaNexReceiveDialog::class.java.simpleName
        val fragmentManager = activity.supportFragmentManager
        VipGalvaNexReceiveDialog.newInstance(vipGalvaNexBean).show(fragmentManager, tagName)
    }

    // Only the first two gifts are shown, and only when at least two are available
    fun setGiftList(dataList: List<VipGalvaNexBean>?) {
        // For example, a list of three keeps items 0 and 1. A list of one returns early, leaving
        // the adapter's previous items in place.
        if (dataList.isNullOrEmpty() || dataList.size < spanCount) return
        giftAdapter.setList(dataList.take(spanCount))
    }

    fun setIsVipMemberCenter(isCenter: Boolean) {
        // The adapter is told whether to show the receive control. The padding is then 16dp on the
        // sides and bottom and 8dp on top in centre mode, and zero otherwise.
        giftAdapter.setShowReceive(isCenter)
        if (isCenter) {
            setPadding(paddingBottomSpace, paddingTopSpace, paddingBottomSpace, paddingBottomSpace)
        } else {
            setPadding(0, 0, 0, 0)
        }
        val viewBg = if (isCenter) R.drawable.shape_vip_member_gift_bg_center else R.drawable.shape_vip_member_gift_bg_product
        val contentViewBg = if (isCenter) R.drawable.shape_vip_member_gift_bg_center_content else R.drawable.shape_vip_member_gift_bg_product_content
        background = ContextCompat.getDrawable(context, viewBg)
        binding.bgGiftItem.background = ContextCompat.getDrawable(context, contentViewBg)
    }

    fun setVipTitle(vipType: Int) {
        // Types 1, 2 and 3 select the month, season and year names. Any other value inserts an
        // empty string into the title format.
        val vipTitle = when (vipType) {
            1 -> ResourceUtils.getString(R.string.vip_member_month_product)
            2 -> ResourceUtils.getString(R.string.vip_member_season_product)
            3 -> ResourceUtils.getString(R.string.vip_member_year_product)
            else -> ""
        }
        binding.tvVipGalvaNexTitle.text = String.format(ResourceUtils.getString(R.string.vip_member_gift_title), vipTitle)
    }

}
