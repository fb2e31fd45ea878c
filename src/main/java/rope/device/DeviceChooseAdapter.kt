/*
 * Lists devices as rows with an image, a name and a product label. Tapping a row requests rope
 * permission; if it is granted, the connect screen opens with item.macNo and the current activity
 * is closed. The name line shows the nickname when set, otherwise the product name. The describe
 * line shows the product name and is hidden when there is no nickname, so the product name is not
 * shown twice.
 */
package rope.device

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bridge.RopeBridgeConnectActivity
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import schedulers.RxSchedulers
import display.DensityUtil
import com.fenvatia.haoqing.ui.ActivityStack

class DeviceChooseAdapter :BaseQuickAdapter<DeviceCommonBean, BaseViewHolder>(R.layout.item_rope_bridge_choose) {
    override fun convert(holder: BaseViewHolder, item: DeviceCommonBean) {
        // A new listener is set on every bind, so it always captures this row's item. The request
        // uses whatever activity is on top of the stack, cast to FragmentActivity.
        holder.itemView.setOnClickListener {
            BlePermissionUtils.requestPermissionForDevice(
                ActivityStack.getInstance().currentActivity as FragmentActivity,
                EnumDevicePermission.PERMISSION_ROPE
            ).observeOn(RxSchedulers.main()).subscribe {
                // Only a true result continues; on false nothing happens. The current activity is
                // finished after the connect screen is started.
                if (it) {
                    RopeBridgeConnectActivity.start(context, item.macNo)
                    ActivityStack.getInstance().currentActivity?.finish()
                }
            }
        }
        holder.setGone(R.id.describeTv, TextUtils.isEmpty(item.nickName))
        holder.setText(R.id.nameTv, if (TextUtils.isEmpty(item.nickName)) item.productName else item.nickName)
        holder.setText(R.id.describeTv, item.productName)
        val imgView = holder.getView<ImageDraweeView>(R.id.deviceImg)
        // The image is loaded resized to 46 dp converted to pixels.
        imgView.loadImageResized(item.bigImgUrl, DensityUtil.dp2px(46f))
    }
}
