/*
 * Shows a bottom sheet for one reply with delete and cancel actions. newInstance stores the reply
 * and writer ids in the arguments, and onCreate reads them into the lateinit fields. A delete
 * click passes replyId to the listener before closing the sheet. The listener comes from the
 * hosting activity in onAttach or from a direct assignment.
 */
package com.velsato.mianshuitong.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velsato.mianshuitong.databinding.BottomSheetDialogMyReplyBinding

class MyReplyClickDialog : BottomSheetDialogFragment() {

    lateinit var replyId: String
    lateinit var writerId: String

    var onReplyDeleteButtonClickListener: OnReplyDeleteButtonClickListener? = null

    interface OnReplyDeleteButtonClickListener {
        fun onDeleteButtonClicked(replyId: String)
    }

    companion object {
        const val ARGS_REPLY_ID = "ARGS_REPLY_ID"
        const val ARGS_REPLY_WRITER_ID = "ARGS_REPLY_WRITER_ID"

        fun newInstance(replyId: String, writerId: String): MyReplyClickDialog {
            val fragment = MyReplyClickDialog()
            val bundle = Bundle()

            bundle.putString(ARGS_REPLY_ID, replyId)
            bundle.putString(ARGS_REPLY_WRITER_ID, writerId)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Both keys must be present: !! throws when a value is missing, and without arguments
            // the lateinit fields stay unset and the delete click throws.
            replyId = it.getString(ARGS_REPLY_ID)!!
            writerId = it.getString(ARGS_REPLY_WRITER_ID)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = BottomSheetDialogMyReplyBinding.inflate(inflater)

        binding.deleteReply.setOnClickListener {
            // The listener is optional; with none set, delete only dismisses the sheet.
            onReplyDeleteButtonClickListener?.onDeleteButtonClicked(replyId)
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity receives delete clicks if it implements the listener
        if (activity is OnReplyDeleteButtonClickListener) {
            // onAttach runs before onCreate, and a listener assigned beforehand is replaced when
            // the activity implements the interface.
            onReplyDeleteButtonClickListener = activity as OnReplyDeleteButtonClickListener
        }
    }
}
