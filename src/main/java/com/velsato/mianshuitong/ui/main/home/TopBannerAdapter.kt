/*
 * Supplies the pages of a ViewPager banner carousel from a fixed list of HomeBanner items.
 * instantiateItem inflates a new binding for every page and fills it in the same way as the list
 * rows. It hooks a tap to the current listener, adds the root view to the pager and returns that
 * root as the page key. destroyItem removes that root again, and isViewFromObject matches a view
 * to a page by comparing it with that key.
 */
package com.velsato.mianshuitong.ui.main.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.velsato.mianshuitong.data.model.home.HomeBanner
import com.velsato.mianshuitong.databinding.ViewpagerItemBannerBinding
import com.velsato.mianshuitong.util.DateTimeUtil
import com.velsato.mianshuitong.util.loadCenterCropImageFromUrl

class TopBannerAdapter(val inflater: LayoutInflater, val data: List<HomeBanner>) : PagerAdapter() {
    var bannerClickListener: OnBannerClickListener? = null
    /**
     * A var property already gives the JVM a setBannerClickListener setter with this signature.
     * The JvmName avoids a clash by exposing this function as putBannerClickListener.
     */
    @JvmName("putBannerClickListener") fun setBannerClickListener(listener: OnBannerClickListener?) { bannerClickListener = listener }

    /**
     * The page count is read from the list on every call.
     */
    override fun getCount(): Int = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            ViewpagerItemBannerBinding.inflate(inflater, container, false)
        val banner = data[position]
        binding.backgroundIamge.loadCenterCropImageFromUrl(banner.image_url)

        if (banner.useText) {
            // A literal backslash-n in the name becomes a real line break.
            binding.bannerTitle.setText(banner.name.replace("\\n", "\n"))
            if (!banner.exposure_ended_at.isNullOrEmpty()) {
                if (!banner.exposure_ended_at.isNullOrEmpty()) {

                    binding.bannerDate.let {
                        it.setText(
                            DateTimeUtil.homeBannerDateStringToDefaultDateString(banner.exposure_started_at) + " - "
                                    + DateTimeUtil.homeBannerDateStringToDefaultDateString(
                                banner.exposure_ended_at
                            )
                        )
                    }
                }

            }

            // For example, "00FF00" is parsed as "#00FF00", which is green. An unparsable value
            // makes Color.parseColor throw.
            if (!banner.font_style.isNullOrEmpty()) {
                val fontStyle = "#${banner.font_style}"
                val color = Color.parseColor(fontStyle)
                binding?.bannerTitle?.setTextColor(color)
                binding?.bannerDate?.setTextColor(color)
            }
        }

        binding.root.setOnClickListener {
            // The listener is read when the tap happens, so one set after the pages exist still
            // receives clicks. If it is null, taps are ignored.
            bannerClickListener?.onBannerClicked(banner)
        }

        (container as ViewPager).addView(binding.root)
        // The root view is both the page and its key object.
        return binding.root
    }

    /**
     * obj is the root view that instantiateItem returned for this position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * The callback receives the HomeBanner of the page that was tapped.
     */
    public interface OnBannerClickListener {
        public fun onBannerClicked(banner: HomeBanner)
    }
}
