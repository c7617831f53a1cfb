package com.velsato.mianshuitong.ui.loginmst

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.remote.repository.AuthRepository
import com.velsato.mianshuitong.databinding.ActivityMstSignUpBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.FillcheckTextWatcher

/**
 * Sign-up screen. On success it returns RESULT_OK with the "email" and "password" extras, which
 * MstLoginActivity fills into its fields; a failed request shows the server's message.
 */
class MstSignUpActivity : BaseActivity<ActivityMstSignUpBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_mst_sign_up

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        setTitleText("注册")

        // The same list drives the check below, so adding a field here also makes it required.
        val fields = listOf(binding.email, binding.pw, binding.pwConfirm, binding.nickname, binding.phone)
        // The button is enabled only while every field has text.
        fields.forEach {
            it.addTextChangedListener(FillcheckTextWatcher {
                // Every watcher checks all five fields, not the flag it is given, so clearing any
                // field disables the button again.
                binding.signUp.isEnabled = fields.all { field -> field.text.isNotEmpty() }
            })
        }

        binding.signUp.setOnClickListener {
            val email = binding.email.text.toString()
            val pw = binding.pw.text.toString()
            // The passwords are compared before any request, so a mismatch sends nothing.
            if (pw != binding.pwConfirm.text.toString()) {
                Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Each click starts a new request with its own observer. fromPublisher passes on only
            // a SUCCESS with data, so finishing happens only then.
            fromPublisher(AuthRepository.requestSignUp(email, pw, binding.nickname.text.toString(), binding.phone.text.toString()))
                .observe(this, Observer {
                    // email and pw were captured before the request, so the extras hold what was
                    // registered.
                    setResult(RESULT_OK, Intent().putExtra("email", email).putExtra("password", pw))
                    finish()
                })
        }
    }
}
