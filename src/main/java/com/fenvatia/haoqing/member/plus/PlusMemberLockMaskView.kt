/*
 * A full-size overlay that places its mask layout inside itself, takes its background from a
 * custom XML attribute, and routes the unlock button to one of two web pages. The init block
 * inflates the layout and applies the background. Click handling is only set up in
 * onFinishInflate. The framework calls that method only when the view is inflated from XML, so a
 * mask built in code neither swallows taps nor reacts to the unlock button. On a tap, membership
 * state is read from the repository at that moment, not cached.
 */
package com.fenvatia.haoqing.member.plus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.fenvatia.scale.R
import com.fenvatia.haoqing.member.databinding.ViewVipMemberLockMaskBinding
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import app.routing.WebViewNavigator
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils

/**
 * Description 会员蒙版控件
 *
 * 功能说明：
 * - 自动拦截点击事件，防止点击穿透到下层View
 * - 底层传入background作为整个蒙版的背景
 */
class PlusMemberLockMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /**
     * Set once in init. The inflate call receives this view as parent, so the layout's children
     * become children of the mask itself.
     */
    var binding: ViewVipMemberLockMaskBinding
    
    init {
        binding = ViewVipMemberLockMaskBinding.inflate(LayoutInflater.from(context), this)
        // 读取XML中的background属性，作为整个蒙版的背景
        applyBackgroundAttributes(context, attrs, defStyleAttr)
    }
    
    /**
     * 应用自定义属性 - 读取background作为整个蒙版背景
     */
    private fun applyBackgroundAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attributes, as when built in code, neither branch below runs, so the transparent
        // fallback is not applied either.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.PlusMemberLockMaskView, defStyleAttr, 0
            )
            try {
                // 获取background属性
                val backgroundDrawable = typedArray.getDrawable(
                    R.styleable.PlusMemberLockMaskView_pm_lock_mask_background
                )
                
                // 如果有background，设置整个蒙版的背景
                if (backgroundDrawable != null) {
                    // Assigns the drawable to the whole mask, not to an inner child.
                    background = backgroundDrawable
                } else {
                    // 如果没有设置，默认使用透明背景
                    setBackgroundColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.transparent))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs in finally so the TypedArray is released even when reading the drawable
                // throws.
                typedArray.recycle()
            }
        }
    }
    
    override fun onFinishInflate() {
        super.onFinishInflate()
        
        // 1. 拦截整个View的点击事件，防止穿透
        click {
            // 空操作，仅拦截事件传递
        }
        
        // 2. 设置解锁按钮点击事件
        binding.tvMemberUnlock.click {
            // If the view's context is not a FragmentActivity, the tap is silently ignored.
            val activity = context as? FragmentActivity ?: return@click
            val repo = RepositoryProvider.getRepository(PlusMemberService.DEFAULT)
            
            // The result of isMemberLoaded is the only thing deciding between the member page and
            // the purchase page.
            if (repo.isMemberLoaded()) {
                // 已是会员
                val url = "https://sq.vendor.example/AIWeightManagement_v3/member/?hideNavbar=2"
                // Both branches pass the same value 45 as the last argument.
                WebViewNavigator.openMainForResult(activity, url, 45)
            } else {
                // 非会员, 购买
                val url = "https://sq.vendor.example/AIWeightManagement_v3/buyMember/?hideNavbar=2"
                WebViewNavigator.openMainForResult(activity, url, 45)
            }
        }
    }
}
