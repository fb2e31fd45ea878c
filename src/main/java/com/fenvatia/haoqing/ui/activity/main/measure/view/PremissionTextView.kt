/*
 * A text view that, once bindClickListener has been called, requests the scale device permission
 * from the top activity on each accepted click. Taps that count as rapid repeats are ignored. When
 * the permission result arrives as true on the main thread, it posts a BleCheckResult carrying
 * TYPE_DEFAULT on the default EventBus. Nothing is posted for a false or null result.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.ui.ActivityStack
import app.scale.config.ScaleModels.BleCheckResult
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import app.util7.TouchAreaHelper

class PremissionTextView : AppCompatTextView {
    lateinit var mContext: Context

    constructor(context: Context) : super(context) {
                initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
                initView(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
                initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        mContext = context
    }

    fun requestScalePermission() {
        // The permission request needs the top activity as a FragmentActivity, not this view's own
        // context.
        var activity = ActivityStack.getInstance().getTopActivity() as FragmentActivity
        activity?.let {
                        // The Boolean result is moved to the main thread before postBleCheckState
                        // runs, so subscribers receive the event posted from there.
                        BlePermissionUtils.requestPermissionForDevice(it, EnumDevicePermission.PERMISSION_SCALE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { postBleCheckState(it) }
        }
    }

    private fun postBleCheckState(isAllowPermission: Boolean?) {
        // Comparing with true makes both null and false post nothing.
        if (isAllowPermission == true) {
                        EventBus.getDefault().post(BleCheckResult(EnumBleCheckState.TYPE_DEFAULT))
        }
    }

    /**
     * Until this is called the view has no click handling, so tapping it requests nothing.
     */
    fun bindClickListener() {
        setOnClickListener(
            loginOnClick()
        )
    }

    private fun loginOnClick() =
        OnClickListener {
            // Clicks that TouchAreaHelper reports as rapid repeats for this view's id are dropped
            // before any permission request starts.
            if (!TouchAreaHelper.isRapidRepeat(it.id)) {
                requestScalePermission()
            }
        }
}
