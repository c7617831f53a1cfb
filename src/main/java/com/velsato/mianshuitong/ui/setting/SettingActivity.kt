/*
 * Builds the settings screen from app and login state. It shows the version name from the package
 * info and the total size of all files under the cache directory. The logout button appears only
 * while AuthManager holds a non-empty access token. getFileSize turns the byte count into a number
 * with a unit.
 */
package com.velsato.mianshuitong.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivitySettingBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.auth.AuthManager
import java.text.DecimalFormat

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        setTitleText("设置")
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        binding.term.setOnClickListener {
            startActivity(Intent(this, TermActivity::class.java))
        }
        binding.version.text = "版本 ${packageInfo.versionName}"
        // sum of the files inside the cache directory
        val cacheSize = cacheDir.walkTopDown().filter { it.isFile }.map { it.length() }.sum()
        binding.cachedSize.text = "${cacheSize.getFileSize()} 使用中"
        if (AuthManager.getAccessToken().isNotEmpty()) {
            binding.logout.visibility = View.VISIBLE
            binding.logout.setOnClickListener {
                AuthManager.logout()
                // Sends RESULT_OK back to any activity that started this one for a result, so that
                // activity can see that a logout happened here.
                setResult(Activity.RESULT_OK)
                Toast.makeText(this, "로그아웃 되었습니다.",Toast.LENGTH_SHORT).show()
            }
        } else {
            binding.logout.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

}

fun Long.getFileSize(): String {
    if (this <= 0) return "0"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // Picks the unit as the power of 1024 from log base 1024, cut down to a whole number. For
    // example, 1536 bytes gives about 1.06, which becomes 1, so 1536 / 1024 = 1.5 and the result
    // is "1.5 KB".
    val digitGroups = (Math.log10(this.toDouble()) / Math.log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(this / Math.pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
}
