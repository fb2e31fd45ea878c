/*
 * Text view that, once bindClickListener has been called, runs a chain of checks on each click:
 * Bluetooth, then GPS, then location permission. Each passed check leads to the next. When all of
 * them pass, a BleCheckStateEvent with TYPE_DEFAULT is posted on EventBus. Dialogs are shown on
 * the current activity from ActivityStack, not on the view's own context.
 */
package com.fenvatia.scale.ui.activity.main.measure.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.utils.common.GpsUtils
import com.fenvatia.scale.scale.api.ble.scale.EnumBleCheckState
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import app.dialog.GpsDialogFragment
import com.fenvatia.scale.ui.dialog.PermissionDialogBuilder
import org.greenrobot.eventbus.EventBus
import app.registry.ServiceRegistry
import unnamed.BleEvents
import unnamed.LocationUtils
import logging.Logger
import unnamed.PermissionHelper

class PremissionTextView : AppCompatTextView {
    lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        initContext(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initContext(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        initContext(context, attrs)
    }

    private fun initContext(context: Context, attrs: AttributeSet?) {
        mContext = context


    }

    fun bindClickListener() {
        // When Bluetooth is off, the click only tries to enable it and stops there; the GPS and
        // permission checks run on a later click, once Bluetooth is on.
        setOnClickListener { if (!BleManager.getInstance().isBluetoothEnabled()) {

            try {
                BleManager.getInstance().enableBluetooth()
            } catch (e: Exception) {
                Logger.e("PremissionTextView", "开启蓝牙异常 ：${e.message}")
            }
        } else {//已打开蓝牙
            // No step runs when there is no current activity or it is finishing.
            val activity: Activity? = ActivityStack.getInstance().currentActivity()
            activity?.let {
                if (it.isFinishing) {
                    return@setOnClickListener
                }
                try {
                    if (!GpsUtils.isGpsEnabled(context)) {
                        var gpsDialog = GpsDialogFragment()
                        gpsDialog.setShowDescription(true)
                        gpsDialog.setDescription(MainApplication.mContext.getString(R.string.permission_location_switch_desc))
                        // The activity is cast to YmBasicActivity to get its fragment manager; any
                        // exception thrown in this block is caught below and only printed.
                        gpsDialog.show(
                            (activity as YmBasicActivity)
                                .supportFragmentManager, "GpsDialogFragment"
                        )
                        // The dialog cannot be cancelled, so confirming it is the path that leads
                        // on to the permission check.
                        gpsDialog.setCancelable(false)
                        gpsDialog.setOnConfirmListener {
                            // The permission check runs 500 ms after confirmation rather than
                            // immediately.
                            recheckPermissionDelayed(this)
                        }
                    } else {
                        // GPS已开启，检查权限
                        checkPermissionAndShowDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } }
    }

    /**
     * 重新检查权限并显示权限对话框（带延迟）
     */
    private fun recheckPermissionDelayed(view: View) {
        ActivityStack.getInstance().postDelayed({
            recheckPermission(view)
        }, 500)
    }

    /**
     * 重新检查权限并显示权限对话框
     */
    private fun recheckPermission(view: View) {
        checkPermissionAndShowDialog()
    }

    /**
     * 检查权限并显示权限申请对话框
     */
    private fun checkPermissionAndShowDialog() {
        // If location permission is already granted, no dialog is shown and the event is posted at
        // once.
        if (!LocationUtils.hasLocationPermission(context)) {
            val act = ActivityStack.getInstance().currentActivity()
            act?.let {
                if (it.isFinishing) {
                    return
                }
                PermissionDialogBuilder.create(
                    it,
                    resources.getString(R.string.permission_dialog_title_scale),
                    resources.getString(R.string.permission_dialog_desc)
                ).setNegativeButton(resources.getString(R.string.permission_dialog_no_scale),
                    DialogInterface.OnClickListener { dialog, which ->
                        ServiceRegistry.getInstance().getConfig().setHasScale(false)
                        dialog.dismiss()
                    })
                    .setPositiveButton(
                        resources.getString(R.string.permission_dialog_go_permiss),
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                            // Accepting requests fine location. A grant posts the same event as
                            // the already-granted branch, and a denial opens the app's permission
                            // settings.
                            PermissionHelper(it as FragmentActivity?)
                                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe { permiss ->
                                    if (permiss) {
                                        EventBus.getDefault().post(
                                            BleEvents.BleCheckStateEvent(
                                                EnumBleCheckState.TYPE_DEFAULT
                                            )
                                        )
                                    } else {
                                        LocationUtils.openPermissionSettings(it)
                                    }
                                }
                        })
                    .setOutsideCancelable(true)
                    .show()
            }
        } else {
            // 权限已授予
            EventBus.getDefault().post(BleEvents.BleCheckStateEvent(EnumBleCheckState.TYPE_DEFAULT))
        }
    }
}
