/*
 * Shows the terms and statement page by loading a bundled HTML file from the app's assets into the
 * layout's WebView, under a fixed title.
 */
package com.velsato.mianshuitong.ui.setting

import android.os.Bundle
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivityTermBinding
import com.velsato.mianshuitong.ui.base.BaseActivity

class TermActivity : BaseActivity<ActivityTermBinding>() {
    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        setTitleText("协议及声明")
        binding.webView.loadUrl("file:///android_asset/term.html")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_term
    }
}
