/*
 * Shows a settings screen with a switch that turns personalized recommended ads on or off, plus a
 * description whose appended intro text opens a web page when tapped. onCreate makes the status
 * bar full-screen and transparent, then calls loadPersonalRecommendState. That method reads the
 * stored flag from AdParamsHelper.PlacementHolder, sets the switch, attaches the change listener
 * and builds the clickable text. Only toggles the user actually presses reach
 * savePersonalRecommendAd, which writes the flag back to the same holder.
 */
package com.fenvatia.haoqing.ui.activity.setting.personalized

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.AdParamsHelper
import com.fenvatia.haoqing.app.databinding.ActivitySettingPersonalRecommendBinding
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.scale.R

import app.base.BaseViewModel
import app.routing.WebViewNavigator
import app.util7.ResourceUtils
import app.util7.StatusBarUtils

@Route(path = "/appmodule/activity/personalizedSetting")
class PersonalSettingActivity :
    BaseMvvmViewBindingActivity<BaseViewModel, ActivitySettingPersonalRecommendBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        loadPersonalRecommendState()
    }

    fun savePersonalRecommendAd(open: Boolean) {
        // 存储开关状态
        AdParamsHelper.PlacementHolder.setPersonalRecommendAdOpen(open)
    }

    fun loadPersonalRecommendState() {
        val isOpen = AdParamsHelper.PlacementHolder.isPersonalRecommendAdOpen()
        // The switch is set before the listener is attached, so loading the stored state does not
        // trigger a save.
        binding.switchOpenPersonalRecommendAd.isChecked = isOpen

        binding.switchOpenPersonalRecommendAd.setOnCheckedChangeListener { buttonView, isChecked ->
            // 只处理用户手动切换
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            // 保存新状态
            savePersonalRecommendAd(isChecked)
        }

        // 设置介绍文字可点击并跳转网页
        try {
            val sb = SpannableStringBuilder()
            val desc = ResourceUtils.getString(R.string.setting_personalized_recommend_ad_desc)
            val intro = ResourceUtils.getString(R.string.setting_personalized_recommend_ad_intro)
            sb.append(desc).append(intro)
            // indexOf returns the first match, so if desc already contains the intro text, the
            // span lands inside desc rather than on the appended tail; for example, desc "abc" and
            // intro "de" give start 3 and end 5.
            val start = sb.indexOf(intro)
            val end = start + intro.length
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewNavigator.openMainWithType(
                        this@PersonalSettingActivity,
                        "https://knowledge.example/page/202603/d5514100c19b47b88de009a01d093b1e.html",
                        0
                    )
                }

                // The link is drawn underlined in theme blue, and the ForegroundColorSpan below
                // paints the same range in the same color.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                    ds.color = ResourceUtils.getAppColor(R.color.new_theme_blue)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(ForegroundColorSpan(ResourceUtils.getAppColor(R.color.new_theme_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvPersonalRecommendAdClose.text = sb
            // The transparent highlight hides the press background that LinkMovementMethod would
            // otherwise draw over the tapped span.
            binding.tvPersonalRecommendAdClose.highlightColor = android.graphics.Color.TRANSPARENT
            // Without LinkMovementMethod, the TextView would not route taps to
            // ClickableSpan.onClick.
            binding.tvPersonalRecommendAdClose.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Throwable) {
            // 设置失败时忽略
        }
    }
}
