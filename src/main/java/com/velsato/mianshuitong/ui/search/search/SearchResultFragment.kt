/*
 * Shows combined brand and product search results in a list and opens the matching screen when a
 * row is tapped. The adapter is created with the fragment and is wired to the list, click handling
 * and empty view in onViewCreated. query runs both repository searches, gets their results back as
 * one pair and appends a brand section and then a product section. It never removes rows, so
 * cleanData has to run before a new query or the earlier results stay above the new ones.
 */
package com.velsato.mianshuitong.ui.search.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.product.SearchResultBrand
import com.velsato.mianshuitong.data.model.product.SearchResultProduct
import com.velsato.mianshuitong.data.remote.repository.ProductRepository
import com.velsato.mianshuitong.databinding.FragmentSearchResultBinding
import com.velsato.mianshuitong.databinding.ViewEmptyListBinding
import com.velsato.mianshuitong.ui.base.BaseFragment
import com.velsato.mianshuitong.ui.productdetail.ProductDetailActivity
import com.velsato.mianshuitong.ui.productlist.ProductListActivity
import com.velsato.mianshuitong.util.zipLiveData

class SearchResultFragment : BaseFragment<FragmentSearchResultBinding>() {
    var adapter = SearchResultAdapter()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Routes by row type. Brand rows open the product list with the brand id and Chinese name
        // as extras. Product rows open the detail screen with the product id. Header rows match no
        // branch and do nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            val multipleItem = adapter.getItem(position) as MultipleItem
            when (multipleItem.type) {
                MultipleItem.BRAND -> {
                    val brand = multipleItem.value as SearchResultBrand
                    val intent = Intent(activity, ProductListActivity::class.java)
                    intent.putExtra("EXTRA_BRAND_ID", brand.brand_id)
                    intent.putExtra("EXTRA_BRAND_NAME", brand.name_cn)
                    startActivity(intent)
                }
                MultipleItem.PRODUCT -> {
                    val product = multipleItem.value as SearchResultProduct

                    val intent = Intent(activity, ProductDetailActivity::class.java)
                    intent.putExtra("EXTRA_PRODUCT_ID", product.product_id)
                    startActivity(intent)
                }
            }
        }
        // The adapter shows this view while it holds no rows, for example after cleanData and
        // before the next results arrive.
        adapter.emptyView = ViewEmptyListBinding.inflate(layoutInflater).apply {
            text.text = "搜索结果不存在"
        }.root

        binding.recyclerView.adapter = adapter
    }

    /**
     * Clears the list and tells the adapter, so later inserts match what is on screen.
     */
    fun cleanData() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    fun query(keyword: String) {
        zipLiveData(
            ProductRepository.searchProduct(keyword).fromPublisher(),
            ProductRepository.searchBrand(keyword).fromPublisher()
        ).observe(this, object : Observer<Pair<List<SearchResultProduct>, List<SearchResultBrand>>> {
            override fun onChanged(results: Pair<List<SearchResultProduct>, List<SearchResultBrand>>) {
                // Each emission appends a header and the brands, then a second header and the
                // products. If both lists are empty, only the two headers are added.
                adapter.addData(MultipleItem.createHeader("品牌"))
                results.second.forEach {
                    adapter.addData(MultipleItem.createItem(MultipleItem.BRAND, it))
                }
                adapter.addData(MultipleItem.createHeader("产品系列介绍"))
                results.first.forEach {
                    adapter.addData(MultipleItem.createItem(MultipleItem.PRODUCT, it))
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result
    }
}
