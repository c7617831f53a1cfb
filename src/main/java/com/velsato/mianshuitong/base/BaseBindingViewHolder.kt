/*
 * View holder for BaseQuickAdapter lists that also carries a data binding, set after construction.
 */
package com.velsato.mianshuitong.base

import android.view.View

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseViewHolder

open class BaseBindingViewHolder<Binding: ViewDataBinding> : BaseViewHolder {
    var binding: Binding? = null
    constructor(view: View) : super(view) {}

}
