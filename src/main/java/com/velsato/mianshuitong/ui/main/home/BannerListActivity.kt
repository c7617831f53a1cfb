/*
 * Shows a screen listing home banners vertically, each row drawn by BannerListAdapter with a
 * divider drawn between rows. onCreated wires the adapter, the divider and a close button that
 * finishes the activity. It then observes HomeRepository.getBanners() and refills the list from
 * each successful result. Orientation requests are dropped on one Android release only.
 */
package com.velsato.mianshuitong.ui.main.home

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.home.HomeBanner
import com.velsato.mianshuitong.data.remote.Status
import com.velsato.mianshuitong.data.remote.repository.HomeRepository
import com.velsato.mianshuitong.databinding.ActivityBannerListBinding
import com.velsato.mianshuitong.databinding.ViewpagerItemBannerBinding
import com.velsato.mianshuitong.ui.base.BaseActivity

class BannerListActivity : BaseActivity<ActivityBannerListBinding>() {
    /**
     * Assigned at the start of onCreated; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerAdapter: BaseDataBindingAdapter<HomeBanner, ViewpagerItemBannerBinding>

    override fun getLayoutId(): Int = R.layout.activity_banner_list

    // Orientation requests are ignored on Android 8.0 (API 26)
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // This is an exact match, so API 25 and API 27 still pass the request on to super.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        bannerAdapter = BannerListAdapter()
        bannerAdapter.setOnItemClickListener { _, _, _ ->

        }
        binding.bannerRecyclerView.adapter = bannerAdapter
        // The !! throws a NullPointerException if the divider drawable cannot be resolved.
        binding.bannerRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).also {
            it.setDrawable(getDrawable(R.drawable.recycler_decoration_banner_divider)!!)
        })

        binding.close.setOnClickListener {
            finish()
        }

        // The observer is tied to this activity's lifecycle. Results with any status other than
        // SUCCESS leave the current rows as they are.
        HomeRepository.getBanners().observe(this) {
            if (it.status == Status.SUCCESS) {
                // If data or its first element is null, the list keeps its previous rows.
                if (it.data?.first != null) {
                    bannerAdapter.replaceData(it.data.first!!)
                }
            }
        }
    }
}
