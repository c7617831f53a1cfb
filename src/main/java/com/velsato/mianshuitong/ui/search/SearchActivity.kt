/*
 * Hosts the search screen in two layers: a tab bar whose tabs each carry a navigation fragment in
 * their tag, and a search result fragment layered over it and kept hidden. Selecting a tab swaps
 * its fragment into the navigation container. Typing shows the results, toggles the delete button
 * and re-runs the query; focus changes re-check visibility. The intent extra picks the first
 * selected tab, and that selection comes last so the listener is already registered.
 */
package com.velsato.mianshuitong.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.databinding.ActivitySearchBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.ui.search.brand.BrandListFragment
import com.velsato.mianshuitong.ui.search.category.CategoryNavigationFragment
import com.velsato.mianshuitong.ui.search.search.SearchResultFragment

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    companion object {
        /**
         * Intent extra key whose value is expected to be TAB_NAVIGATION or TAB_BRAND.
         */
        const val EXTRA_DEFAULT_TAB = "EXTRA_DEFAULT_TAB"
        const val TAB_NAVIGATION = "TAB_NAVIGATION"
        const val TAB_BRAND = "TAB_BRAND"
    }

    override fun getLayoutId() = R.layout.activity_search
    /**
     * Created once with the activity and reused for every query; it is added hidden in onCreated
     * and toggled by showSearchFragment.
     */
    val searchFragment = SearchResultFragment()
    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Each tab's tag holds one fragment instance, created here and reused every time that tab
        // is selected.
        val productNavigationTab = findViewById<TabLayout>(R.id.tabLayout).newTab().setText(getString(R.string.search_tab_product_navigation)).setTag(CategoryNavigationFragment())
        val brandTab = findViewById<TabLayout>(R.id.tabLayout).newTab().setText(getString(R.string.search_tab_brand)).setTag(BrandListFragment())
        // Added and hidden in one transaction so results stay off screen until the field has focus
        // or text.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.search_fragment_container, searchFragment)
            hide(searchFragment)
        }.commit()
        val tabLayout = binding.tabLayout
        // Added with false so no tab is selected yet; the selection at the end then reaches the
        // listener and attaches the first fragment.
        tabLayout.addTab(productNavigationTab,false)
        tabLayout.addTab(brandTab,false)
        tabLayout.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab?.tag is Fragment){
                    supportFragmentManager.beginTransaction().apply {
                        // replace removes whatever fragment was in the navigation container, so
                        // only the selected tab's fragment stays attached.
                        replace(R.id.navigation_fragment_container,tab?.tag as Fragment)
                    }.commit()
                }
            }
        })
        binding.searchText.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.deleteText.visibility = View.VISIBLE
                } else {
                    binding.deleteText.visibility = View.INVISIBLE
                }
                showSearchFragment()
            }

            // Runs on every edit, including clearing to empty; old results are dropped before the
            // new query so the two lists don't mix.
            override fun afterTextChanged(s: Editable?) {
                searchFragment.cleanData()
                searchFragment.query(s.toString())
            }
        })
        binding.searchText.setOnFocusChangeListener(object:View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                showSearchFragment()
            }
        })
        binding.deleteText.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Clearing goes through the TextWatcher, which hides this button and queries with
                // an empty string.
                binding.searchText.text?.clear()
            }
        })
        binding.cancel.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        // 根据Intent参数选择默认Tab
        val defaultTab = intent.getStringExtra(EXTRA_DEFAULT_TAB) ?: TAB_NAVIGATION
        // Any other extra value matches neither branch, leaving no tab selected and the navigation
        // container empty.
        when (defaultTab) {
            TAB_BRAND -> brandTab.select()
            TAB_NAVIGATION -> productNavigationTab.select()
        }
    }

    fun showSearchFragment(){
        // Visible while the field is focused or holds text; e.g. losing focus with "abc" typed
        // keeps it shown, losing focus when empty hides it.
        if(binding.searchText.hasFocus()||binding.searchText.length()>0){
            //show searchfragment
            supportFragmentManager.beginTransaction().apply{
                show(searchFragment)
            }.commit()
        } else {
            supportFragmentManager.beginTransaction().apply{
                hide(searchFragment)
            }.commit()
        }
    }
}
