/*
 * Shows the cast categories as tabs, each backed by a list page, and can open on a chosen
 * category. initViews links the tab layout to the view pager. Once the repository's category list
 * arrives, a new CastTabAdapter is set on the pager, and the tab layout fills its tabs from that
 * adapter's page titles. The tab whose category code matches the argument is then selected.
 */
package com.velsato.mianshuitong.ui.main.cast

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.cast.CastCategory
import com.velsato.mianshuitong.data.remote.repository.CastRepository
import com.velsato.mianshuitong.databinding.FragmentCastTabBinding
import com.velsato.mianshuitong.ui.base.BaseFragment

class CastTabFragment : BaseFragment<FragmentCastTabBinding>() {

    companion object {

        private const val ARGS_SELECTED_CATEGORY_CODE = "ARGS_SELECTED_CATEGORY_CODE"

        fun newInstance(selectedCastCategory: String?): CastTabFragment {
            val args = Bundle()
            args.putString(ARGS_SELECTED_CATEGORY_CODE, selectedCastCategory)

            val fragment = CastTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_cast_tab

    override fun initViews(binding: FragmentCastTabBinding, savedInstanceState: Bundle?) {
        super.initViews(binding, savedInstanceState)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CastRepository.getCategories()
                .fromPublisher<List<CastCategory>>()
                .observe(viewLifecycleOwner, Observer<List<CastCategory>> {
                    it?.let { castCategoryList ->
                        binding.viewPager.adapter = CastTabAdapter(childFragmentManager, castCategoryList)

                        // With codes "A", "B" and "C" and the argument "B", indexOfFirst gives 1
                        // and tab 1 is selected. A null or empty code, or one that matches nothing
                        // (index -1), leaves the default tab selected.
                        arguments?.getString(ARGS_SELECTED_CATEGORY_CODE)?.run {
                            if (this.isNotEmpty()) {
                                val selectedCategoryPosition = castCategoryList.indexOfFirst { it.code == this }
                                if (selectedCategoryPosition >= 0) {
                                    binding.tabLayout.getTabAt(selectedCategoryPosition)?.select()
                                }
                            }
                        }
                    }
                })
    }

}
