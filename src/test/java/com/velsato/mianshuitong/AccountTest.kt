/*
 * Robolectric tests for the account screens, run against the stub TestServer, which the
 * @BeforeClass hook starts by touching TestServer.server. Each test builds the activities itself
 * and follows the intents they start through shadowOf. It then waits on toasts, on activities
 * finishing or on server replies. login and newAccount call AuthManager and AuthRepository
 * directly, so a test can begin already logged in.
 */
package com.velsato.mianshuitong

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velsato.mianshuitong.data.model.auth.AuthUser
import com.velsato.mianshuitong.data.remote.repository.AuthRepository
import com.velsato.mianshuitong.ui.faq.FaqActivity
import com.velsato.mianshuitong.ui.inquiry.InquiryListActivity
import com.velsato.mianshuitong.ui.logindfs.DfsLoginListActivity
import com.velsato.mianshuitong.ui.loginmst.MstLoginActivity
import com.velsato.mianshuitong.ui.loginmst.MstSignUpActivity
import com.velsato.mianshuitong.ui.main.MainActivity
import com.velsato.mianshuitong.ui.main.more.MoreTabFragment
import com.velsato.mianshuitong.ui.notice.NoticeListActivity
import com.velsato.mianshuitong.ui.profile.ChangePasswordActivity
import com.velsato.mianshuitong.ui.profile.ProfileActivity
import com.velsato.mianshuitong.ui.setting.SettingActivity
import com.velsato.mianshuitong.ui.setting.TermActivity
import com.velsato.mianshuitong.ui.setting.getFileSize
import com.velsato.mianshuitong.util.auth.AuthManager
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
        const val PW = "Passw0rd!"
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Reports whether the server accepted the pair. ok stays null until the callback has run.
     */
    private fun login(email: String, pw: String = PW): Boolean {
        var ok: Boolean? = null
        AuthManager.requestEmailLogin(email, pw) { ok = it.isSuccess }
        waitUntil { ok != null }
        return ok!!
    }

    private fun newAccount(): String {
        // nanoTime makes the address unique on each call, so the sign-up never hits an existing
        // account.
        val email = "u${System.nanoTime()}@example.com"
        var done = false
        // Any first value counts as done, success or not; the login below is what proves the
        // account exists.
        AuthRepository.requestSignUp(email, PW, "新用户", "13700000000").observeForever { done = true }
        waitUntil { done }
        assertTrue(login(email))
        return email
    }

    /**
     * Writes a real 8×8 PNG, so code that decodes the picked or cropped image finds a valid file.
     */
    private fun png(file: File) = file.apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }

    @Test
    fun moreTabLogsInThenShowsTheUserAndOpensItsEntries() {
        val main = buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.main_menu_more
        // The fragment is looked up by the tag MainActivity gives the More tab.
        val more = main.get().supportFragmentManager.findFragmentByTag(MainActivity.TAB_MORE) as MoreTabFragment
        waitUntil { more.isVisible }
        more.binding.profile.root.performClick()
        // While logged out, the profile row starts the login screen, which is built here from that
        // intent.
        val login = buildActivity(MstLoginActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        with(login.binding) {
            email.setText("test@example.com")
            assertFalse(this.login.isEnabled)
            pw.setText("wrong")
            this.login.performClick()
            // The wrong password must be refused with the server's message before the right one is
            // tried.
            waitUntil { toast()?.contains("邮箱或密码错误") == true }
            pw.setText(PW)
            this.login.performClick()
        }
        waitUntil { login.isFinishing }
        assertEquals(RESULT_OK, shadowOf(login).resultCode)

        // Pausing and resuming drives the tab through its resume path again, where it must pick up
        // the user now logged in.
        main.pause().resume()
        waitUntil { more.binding.profile.email.text.toString() == "test@example.com" }
        with(more.binding) {
            // Each entry is clicked in turn and must start exactly the screen it is paired with.
            for ((entry, screen) in listOf(profile.root to ProfileActivity::class.java, dfsLogin to DfsLoginListActivity::class.java,
                    notice to NoticeListActivity::class.java, faq to FaqActivity::class.java,
                    inquiry to InquiryListActivity::class.java, setting to SettingActivity::class.java)) {
                entry.performClick()
                assertEquals(screen.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
            }
        }
        main.pause().stop() // ends the home tab's banner timer, which would tick into later tests
    }

    @Test
    fun signUpSendsTheAccountAndPrefillsTheLogin() {
        val login = buildActivity(MstLoginActivity::class.java).setup().get()
        login.binding.signUp.performClick()
        val request = shadowOf(login).nextStartedActivityForResult
        // The sign-up screen is built from the request's intent, so its result can be routed back
        // to the login screen below.
        val signUp = buildActivity(MstSignUpActivity::class.java, request.intent).setup().get()
        val email = "s${System.nanoTime()}@example.com"
        with(signUp.binding) {
            this.email.setText("test@example.com")
            pw.setText(PW)
            pwConfirm.setText(PW)
            nickname.setText("新人")
            phone.setText("13700000001")
            this.signUp.performClick()
            waitUntil { toast()?.contains("该邮箱已注册") == true }
            this.email.setText(email)
            this.signUp.performClick()
        }
        waitUntil { signUp.isFinishing }
        // receiveResult hands the sign-up result to the login screen as if the system had
        // delivered it.
        shadowOf(login).receiveResult(request.intent, shadowOf(signUp).resultCode, shadowOf(signUp).resultIntent)
        assertEquals(email, login.binding.email.text.toString())
        login.binding.login.performClick()
        // The login can only finish if the returned result also filled the password, since the
        // button needs both fields.
        waitUntil { login.isFinishing }
    }

    @Test
    fun profileEditsNamePhoneAndAvatarAndSavesOnBack() {
        newAccount()
        // Granted beforehand so that tapping the image can go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Before the profile has come, typing counts no edit and the password button does nothing.
        val early = buildActivity(ProfileActivity::class.java).create().get()
        early.binding.nickname.setText("早")
        early.binding.newPassword.performClick()
        assertNull(shadowOf(early).nextStartedActivity)
        val profile = buildActivity(ProfileActivity::class.java).setup().get()
        // Seeing the nickname that newAccount signed up with shows the profile has loaded.
        waitUntil { profile.binding.nickname.text.toString() == "新用户" }
        profile.binding.nickname.setText("改过的名字")
        profile.binding.phone.setText("13600000002")
        profile.binding.profileImage.performClick()
        val pick = shadowOf(profile).nextStartedActivityForResult
        val picked = png(File(profile.filesDir, "picked.png"))
        shadowOf(profile).receiveResult(pick.intent, RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(profile).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        val cropped = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Nothing runs UCrop here, so the test writes the output file itself at the URI the screen
        // chose.
        png(File(cropped.path!!))
        shadowOf(profile).receiveResult(crop.intent, RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        // Back is what saves: the activity must send the edits and then finish with RESULT_OK.
        profile.titleBarBinding!!.back.performClick()
        waitUntil { profile.isFinishing }
        assertEquals(RESULT_OK, shadowOf(profile).resultCode)
        var saved: AuthUser? = null
        // Reading the account back from the server checks what was stored, not what the screen
        // shows.
        AuthManager.requestMyInfo { saved = it.data }
        waitUntil { saved != null }
        assertEquals("改过的名字" to "13600000002", saved!!.name to saved!!.telephone)
        // An uploaded avatar gets an /uploads/ URL, which confirms the cropped image was sent.
        assertTrue(saved!!.profile_image_url.contains("/uploads/"))
    }

    @Test
    fun changePasswordFromProfileChecksTheRulesAndSendsTheChange() {
        val email = newAccount()
        val profile = buildActivity(ProfileActivity::class.java).setup().get()
        waitUntil { profile.binding.email.text.toString() == email }
        profile.binding.newPassword.performClick()
        val change = buildActivity(ChangePasswordActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        with(change.binding) {
            assertEquals(email, this.email.text.toString())
            pw1.setText("weakpass")
            // With one field filled, submit stays disabled. A matching but weak pair gets past
            // that check and is then refused with the rules toast.
            assertFalse(submit.isEnabled)
            pw2.setText("weakpass")
            submit.performClick()
            assertTrue(toast()!!.startsWith("长度在8位及以上"))
            pw1.setText("N3wPass!")
            pw2.setText("N3wPass!")
            submit.performClick()
        }
        waitUntil { change.isFinishing }
        // This toast is the fixed success text set in AuthManager.changePassword.
        assertEquals("密码已修改", toast())
        assertEquals("N3wPass!", shadowOf(change).resultIntent.getStringExtra("password"))
        // Logging in with the new password proves the server applied the change.
        assertTrue(login(email, "N3wPass!"))
    }

    @Test
    fun settingShowsVersionCacheAndTermsAndLogsOut() {
        // Built before any login in this test, so the logout button is expected to be hidden.
        val loggedOut = buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.GONE, loggedOut.binding.logout.visibility)
        assertEquals("版本 1.0.2", loggedOut.binding.version.text.toString())
        loggedOut.binding.term.performClick()
        val term = buildActivity(TermActivity::class.java, shadowOf(loggedOut).nextStartedActivity).setup().get()
        assertEquals("file:///android_asset/term.html", shadowOf(term.binding.webView).lastLoadedUrl)

        // 1536 bytes in the cache directory must read as 1.5 KB, the same conversion
        // passwordRulesAndFileSizes checks.
        File(loggedOut.cacheDir, "x").writeBytes(ByteArray(1536))
        assertTrue(login("test@example.com"))
        val setting = buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("1.5 KB 使用中", setting.binding.cachedSize.text.toString())
        assertEquals(View.VISIBLE, setting.binding.logout.visibility)
        setting.binding.logout.performClick()
        // Logout clears the token, so getAccessToken falls back to the empty string.
        assertEquals("", AuthManager.getAccessToken())
        assertEquals(RESULT_OK, shadowOf(setting).resultCode)
    }

    @Test
    fun passwordRulesAndFileSizes() {
        val change = buildActivity(ChangePasswordActivity::class.java).get()
        assertTrue(change.isPasswordValid("Abcdefg~"))
        // Each weak password lacks one thing the valid Abcdefg~ has: eight characters, a capital,
        // a small letter or a symbol.
        for (weak in listOf("Abcde!1", "abcdefg!", "ABCDEFG!", "Abcdefgh")) assertFalse(weak, change.isPasswordValid(weak))
        // Zero prints as a bare 0. 1536 / 1024 = 1.5 gives 1.5 KB, and 1048576 is exactly 1 MB.
        assertEquals(listOf("0", "512 B", "1.5 KB", "1 MB"), listOf(0L, 512L, 1536L, 1048576L).map { it.getFileSize() })
    }
}
