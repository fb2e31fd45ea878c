/*
 * Shows a bottom full-screen dialog for one food from the food ranking, with its cover, name,
 * cooking text, benefit tags and a list of meal packages that include it. The food arrives as a
 * serialized bean in the arguments, and the presenter fetches the packages. The presenter reports
 * back through the ZendeRaPackageView callbacks, which toggle the collect icon, fill the list,
 * show toasts and show success dialogs. Package-list taps either open a food's detail or start
 * adding or removing the package. A PackageAddedEvent from EventBus triggers a success message and
 * a reload of the list.
 */
package com.fenvatia.haoqing.health.rank

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.ui.ActivityStack
import app.dialog.BaseDialogFragment
import app.ui.setThrottledClickListener
import app.date.DensityUtils
import app.health4.openFoodCollectList
import app.health4.openFoodDetail
import app.registry.ServiceRegistry
import app.util7.ResourceUtils
import com.fenvatia.haoqing.health.HealthDataHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodAddBean
import com.fenvatia.haoqing.health.bean.ZendeRaComposePackageBean
import com.fenvatia.haoqing.health.bean.ZendeRaDetailBean
import com.fenvatia.haoqing.health.databinding.FragmentZendeRaDetailFoodBinding
import com.fenvatia.haoqing.health.dialog.PackageAddDialog
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import zendera.ZendeRaComposeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.fenvatia.haoqing.base.view.R as BaseR
import com.fenvatia.haoqing.res.common.R as CommonR

/**
 *  food_rank 食物榜 食物详情弹窗
 */

class ZendeRaDetailFoodDialogFragment : BaseDialogFragment(), ZendeRaPackageContract.ZendeRaPackageView {
    /**
     * newInstance is the way to build this dialog, because detailBean reads the bean back from the
     * arguments under ARG_BEAN_KEY.
     */
    companion object Factory {
        const val ARG_BEAN_KEY = "FOOD_RANK_DETAIL_BEAN"
        fun newInstance(zendeRaDetailBean: ZendeRaDetailBean): ZendeRaDetailFoodDialogFragment {
            val fragment = ZendeRaDetailFoodDialogFragment()
            val arg = Bundle()
            arg.putSerializable(ARG_BEAN_KEY, zendeRaDetailBean)
            fragment.arguments = arg
            // The style is set before the fragment is shown, so the dialog is created with the
            // bottom full-screen theme.
            fragment.setStyle(STYLE_NORMAL, BaseR.style.BottomFullScreenDialogTheme)
            return fragment
        }
    }

    private lateinit var binding: FragmentZendeRaDetailFoodBinding
    private val headerSpacing by lazy {
        DensityUtils.dp2px(context, 80f)
    }
    /**
     * Lazy because dp2px needs a context, so it is only read once the item decoration runs, after
     * the fragment is attached.
     */
    private val edgeSpacing by lazy {
        DensityUtils.dp2px(context, 16f)
    }
    /**
     * The presenter holds this fragment as its view, and its results come back through the
     * overrides below.
     */
    private val presenter by lazy {
        ZendeRaDetailPresenter(this)
    }
    /**
     * Is null when the arguments are missing or hold another type, and then every
     * detailBean?.apply block here does nothing.
     */
    private val detailBean by lazy {
        arguments?.getSerializable(ARG_BEAN_KEY) as? ZendeRaDetailBean
    }
    private val composeAdapter by lazy {
        ZendeRaComposeAdapter()
    }

    /**
     * 取消加入食物榜套餐弹窗
     */
    private var cancelDialog: YmThemeColorDialog? = null

    /**
     * Requests the package list, sets the collect icon from status == 1 and hides the cooking
     * group when the cooking text is null or blank.
     */
    @SuppressLint("SetTextI18n")
    private fun initData() {
        detailBean?.apply {
            presenter.getZendeRaComposePackageList(this.id)
            val isSelected = status == 1
            setLoadingState(isSelected)
            binding.groupFoodCook.visibility = if (this.cooking.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.tvFoodCookDesc.text = this.cooking
            binding.ivFoodCover.loadImage(this.imgUrl ?: "https://images.example/food/default_food.jpg")
            binding.tvFoodName.text = this.foodName
            bindBenefitTags(this.benefitDesc)
            binding.rvFoodComposePackage.apply {
                // The post runs after layout, so both heights are measured: for example, a 1600px
                // container minus a 600px info block caps the list at 1000px.
                post {
                    this.maxHeight = binding.detailFoodContainer.height - binding.llFoodContainer.height
                }
            }
        }
    }

    /**
     * The outer container dismisses on tap, and the content's empty handler consumes taps so that
     * touches inside the card do not reach the container and close the dialog.
     */
    private fun initView() {
        binding.detailFoodContainer.setThrottledClickListener {
            dismiss()
        }
        binding.detailFoodContent.setThrottledClickListener {
            /*intercept*/
        }
        binding.ivFoodCollect.setThrottledClickListener {
            // Passes the bean to the presenter even when it is null.
            presenter.selectZendeRaDetail(detailBean)
        }
        binding.ivFoodCover.setThrottledClickListener {
            detailBean?.apply {
                openFoodDetail(it.context, this.foodId)
            }
        }
        initRecyclerView()
    }

    /**
     * Makes the window transparent, full screen and anchored to the bottom with a 0.7 dim. It runs
     * from onViewCreated, when the dialog and its window already exist.
     */
    private fun setupWindow() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(BaseR.color.transparent)
            val a = attributes
            a.gravity = Gravity.BOTTOM
            a.width = WindowManager.LayoutParams.MATCH_PARENT
            a.height = WindowManager.LayoutParams.MATCH_PARENT
            a.dimAmount = 0.7f
            attributes = a
            setWindowAnimations(CommonR.style.statistics_sport_delete_anim)
        }
    }
    /**
     * Builds a new confirm dialog on the top activity each call, replacing the field, and returns
     * early when there is no top activity. Yes asks the presenter to toggle the package for the
     * current food id. It is shown only while the activity is not finishing and this instance is
     * not already showing.
     */
    fun showCancelPackageDialog(composePackage: ZendeRaComposePackageBean){
        val activity = ActivityStack.getInstance().topActivity ?: return
        cancelDialog = YmThemeColorDialog(activity)
            .setTitle(ResourceUtils.getString(R.string.food_rank_compose_package_cancel_title))
            .setContent(ResourceUtils.getString(R.string.food_rank_compose_package_cancel_content))
            .setYesBtnText(ResourceUtils.getString(BaseR.string.sure))
            .setNoBtnText(getString(BaseR.string.cancel))
            .setButtonListener(object : YmThemeColorDialog.ButtonListener {
                override fun onYesClick() {
                    detailBean?.apply {
                        presenter.selectComposePackage(this.id,composePackage)
                    }
                }

                override fun onNoClick() {
                }
            })
        if (!activity.isFinishing && cancelDialog != null && cancelDialog?.isShowing == false) {
            cancelDialog!!.show()
        }
    }

    /**
     * Sets up the package list with a vertical layout, spacing, the adapter and child-click
     * routing.
     */
    private fun initRecyclerView() {
        binding.rvFoodComposePackage.apply {
            layoutManager = LinearLayoutManager(context)
            // 添加间距装饰器
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    (if ((parent.getChildAdapterPosition(view)) == 0) {
                        outRect.top = edgeSpacing
                    } else {
                        outRect.top = 0
                    })
                    outRect.bottom = edgeSpacing
                }
            })
            adapter = composeAdapter
            // Only these child ids reach the listener below.
            composeAdapter.addChildClickViewIds(
                R.id.tv_add_package,
                R.id.iv_food_rank_compose_cover_1,
                R.id.iv_food_rank_compose_cover_2,
                R.id.iv_food_rank_compose_cover_3
            )
            // getItemOrNull skips stale positions. A null foods list gives size 0, so the !! calls
            // are only reached when the list exists and holds enough entries. For example, with 2
            // foods the third cover does nothing.
            composeAdapter.setOnItemChildClickListener { adapter, view, position ->
                composeAdapter.getItemOrNull(position)?.let { composePackage ->
                    val composePackageSize = composePackage.foods?.size ?: 0
                    val composeFoodList = composePackage.foods
                    when (view.id) {
                        R.id.tv_add_package -> {
                            addToPackage(composePackage)
                        }

                        R.id.iv_food_rank_compose_cover_1 -> {
                            if (composePackageSize > 0) {
                                openFoodDetail(
                                    view.context,
                                    composeFoodList!!.get(0).foodId
                                )
                            }
                        }

                        R.id.iv_food_rank_compose_cover_2 -> {
                            if (composePackageSize > 1) {
                                openFoodDetail(
                                    view.context,
                                    composeFoodList!!.get(1).foodId
                                )
                            }
                        }

                        R.id.iv_food_rank_compose_cover_3 -> {
                            if (composePackageSize > 2) {
                                openFoodDetail(
                                    view.context,
                                    composeFoodList!!.get(2).foodId
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private var addPackageSuccessDialog: YmThemeColorDialog? = null
    /**
     * Same build-and-show pattern as the cancel dialog; its yes button opens the collect list on
     * tab 2 through AddPackageListener.
     */
    fun showAddPackageSuccessDialog() {
        val activity = ActivityStack.getInstance().topActivity ?: return
        addPackageSuccessDialog = YmThemeColorDialog(activity)
            .setTitle(ResourceUtils.getString(R.string.food_rank_add_package_success_title))
            .setContent(ResourceUtils.getString(R.string.food_rank_add_package_success_content))
            .setYesBtnText(ResourceUtils.getString(R.string.food_rank_go_to_see))
            .setNoBtnText(getString(BaseR.string.iknow))
            .setButtonListener(AddPackageListener(activity))
        if (activity != null && !requireActivity().isFinishing && addPackageSuccessDialog != null && addPackageSuccessDialog?.isShowing == false) {
            addPackageSuccessDialog!!.show()
        }
    }

    /**
     * Holds the activity used to open the collect list, with request code 100 and tab 2.
     */
    class AddPackageListener(val activity: Activity) : YmThemeColorDialog.ButtonListener {
        override fun onYesClick() {
            openFoodCollectList(activity, requestCode = 100, tabType = 2)
        }

        override fun onNoClick() {
        }
    }

    /**
     * Registration is guarded so repeated creation does not register twice, and it pairs with the
     * unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and assigned only here, so every binding use must come after
        // onCreateView.
        binding = FragmentZendeRaDetailFoodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Order matters: initView wires the clicks, and initData then fills views and starts the
     * request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        initView()
        initData()
    }

    /**
     * Splits the text on "、" into one tag each, so "a、b" gives two tag views. A null text hides
     * the flexbox. removeAllViews keeps a rebind from duplicating tags.
     */
    private fun bindBenefitTags(tags: String?) {
        val benefitTagList = tags?.split("、")
        binding.flexboxLayoutFoodTypeTag.visibility =
            if (!benefitTagList.isNullOrEmpty()) View.VISIBLE else View.GONE
        benefitTagList?.apply {
            val flexboxLayout = binding.flexboxLayoutFoodTypeTag
            flexboxLayout.removeAllViews()
            benefitTagList.forEach { tag ->
                val tagView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_food_rank_food_detail_tag_content,
                        flexboxLayout,
                        false
                    )
                tagView.findViewById<TextView>(R.id.tv_food_rank_food_tag).text = tag
                flexboxLayout.addView(tagView)
            }
        }
    }

    override fun showToastStr(msg: String) {
        ToastUtils.showToast(msg, false)
    }

    override fun showZendeRaComposePackageList(composeList: MutableList<ZendeRaComposePackageBean>) {
        // An empty list hides the recycler, while the adapter still receives the empty list.
        binding.rvFoodComposePackage.visibility = if (composeList.isEmpty()) View.GONE else View.VISIBLE
        composeAdapter.setList(composeList)
    }

    /**
     * Only swaps the collect icon: true shows the selected drawable and false the unselected one.
     */
    override fun setLoadingState(isLoading: Boolean) {
        binding.ivFoodCollect.apply {
            if (isLoading) {
                setImageResource(R.drawable.hq_health_collect_yes)
            } else {
                setImageResource(R.drawable.hq_health_collect_no)
            }
        }
    }

    /**
     * Opens the collect list on tab 1 with request code 100.
     */
    class AddCollectListener(val activity: Activity) : YmThemeColorDialog.ButtonListener {
        override fun onYesClick() {
            openFoodCollectList(activity, requestCode = 100, tabType = 1)
        }
        override fun onNoClick() {
        }
    }

    private var addCollectSuccessDialog: YmThemeColorDialog? = null
    /**
     * Builds and shows a collect-success dialog whose yes button leads to tab 1, guarded like the
     * other dialogs.
     */
    override fun hideLoading() {
        val activity = ActivityStack.getInstance().topActivity ?: return
        addCollectSuccessDialog = YmThemeColorDialog(activity)
            .setTitle(ResourceUtils.getString(R.string.food_rank_add_collect_success_title))
            .setContent(ResourceUtils.getString(R.string.food_rank_add_collect_success_content))
            .setYesBtnText(ResourceUtils.getString(R.string.food_rank_go_to_see))
            .setNoBtnText(getString(BaseR.string.iknow))
            .setButtonListener(AddCollectListener(activity))
        if (!activity.isFinishing && addCollectSuccessDialog != null && addCollectSuccessDialog?.isShowing == false) {
            addCollectSuccessDialog!!.show()
        }
    }

    /**
     * Status 1 means the package already holds this food, so a cancel confirm is shown. Otherwise
     * any earlier PackageAddDialog under the same tag is removed in a committed transaction before
     * the new one is shown, so only one stays under that tag.
     */
    fun addToPackage(bean: ZendeRaComposePackageBean){
        if(bean.status==1){
            //已经收录了、这个时候要取消套餐
            showCancelPackageDialog(bean)
        }else{
            //没有收录、这个时候要加入套餐
            val tag = PackageAddDialog::class.java.simpleName
            val selectChildDialog: BaseDialogFragment =
                PackageAddDialog.newInstance13(convertToAddBeans(bean), bean.id)
            val ft = childFragmentManager.beginTransaction()
            val prev: Fragment? = childFragmentManager.findFragmentByTag(tag)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.commit()
            if (activity != null && !requireActivity().isFinishing && !selectChildDialog.isShowing) {
                selectChildDialog.show(childFragmentManager, tag)
            }
        }
    }

    /**
     * Turns each package food into a FoodAddBean carrying the food, quantity, calory and unit;
     * null foods give an empty list.
     */
    fun convertToAddBeans(composePackage:ZendeRaComposePackageBean): MutableList<FoodAddBean> {
        val addBeans=ArrayList<FoodAddBean>()
        composePackage.foods?.forEach {
            val bean=FoodAddBean()
            // foodBean is the same object as it, so these assignments write into the package's own
            // food items: id takes foodId and the nutrient fields are assigned their own values.
            val foodBean=it
            foodBean.id=it.foodId
            foodBean.calory=it.calory
            foodBean.carbohydrate=it.carbohydrate
            foodBean.protein=it.protein
            foodBean.fat=it.fat
            bean.apply {
                food=it
                quantity=it.quantity
                calory=it.calory
                unitId=it.unitId
                unit=it.unit
            }
            addBeans.add(bean)
        }
        return addBeans
    }

    /**
     * 收藏套餐
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPackageChangeEvent(event: HealthDataHolder.PackageAddedEvent) {
        // The cache flag makes the dialog appear only on the first saved package; later saves get
        // a toast. Either way the list is reloaded afterwards so the package statuses update.
        if (!ServiceRegistry.getInstance().cache.isFirstSaveZendeRaComposePackage) {
            ServiceRegistry.getInstance().cache.setFirstSaveZendeRaComposePackage(true)
            showAddPackageSuccessDialog()
        } else {
            val text: String = ResourceUtils.getString(R.string.food_rank_add_package_success)
            showToastStr(text) //就只显示个toast
        }
        //刷新当前套餐列表
        detailBean?.apply {
            presenter.getZendeRaComposePackageList(this.id)
        }
    }
}
