/*
 * Hosts four tab fragments behind a bottom navigation bar, and on creation first forwards any
 * incoming link to AppNavigator. A Branch JSON extra decides whether that link comes from its
 * deeplink path or from the intent's data Uri. The four fragments are then found by tag or
 * created, and added hidden in one transaction. The chosen tab is made visible by setting the
 * bar's selected item, which runs the listener and openFragment. openFragment keeps activeFragment
 * as the only shown tab by hiding the previous one in the same transaction.
 */
package com.velsato.mianshuitong.ui.main

import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivityMainBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.ui.main.cast.CastTabFragment
import com.velsato.mianshuitong.ui.main.event.EventTabFragment
import com.velsato.mianshuitong.ui.main.home.HomeTabFragment
import com.velsato.mianshuitong.ui.main.more.MoreTabFragment
import com.velsato.mianshuitong.util.AppNavigator

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }
    
    private lateinit var homeFragment: HomeTabFragment
    private lateinit var eventFragment: EventTabFragment
    private lateinit var castFragment: CastTabFragment
    private lateinit var moreFragment: MoreTabFragment

    /**
     * Null until the first tab is opened, including after recreation; the hides in onCreated keep
     * every tab hidden until then.
     */
    private var activeFragment: Fragment? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        val branchJson = intent.getStringExtra(EXTRA_BRANCH_DATA)
        if (!branchJson.isNullOrEmpty()) {
            val branchJsonObject = JsonParser().parse(branchJson).asJsonObject

            // Stays true unless the JSON marks a clicked Branch link; in that case the intent's
            // data Uri is not used, even when no deeplink path is present.
            var needsAppNavigation = true
            
            //  "+clicked_branch_link" は Branch のリンク経由でアプリを起動したときのキー
            if (branchJsonObject.has("+clicked_branch_link")) {
                val clickedBranchLink = branchJsonObject["+clicked_branch_link"]
                if (clickedBranchLink.asBoolean) {
                    if (branchJsonObject.has("\$android_deeplink_path")) {
                        // ここは mianshuitong:// 以下のパス
                        val androidDeeplinkPath = branchJsonObject["\$android_deeplink_path"]
                        val pathUri: Uri = Uri.parse("mianshuitong://${androidDeeplinkPath.asString}")
                        AppNavigator.translateAppLink(this, pathUri, false)
                    }
                    needsAppNavigation = false
                }
            }

            if (needsAppNavigation) {
                intent.data?.let {
                    AppNavigator.translateAppLink(this, it, false)
                }
            }

        }

        val selectedTab = intent.getStringExtra(EXTRA_SELECTED_TAB)
        val selectedCategory = intent.getStringExtra(EXTRA_SELECTED_CAST_CATEGORY)
        val selectedDfs = intent.getStringExtra(EXTRA_SELECTED_EVENT_DFS)
        // A recreated activity gets its four tabs back from the fragment manager and adds no new
        // ones.
        homeFragment = supportFragmentManager.findFragmentByTag(TAB_HOME) as HomeTabFragment? ?: HomeTabFragment.newInstance()
        // selectedDfs and selectedCategory reach the fragments only when they are newly created
        // here; fragments found by tag ignore this intent's values.
        eventFragment = supportFragmentManager.findFragmentByTag(TAB_EVENT) as EventTabFragment? ?: EventTabFragment.newInstance(selectedDfs)
        castFragment = supportFragmentManager.findFragmentByTag(TAB_CAST) as CastTabFragment? ?: CastTabFragment.newInstance(selectedCategory)
        moreFragment = supportFragmentManager.findFragmentByTag(TAB_MORE) as MoreTabFragment? ?: MoreTabFragment.newInstance()
        val fragmentManager = getSupportFragmentManager()
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        if (!homeFragment.isAdded) fragmentTransaction.add(FRAGMENT_CONTAINER_ID, homeFragment, TAB_HOME)
        fragmentTransaction.hide(homeFragment)
        if (!eventFragment.isAdded) fragmentTransaction.add(FRAGMENT_CONTAINER_ID, eventFragment, TAB_EVENT)
        fragmentTransaction.hide(eventFragment)
        if (!castFragment.isAdded) fragmentTransaction.add(FRAGMENT_CONTAINER_ID, castFragment, TAB_CAST)
        fragmentTransaction.hide(castFragment)
        if (!moreFragment.isAdded) fragmentTransaction.add(FRAGMENT_CONTAINER_ID, moreFragment, TAB_MORE)
        fragmentTransaction.hide(moreFragment)
        // commit() runs the transaction later, so the isHidden check below still sees each
        // fragment's restored state rather than these hides.
        fragmentTransaction.commit()

        val navigation: BottomNavigationView = findViewById(R.id.bottom_navigation)
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        // A missing or unknown tab name falls back to home; a recreated activity keeps the tab it
        // showed.
        val tabId = when (listOf(homeFragment, eventFragment, castFragment, moreFragment).firstOrNull { it.isAdded && !it.isHidden }?.tag ?: selectedTab) {
            TAB_EVENT -> R.id.main_menu_event
            TAB_CAST -> R.id.main_menu_cast
            TAB_MORE -> R.id.main_menu_more
            else -> R.id.main_menu_home
        }
        // Setting the selected item calls the listener, which opens the matching fragment; this is
        // what makes a tab visible at start.
        navigation.selectedItemId = tabId
    }

    /**
     * Returning true lets the bar mark the item as selected; an unknown item id returns false and
     * leaves the current tab shown.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.main_menu_home -> {
                openFragment(homeFragment)
                return@OnNavigationItemSelectedListener true
            }

            R.id.main_menu_event -> {
                openFragment(eventFragment)
                return@OnNavigationItemSelectedListener true
            }

            R.id.main_menu_cast -> {
                openFragment(castFragment)
                return@OnNavigationItemSelectedListener true
            }

            R.id.main_menu_more -> {
                openFragment(moreFragment)
                return@OnNavigationItemSelectedListener true
            }

            else -> {
                return@OnNavigationItemSelectedListener false
            }
        }
    }

    /**
     * Hide and show go in one transaction, so the old and new tab switch together; the first call
     * finds activeFragment null and only shows.
     */
    private fun openFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        activeFragment?.let {
            fragmentTransaction.hide(it)
        }

        fragmentTransaction.show(fragment)
        activeFragment = fragment

        fragmentTransaction.commit()
    }

    companion object {
        /**
         * Every tab fragment is added to this one container and told apart only by its TAB_ tag.
         */
        private val FRAGMENT_CONTAINER_ID = R.id.navigation_fragment_container

        const val EXTRA_SELECTED_CAST_CATEGORY = "EXTRA_SELECTED_CAST_CATEGORY"
        const val EXTRA_BRANCH_DATA = "EXTRA_BRANCH_DATA"
        const val EXTRA_SELECTED_TAB = "EXTRA_SELECTED_TAB"
        const val TAB_HOME = "TAB_HOME"
        const val TAB_EVENT = "TAB_EVENT"
        const val TAB_CAST = "TAB_CAST"
        const val TAB_MORE = "TAB_MORE"
        const val EXTRA_SELECTED_EVENT_DFS = "EXTRA_SELECTED_EVENT_DFS"
        const val EXTRA_DEEP_LINK_DATA = "EXTRA_DEEP_LINK_DATA"
    }
}
