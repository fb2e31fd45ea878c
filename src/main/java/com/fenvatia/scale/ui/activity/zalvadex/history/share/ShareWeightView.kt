/*
 * Builds a view for sharing a weight: the current user's header, the weight converted to their
 * unit, and an image loaded from a file path. The init block runs setup, which inflates the
 * binding and then fills in the weight and the image. The image's height comes from the width and
 * height encoded at the start of the file name, so the picture keeps its aspect ratio at almost
 * the full screen width. initData and load from the ShareView interface do nothing here.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.databinding.ViewShareWeightBinding
import com.fenvatia.haoqing.logic.bean.WeightChart
import app.loader.Loader as ShareView
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.FormatUtil
import com.fenvatia.utils.common.NumberUtils
import java.io.File

@SuppressLint("ViewConstructor")
class ShareWeightView(context: Context, weightChart: WeightChart, val path: String) : FrameLayout(context), ShareView {

    /**
     * Set during construction by setup, so it is ready before any caller can reach it.
     */
    lateinit var vb: ViewShareWeightBinding
    private var view: View? = null

    init {
        setup(weightChart)
    }

    // 小数位超过两位时保留两位
    private fun round(v: Float): Float {
        // Only positive values with at least three decimal digits in their string form go to
        // NumberUtils.round(v, 2). For example, 72.456f is rounded, while 72.5f and 0f come back
        // unchanged.
        var vr = v
        if (vr > 0f) {
            val weight = vr.toString()
            val position = weight.indexOf(".")
            if (position > 0) {
                val weightSplit = weight.substring(position + 1)
                if (weightSplit.length >= 3) {
                    vr = NumberUtils.round(vr, 2)
                }
            }
        }
        return vr
    }

    // 从文件名 "宽_高..." 中解析图片尺寸
    private fun parse(path: String): Point {
        // The last path segment must begin with two integers separated by underscores, such as
        // "750_1334_a.png" giving Point(750, 1334). Otherwise toInt or the index access throws.
        val split = path.split("/")
        val name = split[split.size - 1]
        val split1 = name.split("_")

        return Point(split1[0].toInt(), split1[1].toInt())
    }

    private fun setup(weightChart: WeightChart) {
        vb = ViewShareWeightBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        setWeightData(weightChart)
        setImage(path)
    }

    /**
     * The raw weight is passed through round first and then converted to the current user's unit
     * by NumberUtils.convertWeight.
     */
    private fun weightFormat(weight: Float): Float {
        return NumberUtils.convertWeight(
            EnumWeightUnit.get(
                UserManager.getInstance().getCurrentUser().unit
            ), round(weight), 1
        )
    }

    private fun setImage(path: String) {
        var point = parse(path)
        // On a 1080px screen where 32dp is 96px, width is 984; for a 750_1334 file, height = 984 ×
        // 1334 / 750 = 1750.2, which is truncated to 1750.
        val width = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 32f)
        var height = (width * point.y * 1f / (point.x * 1f)).toInt()

        val layoutParams = ConstraintLayout.LayoutParams(
            width,
            height
        )
        layoutParams.leftMargin = DensityUtil.dip2px(context, 16f)
        layoutParams.topMargin = DensityUtil.dip2px(context, 20f)
        // The size is written straight into the existing layout params of sdvData.
        vb.sdvData.layoutParams.width = width
        vb.sdvData.layoutParams.height = height
        // The file Uri is built using the top activity from ActivityStack, not this view's
        // context.
        vb.sdvData.setImageURI(FormatUtil.getUriForFile(ActivityStack.getInstance().getTopActivity(), File(path)))
    }

    private fun setWeightData(weightChart: WeightChart) {

        val layoutParams = vb.weightImageNumView.layoutParams
        layoutParams.height = DensityUtil.dip2px(context, 148f)
        vb.weightImageNumView.layoutParams = layoutParams
        vb.weightImageNumView.setNoData(false)
        vb.weightImageNumView.setNumber(weightFormat(weightChart.weight))
        val lastWeightTime = weightChart.createTime
        // The same relative date string is used for the weight view's bottom text and for the
        // header.
        val dateStr = MagicWeightViewNew.formatRelativeDate(lastWeightTime)

        vb.weightImageNumView.setShowBottomText(false)
        vb.weightImageNumView.setShowUnit(true)
        vb.weightImageNumView.setShowBottomIcon(false)
        vb.weightImageNumView.setBottomGravity(2)
        vb.weightImageNumView.setBottomText(dateStr)
        vb.weightImageNumView.postInvalidate()

        val userBase = UserManager.getInstance().getCurrentUser()
        // Sex 1 selects the male background; any other value, including unset, selects the female
        // one.
        val userImgId: Int = when (userBase.sex) {
            1 -> R.drawable.setting_male_bg
            else -> R.drawable.setting_female_bg
        }
        vb.ymShareHeader.setUserInfo(userImgId, userBase.avatarUrl, userBase.realName, dateStr)
    }

    /**
     * Left empty: the binding, weight and image are already filled in during construction.
     */
    override fun initData() {

    }

    override fun load() {

    }
}
