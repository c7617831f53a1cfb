/*
 * Builds the home tab from four repository streams: a top banner pager that advances on its own,
 * category tabs that each show up to three featured products, a brand logo grid and a list of
 * casts. Each stream is turned into observable data with fromPublisher and observed with
 * viewLifecycleOwner, so its views are filled on the main thread after the view exists. initViews
 * sets up the "more" links, the pager counter and the tab listener before any data arrives. The
 * banner auto-advance uses a Timer together with a Handler, and it is started and stopped from the
 * banner load, onStart and onStop.
 */
package com.velsato.mianshuitong.ui.main.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.home.FeaturedProduct
import com.velsato.mianshuitong.data.model.home.HomeBanner
import com.velsato.mianshuitong.data.model.home.HomeBrand
import com.velsato.mianshuitong.data.remote.repository.HomeRepository
import com.velsato.mianshuitong.databinding.FragmentHomeTabBinding
import com.velsato.mianshuitong.databinding.RecyclerItemHomeBrandLogoBinding
import com.velsato.mianshuitong.databinding.ViewHomeCastItemBinding
import com.velsato.mianshuitong.databinding.ViewHomeProductItemBinding
import com.velsato.mianshuitong.ui.base.BaseFragment
import com.velsato.mianshuitong.ui.castdeatil.CastDetailActivity
import com.velsato.mianshuitong.ui.castlist.CastListActivity
import com.velsato.mianshuitong.ui.productdetail.ProductDetailActivity
import com.velsato.mianshuitong.ui.productlist.ProductListActivity
import com.velsato.mianshuitong.ui.search.SearchActivity
import com.velsato.mianshuitong.util.AppNavigator
import com.velsato.mianshuitong.util.ExchangeManager
import com.velsato.mianshuitong.util.GridSpacingItemDecoration
import com.velsato.mianshuitong.util.dpToPx
import com.velsato.mianshuitong.util.loadCenterCropImageFromUrl
import com.velsato.mianshuitong.util.loadFitCenterImageFromUrl
import java.util.Timer
import java.util.TimerTask

class HomeTabFragment : BaseFragment<FragmentHomeTabBinding>() {
    companion object {
        fun newInstance(): HomeTabFragment {
            return HomeTabFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_tab

    override fun initViews(binding: FragmentHomeTabBinding, savedInstanceState: Bundle?) {
        super.initViews(binding, savedInstanceState)
        binding.moreBrand.setOnClickListener {
            val intent = Intent(activity, SearchActivity::class.java).apply {
                // The extra's key and value are plain strings, so they must match exactly what
                // SearchActivity reads.
                putExtra("EXTRA_DEFAULT_TAB", "TAB_BRAND")
            }
            startActivity(intent)
        }
        binding.moreBanner.setOnClickListener {
            val intent = Intent(activity, BannerListActivity::class.java)
            startActivity(intent)
        }
        binding.moreCast.setOnClickListener {
            val intent = Intent(activity, CastListActivity::class.java)
            startActivity(intent)
        }

        binding.topBanner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // 不是循环的
                binding.selectedBanner.text = String.format("%02d", position + 1)
            }

        })

        // Fires when loadFeaturedProducts checks its first tab and again on each user switch. It
        // refills the first three children of productLayout (indices 0 to 2) from the tab's
        // products.
        binding.productTab.setOnCheckedChangeListener { radioGroup, checkedId ->
            val radio = radioGroup.findViewById<RadioButton>(checkedId)
            // The tag is set to the tab's FeaturedProduct when loadFeaturedProducts creates the
            // button. The divider views are not RadioButtons, so they never produce a checkedId.
            val featuredProduct = radio.tag as FeaturedProduct
            featuredProduct.products.let { products ->
                for (i in 0..2) {
                    val product = products.getOrNull(i)
                    // getBinding returns null for a child that was not inflated through data
                    // binding. Every use below is a safe call, so such a slot is simply left
                    // unchanged.
                    val productBinding = DataBindingUtil.getBinding<ViewHomeProductItemBinding>(binding.productLayout.getChildAt(i))
                    product?.let { product ->
                        productBinding?.root?.visibility = View.VISIBLE
                        productBinding?.brand?.text = product.brand.name_cn
                        productBinding?.ivImage?.loadFitCenterImageFromUrl(product.represent_image_url)
                        productBinding?.name?.text = product.name_cn
                        productBinding?.root?.setOnClickListener {
                            val intent = Intent(activity, ProductDetailActivity::class.java)
                            intent.putExtra("EXTRA_PRODUCT_ID", product.product_id)
                            startActivity(intent)
                        }
                    } ?: kotlin.run {
                        // With fewer than three products the unused slots become INVISIBLE rather
                        // than GONE, so they keep their space and the row does not shift. For
                        // example, with two products slot 2 is hidden, its text and image are
                        // cleared and its click handler is removed.
                        productBinding?.root?.visibility = View.INVISIBLE
                        productBinding?.brand?.text = ""
                        productBinding?.ivImage?.loadFitCenterImageFromUrl(null)
                        productBinding?.name?.text = ""
                        productBinding?.root?.setOnClickListener(null)
                    }
                }
            }
        }

        // The rates are read once when the views are set up and are not refreshed later.
        binding.cny.text = ExchangeManager.usdToCnyRate.toString()
        binding.krw.text = ExchangeManager.usdToKrw.toString()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The loads run here, after the view is created, because their observers are tied to
        // viewLifecycleOwner and are removed when the view is destroyed.
        super.onActivityCreated(savedInstanceState)
        loadTopBanner()
        loadFeaturedProducts()
        loadFeaturedBrands()
        loadFeaturedCasts()
    }

    private fun loadFeaturedCasts() {
        // Each emission appends views to featuredCastLayout without removing earlier children.
        HomeRepository.getCasts().fromPublisher().observe(viewLifecycleOwner, Observer { castList ->
            castList.forEach { cast ->
                val binding = ViewHomeCastItemBinding.inflate(layoutInflater)
                binding.image.loadCenterCropImageFromUrl(cast.image_url)
                // Replaces the two-character text backslash-n with a real line break, so "A\nB" in
                // the data is shown on two lines.
                binding.title.text = cast.title.replace("\\n", "\n")
                if (cast.description.isNullOrEmpty()) {
                    // GONE frees the description's space when it is null or empty, so the title
                    // and image close up.
                    binding.description.visibility = View.GONE
                } else {
                    binding.description.text = cast.description
                }
                binding.root.setOnClickListener {
                    val intent = Intent(activity, CastDetailActivity::class.java)
                    intent.putExtra("EXTRA_CAST_CODE", cast.code)
                    startActivity(intent)
                }
                // The qualified name is needed because the local val binding above hides the
                // fragment's own binding.
                this@HomeTabFragment.binding.featuredCastLayout.addView(binding.root)
                // A spacer follows every cast, including the last one.
                this@HomeTabFragment.binding.featuredCastLayout.addView(createMarginView())
            }
        })
    }

    /**
     * Returns a full-width spacer 9dp tall, converted to pixels for the current context.
     */
    fun createMarginView() = View(context).apply {
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(context, 9f).toInt()
        )
    }

    private fun loadTopBanner() {
        HomeRepository.getBanners().fromPublisher().observe(viewLifecycleOwner, Observer { pair ->
            pair.first?.let { list ->
                val topBannerAdapter = TopBannerAdapter(layoutInflater, list)
                topBannerAdapter.setBannerClickListener(object : TopBannerAdapter.OnBannerClickListener {
                    override fun onBannerClicked(banner: HomeBanner) {
                        // Converts the banner's link type code and content into an app link, then
                        // lets AppNavigator open it.
                        AppNavigator.translateAppLink(activity!!, AppNavigator.bannerLinkToAppLink(banner.home_banner_link_type_cd, banner.link_content))
                    }
                })
                binding.topBanner.adapter = topBannerAdapter
                // Sets the total page count next to the page counter, for example 5 banners give
                // "05".
                binding.totalBanner.text = String.format("%02d", list.size)
                // Rolling starts here because a call from onStart that ran before the adapter was
                // set returned early.
                startTopBannerRolling()
            } ?: kotlin.run {
                // An empty adapter still counts as non-null, so a later onStart starts the timer.
                // The totalBanners > 1 check then keeps the pager from moving.
                val topBannerAdapter = TopBannerAdapter(layoutInflater, emptyList())
                binding.topBanner.adapter = topBannerAdapter
                binding.totalBanner.text = "00"
            }
        })
    }

    private fun loadFeaturedBrands() {
        HomeRepository.getFeaturedBrandsForHome().fromPublisher().observe(viewLifecycleOwner, Observer { brands ->
            val adapter =
                    object : BaseDataBindingAdapter<HomeBrand, RecyclerItemHomeBrandLogoBinding>(
                            R.layout.recycler_item_home_brand_logo,
                            ArrayList()
                    ) {
                        override fun convert(binding: RecyclerItemHomeBrandLogoBinding?, item: HomeBrand) {
                            binding?.logo?.loadFitCenterImageFromUrl(item.logo_image_url)
                        }
                    }
            adapter.setOnItemClickListener { adapter, view, position ->
                val brand = adapter.getItem(position) as HomeBrand
                val intent = Intent(context, ProductListActivity::class.java).apply {
                    putExtra("EXTRA_BRAND_ID", brand.brand_id)
                    putExtra("EXTRA_BRAND_NAME", brand.name_cn)
                }
                startActivity(intent)
            }
            adapter.addData(brands)
            binding.brandGrid.addItemDecoration(
                    GridSpacingItemDecoration(
                            3,
                            resources.getDimensionPixelSize(R.dimen.space_8dp),
                            false,
                            0
                    )
            )
            binding.brandGrid.adapter = adapter
        })
    }

    private fun loadFeaturedProducts() {
        HomeRepository.getFeaturedProductsAll().fromPublisher().observe(viewLifecycleOwner, Observer {
            var firstRadioButton: RadioButton? = null
            it.forEachIndexed { index, featuredProduct ->
                val tabRadioButton = RadioButton(context)
                tabRadioButton.text = featuredProduct.lastCategory.name
                tabRadioButton.tag = featuredProduct
                tabRadioButton.background =
                        tabRadioButton.resources.getDrawable(R.drawable.bg_home_product_tab_button)
                tabRadioButton.setTextColor(tabRadioButton.resources.getColorStateList(R.color.selector_home_product_tab_text))
                tabRadioButton.gravity = Gravity.CENTER
                tabRadioButton.buttonDrawable = null
                // Zero width with weight 1 gives every tab an equal share of the row.
                tabRadioButton.layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1f
                )
                binding.productTab.addView(tabRadioButton)
                // Dividers go only between tabs, so n tabs get n - 1 dividers; for example, 3 tabs
                // get 2 lines.
                if (index != it.size - 1) {
                    binding.productTab.addView(View(context).apply {
                        setBackgroundColor(resources.getColor(R.color.black_alpha_5))
                        layoutParams = LinearLayout.LayoutParams(
                                resources.getDimensionPixelSize(R.dimen.light_line_size),
                                ViewGroup.LayoutParams.MATCH_PARENT
                        ).apply {
                            topMargin = resources.getDimensionPixelSize(R.dimen.space_8dp)
                            bottomMargin = resources.getDimensionPixelSize(R.dimen.space_8dp)
                        }
                    })
                }
                if (index == 0) {
                    firstRadioButton = tabRadioButton
                }
            }
            // Checking the first tab triggers the productTab listener, which fills the product
            // slots. An empty list leaves nothing checked and the slots keep their layout state.
            firstRadioButton?.isChecked = true
        })
    }

    var topBannerRollingTimer: Timer? = null
    /**
     * Handler() attaches to the Looper of the thread that constructs the fragment, and posted work
     * runs on that thread.
     */
    val topBannerRollingHandler = Handler()

    fun startTopBannerRolling() {
        // Cancelling any existing timer first means at most one timer is running, even though both
        // onStart and loadTopBanner call this method.
        stopTopBannerRolling()
        if (binding.topBanner.adapter == null) return
        topBannerRollingTimer = Timer()
        topBannerRollingTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's background thread, so the pager is only
                // read and moved inside the posted block.
                topBannerRollingHandler.post {
                    val curPos = binding.topBanner.currentItem
                    val totalBanners = binding.topBanner.adapter!!.count
                    if (totalBanners > 1) {
                        // Wraps around at the end: with 4 banners, position 3 goes to 0, and any
                        // other position moves forward by one.
                        val targetPos = if (curPos == totalBanners - 1) 0 else curPos + 1
                        binding.topBanner.setCurrentItem(targetPos, true)
                    }
                }
            }
        }, 3000L, 3000L)
    }

    private fun stopTopBannerRolling() {
        topBannerRollingTimer?.let {
            // cancel stops future runs, but a block already posted to the Handler still runs once.
            it.cancel()
            topBannerRollingTimer = null
        }
    }

    override fun onStart() {
        super.onStart()
        startTopBannerRolling()
    }

    override fun onStop() {
        // Stopping before super.onStop means no further moves are scheduled while the fragment is
        // not visible.
        stopTopBannerRolling()
        super.onStop()
    }
}
