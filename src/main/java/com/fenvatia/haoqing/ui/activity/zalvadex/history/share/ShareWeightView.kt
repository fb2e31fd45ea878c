/*
 * Builds a shareable card for one weight record, made of a weight number with its date, a user
 * header and a supplied bitmap. All binding happens in the constructor: inflateAndBind inflates
 * the layout attached to this FrameLayout and then fills it. Because vb is assigned first,
 * bindWeight and showBitmap can read it safely afterwards.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.date.DensityUtils
import app.date.NumberUtils
import app.loader.Loader
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.scale.databinding.ViewShareWeightBinding
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew
import com.fenvatia.utils.common.EnumWeightUnit

class ShareWeightView(
        context: Context,
        weight:WeightChart,
        val currentUser: UserBase,
        val bitmap: Bitmap,
) : FrameLayout(context), Loader {
    private var shareView: View? = null
    /**
     * Assigned by inflateAndBind; reading it before then throws.
     */
    lateinit var vb: ViewShareWeightBinding
    init {
        inflateAndBind(weight)
    }
    override fun load() {
    }

    fun inflateAndBind(weight:WeightChart) {
        vb = ViewShareWeightBinding.inflate(LayoutInflater.from(context), this, true)
        bindWeight(weight)
        showBitmap()
    }

    override fun initData() {
    }

    fun showBitmap() {
        vb.sdvData.setImageBitmap(bitmap)
    }

    private fun bindWeight(weightChart: WeightChart) {
        val layoutParams = vb.weightImageNumView.layoutParams
        // The number view's height is set to 148dp converted to pixels, and the params are
        // assigned again so the new height takes effect.
        layoutParams.height = DensityUtils.dpToPx(context, 148f)
        vb.weightImageNumView.layoutParams = layoutParams
        vb.weightImageNumView.setNoData(false)
        vb.weightImageNumView.setNumber(formatWeight(weightChart.weight))
        // The same date text is used for the number view's bottom text and for the header.
        val dateText: String = MagicWeightViewNew.formatDateText(weightChart.createTime)
        vb.weightImageNumView.setShowBottomText(false)
        vb.weightImageNumView.setShowUnit(true)
        vb.weightImageNumView.setShowBottomIcon(false)
        vb.weightImageNumView.setBottomGravity(2)
        vb.weightImageNumView.setBottomText(dateText)
        vb.weightImageNumView.postInvalidate()
        // A sex value of 1 selects the male background; any other value selects the female one.
        val bgImage = if (currentUser.sex.toInt() == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        vb.ymShareHeader.bind(bgImage,currentUser.avatarUrl,currentUser.realName,dateText)
    }
    private fun formatWeight(weight: Float): String {
        val mBMIWeight = roundWeight(weight)
        // Unit and precision come from UserInfoUtil's current user, not from the currentUser
        // passed to this view.
        return NumberUtils.formatWeightDisplay(
            EnumWeightUnit.get(UserInfoUtil.getInstance().currentUser.unit),
            mBMIWeight,
            UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        )
    }
    // Rounds to two decimals only when the value has three or more
    private fun roundWeight(weight: Float): Float {
        // Example: 65.125f prints as "65.125", which has three decimals, so it goes to roundHalfUp
        // with 2 places; 65.5f has one decimal and is returned unchanged. Zero and negative
        // weights are returned as given.
        var w = weight
        if (w > 0f) {
            val wStr = w.toString() + ""
            val dotPost = wStr.indexOf(".")
            if (dotPost > 0) {
                val decimal = wStr.substring(dotPost + 1)
                if (decimal.length >= 3) {
                    w = NumberUtils.roundHalfUp(w, 2)
                }
            }
        }
        return w
    }

    private fun parseSizeFromPath(path: String): Point {
        // Takes the text after the last slash and reads its first two underscore-separated parts
        // as x and y; fewer than two parts or non-numeric parts throw.
        val idx = path.substring(path.lastIndexOf("/") + 1)
        val split = idx.split("_").toTypedArray()
        return Point(split[0].toInt(), split[1].toInt())
    }

}
