/*
 * A button layout that inflates its binding into itself and takes every touch in
 * dispatchTouchEvent. Each accepted ACTION_DOWN plays haptic feedback and then runs
 * checkRecordPermission. That check posts a LoginRequired event when the stored uid matches the
 * hard-coded value. It needs a live FragmentActivity on top of the stack. If RECORD_AUDIO is
 * already granted, it lets showVoiceViewListener.onVoiceClick fire. Otherwise it opens a consent
 * dialog whose confirm starts the runtime request. A refusal then shows a second dialog with more
 * detail. The voice callback fires only when the permission is already held at touch time, so
 * after granting it the user must tap again.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold.voice

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.fenvatia.haoqing.ui.ActivityStack

import app.permission.PermissionHelper
import app.permission.PermissionRequester
import app.util7.ResourceUtils
import app.util7.UserInfoUtil

import com.fenvatia.haoqing.app.databinding.ViewFlipFoldVoiceButtonBinding
import com.fenvatia.scale.R

import fold.FotaUpgradeEvents

import logging.Logger

import org.greenrobot.eventbus.EventBus

import voice.VoiceViewListener

class FlipFoldVoiceButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        ViewFlipFoldVoiceButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * 双击防抖上次点击时间戳
     */
    private var lastTouchTime: Long = 0

    /**
     * 语音界面显示监听
     */
    var showVoiceViewListener: VoiceViewListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Never calls super, so child views and the view's own click or touch listeners get no events;
     * returning true for every action keeps the rest of the gesture coming here.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            val now = System.currentTimeMillis()
            // Example: a DOWN at 1000 ms is accepted; a DOWN at 1300 ms is swallowed (300 < 500)
            // and does not move lastTouchTime, so a DOWN at 1550 ms is accepted again.
            if (now - lastTouchTime < TAP_DEBOUNCE_MS) {
                return true
            }
            lastTouchTime = now
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // When this returns false, a login event or permission dialog has been triggered
            // instead, and this tap produces no voice click.
            if (checkRecordPermission()) {
                showVoiceViewListener?.onVoiceClick()
            }
        }
        return true
    }

    /**
     * 请求麦克风权限
     */
    @SuppressLint("CheckResult")
    private fun requestRecordPermission(requester: PermissionRequester, activity: Activity) {
        // The boolean emitted is the grant result; on refusal a description dialog is shown. The
        // cast holds because this is only called with an activity already checked to be a
        // FragmentActivity.
        requester.request(Manifest.permission.RECORD_AUDIO).subscribe {
            Logger.log("\u9ea6\u514b\u98ce\u6743\u9650\uff1a$it")
            if (!it) {
                // 未授权，显示弹框
                PermissionHelper.showFlipFoldDescDialog(
                    (activity as FragmentActivity).supportFragmentManager,
                    ResourceUtils.getString(R.string.permission_record_audio_open_title),
                    ResourceUtils.getString(R.string.permission_record_audio_open_desc)
                )
            }
        }
    }

    /**
     * 校验麦克风权限
     * @return 是否授权
     */
    @SuppressLint("CheckResult")
    fun checkRecordPermission(): Boolean {
        // Returns true only when every check below passes; each false path either posts an event,
        // shows a dialog or does nothing when no usable activity exists.
        if (UserInfoUtil.getInstance()
            .storedUId == 199999999
        ) {
            // 未登录
            EventBus.getDefault().post(FotaUpgradeEvents.LoginRequired())
            return false
        }

        // 拿到当前页面
        val activity = ActivityStack.getInstance().topActivity ?: return false
        // A null, finishing or non-FragmentActivity top activity returns false with no dialog,
        // since the dialogs need a supportFragmentManager.
        if (activity.isFinishing || activity !is FragmentActivity) return false

        val requester = PermissionRequester(activity)
        if (requester.isGranted(Manifest.permission.RECORD_AUDIO)) {
            return true
        }

        // 未授权，显示弹框请求权限
        PermissionHelper.showFlipFoldDialog(
            activity.supportFragmentManager,
            ResourceUtils.getString(R.string.permission_record_audio_request_title),
            ResourceUtils.getString(R.string.permission_record_audio_request_desc),
            ResourceUtils.getString(R.string.agree_request_permission),
            ResourceUtils.getString(R.string.cancel_request_permission),
            {
                // 确定，请求权限
                requestRecordPermission(requester, activity)
            },
            null
        )
        // Returns false even though the dialog is up; any grant happens later and asynchronously.
        return false
    }

    companion object {
        /**
         * Minimum gap between two accepted ACTION_DOWN events, in milliseconds.
         */
        private const val TAP_DEBOUNCE_MS = 500L
    }
}
