/*
 * Builds a share card view for a weight-data image: it inflates its layout into this FrameLayout,
 * shows the given bitmap, loads the current user's avatar and writes their real name. All of this
 * runs once, from the constructor, so the bitmap and user passed in are the only data shown. The
 * Loader callbacks are empty and add nothing to the view.
 */
package com.fenvatia.haoqing.ui.activity.main.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.scale.databinding.MainShareWeightDataViewNewBinding
import com.fenvatia.haoqing.ui.view.AvatarView

import app.loader.Loader

class NewShareWeightDataView(context: Context, val bitmap: Bitmap, val currentUser: UserBase) :
    FrameLayout(context),
    Loader {

    lateinit var sdv_data: SimpleDraweeView
    lateinit var img_shareuser_head: AvatarView
    lateinit var tv_shareuser_name: TextView
    lateinit var layout: View

    init {
        initViews()
    }

    private fun initViews() {
        // Passing this as parent with attachToRoot true makes the inflated layout a child of this
        // FrameLayout, and the fields below must be set before any of them is used.
        val binding = MainShareWeightDataViewNewBinding.inflate(LayoutInflater.from(context), this, true)
        sdv_data = binding.sdvData
        img_shareuser_head = binding.imgShareuserHead
        tv_shareuser_name = binding.tvShareuserName
        sdv_data.setImageBitmap(bitmap)
        // A sex value of 1 picks the male background as the avatar fallback, and every other value
        // picks the female one.
        img_shareuser_head.loadAvatar(currentUser.avatarUrl, if (currentUser.sex.toInt() == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg)
        tv_shareuser_name.text = currentUser.realName
    }

    override fun initData() {
    }

    override fun load() {
    }

    /**
     * Reads the width and height encoded as "width_height" after the last '/' of the path.
     */
    fun parseSizeFromPath(path: String): Point {
        // For "a/b/640_480" the last '/' gives "640_480", which splits into Point(640, 480); with
        // no '/' the index is -1 and the whole string is parsed, and a missing '_' or a non-number
        // throws.
        val index = path.lastIndexOf("/")
        val size = path.substring(index + 1)
        val strs = size.split("_")
        return Point(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]))
    }
}
