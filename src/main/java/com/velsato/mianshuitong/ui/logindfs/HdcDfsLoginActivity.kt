/*
 * Fills the id and password fields from the saved HDC credentials and keeps the login button
 * enabled only while both watchers report filled. On a tap it posts them through hdcLoginApi with
 * the progress bar shown. Every outcome hides the progress bar again. A network failure and a
 * non-matching reply both call logout and show a failure toast.
 */
package com.velsato.mianshuitong.ui.logindfs

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivityDfsLoginBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.DfsLoginHelper
import com.velsato.mianshuitong.util.DfsLoginHelper.DFS
import com.velsato.mianshuitong.util.FillcheckTextWatcher
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Login screen for the HDC Shilla duty-free account. The login counts when the reply body
 * contains the id; only then are the credentials stored and RESULT_OK returned.
 */
class HdcDfsLoginActivity : BaseActivity<ActivityDfsLoginBinding>() {
    /**
     * Last fill state each watcher reported. Both must be true for the login button to be enabled.
     */
    private var filledId = false
    private var filledPw = false

    override fun getLayoutId() = R.layout.activity_dfs_login

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        setTitleText("HDC新罗免税店")
        binding.id.addTextChangedListener(FillcheckTextWatcher {
            filledId = it
            checkFilledAllFields()
        })
        binding.pw.addTextChangedListener(FillcheckTextWatcher {
            filledPw = it
            checkFilledAllFields()
        })
        // Filled in after the watchers are added, so saved credentials also enable the button.
        binding.id.setText(DfsLoginHelper.instance.getDfsId(DFS.HDC))
        binding.pw.setText(DfsLoginHelper.instance.getDfsPw(DFS.HDC))

        binding.login.setOnClickListener {
            binding.progress.visibility = View.VISIBLE
            val id = binding.id.text.toString()
            val pw = binding.pw.text.toString()
            // On Android, Retrofit runs the request off the main thread and delivers the callbacks
            // on it, so the callbacks can touch views directly.
            DfsLoginHelper.instance.hdcLoginApi.login(id, pw)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        binding.progress.visibility = View.GONE
                        // Clears any stored HDC login, so the account list shows it as not logged
                        // in after a failed attempt.
                        DfsLoginHelper.instance.logout(DFS.HDC)
                        Toast.makeText(this@HdcDfsLoginActivity, "登录失败", Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        binding.progress.visibility = View.GONE
                        // body() is null for a non-2xx reply, so the chain yields null rather than
                        // true and that case also fails. string() reads and closes the body.
                        // Example: id "user01" succeeds only if the reply text contains "user01".
                        if (response.body()?.string()?.contains(id) == true) {
                            DfsLoginHelper.instance.loginSuccess(DFS.HDC, id, pw)
                            Toast.makeText(this@HdcDfsLoginActivity, "登录成功", Toast.LENGTH_SHORT).show()
                            // Set before finish so the starting activity receives RESULT_OK.
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            DfsLoginHelper.instance.logout(DFS.HDC)
                            Toast.makeText(this@HdcDfsLoginActivity, "登录失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        }
    }

    private fun checkFilledAllFields() {
        binding.login.isEnabled = filledId && filledPw
    }
}
