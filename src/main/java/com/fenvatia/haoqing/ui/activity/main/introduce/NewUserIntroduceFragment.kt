/*
 * Shows an introduction screen for one app target type, taken from the fragment arguments: a
 * background image, a two-colour title and a description. For the weight type it requests a user
 * count and an age text for the current user's age and sex, shows a loading dialog, and builds a
 * styled description from the result, or a fallback text on failure. The response fields
 * loadSuccess, userNum and ageTxt are kept so that resetScreenLayoutParams can rebuild the
 * description at new text sizes. titlePair must be set in onViewCreated before updateTitle draws
 * anything.
 */
package com.fenvatia.haoqing.ui.activity.main.introduce

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.fenvatia.haoqing.expendfunction.appendStyledText
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import observer.HttpObserver
import com.fenvatia.haoqing.app.databinding.FragmentNewUserIntroduceBinding
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.activity.main.usetarget.UseAppTargetEnum
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewUserTargetPlanIntroduceBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.scale.R
import io.reactivex.disposables.Disposable

/**
 * 描述：新用户引导页面
 *
 */
class NewUserIntroduceFragment
    : BaseMVPViewBindingFragment<BasePresenter2, FragmentNewUserIntroduceBinding>() {

    // Falls back to the weight type when the argument is missing or is not a UseAppTargetEnum, so
    // a fragment built without newInstance takes the network path.
    private val introduceType: UseAppTargetEnum by lazy {
        createIntroduceType()
    }

    // Stays 0 until a successful response; it is shown as the bold number in the weight
    // description.
    private var userNum = 0
    // Read once on first use, so later changes to the current user are not seen; a sex value of 1
    // selects the male image and text, and any other value selects the female ones.
    private val userBase: UserBase by lazy {
        createUserBase()
    }

    // Chooses between showWeightDesc and showErrorDesc on a resize; it is false while loading, so
    // a resize during the request shows the fallback text until the response arrives.
    private var loadSuccess = false

    // Non-null only while the request is pending, because onNext and onError clear it;
    // onDestroyView uses this to hide the dialog only when loading is still open.
    private var introduceDisposable: Disposable? = null

    // Holds the image resource and (title start, highlighted title end, static description); it
    // stays null when the type has no entry in the map, and onViewCreated then stops early.
    private var titlePair: Pair<Int, Triple<String, String, String>>? = null

    // Sizes are in sp with wide-layout defaults; narrow mode raises desc 15 to 18 and number 28 to
    // 33.6 (both ×1.2), and title 34 to 47.6 (×1.4).
    private var descSize = 15f

    private var numberSize = 28f

    private var titleSize = 34f

    companion object {
        /**
         * app首页引导类型
         */
        const val INTRODUCE_TYPE_KEY = "key_introduce_type"

        /***
         * 根据类型实例化Fragment
         * @param type app首页引导类型
         */
        fun newInstance(type: UseAppTargetEnum): NewUserIntroduceFragment {
            // The type is stored as a Serializable under INTRODUCE_TYPE_KEY, which
            // createIntroduceType reads back.
            val fragment = NewUserIntroduceFragment()
            val args = Bundle()
            args.putSerializable(INTRODUCE_TYPE_KEY, type)
            fragment.arguments = args
            return fragment
        }
    }

    // These strings load on first use in showWeightDesc or showErrorDesc, not when the fragment is
    // built.
    private val defDesc1: String by lazy {
        createDefDesc1()
    }

    private val defDesc2: String by lazy {
        createDefDesc2()
    }

    private val defDesc3: String by lazy {
        createDefDesc3()
    }

    private val defDesc4: String by lazy {
        createDefDesc4()
    }

    // An optional text from the response; when it is blank, the age segment and defDesc3 are left
    // out of the description.
    private var ageTxt = ""

    private val defErrorDesc1: String by lazy {
        createDefErrorDesc1()
    }

    private val defErrorDesc2: String by lazy {
        createDefErrorDesc2()
    }

    private val defErrorDesc3: String by lazy {
        createDefErrorDesc3()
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
        // The three arrays are indexed in parallel: 0 weight, 1 diet, 2 sport, 3 product, so each
        // needs at least four items or indexing throws.
        val titlePreArray = resources.getStringArray(R.array.new_user_introduce_title_pre)
        val titleAfterArray = resources.getStringArray(R.array.new_user_introduce_title_after)
        val titleDescArray = resources.getStringArray(R.array.new_user_introduce_title_desc)
        val titleMap: HashMap<UseAppTargetEnum, Pair<Int, Triple<String, String, String>>> = HashMap()
        titleMap[UseAppTargetEnum.APP_TARGET_WEIGHT] = Pair(
            if (userBase.sex.toInt() == 1) {
                R.drawable.new_user_introduce_weight_male
            } else {
                R.drawable.new_user_introduce_weight_female
            }, Triple(titlePreArray[0], titleAfterArray[0], titleDescArray[0])
        )
        titleMap[UseAppTargetEnum.APP_TARGET_DIET] = Pair(
            R.drawable.new_user_introduce_food,
            Triple(titlePreArray[1], titleAfterArray[1], titleDescArray[1])
        )
        titleMap[UseAppTargetEnum.APP_TARGET_SPORT] = Pair(
            R.drawable.new_user_introduce_sport,
            Triple(titlePreArray[2], titleAfterArray[2], titleDescArray[2])
        )
        titleMap[UseAppTargetEnum.APP_TARGET_PRODUCT] = Pair(
            R.drawable.new_user_introduce_device,
            Triple(titlePreArray[3], titleAfterArray[3], titleDescArray[3])
        )
        titlePair = titleMap[introduceType]
        if (titlePair == null) {
            return
        }
        updateTitle()
        binding.bgImg?.setImageResource(titlePair!!.first)
        // Only a positive introduceBg is applied; otherwise the layout's own background stays.
        if (introduceType.introduceBg > 0) {
            binding.bg.setBackgroundResource(introduceType.introduceBg)
        }
        // Other types show the static description from the arrays; the weight type shifts the text
        // and fills it from the request instead.
        if (introduceType != UseAppTargetEnum.APP_TARGET_WEIGHT) {
            binding.descTv?.text = titlePair!!.second.third
        } else {
            adjustDescPosition()
            val userTarget = NewTargetRepository()
            // The user's age and sex decide the returned count and age text.
            userTarget.getUserTargetPlanIntroduce(userBase.age, userBase.sex.toInt())
                    .subscribe(object : HttpObserver<HttpResponse<NewUserTargetPlanIntroduceBean>>() {
                        // Keeping the disposable lets onDestroyView cancel a request that is still
                        // running.
                        override fun onSubscribe(d: Disposable) {
                            introduceDisposable = d
                            (getLifecycleActivity() as? YmBasicActivity)?.showLoadDialog(false)
                        }

                        override fun onNext(response: HttpResponse<NewUserTargetPlanIntroduceBean>) {
                            introduceDisposable = null
                            (getLifecycleActivity() as? YmBasicActivity)?.hideLoadDialog()
                            // An unsuccessful response is handled like an error: the fallback
                            // description is shown and the old counts are kept.
                            loadSuccess = response.checkIsAskSuccess(false)
                            if (loadSuccess) {
                                userNum = response.getData().userNum
                                ageTxt = response.getData().ageTxt
                                showWeightDesc()
                            } else {
                                showErrorDesc()
                            }
                        }

                        // A failed request ends the same way as an unsuccessful response, so the
                        // dialog always closes on either path.
                        override fun onError(e: Throwable) {
                            introduceDisposable = null
                            (getLifecycleActivity() as? YmBasicActivity)?.hideLoadDialog()
                            loadSuccess = false
                            showErrorDesc()
                        }

                        override fun onComplete() {
                        }
                    })
        }
    }

    override fun onDestroyView() {
        // A request still pending is dropped with the view; onViewCreated sends it again.
        introduceDisposable?.let {
            it.dispose()
            (getLifecycleActivity() as? YmBasicActivity)?.hideLoadDialog()
        }
        introduceDisposable = null
        super.onDestroyView()
    }

    // Moves descTv to vertical bias 0.222 within its constraints in the root layout; it leaves the
    // layout unchanged when checkStateInvalid reports true.
    private fun adjustDescPosition() {
        if (checkStateInvalid()) {
            return
        }
        val set = ConstraintSet()
        set.clone(binding.root)
        set.setVerticalBias(R.id.descTv, 0.222f)
        set.applyTo(binding.root)
    }


    // Narrow screens shrink bgImg to 72% of the parent width and enlarge text. The title and
    // description are rebuilt afterwards because their spans carry the old sizes.
    override fun resetScreenLayoutParams(isNarrow: Boolean) {
        super.resetScreenLayoutParams(isNarrow)
        if (checkStateInvalid()) {
            return
        }
        val set = ConstraintSet()
        set.clone(binding.root)
        set.constrainPercentWidth(R.id.bgImg, if (isNarrow) 0.72f else 1.0f)
        set.applyTo(binding.root)

        descSize = if (isNarrow) 18f else 15f
        numberSize = if (isNarrow) 33.600002f else 28f
        titleSize = if (isNarrow) 47.6f else 34f
        binding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize)
        binding.descTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, descSize)
        updateTitle()
        if (introduceType == UseAppTargetEnum.APP_TARGET_WEIGHT) {
            if (loadSuccess) {
                showWeightDesc()
            } else {
                showErrorDesc()
            }
        }
    }

    // Clears the title, then appends the start in the theme text colour and the end in blue, both
    // at titleSize; it does nothing before titlePair is set.
    private fun updateTitle() {
        if (titlePair == null) {
            return
        }
        binding.titleTv.text = ""
        binding.titleTv?.appendStyledText(titlePair!!.second.first, ResourceUtils.getAppColor(R.color.theme_text_color), titleSize)
        binding.titleTv?.appendStyledText(titlePair!!.second.second, ResourceUtils.getAppColor(R.color.new_theme_blue), titleSize)
    }

    // Builds desc1, space, bold userNum, space, desc2, then optionally space, bold ageTxt, space,
    // desc3, then the sex-specific text and desc4. For example, userNum 1200 gives desc1 then a
    // larger bold "1200". The later groups start again from descTv and are appended after the
    // earlier text.
    private fun showWeightDesc() {
        binding.descTv.text = ""
        val end = ResourceUtils.getString(
            if (userBase.sex.toInt() == 1) {
                R.string.new_user_introduce_weight_title_male
            } else {
                R.string.new_user_introduce_weight_title_female
            }
        )
        var spanTxt = binding.descTv?.appendStyledText(defDesc1, ResourceUtils.getAppColor(R.color.theme_text_color_50), descSize)
        spanTxt = spanTxt?.appendStyledText(" ", newTextSize = numberSize)
        spanTxt = spanTxt?.appendStyledText(
            userNum.toString(), ResourceUtils.getAppColor(R.color.theme_text_color), numberSize, FontCache.getBoldTypeface(context)
        )
        spanTxt = spanTxt?.appendStyledText(" ", newTextSize = numberSize)
        spanTxt?.appendStyledText(defDesc2, ResourceUtils.getAppColor(R.color.theme_text_color_50), descSize)

        if (!ageTxt.isNullOrBlank()) {
            spanTxt = binding.descTv?.appendStyledText(" ", newTextSize = numberSize)
            spanTxt = spanTxt?.appendStyledText(
                ageTxt, ResourceUtils.getAppColor(R.color.theme_text_color), numberSize, FontCache.getBoldTypeface(context)
            )
            spanTxt = spanTxt?.appendStyledText(" ", newTextSize = descSize)
            spanTxt?.appendStyledText(defDesc3, ResourceUtils.getAppColor(R.color.theme_text_color_50), descSize)
        }

        spanTxt = binding.descTv?.appendStyledText(end, ResourceUtils.getAppColor(R.color.theme_text_color_50), descSize)
        spanTxt?.appendStyledText(defDesc4, ResourceUtils.getAppColor(R.color.theme_text_color_50), descSize)
    }

    // Three segments, with the middle one emphasised in bold at numberSize, replace the whole
    // description.
    private fun showErrorDesc() {
        binding.descTv.text = ""
        var spanTxt = binding.descTv?.appendStyledText(defErrorDesc1, ResourceUtils.getAppColor(R.color.theme_text_color_50), descSize)
        spanTxt = spanTxt?.appendStyledText(
            defErrorDesc2, ResourceUtils.getAppColor(R.color.theme_text_color), numberSize, FontCache.getBoldTypeface(context)
        )
        spanTxt?.appendStyledText(defErrorDesc3, ResourceUtils.getAppColor(R.color.theme_text_color_50), descSize)
    }

    private fun createDefDesc1() = ResourceUtils.getString(R.string.new_user_introduce_weight_title_desc_1)

    private fun createDefDesc2() = ResourceUtils.getString(R.string.new_user_introduce_weight_title_desc_2)

    private fun createDefDesc3() = ResourceUtils.getString(R.string.new_user_introduce_weight_title_desc_3)

    private fun createDefDesc4() = ResourceUtils.getString(R.string.new_user_introduce_weight_title_desc_4)

    private fun createDefErrorDesc1() = ResourceUtils.getString(R.string.new_user_introduce_weight_title_def_desc_1)

    private fun createDefErrorDesc2() = ResourceUtils.getString(R.string.new_user_introduce_weight_title_def_desc_2)

    private fun createDefErrorDesc3() = ResourceUtils.getString(R.string.new_user_introduce_weight_title_def_desc_3)

    // This is called only through the lazy userBase, so the current user is read once per
    // fragment.
    private fun createUserBase() = UserInfoUtil.getInstance().currentUser

    // A safe cast with a default keeps a wrong argument type from throwing.
    private fun createIntroduceType(): UseAppTargetEnum {
        return (arguments?.getSerializable(INTRODUCE_TYPE_KEY) as? UseAppTargetEnum)
            ?: UseAppTargetEnum.APP_TARGET_WEIGHT
    }
}
