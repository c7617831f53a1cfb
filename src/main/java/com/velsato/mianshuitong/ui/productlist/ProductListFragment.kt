/*
 * Shows an endless product list for one pager page, built from two server queries run side by
 * side, one per cosmetic category id, each with its own offset and total. A load request fires
 * when the view is created and again whenever the adapter asks for more. Both responses are
 * combined, appended to the adapter, and their sizes advance the offsets until both reach their
 * totals. With a brand id the brand-filtered query is used; otherwise the category-only one is
 * used.
 */
package com.velsato.mianshuitong.ui.productlist

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.product.ProductBrief
import com.velsato.mianshuitong.data.remote.repository.ProductRepository
import com.velsato.mianshuitong.databinding.FragmentProductListBinding
import com.velsato.mianshuitong.databinding.RecyclerItemProductBinding
import com.velsato.mianshuitong.databinding.ViewEmptyListBinding
import com.velsato.mianshuitong.ui.base.BaseFragment
import com.velsato.mianshuitong.ui.productdetail.ProductDetailActivity
import com.velsato.mianshuitong.util.zipLiveData

class ProductListFragment : BaseFragment<FragmentProductListBinding>() {
    companion object {
        /**
         * Only the second and third category ids and the brand id go into the arguments; the first
         * category id is not kept.
         */
        fun newInstance(
            firstCategoryId: String,
            secondCategoryId: String,
            thirdCategoryId: String?,
            brandId: String? = null) : ProductListFragment = ProductListFragment()
            .apply {
                arguments = Bundle().apply {
                    this.putString("secondCategoryId", secondCategoryId)
                    this.putString("thirdCategoryId", thirdCategoryId)
                    this.putString("brandId", brandId)
                }
            }
    }

    /**
     * Lets the first request through before any total is known, since both offsets and totals
     * start at 0.
     */
    private var isFirstLoad = true
    private var secondCategoryId : String? = null
    private var thirdCategoryId : String? = null
    private var brandId : String? = null

    /**
     * Offset into the COSMETIC_CATEGORY_ID1 results; the Category4 pair tracks the
     * COSMETIC_CATEGORY_ID2 results the same way.
     */
    private var currIdxCategory3 = 0
    private lateinit var productAdapter: BaseDataBindingAdapter<ProductBrief,
            RecyclerItemProductBinding>
    private var totalCntCategory3 = 0
    private var currIdxCategory4 = 0
    private var totalCntCategory4 = 0

    override fun getLayoutId(): Int = R.layout.fragment_product_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        secondCategoryId = arguments?.getString("secondCategoryId")
        thirdCategoryId = arguments?.getString("thirdCategoryId")
        brandId = arguments?.getString("brandId")
        // A view made again (the pager destroys it when its page is far away) starts its new empty
        // list from the first page.
        isFirstLoad = true
        currIdxCategory3 = 0
        totalCntCategory3 = 0
        currIdxCategory4 = 0
        totalCntCategory4 = 0

        // The adapter must exist before loading, since the observers append to it.
        setProductListAdapter()
        brandId?.let {
            loadProductByBrandCosmetics(it)
        } ?: loadProductByCategory()
    }

    private fun setProductListAdapter() {
        productAdapter = ProductListRecyclerViewAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val product = adapter.getItem(position) as ProductBrief
                val intent = Intent(
                    activity,
                    ProductDetailActivity::class.java
                )
                intent.putExtra(
                    "EXTRA_PRODUCT_ID", product.id)
                startActivity(intent)
            }

            // Load-more reuses the same branch as the first load, so brand pages keep paging by
            // brand.
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                brandId?.let {
                    loadProductByBrandCosmetics(it)
                } ?: loadProductByCategory()
            }, binding.productRecyclerView)
        }
        // Shown when the list has no products.
        val emptyBinding = ViewEmptyListBinding.inflate(layoutInflater)
        emptyBinding.text.text = "无商品信息"
        productAdapter.emptyView = emptyBinding.root
        binding.productRecyclerView.adapter = productAdapter
    }

    private fun loadProductByBrandCosmetics(brandId: String) {
        // Paging continues while either query has rows left; e.g. with totals 25 and 8, one
        // response of 10 and 8 rows leaves offsets at 10 and 8, so 10 < 25 lets another request
        // go.
        if (isFirstLoad || (currIdxCategory3 < totalCntCategory3 ||
                    currIdxCategory4 < totalCntCategory4)) {
            zipLiveData(
                fromPublisher(ProductRepository.getProductListWithBrand(
                    ProductRepository.COSMETIC_CATEGORY_ID1,
                    secondCategoryId,
                    thirdCategoryId,
                    brandId,
                    currIdxCategory3
                )),
                fromPublisher(ProductRepository.getProductListWithBrand(
                    ProductRepository.COSMETIC_CATEGORY_ID2,
                    secondCategoryId,
                    thirdCategoryId,
                    brandId,
                    currIdxCategory4
                ))
            ).observe(viewLifecycleOwner, Observer {
                // Totals are refreshed from each response, and offsets grow by the rows actually
                // returned, not by a fixed page size.
                totalCntCategory3 = it.first.total.toInt()
                totalCntCategory4 = it.second.total.toInt()
                productAdapter.addData(it.first.results)
                productAdapter.addData(it.second.results)

                currIdxCategory3 += it.first.results.size
                currIdxCategory4 += it.second.results.size
                // Resets the footer so the adapter may ask for the next page.
                productAdapter.loadMoreComplete()
            })
        } else productAdapter.loadMoreEnd(true)
        // Cleared right after the first request is sent, so later calls depend on the totals.
        if (isFirstLoad) {
            isFirstLoad = false
        }
    }

    private fun loadProductByCategory() {
        // 如果是第一次加载或者商品还没有加载完成，那么继续加载
        // else 停止加载
        if (isFirstLoad || (currIdxCategory3 < totalCntCategory3 ||
                    currIdxCategory4 < totalCntCategory4)) {
            // Same paired query as the brand version but without a brand filter; each call adds a
            // new observer on the view's lifecycle.
            zipLiveData(
                fromPublisher(ProductRepository.getProductList(
                    ProductRepository.COSMETIC_CATEGORY_ID1,
                    secondCategoryId,
                    thirdCategoryId,
                    currIdxCategory3
                )),
                fromPublisher(ProductRepository.getProductList(
                    ProductRepository.COSMETIC_CATEGORY_ID2,
                    secondCategoryId,
                    thirdCategoryId,
                    currIdxCategory4
                ))
            ).observe(viewLifecycleOwner, Observer {
                totalCntCategory3 = it.first.total.toInt()
                totalCntCategory4 = it.second.total.toInt()
                // Both results are appended in order, so each batch shows ID1 products before ID2
                // products.
                productAdapter.addData(it.first.results)
                productAdapter.addData(it.second.results)

                currIdxCategory3 += it.first.results.size
                currIdxCategory4 += it.second.results.size
                productAdapter.loadMoreComplete()
            })
        } else productAdapter.loadMoreEnd(true)
        if (isFirstLoad) {
            isFirstLoad = false
        }
    }

}
