package com.velsato.mianshuitong.ui.widget

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.event.Event
import com.velsato.mianshuitong.databinding.RecyclerItemRelatedEventBinding
import com.velsato.mianshuitong.util.DateTimeUtil
import com.velsato.mianshuitong.util.loadCenterCropImageFromUrl

/**
 * Binds one event row; the binding may be null, so every view access is null-safe.
 */
class RelatedEventRecyclerAdapter : BaseDataBindingAdapter<Event, RecyclerItemRelatedEventBinding>(R.layout.recycler_item_related_event) {
    override fun convert(binding: RecyclerItemRelatedEventBinding?, item: Event) {
        // Only the first image is shown; with no images a recycled row's image is cleared.
        binding?.eventImage?.loadCenterCropImageFromUrl(item.images.firstOrNull()?.image_url)
        binding?.tvTitle?.text = item.title.replace("\\n", "\n")
        // The date range is written only when both ends are present; otherwise it is cleared.
        if (!item.event_start_date_time.isNullOrEmpty() && !item.event_end_date_time.isNullOrEmpty()) {
            binding?.eventDate?.text = DateTimeUtil.contentDateStringToDefaultDateString(item.event_start_date_time) + " - " + DateTimeUtil.contentDateStringToDefaultDateString(item.event_end_date_time)
        } else {
            binding?.eventDate?.text = ""
        }
    }
}
