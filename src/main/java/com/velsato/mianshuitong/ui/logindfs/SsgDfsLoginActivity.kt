/*
 * Shows a login form for the SSG duty-free account, prefilled with the ID and password that
 * DfsLoginHelper holds for DFS.SSG. Watchers on both fields enable the login button only while
 * both are filled. A click posts the credentials asynchronously through ssgLoginApi and scans the
 * returned page for the site's wrong-credentials message. On success it stores the credentials
 * with loginSuccess and finishes with RESULT_OK; on any failure it calls logout for SSG.
 */
package com.velsato.mianshuitong.ui.logindfs

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivityDfsLoginBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.DfsLoginHelper
import com.velsato.mianshuitong.util.FillcheckTextWatcher
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//SSG dfs登录页面
class SsgDfsLoginActivity : BaseActivity<ActivityDfsLoginBinding>(){

    /**
     * Set by the watchers below and combined in checkFilledAllFields.
     */
    private var filledId = false
    private var filledPw = false

    override fun getLayoutId() = R.layout.activity_dfs_login

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        setTitleText(getString(R.string.dfs_ssg_name))

        binding.id.addTextChangedListener(FillcheckTextWatcher(changed = {
            filledId = it
            checkFilledAllFields()
        }))
        binding.pw.addTextChangedListener(FillcheckTextWatcher(changed = {
            filledPw = it
            checkFilledAllFields()
        }))

        // Prefilling happens after the watchers are attached, so setText passes the saved values
        // through them and can enable the button at once.
        findViewById<EditText>(R.id.id)!!.setText(DfsLoginHelper.instance.getDfsId(DfsLoginHelper.DFS.SSG))
        findViewById<EditText>(R.id.pw)!!.setText(DfsLoginHelper.instance.getDfsPw(DfsLoginHelper.DFS.SSG))

        binding.login.setOnClickListener {
            binding.progress.visibility = View.VISIBLE
            // Read at click time; the callback captures these same id and pw values for
            // loginSuccess.
            val id = findViewById<EditText>(R.id.id).text.toString()
            val pw = findViewById<EditText>(R.id.pw).text.toString()
            DfsLoginHelper.instance.ssgLoginApi.loginSsgDfs(id,pw).enqueue(object :
                Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    binding.progress.visibility = View.GONE

                    // Network or conversion errors also clear any stored SSG login.
                    DfsLoginHelper.instance.logout(DfsLoginHelper.DFS.SSG)
                    Toast.makeText(this@SsgDfsLoginActivity, "登录失败\n" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    binding.progress.visibility = View.GONE

                    // Null when the body is absent. Only an explicit false counts as success, so a
                    // missing body takes the failure branch.
                    val isLoginFailed =
                            response.body()?.string()?.contains("로그인할수 없는 아이디거나 비밀번호가 틀립니다")
                    if (isLoginFailed == false) {
                        DfsLoginHelper.instance.loginSuccess(DfsLoginHelper.DFS.SSG, id, pw)
                        Toast.makeText(this@SsgDfsLoginActivity, "登录成功", Toast.LENGTH_SHORT).show()
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        DfsLoginHelper.instance.logout(DfsLoginHelper.DFS.SSG)
                        Toast.makeText(this@SsgDfsLoginActivity, "登录失败\n" +
                                "로그인할수 없는 아이디거나 비밀번호가 틀립니다", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    private fun checkFilledAllFields() {
        // Example: ID filled and password empty gives true and false, so the button stays
        // disabled.
        binding.login.isEnabled = filledId and filledPw
    }
}
