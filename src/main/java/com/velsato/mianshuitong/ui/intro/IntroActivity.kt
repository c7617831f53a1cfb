/*
 * Shows a five-page walkthrough to first-time users and then hands them on to the next screen,
 * while returning users skip the pages and are routed as soon as Branch answers. onCreated reads
 * the "isFirst" flag from Hawk and attaches the pager and indicator only when the user is not
 * returning. onStart opens a Branch session; its callback stores the referring params and, for a
 * returning user, calls processDeepLink at once. For a first-time user, processDeepLink is called
 * instead by the enter button on the last IntroFragment page.
 */
package com.velsato.mianshuitong.ui.intro

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivityIntroBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.ui.main.MainActivity
import com.velsato.mianshuitong.util.AppNavigator
import com.orhanobut.hawk.Hawk
import io.branch.referral.Branch
import kotlinx.android.parcel.Parcelize

class IntroActivity : BaseActivity<ActivityIntroBinding>() {

    override fun getLayoutId() = R.layout.activity_intro

    /**
     * Builds one IntroFragment per Intro entry, so getCount is 5 and getItem receives positions 0
     * to 4.
     */
    inner class IntroAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return walkthroughs.size
        }

        /**
         * Only the fifth entry sets isLast, so only that page shows the enter button.
         */
        val walkthroughs = listOf(
            Intro(
                title = "您的免税比价一目了然",
                description = "登录后即可查看比价，不再为APP跳转头疼",
                imageRes = R.drawable.intro_walkthrough_1
            ),
            Intro(
                title = "您享受的折扣了如指掌",
                description = "掌握专属您的免税相关优惠详情",
                imageRes = R.drawable.intro_walkthrough_2
            ),
            Intro(
                title = "各大免税产品相关推荐 ",
                description = "了解更多品牌资讯挑选适合自己的产品",
                imageRes = R.drawable.intro_walkthrough_3
            ),
            Intro(
                title = "免税优惠好消息集结汇总",
                description = "纵览各大免税店特惠活动更直观",
                imageRes = R.drawable.intro_walkthrough_4
            ),
            Intro(
                title = "爱买买逛逛的伙伴福利来了",
                description = "种草省钱省时攻略，更多免税便利最亮点",
                imageRes = R.drawable.intro_walkthrough_5,
                isLast = true
            )
        )

        override fun getItem(position: Int): Fragment {
            return IntroFragment.newInstance(walkthroughs[position])
        }
    }

    /**
     * Parcelize generates the Parcelable code that lets IntroFragment.newInstance put an Intro
     * into a Bundle.
     */
    @Parcelize
    data class Intro(
        val title: String,
        val description: String,
        val imageRes: Int,
        val isLast: Boolean = false
    ) : Parcelable

    /** Branch's referring params as JSON text; null until Branch answers, or when it answers with an error. */
    private var branchData: String? = null

    /** A returning user ("isFirst" stored false) skips the intro pages. */
    private var returning = false

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Hawk returns the default true when nothing is stored, so a fresh install counts as
        // first-time until the enter button stores false.
        returning = !Hawk.get("isFirst", true)
        // A returning user gets no adapter, and the activity waits here for the Branch callback.
        if (returning) return
        binding.viewpager.adapter = IntroAdapter(supportFragmentManager)
        binding.indicator.setViewPager(binding.viewpager)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, and withData passes the launching intent's URI to Branch.
        Branch.sessionBuilder(this).withCallback { referringParams, error ->
            branchData = if (error == null) referringParams?.toString() else null
            // First-time users are not routed here; they move on only through the enter button.
            if (returning) processDeepLink()
        }.withData(intent?.data).init()
    }

    fun processDeepLink() {
        // A data URI on the launching intent goes to AppNavigator; without one, MainActivity
        // starts with Branch's params. In both cases this activity then finishes.
        intent?.data?.let {
            AppNavigator.translateAppLink(this, it, true)
        } ?: run {
            startActivity(Intent(this, MainActivity::class.java).putExtra(MainActivity.EXTRA_BRANCH_DATA, branchData))
        }
        // Finishing removes the intro from the back stack, so Back does not return to it.
        finish()
    }
}
