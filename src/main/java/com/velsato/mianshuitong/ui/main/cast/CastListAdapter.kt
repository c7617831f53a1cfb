/*
 * Fills each cast row from its Cast item: the data-binding variable, a center-cropped image from
 * the item's main image URL, and a title that may span several lines.
 */
package com.velsato.mianshuitong.ui.main.cast

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.cast.Cast
import com.velsato.mianshuitong.databinding.RecyclerItemCastBinding
import com.velsato.mianshuitong.util.loadCenterCropImageFromUrl

class CastListAdapter : BaseDataBindingAdapter<Cast, RecyclerItemCastBinding>(R.layout.recycler_item_cast) {

    override fun convert(binding: RecyclerItemCastBinding?, item: Cast) {
        binding?.cast = item
        binding?.ivImage?.loadCenterCropImageFromUrl(item.getCastMainImage())
        // Each literal backslash-n pair in the title becomes a real line break, so "A\nB" shows as
        // two lines.
        binding?.tvTitle?.text = item.title.replace("\\n", "\n")
        binding?.executePendingBindings()
    }

}
