/*
 * Binds each rope device entry to a list row and, on tap, asks for rope Bluetooth permission from
 * the topmost activity before opening the connect screen for that device's MAC. Rows show the
 * nickname as the title when one is set, with the product name beneath it; otherwise the product
 * name becomes the title and the second line is hidden.
 */
package com.fenvatia.haoqing.dralerex.bridge.adapter

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bridge.RopeBridgeConnectActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class RopeBridgeChooseAdapter() :
    BaseQuickAdapter<DeviceCommonBean, BaseViewHolder>(R.layout.item_rope_bridge_choose) {
    override fun convert(holder: BaseViewHolder, item: DeviceCommonBean) {
        holder.itemView.setOnClickListener {
            // The top activity is cast to FragmentActivity, so this adapter must be shown inside
            // one, and the permission result is handled on the main thread.
            BlePermissionUtils.requestPermission(
                ActivityStack.getInstance().topActivity as FragmentActivity,
                EnumDevicePermission.PERMISSION_ROPE
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        RopeBridgeConnectActivity.start(
                            context,
                            item.macNo,
                        )
                        // Finishes whatever the stack reports as the top activity once the connect
                        // screen is launched; a denied permission does nothing.
                        ActivityStack.getInstance().topActivity?.finish()
                    }
                }
        }
        // The product-name line is hidden when no nickname is set; null counts as empty.
        holder.setGone(R.id.describeTv, TextUtils.isEmpty(item.nickName))
        holder.setText(
            R.id.nameTv,
            if (TextUtils.isEmpty(item.nickName)) item.productName else item.nickName
        )
        holder.setText(R.id.describeTv, item.productName)
        (holder.getView(R.id.deviceImg) as ImageDraweeView).loadImageResized(
            item.bigImgUrl,
            DensityUtils.dip2px(46f)
        )
    }
}
