/*
 * Lets the user set a new password for the email passed in the launching intent. Two fill watchers
 * keep submit enabled only while both password fields hold text. On submit, the second password
 * must pass isPasswordValid before AuthManager.changePassword runs. On success, the email and
 * first password go back to the caller as an OK result.
 */
package com.velsato.mianshuitong.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivityChangePasswordBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.FillcheckTextWatcher
import com.velsato.mianshuitong.util.auth.AuthManager

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>() {

    /**
     * These flags record whether each password field holds text, and both must be true to enable
     * submit.
     */
    private var filledPw1 : Boolean  = false
    private var filledPw2 : Boolean  = false

    override fun getLayoutId(): Int = R.layout.activity_change_password

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        // This is null when the caller sent no email extra, and the field then starts empty.
        val email = intent.getStringExtra("email")

        val title = getString(R.string.change_password_title)
        setTitleText(title)
        binding.email.setText(email)

        binding.pw1.addTextChangedListener(FillcheckTextWatcher { filled ->
            filledPw1 = filled
            checkFilledAllFields()
        })

        binding.pw2.addTextChangedListener(FillcheckTextWatcher { filled ->
            filledPw2 = filled
            checkFilledAllFields()
        })

        binding.submit.setOnClickListener {
            // The email is read from the field, not the intent, so the on-screen value is what
            // gets sent and returned.
            val email = binding.email.text.toString()
            val pw1 = binding.pw1.text.toString()
            val pw2 = binding.pw2.text.toString()
            // The rule check runs before any request, so a rejected password never reaches
            // AuthManager.
            if (!isPasswordValid(pw2)) {
                Toast.makeText(this,
                    "长度在8位及以上，密码包含，大小写字母\n特殊字符的一种或一种以上",
                    Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The result's message is shown whether or not the change succeeds. Only success sets
            // the result and closes the screen.
            AuthManager.changePassword(email, pw1, pw2) {
                if (it.isSuccess) {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    val intent = Intent().apply {
                        putExtra("email", email)
                        putExtra("password", pw1)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    /**
     * Either watcher calls this after updating its flag, so the enabled state always reflects both
     * fields.
     */
    private fun checkFilledAllFields() {
        binding.submit.isEnabled = filledPw1 && filledPw2
    }

    /***
     * 判断密码长度在8位及以上，密码包含，大小写字母，特殊字符的一种或一种以上
     * @param password 密码
     * @return  true 符合 false 不符合
     */
    fun isPasswordValid(password: String): Boolean {
        // 判断密码长度是否小于8
        if (password.length < 8) {
            return false
        }
        // 判断密码是否包含大写字母
        if (!password.matches(".*[A-Z].*".toRegex())) {
            return false
        }
        // 判断密码是否包含小写字母
        if (!password.matches(".*[a-z].*".toRegex())) {
            return false
        }
        // 判断密码是否包含特殊字符
        if (!password.matches(".*[!^*+\\-,.:;\"'\\[\\]{}()=₩~_@#\$%&].*".toRegex())) {
            // A password whose only symbols fall outside this class, such as a question mark,
            // fails here.
            return false
        }
        // This is reached only when all four checks pass in order. For example, "Abcdefg!" returns
        // true, while "Abcdefg1" stops at the special-character check.
        return true
    }

}
