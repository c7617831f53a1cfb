/*
 * Fragment counterpart of BaseActivity. The fromPublisher helpers pass the fragment's context to
 * unwrap, so error toasts need no activity reference.
 */
package com.velsato.mianshuitong.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.velsato.mianshuitong.data.remote.DataWrapper

/**
 * Inflates the layout through data binding in onCreateView and calls initViews with the binding
 * before the view is returned.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initViews(binding, savedInstanceState)
        return binding.root
    }

    open fun initViews(binding: B, savedInstanceState: Bundle?) {
    }

    /**
     * The context is read each time an ERROR arrives. Once the fragment is detached it is null,
     * and the toast is skipped.
     */
    fun <T : Any> fromPublisher(data: LiveData<out DataWrapper<T?>>): LiveData<T> = data.unwrap { context }

    /**
     * Without the JvmName, this extension and the one-argument fromPublisher would both compile to
     * fromPublisher(LiveData) and clash on the JVM.
     */
    @JvmName("fromPublisherOf")
    fun <T : Any> LiveData<out DataWrapper<T?>>.fromPublisher(): LiveData<T> = fromPublisher(this)
}
