/*
 * Builds an alert-style dialog with optional OK and cancel buttons, a title, content text and a
 * prompt view. newInstance packs every text, visibility and color option into the arguments bundle
 * under the companion keys and sets the click listeners straight on the fields. onCreate copies
 * the bundle back into those fields, and onCreateView then applies them to the inflated binding,
 * so onCreate must run before the view is built.
 */
package com.velsato.mianshuitong.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.DialogDefaultBinding

class DefaultDialog: DialogFragment() {

    interface OnOkButtonClickListener {
        fun onOkButtonClicked()
    }

    var binding: DialogDefaultBinding? = null

    /**
     * These defaults apply only when the dialog has no arguments; otherwise onCreate overwrites
     * every option from the bundle.
     */
    var okBtnVisibility: Boolean = false
    var okBtnText: String? = null
    var okBtnClickListener: View.OnClickListener? = null
    @ColorRes
    var okBtnTextColorRes: Int = R.color.black_alpha_60

    var cancelBtnVisibility: Boolean = false
    var cancelBtnText: String? = null
    var cancelBtnClickListener: View.OnClickListener? = null
    @ColorRes
    var cancelBtnTextColorRes: Int = R.color.black_alpha_60

    var isPrompt: Boolean = false

    var title: String? = null
    var content: String? = null

    /**
     * JvmName avoids a JVM signature clash with the property's generated setter; Kotlin callers
     * use setOkBtnClickListener, Java callers putOkBtnClickListener.
     */
    @JvmName("putOkBtnClickListener") fun setOkBtnClickListener(listener: View.OnClickListener?) { okBtnClickListener = listener }
    @JvmName("putCancelBtnClickListener") fun setCancelBtnClickListener(listener: View.OnClickListener?) { cancelBtnClickListener = listener }

    companion object {
        /**
         * Each key must match the one read in onCreate, or the option falls back to false, null or
         * 0.
         */
        const val ARGS_DIALOG_OK_BTN_VISIBILITY = "ARGS_DIALOG_OK_BTN_VISIBILITY"
        const val ARGS_DIALOG_OK_BTN_TEXT = "ARGS_DIALOG_OK_BTN_TEXT"
        const val ARGS_DIALOG_OK_BTN_TEXT_COLOR_RES = "ARGS_DIALOG_OK_BTN_TEXT_COLOR_RES"

        const val ARGS_DIALOG_CANCEL_BTN_VISIBILITY = "ARGS_DIALOG_CANCEL_BTN_VISIBILITY"
        const val ARGS_DIALOG_CANCEL_BTN_TEXT = "ARGS_DIALOG_CANCEL_BTN_TEXT"
        const val ARGS_DIALOG_CANCEL_BTN_TEXT_COLOR_RES = "ARGS_DIALOG_CANCEL_BTN_TEXT_COLOR_RES"

        const val ARGS_DIALOG_IS_PROMPT = "ARGS_DIALOG_IS_PROMPT"

        const val ARGS_DIALOG_TITLE = "ARGS_DIALOG_TITLE"
        const val ARGS_DIALOG_CONTENT = "ARGS_DIALOG_CONTENT"

        /**
         * All flags default to false and title and content to null, so newInstance() with no
         * arguments hides every part; okBtnVisibility = true alone gives one OK button with the
         * default text and no divider.
         */
        fun newInstance(
            okBtnVisibility: Boolean = false,
            okBtnText: String = "确定",
            @ColorRes okBtnTextColorRes: Int = R.color.black_alpha_60,
            cancelBtnVisibility: Boolean = false,
            cancelBtnText: String = "取消",
            @ColorRes cancelBtnTextColorRes: Int = R.color.black_alpha_60,
            isPrompt: Boolean = false,
            title: String? = null,
            content: String? = null,
            onOkBtnClickListener: View.OnClickListener? = null,
            onCancelBtnClickListener: View.OnClickListener? = null,
            cancelable: Boolean = true
        ): DefaultDialog {
            val fragment = DefaultDialog()
            val bundle = Bundle()

            bundle.putBoolean(ARGS_DIALOG_OK_BTN_VISIBILITY, okBtnVisibility)
            bundle.putString(ARGS_DIALOG_OK_BTN_TEXT, okBtnText)
            bundle.putInt(ARGS_DIALOG_OK_BTN_TEXT_COLOR_RES, okBtnTextColorRes)

            bundle.putBoolean(ARGS_DIALOG_CANCEL_BTN_VISIBILITY, cancelBtnVisibility)
            bundle.putString(ARGS_DIALOG_CANCEL_BTN_TEXT, cancelBtnText)
            bundle.putInt(ARGS_DIALOG_CANCEL_BTN_TEXT_COLOR_RES, cancelBtnTextColorRes)

            bundle.putBoolean(ARGS_DIALOG_IS_PROMPT, isPrompt)

            bundle.putString(ARGS_DIALOG_TITLE, title)
            bundle.putString(ARGS_DIALOG_CONTENT, content)

            fragment.arguments = bundle
            // isCancelable controls whether a back press or an outside touch dismisses the dialog;
            // it is set on the fragment rather than stored in the bundle.
            fragment.isCancelable = cancelable
            // Listeners are kept only on the instance; they are not put in the bundle like the
            // other options.
            fragment.okBtnClickListener = onOkBtnClickListener
            // Without a cancel listener the cancel button just closes the dialog
            fragment.cancelBtnClickListener = onCancelBtnClickListener ?: View.OnClickListener { fragment.dismiss() }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their declared defaults; string keys that are absent
        // read back as null.
        arguments?.let {
            okBtnVisibility = it.getBoolean(ARGS_DIALOG_OK_BTN_VISIBILITY)
            okBtnText = it.getString(ARGS_DIALOG_OK_BTN_TEXT)
            okBtnTextColorRes = it.getInt(ARGS_DIALOG_OK_BTN_TEXT_COLOR_RES)

            cancelBtnVisibility = it.getBoolean(ARGS_DIALOG_CANCEL_BTN_VISIBILITY)
            cancelBtnText = it.getString(ARGS_DIALOG_CANCEL_BTN_TEXT)
            cancelBtnTextColorRes = it.getInt(ARGS_DIALOG_CANCEL_BTN_TEXT_COLOR_RES)

            isPrompt = it.getBoolean(ARGS_DIALOG_IS_PROMPT)

            title = it.getString(ARGS_DIALOG_TITLE)
            content = it.getString(ARGS_DIALOG_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDefaultBinding.inflate(inflater)

        // Text, color and click listener are set only for a visible button; a hidden one is just
        // set to GONE.
        if (okBtnVisibility) {
            binding?.ok?.text = okBtnText
            // The field holds a color resource id, which is resolved to a color value here.
            binding?.ok?.setTextColor(resources.getColor(okBtnTextColorRes))
            binding?.ok?.setOnClickListener(okBtnClickListener)
            binding?.ok?.visibility = View.VISIBLE
        } else {
            binding?.ok?.visibility = View.GONE
        }

        if (cancelBtnVisibility) {
            binding?.cancel?.text = cancelBtnText
            binding?.cancel?.setTextColor(resources.getColor(cancelBtnTextColorRes))
            binding?.cancel?.setOnClickListener(cancelBtnClickListener)
            binding?.cancel?.visibility = View.VISIBLE
        } else {
            binding?.cancel?.visibility = View.GONE
        }

        // The divider between the buttons shows only when both are visible, e.g. OK on and cancel
        // off leaves it GONE.
        if (okBtnVisibility && cancelBtnVisibility) {
            binding?.buttonDivider?.visibility = View.VISIBLE
        } else {
            binding?.buttonDivider?.visibility = View.GONE
        }

        if (isPrompt) {
            binding?.prompt?.visibility = View.VISIBLE
        } else {
            binding?.prompt?.visibility = View.GONE
        }

        // A non-null title or content keeps the visibility the layout gives it; null hides the
        // view.
        if (title != null) {
            binding?.title?.text = title
        } else {
            binding?.title?.visibility = View.GONE
        }

        if (content != null) {
            binding?.description?.text = content
        } else {
            binding?.description?.visibility = View.GONE
        }

        return binding?.root
    }

}
