/*
 * Shared helpers for views and data. The first group loads images into an ImageView with Glide,
 * each using a 50 ms cross-fade and caching on disk, in centre-crop, fit-centre or
 * circular-profile shapes. Plain-function wrappers expose the same loaders by another name. The
 * file also converts dp to pixels, parses floats leniently, and combines two LiveData streams into
 * one stream of pairs.
 */
package com.velsato.mianshuitong.util

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.velsato.mianshuitong.R
import java.io.File

fun ImageView.loadCenterCropImageFromUrl(url: String?){
    Glide.with(this)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade(50))
        .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(this)
}

fun ImageView.loadFitCenterImageFromUrl(url: String?){
    Glide.with(this)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade(50))
        .apply(RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(this)
}

/**
 * The placeholder icon shows while the image loads.
 */
fun ImageView.loadCircleProfileImageFromUrl(url: String?){
    Glide.with(this)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade(50))
        .apply(RequestOptions()
            .placeholder(R.drawable.ic_user)
            .fitCenter().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(this)
}

@JvmName("loadCenterCropImageFromUrlInto") fun loadCenterCropImageFromUrl(view: ImageView, url: String?) = view.loadCenterCropImageFromUrl(url)
@JvmName("loadFitCenterImageFromUrlInto") fun loadFitCenterImageFromUrl(view: ImageView, url: String?) = view.loadFitCenterImageFromUrl(url)
@JvmName("loadCircleProfileImageFromUrlInto") fun loadCircleProfileImageFromUrl(view: ImageView, url: String?) = view.loadCircleProfileImageFromUrl(url)

fun ImageView.loadCircleProfileImageFromFile(file: File?){
    Glide.with(this)
        .load(file)
        .transition(DrawableTransitionOptions.withCrossFade(50))
        .apply(RequestOptions()
            .placeholder(R.drawable.ic_user)
            .fitCenter().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(this)
}

/**
 * Scales by the display density. For example, 16 dp at density 2.0 returns 32 px.
 */
fun dpToPx(context: Context, dip: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dip,
        context.resources.displayMetrics
    )
}

/**
 * A null value makes !! throw, and that exception is caught, so both null and unparseable text
 * return 0f.
 */
inline fun Float.Companion.parse(value: String?): Float {
    var result: Float=0f
    try {
        result = value!!.toFloat()
    }catch (e: Exception){

    }
    return result
}

/**
 * Emits nothing until both sources have delivered a non-null value. After that, every change pairs
 * the new value with the latest value from the other source. A null from either source updates
 * nothing and does not emit.
 */
fun <A, B> zipLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().apply {
        var lastA: A? = null
        var lastB: B? = null

        fun update() {
            val localLastA = lastA
            val localLastB = lastB
            if (localLastA != null && localLastB != null)
                this.value = Pair(localLastA, localLastB)
        }

        addSource(a) {
            lastA = it
            update()
        }
        addSource(b) {
            lastB = it
            update()
        }
    }
}
