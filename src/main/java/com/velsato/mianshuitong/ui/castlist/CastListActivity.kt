/*
 * Shows cast categories as tabs: the tab strip is linked to the pager, then the category list from
 * CastRepository is observed for this activity's lifecycle and each list becomes a new
 * CastTabAdapter for the pager.
 */
package com.velsato.mianshuitong.ui.castlist

import android.os.Bundle
import androidx.lifecycle.Observer
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.cast.CastCategory
import com.velsato.mianshuitong.data.remote.repository.CastRepository
import com.velsato.mianshuitong.databinding.ActivityCastListBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.ui.main.cast.CastTabAdapter

class CastListActivity : BaseActivity<ActivityCastListBinding>() {
    override fun getLayoutId() = R.layout.activity_cast_list

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        fromPublisher(CastRepository.getCategories()).observe(this, Observer<List<CastCategory>> {
            if (it != null) {
                // Null emissions are skipped, leaving the current adapter in place.
                binding.viewPager.adapter = CastTabAdapter(supportFragmentManager, it)
            }
        })
    }
}
