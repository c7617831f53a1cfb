/*
 * On every text change, passes to the callback whether the field is now non-empty; the other
 * TextWatcher callbacks do nothing.
 */
package com.velsato.mianshuitong.util

import android.text.Editable
import android.text.TextWatcher

class FillcheckTextWatcher(val changed :(Boolean)->Unit): TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        if(s != null && s.isNotEmpty()) changed( true) else changed(false)
    }
    override fun afterTextChanged(s: Editable?) {

    }

}
