/*
 * Pairs a food-detail view with its presenter. loadFoodDetail takes a food id. The view can
 * display a detail bean and picture info, and the picture info may be null.
 */
package com.fenvatia.haoqing.health.diet.detail

import android.content.Context
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.bean.FoodPictureInfoBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class FoodDetailContract {

    interface View2 {

        val context: Context

        fun showFoodDetailUI(foodDetail: FoodDetailBean)

        fun showFoodPictureInfo(pictureInfo: FoodPictureInfoBean?)
    }

    interface Presenter: IBasePresenter {
        fun  loadFoodDetail(foodId: Int)
    }

}
