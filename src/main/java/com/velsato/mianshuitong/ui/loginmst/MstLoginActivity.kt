/*
 * Collects an email and password, keeps the login button enabled only while both fields report
 * filled, and sends them to AuthManager.requestEmailLogin. On success it returns RESULT_OK to the
 * caller and closes the screen; on failure it shows the result message in a toast. The sign-up
 * screen is started for a result, and the email and password it returns are written back into the
 * fields.
 */
package com.velsato.mianshuitong.ui.loginmst

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivityMstLoginBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.FillcheckTextWatcher
import com.velsato.mianshuitong.util.auth.AuthManager

class MstLoginActivity : BaseActivity<ActivityMstLoginBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_mst_login
    }
    

    /**
     * Both flags start false and change only through the watchers below; checkFilledAllFields
     * reads them together.
     */
    private var filledEmail: Boolean = false;
    private var filledPw: Boolean = false;

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        val title = getString(R.string.login_title)
        setTitleText(title)
        showTitleCloseButton()

        binding.email.addTextChangedListener(FillcheckTextWatcher { filled ->
            filledEmail = filled
            checkFilledAllFields()
        })

        binding.pw.addTextChangedListener(FillcheckTextWatcher { filled ->
            filledPw = filled
            checkFilledAllFields()
        })

        binding.signUp.setOnClickListener {
            val intent = Intent(this, MstSignUpActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_SIGN_UP_ACTIVITY)
        }

        binding.login.setOnClickListener {
            val email = binding.email.text.toString();
            val password = binding.pw.text.toString();

            // The fields are read at click time, so the values sent are what is on screen when
            // login is pressed.
            AuthManager.requestEmailLogin(email, password) { result ->
                if (result.isSuccess) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
                }
            }

        }

    }

    private fun checkFilledAllFields() {
        binding.login.isEnabled = filledEmail && filledPw
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SIGN_UP_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val email = data.getStringExtra("email")
                    val pw = data.getStringExtra("password")
                    // setText fires the text watchers, so the login button state follows the
                    // returned values; a missing extra gives null, which setText shows as empty
                    // text.
                    binding.email.setText(email)
                    binding.pw.setText(pw)
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }

    }

    companion object {
        const val REQUEST_CODE_SIGN_UP_ACTIVITY: Int = 200;
    }
}
