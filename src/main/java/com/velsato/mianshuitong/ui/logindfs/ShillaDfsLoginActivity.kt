/*
 * Signs the user in to the DFS.SHILLA account in two enqueued calls: a credential post, then a
 * login check whose body must contain the id. Both fields start with credentials read from
 * DfsLoginHelper. The button is enabled only while both watchers report filled. Success stores the
 * credentials through loginSuccess and finishes with RESULT_OK. Every failure calls logout and
 * shows a toast. The progress view is shown on tap and hidden on every ending path.
 */
package com.velsato.mianshuitong.ui.logindfs

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivityDfsLoginBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.DfsLoginHelper
import com.velsato.mianshuitong.util.DfsLoginHelper.DFS
import com.velsato.mianshuitong.util.FillcheckTextWatcher
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ShillaDfsLoginActivity : BaseActivity<ActivityDfsLoginBinding>() {
    /**
     * Both flags are written only by the text watchers, and checkFilledAllFields reads them
     * together.
     */
    private var filledId = false
    private var filledPw = false

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        setTitleText(getString(R.string.dfs_shilla_name))
        // id
        binding.id.addTextChangedListener(FillcheckTextWatcher {
            filledId = it
            checkFilledAllFields()
        })
        // pw
        binding.pw.addTextChangedListener(FillcheckTextWatcher {
            filledPw = it
            checkFilledAllFields()
        })
        // The watchers are attached above, so these setText calls pass through them and can enable
        // the button for stored credentials.
        binding.id.setText(DfsLoginHelper.instance.getDfsId(DFS.SHILLA))
        binding.pw.setText(DfsLoginHelper.instance.getDfsPw(DFS.SHILLA))

        binding.login.setOnClickListener {
            binding.progress.isVisible = true
            val id = binding.id.text.toString()
            val pw = binding.pw.text.toString()
            // The reply body of this post is never read. Whether the login worked is decided by
            // checkLoginSuccess.
            DfsLoginHelper.instance.shillaLoginApi.loginShillaDfs(id, id, pw)
                .enqueue(object : Callback<ResponseBody> {
                    // Transport errors and, through onResponse, non-2xx replies both end here.
                    // This clears the stored DFS.SHILLA state via logout.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        binding.progress.isVisible = false
                        DfsLoginHelper.instance.logout(DFS.SHILLA)
                        Toast.makeText(this@ShillaDfsLoginActivity, "登录失败", Toast.LENGTH_SHORT)
                            .show()
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        loginResponse: Response<ResponseBody>
                    ) {
                        // A non-2xx reply fails the login as a transport failure does.
                        if (!loginResponse.isSuccessful) return onFailure(call, HttpException(loginResponse))
                        // The progress view stays visible, because the check call hides it when it
                        // returns.
                        checkLoginSuccess(id, pw)
                    }

                })
        }

    }


    private fun checkFilledAllFields() {
        binding.login.isEnabled = filledId && filledPw
    }

    /**
     * Success means the check body contains the typed id as a substring. For example, id "abc"
     * passes if "abc" appears anywhere in the text. A non-2xx reply has a null body() in Retrofit,
     * so contains is null and the else branch runs.
     */
    internal fun checkLoginSuccess(id: String, pw: String) {
        DfsLoginHelper.instance.shillaLoginApi.loginCheck()
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    binding.progress.isVisible = false
                    DfsLoginHelper.instance.logout(DFS.SHILLA)
                    Toast.makeText(this@ShillaDfsLoginActivity, "登录失败", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    checkResponse: Response<ResponseBody>
                ) {
                    binding.progress.isVisible = false
                    // string() reads the whole body and closes it, so the body cannot be read a
                    // second time.
                    val contains = checkResponse.body()?.string()?.contains(id)
                    if (contains == true) {
                        DfsLoginHelper.instance.loginSuccess(DFS.SHILLA, id, pw)
                        Toast.makeText(this@ShillaDfsLoginActivity, "登录成功", Toast.LENGTH_SHORT)
                            .show()
                        // The result is set before finish so the calling screen receives
                        // RESULT_OK. Failure paths keep this screen open and set no result.
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        DfsLoginHelper.instance.logout(DFS.SHILLA)
                        Toast.makeText(this@ShillaDfsLoginActivity, "登录失败", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

            })
    }


    override fun getLayoutId() = R.layout.activity_dfs_login
}
