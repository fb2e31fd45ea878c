/*
 * Turns a numeric fee type into a badge, either as the image in an ImageDraweeView or as a
 * right-hand compound drawable on a TextView. Only the limited-time-free and VIP codes from
 * VipProductFeeTypeEnum get a badge. Any other value, FREE included, clears and hides the image
 * view or removes the text view's compound drawables. The two-argument entry points forward to the
 * sized and padded variants. Java callers see only the full signatures, because there is no
 * @JvmOverloads, so these wrappers are how Java gets the defaults.
 */
package com.fenvatia.haoqing.member

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import app.date.DensityUtils
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class VipFeeTagHelper {

    companion object {

        /**
         * These sizes are converted from dp once, when the companion is first initialised, so
         * AppContextHolder must already hold a context by then.
         */
        private val tagPadding: Int = DensityUtils.dpToPx(AppContextHolder.getContext(), 4f)

        private val tagWidth: Int = DensityUtils.dpToPx(AppContextHolder.getContext(), 42f)

        private val tagHeight: Int = DensityUtils.dpToPx(AppContextHolder.getContext(), 20f)

        /**
         * Uses fixed recipe drawables rather than the enum's tag fields, but follows the same
         * rule: limited-time-free or VIP shows a badge, anything else hides it.
         */
        @JvmStatic
        fun setRecipeImage(view: ImageDraweeView?, feeType: Int) {
            if (view != null) {
                if (feeType == VipProductFeeTypeEnum.LIMIT_TIME_FREE.feeType) {
                    view.setActualImageResource(R.drawable.ic_vip_member_recommend_recipe_limit_free)
                    view.visibility = View.VISIBLE
                } else if (feeType == VipProductFeeTypeEnum.VIP.feeType) {
                    view.setActualImageResource(R.drawable.ic_vip_member_recommend_recipe_vip)
                    view.visibility = View.VISIBLE
                } else {
                    // Clears any image set by an earlier call before the view is hidden, so no
                    // stale badge remains.
                    view.loadImage(null)
                    view.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun setFeeTagImage(view: ImageDraweeView?, feeType: Int) {
            // Passes small = false, so the full-size productFeeTag is used.
            setSizedFeeTagImage(view, feeType)
        }

        @JvmStatic
        fun setSizedFeeTagImage(view: ImageDraweeView?, feeType: Int, small: Boolean = false) {
            if (view != null) {
                if (feeType == VipProductFeeTypeEnum.LIMIT_TIME_FREE.feeType) {
                    // small selects smallProductFeeTag, otherwise productFeeTag, e.g. feeType 3
                    // with small = true gives ic_fee_type_vip_round_small.
                    view.setActualImageResource(
                        if (small)
                            VipProductFeeTypeEnum.LIMIT_TIME_FREE.smallProductFeeTag
                        else
                            VipProductFeeTypeEnum.LIMIT_TIME_FREE.productFeeTag
                    )
                    view.visibility = View.VISIBLE
                } else if (feeType == VipProductFeeTypeEnum.VIP.feeType) {
                    view.setActualImageResource(
                        if (small)
                            VipProductFeeTypeEnum.VIP.smallProductFeeTag
                        else
                            VipProductFeeTypeEnum.VIP.productFeeTag
                    )
                    view.visibility = View.VISIBLE
                } else {
                    view.loadImage(null)
                    view.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun setTextFeeTag(view: TextView?, feeType: Int) {
            // Padding defaults to tagPadding, which is 4dp converted to pixels.
            setTextFeeTagWithPadding(view, feeType)
        }

        @JvmStatic
        fun setTextFeeTagWithPadding(view: TextView?, feeType: Int, padding: Int = tagPadding) {
            if (view != null) {
                if (feeType == VipProductFeeTypeEnum.LIMIT_TIME_FREE.feeType) {
                    // getDrawable may return null; the safe call then skips setBounds, and null is
                    // passed on, so no tag is drawn.
                    val feeTypeDrawable = ContextCompat.getDrawable(view.context, VipProductFeeTypeEnum.LIMIT_TIME_FREE.roundProductFeeTag)
                    // setCompoundDrawables draws the drawable with its own bounds and does not
                    // size it, so the bounds are fixed here at 42x20dp whatever the drawable's
                    // intrinsic size.
                    feeTypeDrawable?.setBounds(
                        0,
                        0, tagWidth,
                        tagHeight
                    )
                    view.setCompoundDrawables(null, null, feeTypeDrawable, null)
                    view.compoundDrawablePadding = padding
                } else if (feeType == VipProductFeeTypeEnum.VIP.feeType) {
                    val feeTypeDrawable = ContextCompat.getDrawable(view.context, VipProductFeeTypeEnum.VIP.roundProductFeeTag)
                    feeTypeDrawable?.setBounds(
                        0,
                        0, tagWidth,
                        tagHeight
                    )
                    view.setCompoundDrawables(null, null, feeTypeDrawable, null)
                    view.compoundDrawablePadding = padding
                } else {
                    // Removes all four compound drawables, not just the right-hand one.
                    view.setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }
}
