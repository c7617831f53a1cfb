/*
 * Signs the user in to a duty-free shop account by one of two routes picked with a radio group,
 * starting from the id and password DfsLoginHelper has saved. The direct route posts the
 * credentials through DfsLoginHelper's API and counts the login as good when the response body
 * contains the id. The membership route loads the login page in a WebView, fills and submits the
 * form with injected JavaScript, then reads the outcome from the URLs of later pages. On success
 * both routes store the login method and credentials, set RESULT_OK and finish. On failure they
 * call logout for DFS.LOTTE.
 */
package com.velsato.mianshuitong.ui.logindfs

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivityDfsLoginLotteBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.DfsLoginHelper
import com.velsato.mianshuitong.util.FillcheckTextWatcher
import im.delight.android.webview.AdvancedWebView
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class LotteDfsLoginActivity : BaseActivity<ActivityDfsLoginLotteBinding>() {
    /**
     * Set by the two text watchers; the login button is enabled only while both are true.
     */
    private var filledId = false
    private var filledPw = false
    /**
     * Used both to load the page and as an exact match in onPageFinished, so the form is filled
     * only when the finished URL equals this string.
     */
    val loginUrl = "https://kor.lps.lottedfs.com/kr/member/login"

    /**
     * Starts as the DFS method and is changed only by the radio listener; this value is stored on
     * success, while the click handler picks the route from the radio buttons' checked state.
     */
    var loginMethod = DfsLoginHelper.LOTTE_LOGIN_METHOD_DFS

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        val lotteName = getString(R.string.dfs_lotte_name)
        setTitleText(lotteName)
        binding.id.addTextChangedListener(FillcheckTextWatcher {
            filledId = it
            checkFilledAllFields()
        })
        binding.pw.addTextChangedListener(FillcheckTextWatcher {
            filledPw = it
            checkFilledAllFields()
        })
        // The watchers are attached before the saved values are set, so these setText calls update
        // the flags and can enable the button at once.
        val id = findViewById<EditText>(R.id.id)
        id.setText(DfsLoginHelper.instance.getDfsId(DfsLoginHelper.DFS.LOTTE))
        val pw = findViewById<EditText>(R.id.pw)
        pw.setText(DfsLoginHelper.instance.getDfsPw(DfsLoginHelper.DFS.LOTTE))
        binding.loginMethod.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.lotteDfsLogin -> {
                    loginMethod = DfsLoginHelper.LOTTE_LOGIN_METHOD_DFS
                }

                R.id.lPointLogin -> {
                    loginMethod = DfsLoginHelper.LOTTE_LOGIN_METHOD_LPOINT
                }
            }
        }
        binding.login.setOnClickListener {
            // If neither radio button is checked, only a prompt is shown and no request is made.
            when {
                binding.lPointLogin.isChecked -> {
                    loginLPointMembership()
                }
                binding.lotteDfsLogin.isChecked ->{
                    loginLotteDfs()
                }
                else -> {
                    Toast.makeText(this, "로그인 방식을 선택해주세요", Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

    private fun loginLotteDfs(){
        val id = findViewById<EditText>(R.id.id).text.toString()
        val pw = findViewById<EditText>(R.id.pw).text.toString()
        DfsLoginHelper.instance.lotteDfsLoginApi.loginLotteDfs(id, pw).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                binding.progress.visibility = View.GONE
                DfsLoginHelper.instance.logout(DfsLoginHelper.DFS.LOTTE)
                Toast.makeText(this@LotteDfsLoginActivity, "登录失败", Toast.LENGTH_SHORT).show()

            }
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                binding.progress.visibility = View.GONE
                if (response.isSuccessful) {
                    // The body is read once. If it is null, containsId is null and falls to the
                    // failure branch. For example, with id "abc", a body containing "abc" counts
                    // as success.
                    val containsId = response.body()?.string()?.contains(id)
                    when (containsId) {
                        true -> {
                            DfsLoginHelper.instance.putLotteLoginMethod(loginMethod)
                            DfsLoginHelper.instance.loginSuccess(DfsLoginHelper.DFS.LOTTE, id, pw)
                            Toast.makeText(this@LotteDfsLoginActivity, "登录成功", Toast.LENGTH_SHORT).show()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        else -> {
                            DfsLoginHelper.instance.logout(DfsLoginHelper.DFS.LOTTE)
                            Toast.makeText(this@LotteDfsLoginActivity, "登录失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else onFailure(call, HttpException(response))
            }
        })
    }

    private fun loginLPointMembership(){
        binding.progress.visibility = View.VISIBLE
        val id = findViewById<EditText>(R.id.id).text.toString()
        val pw = findViewById<EditText>(R.id.pw).text.toString()
        // The user agent is set before loadUrl, so the first request already carries it.
        binding.loginWebView.settings.userAgentString = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36"
        binding.loginWebView.loadUrl(loginUrl)
        binding.loginWebView.setListener(this,object : AdvancedWebView.Listener{
            override fun onPageFinished(url: String)  {
                // This runs every time the login URL finishes loading, so reloading that page
                // fills and submits the form again.
                if(url == loginUrl){
                        // Values are passed as quoted JS string literals so quotes in them can't break the script
                        binding.loginWebView.loadUrl("javascript:(function() { document.getElementById('loginLpId').value = "+JSONObject.quote(id)+"; })();")
                        binding.loginWebView.loadUrl("javascript:(function() { document.getElementById('password').value = "+JSONObject.quote(pw)+"; })();")
                        // The scripts run in order: both fields are filled, then the page's own
                        // doLpointLogin function submits with 'N'.
                        binding.loginWebView.loadUrl("javascript:(function() { doLpointLogin('N')})();")
                }
            }

            // A page error only hides the progress bar; it does not log out or show a message.
            override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
                binding.progress.visibility = View.GONE
            }

            override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {

            }

            override fun onExternalPageRequest(url: String?) {

            }

            override fun onPageStarted(url: String, favicon: Bitmap?) {
                // A match anywhere in the URL counts, so any URL containing "ssoSuccess" ends the
                // activity with RESULT_OK.
                if(url.contains("ssoSuccess")){
                    DfsLoginHelper.instance.putLotteLoginMethod(loginMethod)
                    DfsLoginHelper.instance.loginSuccess(DfsLoginHelper.DFS.LOTTE, id, pw)
                    Toast.makeText(this@LotteDfsLoginActivity, "登录成功", Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                    binding.progress.visibility = View.GONE
                } else if(url.contains("ssoFail")){
                    DfsLoginHelper.instance.logout(DfsLoginHelper.DFS.LOTTE)
                    Toast.makeText(this@LotteDfsLoginActivity, "登录失败", Toast.LENGTH_SHORT).show()
                    binding.progress.visibility = View.GONE
                }


            }
        })
    }

    /**
     * Splits the cookie string on ";" and each pair on "=", keeping only the text between the
     * first and second "=". Names are not trimmed, and a later duplicate overwrites an earlier
     * one. For example, "a=b=c; d" gives {"a":"b", " d":""}. A null cookie string returns an empty
     * map.
     */
    fun getCookies(domain: String): Map<String, String> {
        val webkitCookieManager = CookieManager.getInstance()
        val cookies = webkitCookieManager.getCookie(domain)
        val map = mutableMapOf<String, String>()
        if(cookies == null){
            return map
        }
        cookies.split(";").forEach {
            val split = it.split("=")
            if(split.size >= 2){
                map[split[0]] = split[1]
            } else {
                map[split[0]] = ""
            }

        }
        return map
    }

    private fun checkFilledAllFields() {
        binding.login.isEnabled  = filledId and filledPw
    }

    /**
     * Returns the layout resource id to BaseActivity.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_dfs_login_lotte
    }
}
