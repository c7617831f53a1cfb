package com.velsato.mianshuitong.ui.logindfs

import android.content.Intent
import android.os.Bundle
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivityDfsLoginListBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.DfsLoginHelper
import com.velsato.mianshuitong.util.DfsLoginHelper.DFS

/**
 * The four duty-free shop accounts with their login state; each row opens that shop's login
 * screen. The states are reread on every resume, so a login done there shows on return.
 */
class DfsLoginListActivity : BaseActivity<ActivityDfsLoginListBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_dfs_login_list

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        setTitleText("免税店账号")
        binding.lotte.setOnClickListener { startActivity(Intent(this, LotteDfsLoginActivity::class.java)) }
        binding.shilla.setOnClickListener { startActivity(Intent(this, ShillaDfsLoginActivity::class.java)) }
        binding.hdc.setOnClickListener { startActivity(Intent(this, HdcDfsLoginActivity::class.java)) }
        binding.ssg.setOnClickListener { startActivity(Intent(this, SsgDfsLoginActivity::class.java)) }
    }

    /**
     * The states are read here rather than in onCreated, so a login or logout done on a shop
     * screen shows once this screen resumes.
     */
    override fun onResume() {
        super.onResume()
        binding.lotteText.text = loginStateText(DFS.LOTTE)
        binding.shillaText.text = loginStateText(DFS.SHILLA)
        binding.hdcText.text = loginStateText(DFS.HDC)
        binding.ssgText.text = loginStateText(DFS.SSG)
    }

    /**
     * Shows 已登录 when DfsLoginHelper reports the shop as logged in, and 未登录 otherwise.
     */
    private fun loginStateText(dfs: DFS): String =
        if (DfsLoginHelper.instance.isAlreadyLogin(dfs)) "已登录" else "未登录"
}
