package com.velsato.mianshuitong.ui.main.more

import android.content.Intent
import android.os.Bundle
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.FragmentMoreTabBinding
import com.velsato.mianshuitong.ui.base.BaseFragment
import com.velsato.mianshuitong.ui.faq.FaqActivity
import com.velsato.mianshuitong.ui.inquiry.InquiryListActivity
import com.velsato.mianshuitong.ui.logindfs.DfsLoginListActivity
import com.velsato.mianshuitong.ui.loginmst.MstLoginActivity
import com.velsato.mianshuitong.ui.notice.NoticeListActivity
import com.velsato.mianshuitong.ui.profile.ProfileActivity
import com.velsato.mianshuitong.ui.setting.SettingActivity
import com.velsato.mianshuitong.util.auth.AuthManager
import com.velsato.mianshuitong.util.loadCircleProfileImageFromUrl

/**
 * The "more" tab: the signed-in user's header (or the way to log in) and the entries to the
 * account, help and settings screens. The header is reloaded whenever the tab resumes, so a login,
 * a saved profile or a logout shows on return.
 */
class MoreTabFragment : BaseFragment<FragmentMoreTabBinding>() {

    companion object {
        fun newInstance(): MoreTabFragment {
            return MoreTabFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_more_tab

    /**
     * This runs inside onCreateView, so the listeners are set on each new view.
     */
    override fun initViews(binding: FragmentMoreTabBinding, savedInstanceState: Bundle?) {
        super.initViews(binding, savedInstanceState)
        binding.profile.root.setOnClickListener {
            // userInfo is whatever refreshProfile last set. It is null before the first reply or
            // after a failed one, and the click then opens login.
            if (binding.profile.userInfo != null) {
                startActivity(Intent(activity, ProfileActivity::class.java))
            } else {
                startActivity(Intent(activity, MstLoginActivity::class.java))
            }
        }
        binding.dfsLogin.setOnClickListener {
            startActivity(Intent(activity, DfsLoginListActivity::class.java))
        }
        binding.notice.setOnClickListener {
            startActivity(Intent(activity, NoticeListActivity::class.java))
        }
        binding.faq.setOnClickListener {
            startActivity(Intent(activity, FaqActivity::class.java))
        }
        binding.inquiry.setOnClickListener {
            startActivity(Intent(activity, InquiryListActivity::class.java))
        }
        binding.setting.setOnClickListener {
            startActivity(Intent(activity, SettingActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        refreshProfile()
    }

    /**
     * A failed request (also the usual answer when nobody is logged in) shows the logged-out
     * header.
     */
    private fun refreshProfile() {
        AuthManager.requestMyInfo { result ->
            val user = if (result.isSuccess) result.data else null
            // Setting null here switches the header back to its logged-out state.
            binding.profile.userInfo = user
            // Called even when user is null, so the image is updated on every refresh together
            // with the header.
            binding.profile.profileImage.loadCircleProfileImageFromUrl(user?.profile_image_url)
        }
    }
}
