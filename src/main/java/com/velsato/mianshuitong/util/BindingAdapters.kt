/*
 * Shows Float values bound to android:text with two decimals, e.g. 3.14159f as 3.14.
 */
package com.velsato.mianshuitong.util

import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("android:text")
fun setText(view: TextView, data: Float) {
    view.text = String.format("%.2f", data)
}
