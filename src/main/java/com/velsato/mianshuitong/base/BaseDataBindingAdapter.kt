/*
 * Base adapter that inflates each row through data binding and gives subclasses the binding
 * instead of a raw view holder. createBaseViewHolder inflates the layout, falls back to
 * getItemView when no binding comes back, and stores the binding on the holder. convert then
 * passes that binding to the abstract convert.
 */
package com.velsato.mianshuitong.base

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseDataBindingAdapter<T, Binding: ViewDataBinding> : BaseQuickAdapter<T, BaseBindingViewHolder<Binding>> {


    constructor(@LayoutRes layoutResId: Int, data: List<T>?) : super(layoutResId, data) {}

    constructor(data: List<T>?) : super(data) {}

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId) {
    }

    override fun createBaseViewHolder(view: View): BaseBindingViewHolder<Binding> {
        return BaseBindingViewHolder(view)
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseBindingViewHolder<Binding> {

        val binding = DataBindingUtil.inflate<Binding>(mLayoutInflater, layoutResId, parent, false)

        val view = binding?.root ?: getItemView(layoutResId, parent)

        val baseBindingViewHolder = BaseBindingViewHolder<Binding>(view)
        baseBindingViewHolder.binding = binding

        return baseBindingViewHolder
    }

    override fun convert(helper: BaseBindingViewHolder<Binding>, item: T) {

        this.convert(helper.binding, item)

        // Applies the values that convert set right away instead of waiting for the next frame.
        helper.binding!!.executePendingBindings()
    }

    protected abstract fun convert(binding: Binding?, item: T)

}
