/*
 * Shows a brand directory: a grid of featured brands above a vertical list of brands grouped under
 * letter headers, plus a side letter bar that jumps the list. onViewCreated must install the
 * layout manager, wire the bar, build both adapters and then load, since the loaders write into
 * the adapters. Featured brands fill the grid, and indexed brands add one header section plus its
 * brands per letter, after which the bar is built from the list's headers. Touching the bar
 * scrolls through scrollToIndex, and tapping a brand in either adapter opens ProductListActivity
 * for that brand.
 */
package com.velsato.mianshuitong.ui.search.brand

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.home.HomeBrand
import com.velsato.mianshuitong.data.model.product.IndexedBrands
import com.velsato.mianshuitong.data.remote.repository.HomeRepository
import com.velsato.mianshuitong.data.remote.repository.ProductRepository
import com.velsato.mianshuitong.databinding.FragmentBrandListBinding
import com.velsato.mianshuitong.databinding.RecyclerItemBrandThumbnailBinding
import com.velsato.mianshuitong.databinding.RecyclerViewBrandThumbnailBinding
import com.velsato.mianshuitong.ui.base.BaseFragment
import com.velsato.mianshuitong.ui.productlist.ProductListActivity
import com.velsato.mianshuitong.util.GridSpacingItemDecoration
import com.velsato.mianshuitong.util.loadCenterCropImageFromUrl

import timber.log.Timber

class BrandListFragment : BaseFragment<FragmentBrandListBinding>() {
    private lateinit var headerAdapter: BaseDataBindingAdapter<HomeBrand, RecyclerItemBrandThumbnailBinding>
    private lateinit var brandAdapter: BrandListAdapter
    /**
     * Section the bar last scrolled to; null means none, so the next touch on any letter scrolls.
     */
    var currentIndex: BrandSection? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_brand_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the snapping manager so smoothScrollToPosition leaves the chosen header at the top
        // of the list, not just somewhere in view.
        binding.brandListRecyclerView.layoutManager =
            SnappingLinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
        initQuickScrollBar()
        setBrandListAdapter()
        loadBrandList()
    }

    private fun initQuickScrollBar() {
        val quickScrollBar = binding.quickScrollBar

        quickScrollBar.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Event coordinates are relative to the bar, the same space as each
                        // child's left/top/right/bottom, so they compare directly.
                        val x = Math.round(event.x)
                        val y = Math.round(event.y)
                        val cnt = quickScrollBar.childCount
                        for (idx in 0 until cnt) {
                            val child = quickScrollBar.getChildAt(idx)
                            val rect = Rect(child.left, child.top, child.right, child.bottom)
                            // Comparisons are strict, so a touch exactly on a child's edge matches
                            // no child and nothing scrolls for that event.
                            if (x > rect.left && x < rect.right && y > rect.top && y < rect.bottom) {
                                // The tag is the BrandSection stored when the bar's TextView was
                                // created in setQuickScrollBar.
                                val section = child.tag as BrandSection
                                scrollToIndex(section)
                                if (event.action == MotionEvent.ACTION_UP) {
                                    hideIndexText()
                                }
                            }
                        }
                    }
                    // Lifting the finger hides the overlay letter and clears currentIndex, so
                    // tapping the same letter again scrolls again.
                    MotionEvent.ACTION_UP -> {
                        hideIndexText()
                        currentIndex = null
                    }
                }
                // Returning true for every event keeps the gesture with this view, so MOVE and UP
                // events keep arriving.
                return true
            }
        })
    }

    private fun setBrandListAdapter() {
        brandAdapter = BrandListAdapter()
        brandAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as BrandSection
            // Header rows carry only letter text and no brand, so taps on them do nothing.
            if (!item.isHeader) {
                val intent = Intent(context, ProductListActivity::class.java)
                intent.putExtra(
                    "EXTRA_FIRST_CATEGORY_ID",
                    ProductRepository.COSMETIC_CATEGORIES
                )
                // Same extras as the featured-grid click below, read from the section's wrapped
                // Brand.
                intent.putExtra("EXTRA_BRAND_ID", item.t.brand_id)
                intent.putExtra("EXTRA_BRAND_NAME", item.t.name_cn)
                startActivity(intent)
            }
        }

        binding.brandListRecyclerView.adapter = brandAdapter

        // The featured grid is inflated once and set as the list's header view, so it scrolls with
        // the brand list.
        val headerBinding = RecyclerViewBrandThumbnailBinding.inflate(layoutInflater)
        headerAdapter =
            object :
                BaseDataBindingAdapter<HomeBrand, RecyclerItemBrandThumbnailBinding>(R.layout.recycler_item_brand_thumbnail,
                    arrayListOf()) {
                override fun convert(
                    holder: RecyclerItemBrandThumbnailBinding?,
                    item: HomeBrand
                ) {
                    holder?.thumbnail?.loadCenterCropImageFromUrl(item.thumbnail_image_url)
                }
            }
        headerAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HomeBrand
            val intent = Intent(context, ProductListActivity::class.java)
            intent.putExtra(
                "EXTRA_FIRST_CATEGORY_ID",
                ProductRepository.COSMETIC_CATEGORIES
            )
            intent.putExtra("EXTRA_BRAND_ID", item.brand_id)
            intent.putExtra("EXTRA_BRAND_NAME", item.name_cn)
            startActivity(intent)
        }
        // Spaces the thumbnails for a three-column grid, using light_line_size as the gap.
        headerBinding.brandThumbnailRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3, resources.getDimensionPixelSize(R.dimen.light_line_size), false, 0
            )
        )
        headerBinding.brandThumbnailRecyclerView.adapter = headerAdapter

        brandAdapter.setHeaderView(headerBinding.root)
    }

    private fun loadBrandList() {
        // Both streams are observed with this fragment as lifecycle owner, and every emitted list
        // is appended to what the adapters already hold.
        HomeRepository.getFeaturedBrandsForSearch()
            .fromPublisher()
            .observe(this, Observer { featuredBrands ->
                featuredBrands.forEach {
                    headerAdapter.addData(it)
                }
            })
        ProductRepository.getBrands()
            .fromPublisher()
            .observe(this, Observer { indexedBrands ->
                indexedBrands.forEach { addBrand(it) }
                // Built only after the sections are added, because the bar reads its letters from
                // the adapter's headers.
                setQuickScrollBar()
            })
    }

    private fun addBrand(indexedBrand: IndexedBrands) {
        // Each letter becomes an uppercased header row ahead of its brands; indexed_alphabet must
        // be non-null or this throws.
        brandAdapter.addData(BrandSection(true, indexedBrand.indexed_alphabet!!.toUpperCase()))
        brandAdapter.addData(indexedBrand.brand_detail_list.map { BrandSection(it) })
    }

    private fun setQuickScrollBar() {
        // One TextView per header, each with height 0 and weight 1, so the letters share the bar's
        // height equally; with 26 headers each gets 1/26.
        for (section in brandAdapter.getHeaders()) {
            val textView = TextView(context)
            textView.text = section.header
            textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            val layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
                    weight = 1f
                }
            textView.layoutParams = layoutParams
            // Tagging the view with its section lets the touch handler map a hit child straight
            // back to the list header.
            textView.tag = section
            binding.quickScrollBar.addView(textView)
        }
    }

    internal fun scrollToIndex(index: BrandSection) {
        // Repeated DOWN/MOVE events over the same letter are ignored until ACTION_UP clears
        // currentIndex.
        if (currentIndex != index) {
            val headerPosition = brandAdapter.getHeaderPosition(index)
            Timber.d("scroll index = $headerPosition")
            binding.brandListRecyclerView.smoothScrollToPosition(headerPosition)
            // Sections tagged on the bar come from adapter headers, which addBrand always creates
            // with letter text.
            showIndexText(index.header!!)
            currentIndex = index
        }
    }

    private fun showIndexText(text: String) {
        binding.indexText.text = text
        binding.indexText.visibility = View.VISIBLE
    }

    internal fun hideIndexText() {
        binding.indexText.visibility = View.GONE
        // Clearing the text as well as hiding it leaves no stale letter to show before the next
        // showIndexText.
        binding.indexText.text = ""
    }


}
