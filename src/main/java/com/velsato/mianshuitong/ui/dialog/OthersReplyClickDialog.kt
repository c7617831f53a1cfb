/*
 * A bottom sheet for a reply written by someone else, offering a report action or cancel.
 * newInstance stores the reply id and writer id in the fragment arguments, and onCreate reads them
 * back. onAttach adopts the host activity as the report listener when it implements the nested
 * interface. A report click passes the reply id to that listener and closes the sheet.
 */
package com.velsato.mianshuitong.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velsato.mianshuitong.databinding.BottomSheetDialogOthersReplyBinding

class OthersReplyClickDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreate from the arguments. If the fragment is created without them, this stays
     * unset and the report click throws when it reads it.
     */
    lateinit var replyId: String
    lateinit var writerId: String
    /**
     * Stays null when the host activity does not implement the interface. A report click then only
     * dismisses the sheet.
     */
    var onReplyReportButtonClickListener: OnReplyReportButtonClickListener? = null

    companion object {
        const val ARGS_REPLY_ID = "ARGS_REPLY_ID"
        const val ARGS_REPLY_WRITER_ID = "ARGS_REPLY_WRITER_ID"
        fun newInstance(replyId: String, writerId: String): OthersReplyClickDialog {
            return OthersReplyClickDialog().apply {
                arguments = Bundle().apply {
                    putString(ARGS_REPLY_ID, replyId)
                    putString(ARGS_REPLY_WRITER_ID, writerId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if a key is missing, so the fragment must be built through
            // newInstance.
            replyId = it.getString(ARGS_REPLY_ID)!!
            writerId = it.getString(ARGS_REPLY_WRITER_ID)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = BottomSheetDialogOthersReplyBinding.inflate(inflater)

        // The listener is notified before dismiss, while replyId is still readable.
        binding.reportReply.setOnClickListener {
            onReplyReportButtonClickListener?.onReplyReportButtonClicked(replyId)
            dismiss()
        }

        binding.cancel.setOnClickListener {
            this.dismiss()
        }


        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the activity is checked. A parent fragment implementing the interface is not picked
        // up.
        if (activity is OnReplyReportButtonClickListener) {
            onReplyReportButtonClickListener = activity as OnReplyReportButtonClickListener
        }
    }

    interface OnReplyReportButtonClickListener {
        fun onReplyReportButtonClicked(replyId: String)
    }

}
