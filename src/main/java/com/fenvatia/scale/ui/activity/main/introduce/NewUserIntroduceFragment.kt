/*
 * Shows a new-user introduction page for one usage target, chosen by a fragment argument, with a
 * two-colour title, a background image and a description. Targets other than weight show a fixed
 * description taken from string arrays. The weight target moves the description down and asks the
 * network for user-count and age wording, and it falls back to default wording if that fails. The
 * subscription's Disposable is kept in a field so that onDestroyView can cancel a pending request
 * and close the loading dialog.
 */
package com.fenvatia.scale.ui.activity.main.introduce

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.FragmentNewUserIntroduceBinding
import com.fenvatia.scale.expendfunction.appendSpannedText
import com.fenvatia.scale.ui.activity.YmBasicActivity
import com.fenvatia.scale.ui.activity.main.usetarget.UseAppTargetEnum
import com.fenvatia.scale.ui.activity.newtarge.bean.NewUserTargetPlanIntroduceBean
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetModel
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.utils.common.DensityUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class NewUserIntroduceFragment : BaseFragment2<BasePresenter, FragmentNewUserIntroduceBinding>() {

    /**
     * Holds the pending request. It is set in onSubscribe, cleared in onError and onComplete, and
     * disposed in onDestroyView only while it is still non-null.
     */
    private var introduceDisposable: Disposable? = null

    /**
     * Read once, on first use. A missing argument, or one that is not a UseAppTargetEnum, falls
     * back to the weight target. For example, a fragment built with the no-argument constructor
     * shows the weight page.
     */
    private val type by lazy {
        arguments?.getSerializable(introduceTypeKey) as? UseAppTargetEnum ?: UseAppTargetEnum.APP_TARGET_WEIGHT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userBase = UserManager.getInstance().getCurrentUser()
        // Sex 1 picks the male wording and any other value picks the female wording. The result is
        // used only in the successful network description.
        val sexStr = if (userBase.sex == 1) {
            ResourceUtils.getString(R.string.new_user_introduce_weight_title_male)
        } else {
            ResourceUtils.getString(R.string.new_user_introduce_weight_title_female)
        }
        // 标题，图片，描述的内容
        val titleList = resources.getStringArray(R.array.new_user_introduce_title_pre)
        val titleAfter = resources.getStringArray(R.array.new_user_introduce_title_after)
        val titleDesc = resources.getStringArray(R.array.new_user_introduce_title_desc)
        // Each target maps to a drawable and a (title prefix, highlighted title part, description)
        // triple. The triple comes from the same index of three string arrays, so each array needs
        // at least four entries or the indexing throws.
        val introduceMap = hashMapOf<UseAppTargetEnum, Pair<Int, Triple<String, String, String>>>()
        introduceMap[UseAppTargetEnum.APP_TARGET_WEIGHT] = Pair(
            if (userBase.sex == 1) {
                R.drawable.new_user_introduce_weight_male
            } else {
                R.drawable.new_user_introduce_weight_female
            },
            Triple(titleList[0], titleAfter[0], titleDesc[0]))
        introduceMap[UseAppTargetEnum.APP_TARGET_DIET] = Pair(R.drawable.new_user_introduce_food, Triple(titleList[1], titleAfter[1], titleDesc[1]))
        introduceMap[UseAppTargetEnum.APP_TARGET_SPORT] = Pair(R.drawable.new_user_introduce_sport, Triple(titleList[2], titleAfter[2], titleDesc[2]))
        introduceMap[UseAppTargetEnum.APP_TARGET_PRODUCT] = Pair(R.drawable.new_user_introduce_device, Triple(titleList[3], titleAfter[3], titleDesc[3]))
        // 设置图片和描述
        val useTargetItem = introduceMap[type] ?: return
        // Both parts are appended to the same TextView, so this call order fixes the reading
        // order: the theme-coloured prefix comes first, then the blue highlight.
        binding.titleTv?.appendSpannedText(useTargetItem.second.first, ResourceUtils.getColor(R.color.theme_text_color))
        binding.titleTv?.appendSpannedText(useTargetItem.second.second, ResourceUtils.getColor(R.color.new_text_blue))
        binding.bgImg?.setImageResource(useTargetItem.first)
        // Only the weight target goes on to the network request. The other targets show the array
        // description and stop here.
        if (type != UseAppTargetEnum.APP_TARGET_WEIGHT) {
            binding.descTv?.text = useTargetItem.second.third
            return
        }
        // 设置描述
        val topMargin = DensityUtil.dip2px(MainApplication.mContext, 180f)
        (binding.descTv?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            this.topMargin = topMargin
            binding.descTv?.layoutParams = this
        }
        // The request is keyed by the current user's age and sex.
        NewTargetModel().getNewUserTargetPlanIntroduce(userBase.age, userBase.sex)
            .subscribe(object : Observer<HttpResponse<NewUserTargetPlanIntroduceBean>> {

                override fun onSubscribe(d: Disposable) {
                    // The Disposable is stored before any result arrives, so onDestroyView can
                    // cancel the request while it is still loading.
                    introduceDisposable = d
                    // 显示加载框
                    (activity as? YmBasicActivity)?.showLoadDialog(false)
                }

                override fun onNext(response: HttpResponse<NewUserTargetPlanIntroduceBean>) {
                    (activity as? YmBasicActivity)?.hideLoadDialog()
                    // On success the text reads desc_1, user count, desc_2, then optionally the
                    // age text and desc_3, then the sex wording and desc_4. Numbers are drawn at
                    // 28sp in the FontUtils typeface and joining words at 15sp in
                    // theme_text_color_50.
                    val descStr = ResourceUtils.getString(R.string.new_user_introduce_weight_title_desc_1)
                    val descStartStr =
                        ResourceUtils.getString(R.string.new_user_introduce_weight_title_desc_2)
                    val middleStr = ResourceUtils.getString(R.string.new_user_introduce_weight_title_desc_3)
                    val endStr = ResourceUtils.getString(R.string.new_user_introduce_weight_title_desc_4)
                    // If the response check fails, the default wording of onError is shown.
                    if (response.checkIsAskSuccess(false)) {
                        // 设置用户数量
                        binding.descTv?.appendSpannedText(descStr, ResourceUtils.getColor(R.color.theme_text_color_50), 15f)
                            ?.appendSpannedText(" ",  textSize = 28f)
                            ?.appendSpannedText(response.data.userNum.toString(), ResourceUtils.getColor(R.color.theme_text_color), 28f, FontUtils.getTypeface(context))
                            ?.appendSpannedText(" ",  textSize = 28f)
                            ?.appendSpannedText(
                                descStartStr,
                                ResourceUtils.getColor(R.color.theme_text_color_50),
                                15f
                            )
                        // 设置年龄
                        if (!response.data.ageTxt.isBlank()) {
                            // This block runs only when ageTxt is not blank; otherwise the text
                            // goes straight to the sex wording. The 28sp spaces around the age
                            // match the gap used around the large digits.
                            binding.descTv?.appendSpannedText(" ",  textSize = 28f)
                                ?.appendSpannedText(
                                    response.data.ageTxt
                                    , ResourceUtils.getColor(R.color.theme_text_color), 28f, FontUtils.getTypeface(context))
                                ?.appendSpannedText(" ",  textSize = 14f)
                                ?.appendSpannedText(
                                    middleStr,
                                    ResourceUtils.getColor(R.color.theme_text_color_50),
                                    15f
                                )
                        }
                        // 设置性别
                        binding.descTv?.appendSpannedText(sexStr, ResourceUtils.getColor(R.color.theme_text_color_50), 15f)
                            ?.appendSpannedText(endStr, ResourceUtils.getColor(R.color.theme_text_color_50), 15f)
                    } else {
                        // A failed response check takes the same default wording as a network
                        // error. The exception only routes control there and is never shown.
                        onError(IllegalStateException())
                    }
                }

                override fun onError(e: Throwable) {
                    // Clearing the field means onDestroyView will not dispose a stream that has
                    // already ended.
                    introduceDisposable = null
                    (activity as? YmBasicActivity)?.hideLoadDialog()
                    // 设置描述
                    val descStr = ResourceUtils.getString(R.string.new_user_introduce_weight_title_def_desc_1)
                    val descStartStr =
                        ResourceUtils.getString(R.string.new_user_introduce_weight_title_def_desc_2)
                    val middleStr = ResourceUtils.getString(R.string.new_user_introduce_weight_title_def_desc_3)
                    // The default wording is three appended pieces: def_desc_1 and def_desc_3 at
                    // 14sp, with def_desc_2 between them at 28sp in the FontUtils typeface.
                    binding.descTv?.appendSpannedText(descStr, ResourceUtils.getColor(R.color.theme_text_color_50), 14f)
                        ?.appendSpannedText(descStartStr, ResourceUtils.getColor(R.color.theme_text_color), 28f, FontUtils.getTypeface(context))
                        ?.appendSpannedText(middleStr, ResourceUtils.getColor(R.color.theme_text_color_50), 14f)
                }

                override fun onComplete() {
                    // Same reason as in onError: a finished stream needs no disposal later.
                    introduceDisposable = null
                }
            })
    }

    override fun onDestroyView() {
        // A non-null field means the request is still pending. Disposing it stops further
        // callbacks into the destroyed view, and the dialog is closed here because onNext or
        // onError will no longer close it.
        introduceDisposable?.let {
            it.dispose()
            (activity as? YmBasicActivity)?.hideLoadDialog()
        }
        // Reset so that a recreated view starts with no leftover subscription.
        introduceDisposable = null
        super.onDestroyView()
    }

    companion object {
        private const val introduceTypeKey = "key_introduce_type"

        /**
         * Stores the target as a Serializable under the same key that `type` reads back.
         */
        fun newInstance(type: UseAppTargetEnum): NewUserIntroduceFragment {
            val fragment = NewUserIntroduceFragment()
            val bundle = Bundle()
            bundle.putSerializable(introduceTypeKey, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
