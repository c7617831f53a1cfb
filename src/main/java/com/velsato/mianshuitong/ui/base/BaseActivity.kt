package com.velsato.mianshuitong.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.remote.DataWrapper
import com.velsato.mianshuitong.data.remote.Status
import com.velsato.mianshuitong.databinding.ViewTitleBarBinding

/**
 * Sets the layout through data binding, then hands over to onCreated. A layout that includes
 * view_title_bar as title_bar gets a back button (and a hidden close button) that finish.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: B

    var titleBarBinding: ViewTitleBarBinding? = null
        private set

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come first, because the title_bar lookup below and every subclass need the
        // inflated layout.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Null when the layout has no title_bar view or that view carries no binding. Every title
        // bar call below is then a no-op.
        titleBarBinding = binding.root.findViewById<View>(R.id.title_bar)?.let { DataBindingUtil.getBinding<ViewTitleBarBinding>(it) }
        titleBarBinding?.back?.setOnClickListener { finish() }
        titleBarBinding?.close?.setOnClickListener { finish() }
        // Called last, so subclasses can already use binding and the title bar helpers here.
        onCreated(savedInstanceState)
    }

    open fun onCreated(savedInstanceState: Bundle?) {
    }

    fun setTitleText(title: String?) {
        titleBarBinding?.title?.text = title
    }

    fun showTitleCloseButton() {
        titleBarBinding?.close?.visibility = View.VISIBLE
    }

    /**
     * Errors toast in this activity. The result emits nothing for ERROR, EMPTY or a SUCCESS
     * without data.
     */
    fun <T : Any> fromPublisher(data: LiveData<out DataWrapper<T?>>): LiveData<T> = data.unwrap { this }

    @JvmName("fromPublisherOf")
    fun <T : Any> LiveData<out DataWrapper<T?>>.fromPublisher(): LiveData<T> = fromPublisher(this)
}

/**
 * Passes on the data of each SUCCESS that carries some; an ERROR shows its message as a toast in
 * the context given, if there is one then.
 */
internal fun <T : Any> LiveData<out DataWrapper<T?>>.unwrap(context: () -> Context?): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { wrapper ->
        when (wrapper.status) {
            // A SUCCESS with null data is dropped, so observers never receive null.
            Status.SUCCESS -> wrapper.data?.let { result.value = it }
            // context is asked for when the error arrives. If it gives null, the error is dropped
            // without a toast.
            Status.ERROR -> context()?.let { Toast.makeText(it, wrapper.message, Toast.LENGTH_SHORT).show() }
            Status.EMPTY -> {}
        }
    }
    return result
}
