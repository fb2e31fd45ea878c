package com.fenvatia.haoqing.statistics.sport

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.date.DensityUtils
import app.loader.Loader
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.statistics.databinding.StatisticsSportRopeShareViewNewBinding
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.DateType
import com.fenvatia.lib.application.BaseApplication

class StatisticsSportRopeShareView(
    context: Context, val data: Bundle,
    val datetype: DateType,
    val sportType: StatisticsSportType
) : FrameLayout(context), Loader {
    lateinit var vb: StatisticsSportRopeShareViewNewBinding
    lateinit var itemView: View

    init {
        initBinding()
    }

    private fun initBinding() {
        vb = StatisticsSportRopeShareViewNewBinding.inflate(LayoutInflater.from(context), this, true)
        val boldTypeface = FontCache.getBoldTypeface(BaseApplication.mContext)
        vb.tvCurrentValue.setTypeface(boldTypeface)
        vb.tvValue1.setTypeface(boldTypeface)
        vb.tvValue2.setTypeface(boldTypeface)
        vb.tvValue3.setTypeface(boldTypeface)
        vb.tvValue21.setTypeface(boldTypeface)
        vb.tvValue22.setTypeface(boldTypeface)

        setupLayout()
        bindUserInfo()
        bindShareData()
    }

    override fun initData() {}

    private fun bindShareData() {
        if (data.containsKey("date")) {
            vb.tvDate.setText(data.getString("date"))
        }
        vb.tvCurrentValue.setText(data.getString("zero"))
        vb.tvValue1.setText(data.getString("one"))
        vb.tvValue2.setText(data.getString("two"))
        vb.tvValue3.setText(data.getString("three"))
        vb.tvValue21.setText(data.getString("four"))
        vb.tvValue22.setText(data.getString("five", "0"))
    }

    override fun load() {
    }

    fun bindUserInfo() {
        val userBase = UserInfoUtil.getInstance().currentUser
        val sexImgResId =
            if (userBase.getSex().toInt() == 1) {
                R.drawable.setting_male_bg
            } else {
                R.drawable.setting_female_bg
            }
        vb.imgShareuserHead.loadImage(userBase.getAvatarUrl(), sexImgResId)
        vb.tvShareuserName.setText(userBase.getRealName())
    }

    fun setupLayout() {
        val screenWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 16f * 2)

        val params = LayoutParams(screenWidth, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        params.leftMargin = DensityUtils.dp2px(context, 16f)
        params.rightMargin = DensityUtils.dp2px(context, 16f)
        vb.clRoot.layoutParams = params
        if (datetype == DateType.WEEK || datetype == DateType.MONTH || datetype == DateType.YEAR) {
            vb.tvValueDesc3.text =
                ResourceUtils.getString(com.fenvatia.haoqing.statistics.R.string.statistics_training_date_title)
            vb.tvValueDesc21.text = ResourceUtils.getString(com.fenvatia.haoqing.statistics.R.string.statistics_count_title)
            vb.tvValueDesc22.text = ResourceUtils.getString(com.fenvatia.haoqing.statistics.R.string.statistics_max_single_day)
        } else if (datetype == DateType.TOTAL) {
            vb.tvValueDesc1.text = ResourceUtils.getString(com.fenvatia.haoqing.statistics.R.string.statistics_adduptime_title)
            vb.tvValueDesc3.text = ResourceUtils.getString(com.fenvatia.haoqing.statistics.R.string.statistics_addup_days)
            vb.tvValueDesc21.text = ResourceUtils.getString(com.fenvatia.haoqing.statistics.R.string.statistics_addup_train_nums)
        } else if (datetype == DateType.DAY) {
            vb.tvValue22.visibility = GONE
            vb.tvValueDesc22.visibility = GONE
        }
    }


}
