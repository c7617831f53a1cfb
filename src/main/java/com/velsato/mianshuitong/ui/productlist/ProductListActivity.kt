/*
 * Shows product lists in tabbed pages, choosing the mode from intent extras. With a brand id it
 * titles the screen with the brand name, shows the banner when a URL is given and makes one tab
 * per second-level category of the brand. Otherwise it titles the screen with the passed second
 * category and makes one tab per third-level category under it. Each server result arrives as
 * observed data and replaces the pager adapter.
 */
package com.velsato.mianshuitong.ui.productlist

import android.os.Bundle

import androidx.lifecycle.Observer

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.product.ProductCategorySecond
import com.velsato.mianshuitong.data.model.product.ProductCategoryThird
import com.velsato.mianshuitong.data.remote.repository.ProductRepository
import com.velsato.mianshuitong.databinding.ActivityProductListBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.loadFitCenterImageFromUrl

class ProductListActivity : BaseActivity<ActivityProductListBinding>() {
    companion object {
        const val EXTRA_FIRST_CATEGORY_ID = "EXTRA_FIRST_CATEGORY_ID"
        const val EXTRA_SECOND_CATEGORY = "EXTRA_SECOND_CATEGORY"
        const val EXTRA_THIRD_CATEGORY = "EXTRA_THIRD_CATEGORY"
        const val EXTRA_BRAND_ID = "EXTRA_BRAND_ID"
        const val EXTRA_BRAND_NAME = "EXTRA_BRAND_NAME"
        const val EXTRA_BRAND_BANNER_IMAGE_URL = "EXTRA_BRAND_BANNER_IMAGE_URL"
    }

    override fun getLayoutId(): Int = R.layout.activity_product_list

    @Suppress("UNCHECKED_CAST")
    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        val firstCategoryId = intent.getStringExtra(EXTRA_FIRST_CATEGORY_ID)
        val secondCategory = intent.getParcelableExtra<ProductCategorySecond>(
            EXTRA_SECOND_CATEGORY)
        val thirdCategory = intent.getParcelableExtra<ProductCategoryThird>(
            EXTRA_THIRD_CATEGORY)
        val brandCategoryId = intent.getStringExtra(EXTRA_BRAND_ID)
        val brandName = intent.getStringExtra(EXTRA_BRAND_NAME)
        val brandBannerImageUrl =
            intent.getStringExtra(EXTRA_BRAND_BANNER_IMAGE_URL)

        // Linking the tabs before any adapter exists works because setupWithViewPager rebuilds the
        // tabs whenever the pager's adapter is replaced later in the observers.
        binding.categoryTabLayout.setupWithViewPager(
            findViewById(R.id.productViewPager)
        )

        // The brand id alone picks the mode; the other branch reads the second category's name and
        // id directly, so EXTRA_SECOND_CATEGORY must then be present.
        if (brandCategoryId != null) {
            setTitleText(brandName)
            if (!brandBannerImageUrl.isNullOrEmpty()) {
                loadFitCenterImageFromUrl(
                    binding.brandBanner,
                    brandBannerImageUrl
                )
            }
            loadProductsByBrand(brandCategoryId)
        } else {
            setTitleText(secondCategory.name)
            loadProductsByCategory(
                firstCategoryId,
                secondCategory,
                thirdCategory
            )
        }

    }

    private fun loadProductsByBrand(brandId: String) {
        // Each emission builds a fresh adapter from the brand's second-level categories, so the
        // pages and tabs are rebuilt.
        fromPublisher(ProductRepository.getBrandCategoryFromServer(brandId))
            .observe(this, Observer {
                binding.productViewPager.adapter =
                    BrandProductListPagerAdapter(supportFragmentManager,
                        it, brandId)
            })
    }

    private fun loadProductsByCategory(
        firstCategoryId: String,
        secondCategory: ProductCategorySecond,
        thirdCategory: ProductCategoryThird?) {
        fromPublisher(ProductRepository.getThirdCategory(
            firstCategoryId, secondCategory.id)
        )
            .observe(this, Observer {
                binding.productViewPager.adapter =
                    ProductListPagerAdapter(supportFragmentManager,
                        firstCategoryId, secondCategory.id, it)
                // Selection runs after the adapter is set so the tabs exist: if the passed third
                // category matches the list's third entry, index 2 is selected; with no match
                // indexOfFirst gives -1 and the first tab stays selected.
                thirdCategory?.let { category ->
                    val currIdx = it.indexOfFirst { it.id == category.id }
                    if (currIdx >= 0) {
                        binding.categoryTabLayout.getTabAt(currIdx)?.select()
                    }
                }
            } )
    }
}
