/*
 * Shows one tab per duty-free shop, each page an EventListFragment for that shop. The shop list
 * arrives from EventRepository through a LiveData observer, which installs a new pager adapter on
 * each emission and can preselect the tab whose shop code was passed to newInstance. The tab
 * layout is linked to the pager before any adapter exists and builds its tabs when the adapter is
 * set.
 */
package com.velsato.mianshuitong.ui.main.event

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.event.DutyFreeShop
import com.velsato.mianshuitong.data.remote.repository.EventRepository
import com.velsato.mianshuitong.databinding.FragmentEventTabBinding
import com.velsato.mianshuitong.ui.base.BaseFragment

class EventTabFragment : BaseFragment<FragmentEventTabBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_event_tab
    }

    override fun initViews(binding: FragmentEventTabBinding, savedInstanceState: Bundle?) {
        super.initViews(binding, savedInstanceState)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromPublisher(EventRepository.getDfsList()).observe(viewLifecycleOwner, Observer { list ->
            val adapter = EventAdapter(childFragmentManager, list)
            binding.viewPager.adapter = adapter
            // With a null or empty code, or no shop matching it, the first tab stays selected;
            // code "B" among shops A, B, C selects tab 1.
            arguments?.getString(ARGS_SELECTED_DFS_CODE)?.let { code ->
                if (code.isNotEmpty()) {
                    val index = list.indexOfFirst { it.code == code }
                    if (index >= 0) {
                        binding.tabLayout.getTabAt(index)?.select()
                    }
                }
            }
        })
    }

    /**
     * Pages live in childFragmentManager, so they belong to this fragment; getItem is only called
     * for positions that manager does not already hold.
     */
    inner class EventAdapter(fm: FragmentManager, private val dutyFreeShopList: List<DutyFreeShop>) :
        FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return dutyFreeShopList.size
        }

        override fun getItem(position: Int): Fragment {
            return EventListFragment.newInstance(dutyFreeShopList[position])
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // The shop name becomes the tab label.
            return dutyFreeShopList[position].name
        }
    }

    companion object {
        private const val ARGS_SELECTED_DFS_CODE = "ARGS_SELECTED_DFS_CODE"

        fun newInstance(selectedDfs: String?): EventTabFragment {
            val eventTabFragment = EventTabFragment()
            val args = Bundle()
            // A null code is allowed and means no tab is preselected.
            args.putString(ARGS_SELECTED_DFS_CODE, selectedDfs)
            eventTabFragment.arguments = args
            return eventTabFragment
        }
    }
}
