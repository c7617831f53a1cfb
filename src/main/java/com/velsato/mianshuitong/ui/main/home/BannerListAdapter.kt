/*
 * Binds one HomeBanner into a reused row of the banner list. The background image is always
 * loaded. The title, the date range and the text color are applied only when the banner asks for
 * text.
 */
package com.velsato.mianshuitong.ui.main.home

import android.graphics.Color
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.home.HomeBanner
import com.velsato.mianshuitong.databinding.ViewpagerItemBannerBinding
import com.velsato.mianshuitong.util.DateTimeUtil
import com.velsato.mianshuitong.util.loadCenterCropImageFromUrl

class BannerListAdapter : BaseDataBindingAdapter<HomeBanner, ViewpagerItemBannerBinding> (R.layout.viewpager_item_banner) {
    /**
     * Text is drawn only when useText is set; otherwise the item shows just the image. A recycled
     * row's text is cleared first.
     */
    override fun convert(binding: ViewpagerItemBannerBinding?, banner: HomeBanner) {
        // The image loads whether or not useText is set.
        binding?.backgroundIamge?.loadCenterCropImageFromUrl(banner.image_url)
        binding?.bannerTitle?.text = ""
        binding?.bannerDate?.text = ""

        if (banner.useText) {
            // A literal backslash-n sequence in the name becomes a real line break, so
            // "Summer\\nSale" shows on two lines.
            binding?.bannerTitle?.setText(banner.name.replace("\\n", "\n"))
            // The date reads "start - end", with both dates passed through DateTimeUtil. It is
            // written only when the end date is non-empty.
            if (!banner.exposure_ended_at.isNullOrEmpty()) {
                if (!banner.exposure_ended_at.isNullOrEmpty()) {
                    binding?.bannerDate?.let {
                        it.setText(DateTimeUtil.homeBannerDateStringToDefaultDateString(banner.exposure_started_at)  + " - " + DateTimeUtil.homeBannerDateStringToDefaultDateString(banner.exposure_ended_at))
                    }
                }

            }

            if (!banner.font_style.isNullOrEmpty()) {
                // font_style holds a hex color without the '#'. For example, "FF0000" becomes
                // "#FF0000", which is red.
                val fontStyle = "#${banner.font_style}"
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                val color = Color.parseColor(fontStyle)
                binding?.bannerTitle?.setTextColor(color)
                binding?.bannerDate?.setTextColor(color)
            }
        }
    }
}
