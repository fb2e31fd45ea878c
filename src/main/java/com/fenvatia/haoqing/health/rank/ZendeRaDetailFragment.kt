/*
 * Lazily loaded fragment that shows a list of food detail entries with either a header view or a
 * spacer above them. newInstance stores four Serializable beans in the arguments, and
 * onViewCreated turns them into type values and a rank code. loadData then shows a rank already
 * held in the category bean, or asks ZendeRaDetailPresenter2, which calls back into
 * showZendeRaBean. For the rank codes "RED" and "SHOP", the list skips its first entries and taps
 * open a dialog; any other code opens the food detail page instead.
 */
package com.fenvatia.haoqing.health.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.bean.ZendeRaBean
import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean
import com.fenvatia.haoqing.health.bean.ZendeRaDetailBean
import com.fenvatia.haoqing.health.bean.ZendeRaTypeBean
import com.fenvatia.haoqing.health.databinding.FragmentZendeRaDetailBinding
import app.health4.openFoodDetail
import zendera.ZendeRaDetailAdapter
import com.fenvatia.haoqing.health.rank.mall.ZendeRaMallFoodDialogFragment as FoodRankShopDialogFragment
import app.base.lazy.LazyLoadFragment
import app.logging.FileLogger

class ZendeRaDetailFragment: LazyLoadFragment<ZendeRaDetailPresenter2, FragmentZendeRaDetailBinding>(), ZendeRaDetailContract.ZendeRaDetailView {
    /**
     * Each bean is read from the arguments on first access and is null if its key is missing or
     * holds another type.
     */
    private val rankTypeBean: ZendeRaTypeBean? by lazy { readRankTypeBean() }
    private val requireTypeBean: ZendeRaTypeBean? by lazy { readRequireTypeBean() }
    private val typeBean: ZendeRaTypeBean? by lazy { readTypeBean() }
    private val categoryBean: ZendeRaCategoryBean? by lazy { readCategoryBean() }
    private val adapter: ZendeRaDetailAdapter by lazy { ZendeRaDetailAdapter() }
    /**
     * These stay -1 until onViewCreated reads them from the beans, and they are sent to the
     * presenter as they are.
     */
    private var rankTypeValue: Int = -1
    private var requireTypeValue: Int = -1
    private var typeValue: Int = -1
    /**
     * Empty until onViewCreated runs; only "RED" and "SHOP" turn on the header click, skipped rows
     * and dialog behaviour.
     */
    private var rankTypeCode: String = ""

    private fun readTypeBean(): ZendeRaTypeBean? = arguments?.getSerializable(TYPE_BEAN_KEY) as? ZendeRaTypeBean

    private fun readCategoryBean(): ZendeRaCategoryBean? = arguments?.getSerializable(RANK_CATEGORY_BEAN_KEY) as? ZendeRaCategoryBean

    private fun readRankTypeBean(): ZendeRaTypeBean? = arguments?.getSerializable(RANK_TYPE_BEAN_KEY) as? ZendeRaTypeBean

    private fun readRequireTypeBean(): ZendeRaTypeBean? = arguments?.getSerializable(REQUIRE_TYPE_BEAN_KEY) as? ZendeRaTypeBean

    /**
     * Callback for header taps. Any other code does nothing, whereas onItemClick falls back to the
     * food detail page.
     */
    private fun onFoodClick(bean: ZendeRaDetailBean, rankType: String) {
        when (rankType) {
            "RED" -> showRedDetailDialog(bean)
            "SHOP" -> showShopDetailDialog(bean)
        }
    }

    /**
     * Existing headers are removed first so that repeated calls do not stack them.
     */
    override fun showZendeRaBean(detailBean: ZendeRaBean) {
        if (checkStateInvalid()) return
        adapter.removeAllHeaderView()
        // With no header, a spacer is inflated with attachToRoot false, so the adapter attaches it
        // itself.
        if (!shouldShowHeader(detailBean)) {
            val headerSpace = layoutInflater.inflate(R.layout.item_food_rank_food_detail_header_space, binding.rvZendeRaDetail, false)
            adapter.addHeaderView(headerSpace)
        } else {
            val headerView = createHeaderView()
            if (headerView != null) {
                adapter.addHeaderView(headerView)
                headerView.bindData(rankTypeBean, detailBean)
                headerView.setFoodClickAction { bean, rankType ->
                    onFoodClick(bean, rankType)
                }
            }
        }
        adapter.setEmptyView(com.fenvatia.haoqing.base.view.R.layout.item_img_empty_view)
        // Keeps the header or spacer visible above the empty view when the list has no rows.
        adapter.headerWithEmptyEnable = adapter.hasHeaderLayout()
        if (!isRankVisibleByType()) {
            adapter.setList(detailBean.detail)
            return
        }
        // Example: five entries give rows for entries 3 and 4. Three or fewer entries give
        // setList(null), which shows the empty view.
        val detailList = detailBean.detail ?: emptyList()
        if (detailList.size <= HEADER_DETAIL_INDEX) {
            adapter.setList(null)
            return
        }
        adapter.setList(detailList.subList(HEADER_DETAIL_INDEX, detailList.size))
    }

    /**
     * For "RED" and "SHOP", a blank desc with two entries still gets a header. For other codes, a
     * blank desc always gets the spacer.
     */
    private fun shouldShowHeader(detailBean: ZendeRaBean): Boolean {
        if (rankTypeCode == "RED" || rankTypeCode == "SHOP") return !detailBean.desc.isNullOrBlank() || !detailBean.detail.isNullOrEmpty()
        return !detailBean.desc.isNullOrBlank()
    }

    private fun isRankVisibleByType(): Boolean {
        return rankTypeCode == "RED" || rankTypeCode == "SHOP"
    }

    private fun createHeaderView(): ZendeRaDetailHeaderView? {
        return ZendeRaDetailHeaderView(binding.rvZendeRaDetail.context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter keeps this fragment as its view, so its results come back through
        // showZendeRaBean.
        setPresenter(ZendeRaDetailPresenter2(this))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bean leaves -1 or an empty code. loadData and showZendeRaBean depend on these
        // values being set here.
        rankTypeValue = rankTypeBean?.getValue() ?: -1
        requireTypeValue = requireTypeBean?.getValue() ?: -1
        typeValue = typeBean?.getValue() ?: -1
        rankTypeCode = rankTypeBean?.getRankTypeCode().orEmpty()
        binding.rvZendeRaDetail.layoutManager = LinearLayoutManager(view.context)
        binding.rvZendeRaDetail.adapter = adapter
        // Uses the same condition as isRankVisibleByType.
        adapter.setRankVisible(rankTypeCode == "RED" || rankTypeCode == "SHOP")
        adapter.setOnItemClickListener { _, itemView, position -> onItemClick(itemView, position) }
    }

    private fun onItemClick(view: View, position: Int) {
        // Taps whose position has no item are ignored.
        val bean = this.adapter.getItemOrNull(position) ?: return
        when (rankTypeCode) {
            "RED" -> showRedDetailDialog(bean)
            "SHOP" -> showShopDetailDialog(bean)
            else -> {
                val context = view.context
                openFoodDetail(context, bean.getFoodId())
            }
        }
    }

    /**
     * Uses the class name as the tag. The new dialog is shown only while an activity is attached
     * and not finishing.
     */
    private fun showRedDetailDialog(bean: ZendeRaDetailBean) {
        val tag = ZendeRaDetailFoodDialogFragment::class.java.simpleName
        val typeFt = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag(tag)
        if (prev != null) { typeFt.remove(prev) }
        val dialog = ZendeRaDetailFoodDialogFragment.newInstance(bean)
        if (activity != null && !requireActivity().isFinishing && !dialog.isShowing) {
            dialog.show(childFragmentManager, tag)
        }
    }

    /**
     * Same steps as the red dialog, but under the shop dialog's own tag.
     */
    private fun showShopDetailDialog(bean: ZendeRaDetailBean) {
        val tag = FoodRankShopDialogFragment::class.java.simpleName
        val typeFt = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag(tag)
        if (prev != null) { typeFt.remove(prev) }
        val dialog = FoodRankShopDialogFragment.newInstance(bean)
        if (activity != null && !requireActivity().isFinishing && !dialog.isShowing) {
            dialog.show(childFragmentManager, tag)
        }
    }

    override fun loadData() {
        FileLogger.logError("=====lazyInit===详情列表")
        // A rank embedded in the category bean is shown without a request. Otherwise the three
        // type values go to the presenter, with -1 for any missing bean.
        if (categoryBean?.getRank() != null) {
            val bean = categoryBean?.getRank() ?: return
            showZendeRaBean(bean)
            return
        }
        mPresenter.getZendeRaDetailList(rankTypeValue, requireTypeValue, typeValue)
    }

    companion object {
        /**
         * These keys are shared by newInstance and the read functions, so both sides must use the
         * same string.
         */
        const val TYPE_BEAN_KEY: String = "FOOD_TYPE_BEAN"
        const val RANK_CATEGORY_BEAN_KEY: String = "FOOD_RANK_CATEGORY_BEAN"
        const val RANK_TYPE_BEAN_KEY: String = "FOOD_RANK_TYPE_BEAN"
        const val REQUIRE_TYPE_BEAN_KEY: String = "FOOD_REQUIRE_TYPE_BEAN"

        /**
         * Any argument may be null; it is stored as null and read back as null.
         */
        fun newInstance(
            rankFoodTypeBean: ZendeRaTypeBean?,
            requireFoodTypeBean: ZendeRaTypeBean?,
            foodTypeBean: ZendeRaTypeBean?,
            zendeRaCategoryBean: ZendeRaCategoryBean?,
        ): ZendeRaDetailFragment {
            val fragment = ZendeRaDetailFragment()
            val args = Bundle()
            args.putSerializable(RANK_TYPE_BEAN_KEY, rankFoodTypeBean)
            args.putSerializable(REQUIRE_TYPE_BEAN_KEY, requireFoodTypeBean)
            args.putSerializable(TYPE_BEAN_KEY, foodTypeBean)
            args.putSerializable(RANK_CATEGORY_BEAN_KEY, zendeRaCategoryBean)
            fragment.arguments = args
            return fragment
        }

        /**
         * Number of leading detail entries left out of the list for "RED" and "SHOP".
         */
        private const val HEADER_DETAIL_INDEX = 3
    }
}
