/*
 * Binds Sport items into plan rows: the name, an intro line built by SportTextUtils from duration,
 * level and fatBurning, and a logo image.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import appcontext.AppContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.locator.SportTextUtils
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class VelroNoPlanSportAdapter : BaseQuickAdapter<Sport, BaseViewHolder> (
	R.layout.item_weight_target_plan_sport
) {
	override fun convert(holder: BaseViewHolder, item: Sport) {
		holder.setText(R.id.tv_sport_name, item.name)
			.setText(R.id.tv_sport_plan_item_intro,
				SportTextUtils.describeRun(
					context,
					item.duration,
					item.level,
					item.fatBurning)
			)

		// The image is resized to the full screen width, read from the app context on every bind,
		// not to a fixed cached width.
		holder.getView<ImageDraweeView>(R.id.iv_course_logo)
			.loadImageResized(item.imgUrl,
				DensityUtils.getScreenWidth(
					AppContextHolder.getContext()
				)
			)
	}

}
