package com.velsato.mianshuitong.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.velsato.mianshuitong.data.remote.DataWrapper
import com.velsato.mianshuitong.data.remote.Status

/**
 * Inflates the layout through data binding in onCreateView and calls initViews with the binding
 * before the view is returned.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initViews(binding, savedInstanceState)
        return binding.root
    }

    open fun initViews(binding: B, savedInstanceState: Bundle?) {
    }

    /**
     * Passes on the data of each SUCCESS that carries some; an ERROR shows its message as a toast.
     */
    fun <T : Any> fromPublisher(data: LiveData<out DataWrapper<T?>>): LiveData<T> {
        val result = MediatorLiveData<T>()
        result.addSource(data) { wrapper ->
            when (wrapper.status) {
                Status.SUCCESS -> wrapper.data?.let { result.value = it }
                Status.ERROR -> context?.let { Toast.makeText(it, wrapper.message, Toast.LENGTH_SHORT).show() }
                Status.EMPTY -> {}
            }
        }
        return result
    }

    @JvmName("fromPublisherOf")
    fun <T : Any> LiveData<out DataWrapper<T?>>.fromPublisher(): LiveData<T> = fromPublisher(this)
}
