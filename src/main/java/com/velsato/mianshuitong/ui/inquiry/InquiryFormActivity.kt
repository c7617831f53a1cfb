/*
 * Collects a feedback inquiry and submits it through BoardRepository.sendInquiry. The spinner
 * shows display names built from inquiryTypeCode, so a spinner index selects the code at the same
 * index. checkSubmit must pass before anything is sent, and the activity closes only when the
 * observed result is true.
 */
package com.velsato.mianshuitong.ui.inquiry

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.remote.repository.BoardRepository
import com.velsato.mianshuitong.databinding.ActivityInquiryFormBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.ResourceMapper

class InquiryFormActivity : BaseActivity<ActivityInquiryFormBinding>() {
    /**
     * Order matters because index i here matches spinner entry i. For example, picking the third
     * entry sends "04".
     */
    val inquiryTypeCode = arrayOf("01", "02", "04")

    override fun getLayoutId(): Int {
        return R.layout.activity_inquiry_form
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        setTitleText("问题反馈")
        val inquiryTypeNames: List<String> = inquiryTypeCode.map { code ->
            ResourceMapper.getInquiryTypeNameByTypeCode(code)
        }

        binding.inquiryTypeSpinner.attachDataSource(inquiryTypeNames)
        binding.submit.setOnClickListener {
            if (checkSubmit()) {
                //进行提交
                val typeCode = inquiryTypeCode[binding.inquiryTypeSpinner.selectedIndex]
                val content = binding.content.text.toString()
                val email = binding.email.text.toString()
                val phone = binding.phone.text.toString()
                fromPublisher<Boolean>(BoardRepository.sendInquiry(typeCode, content, email, phone))
                    .observe(this, Observer {
                        // A false result shows nothing and keeps the form open for another try.
                        if (it) {
                            Toast.makeText(this, "提问已发送", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    })
            }
        }
    }

    /**
     * Checks the fields in fixed order: content, name, email, phone. The first blank one gets a
     * toast and ends the check, so only one message shows. Null text counts as blank because
     * `?.isEmpty() != false` is true for null.
     */
    fun checkSubmit(): Boolean {
        if (binding.content.text?.isEmpty() != false) {
            Toast.makeText(this, "请填写提问内容", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.name.text?.isEmpty() != false) {
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.email.text?.isEmpty() != false) {
            Toast.makeText(this, "请输入邮箱地址", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.phone.text?.isEmpty() != false) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
