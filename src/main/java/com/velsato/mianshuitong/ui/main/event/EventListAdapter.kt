/*
 * Fills one recycler row per Event through its data binding. convert loads the first image, shows
 * or hides the title and date block according to useText, then rebuilds the benefit tag strip with
 * a fresh TextView from getTagView for each benefit. Because rows are recycled, the tag strip is
 * emptied and a missing date is blanked on every bind.
 */
package com.velsato.mianshuitong.ui.main.event

import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.event.Event
import com.velsato.mianshuitong.data.model.event.EventBenefit
import com.velsato.mianshuitong.databinding.RecyclerItemEventBinding
import com.velsato.mianshuitong.util.DateTimeUtil
import com.velsato.mianshuitong.util.loadCenterCropImageFromUrl

class EventListAdapter : BaseDataBindingAdapter<Event, RecyclerItemEventBinding>(R.layout.recycler_item_event) {

    /**
     * Keeps the latest tag view per benefit code; a later benefit with the same code overwrites
     * the entry.
     */
    private val tagViewMap = mutableMapOf<String, TextView>()

    override fun convert(binding: RecyclerItemEventBinding?, item: Event) {
        if (item.images.isNotEmpty()) {
            binding?.ivImage?.let {
                loadCenterCropImageFromUrl(it, item?.images?.get(0)?.image_url)
            }
        }
        if (item.useText) {
            binding?.eventTitle?.visibility = View.VISIBLE
            binding?.eventDate?.visibility = View.VISIBLE
            // Turns the two characters backslash and n in the title into a real line break, so the
            // title can span several lines.
            binding?.eventTitle?.text = item.title.replace("\\n", "\n")
            // The date line is only written when both ends are present; otherwise it is cleared.
            if (!item.event_start_date_time.isNullOrEmpty() && !item.event_end_date_time.isNullOrEmpty()) {
                binding?.eventDate?.text = DateTimeUtil.contentDateStringToDefaultDateString(item.event_start_date_time) + " - " +
                        DateTimeUtil.contentDateStringToDefaultDateString(item.event_end_date_time)
            } else {
                binding?.eventDate?.text = ""
            }
            // font_style is a hex colour without the hash, so "FF0000" becomes "#FF0000";
            // Color.parseColor throws IllegalArgumentException for a value it cannot read.
            if (!item.font_style.isNullOrEmpty()) {
                val color = Color.parseColor("#" + item.font_style)
                binding?.eventTitle?.setTextColor(color)
                binding?.eventDate?.setTextColor(color)
            }
        } else {
            binding?.eventTitle?.visibility = View.GONE
            binding?.eventDate?.visibility = View.GONE
        }
        // Tag views are new on every bind, so old ones must go first or a recycled row would also
        // show the previous event's tags.
        binding?.tags?.removeAllViews()
        for (tag in item.benefits) {
            val view = getTagView(tag)
            view.text = tag.name
            binding?.tags?.addView(view)
        }
        // Applies pending binding changes now, before the row is measured.
        binding?.executePendingBindings()
    }

    private fun getTagView(tag: EventBenefit): TextView {
        val textView = TextView(ContextThemeWrapper(mContext, R.style.EventListItemTagTextView))
        // A freshly built TextView has no layout params, so the fallback is used: width wraps the
        // text and height fills the strip.
        val layoutParams = (textView.layoutParams as? LinearLayout.LayoutParams) ?: LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // getDimension gives pixels as a float; toInt truncates, so 12.75 becomes 12.
        layoutParams.rightMargin = mContext.resources.getDimension(R.dimen.event_item_tag_right_margin).toInt()
        textView.layoutParams = layoutParams
        tagViewMap[tag.code] = textView
        return textView
    }
}
