/*
 * Builds a shareable card around an image file. The file name in the path encodes the image's
 * pixel size. That size is used to scale the image to the screen width minus 64 dp while keeping
 * its aspect ratio. The image is loaded from a file Uri built against the top activity, and the
 * current user's avatar and name are shown with it. Everything happens in the constructor.
 */
package com.fenvatia.scale.ui.activity.main.share

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.UserManager
import app.loader.Loader as ShareView
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.view.AvatarView
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.FormatUtil

import java.io.File

class NewShareWeightDataView(context: Context, val path: String) : FrameLayout(context), ShareView {
    lateinit var layout: View

    lateinit var sdv_data: SimpleDraweeView
    lateinit var img_shareuser_head: AvatarView
    lateinit var tv_shareuser_name: TextView

    init {
        initView()
    }

    // 文件名形如 宽_高...，从中解析图片尺寸
    private fun parseImageSize(filePath: String): Point {
        // The first two underscore-separated parts of the file name must be integers; for example,
        // 1080_1920_a.jpg gives Point(1080, 1920). A name with fewer parts, or with an extension
        // right after the height as in 1080_1920.jpg, throws.
        val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
        val sizeStr = fileName.split("_")
        return Point(sizeStr[0].toInt(), sizeStr[1].toInt())
    }

    private fun initView() {
        layout =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.main_share_weight_data_view_new, this)
        sdv_data = layout.findViewById<SimpleDraweeView>(R.id.sdv_data)
        img_shareuser_head = layout.findViewById<AvatarView>(R.id.img_shareuser_head)
        tv_shareuser_name = layout.findViewById<TextView>(R.id.tv_shareuser_name)

        val userBase = UserManager.getInstance().getCurrentUser()

        val imgSize = parseImageSize(path)
        // The height keeps the aspect ratio: a 1080x1920 image at a width of 1000 px gives 1920 ×
        // 1000 / 1080 = 1777 after truncation.
        var imgWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 64f)
        var imgHeight = (imgSize.y * imgWidth / (imgSize.x * 1.0f)).toInt()

        val params = ConstraintLayout.LayoutParams(imgWidth, imgHeight)
        params.leftMargin = DensityUtil.dip2px(context, 16f)
        params.topMargin = DensityUtil.dip2px(context, 65f)

        // The size is written into the image view's existing layout params before the image is
        // set.
        sdv_data.layoutParams.width = imgWidth
        sdv_data.layoutParams.height = imgHeight
        // The file is turned into a Uri through FormatUtil using the activity on top of
        // ActivityStack.
        sdv_data.setImageURI(FormatUtil.getFileUri(ActivityStack.getInstance().getTopActivity(), File(path)))

        val imgRes =
            if (userBase.getSex() == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        img_shareuser_head.loadAvatarUrl(userBase.avatarUrl, imgRes)
        tv_shareuser_name.text = userBase.realName
    }

    override fun initData() {
    }

    override fun load() {
    }
}
