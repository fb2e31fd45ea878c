/*
 * Builds the flip-fold guide pages and publishes them through LiveData. loadGuides pairs each
 * index of two string arrays with a fixed image and background, then sets the list. guidesData
 * exposes it read-only, and observers get nothing until loadGuides runs.
 */
package com.fenvatia.haoqing.ui.activity.flip.guide

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.scale.R

/**
 * 翻折新手引导 ViewModel。
 *
 * 从 [R.array.new_user_introduce_title_pre] 与 [R.array.new_user_introduce_title_after]
 * 组装 4 页引导内容，配合对应的引导配图、背景图。
 */
class FlipFoldGuideViewModel : BaseViewModel() {

    private val guides = MutableLiveData<List<FlipFoldGuideBean>>()

    val guidesData: LiveData<List<FlipFoldGuideBean>>
        get() = guides

    fun loadGuides() {
        val prefixArr = AppContextHolder.getApplication().resources
            .getStringArray(R.array.new_user_introduce_title_pre)
        val suffixArr = AppContextHolder.getApplication().resources
            .getStringArray(R.array.new_user_introduce_title_after)

        val list = mutableListOf<FlipFoldGuideBean>()

        @DrawableRes
        val images = intArrayOf(
            R.drawable.ic_flip_fold_guide_weight,
            R.drawable.ic_flip_fold_guide_food,
            R.drawable.ic_flip_fold_guide_sport,
            R.drawable.ic_flip_fold_guide_device,
        )
        // The backgrounds alternate: pages 0 and 2 use bg_1, and pages 1 and 3 use bg_2. This
        // array must be at least as long as images, because the loop indexes both.
        @DrawableRes
        val backgrounds = intArrayOf(
            R.drawable.new_user_introduce_bg_1,
            R.drawable.new_user_introduce_bg_2,
            R.drawable.new_user_introduce_bg_1,
            R.drawable.new_user_introduce_bg_2,
        )
        // The page count follows images, not the string arrays. With 4 images and a 3-entry prefix
        // array, page 3 gets an empty prefix through getOrElse, and any extra strings are ignored.
        for (i in images.indices) {
            list.add(
                FlipFoldGuideBean(
                    guidePrefixText = prefixArr.getOrElse(i) { "" },
                    guideSuffixText = suffixArr.getOrElse(i) { "" },
                    guideImage = images[i],
                    guideBackground = backgrounds[i],
                )
            )
        }
        // Setting value rather than posting requires a main-thread caller, and each call replaces
        // the whole list.
        guides.value = list
    }
}
