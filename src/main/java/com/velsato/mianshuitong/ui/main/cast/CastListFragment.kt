/*
 * Shows the casts of one category in a list that can be refreshed by swiping. The category comes
 * from the fragment arguments that newInstance sets. loadCastList asks the repository for that
 * category's casts, observes the result against the view lifecycle and puts it in the adapter.
 * Each swipe runs the same load again, and tapping a row opens the detail screen with that cast's
 * code.
 */
package com.velsato.mianshuitong.ui.main.cast

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.cast.Cast
import com.velsato.mianshuitong.data.model.cast.CastCategory
import com.velsato.mianshuitong.data.remote.repository.CastRepository
import com.velsato.mianshuitong.databinding.FragmentCastListBinding
import com.velsato.mianshuitong.ui.base.BaseFragment
import com.velsato.mianshuitong.ui.castdeatil.CastDetailActivity

class CastListFragment : BaseFragment<FragmentCastListBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the arguments on every access; the !! calls throw if the fragment was not built
     * through newInstance.
     */
    private val castCategory: CastCategory
        get() = arguments!!.getParcelable(ARGS_CAST_CATEGORY)!!

    lateinit var castListAdapter: CastListAdapter

    companion object {
        private const val ARGS_CAST_CATEGORY = "ARGS_CAST_CATEGORY"

        fun newInstance(castCategory: CastCategory): CastListFragment {
            val fragment = CastListFragment()
            // The category is held in the arguments, so a fragment recreated by the system keeps it.
            fragment.arguments = Bundle().apply { putParcelable(ARGS_CAST_CATEGORY, castCategory) }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_cast_list

    override fun initViews(binding: FragmentCastListBinding, savedInstanceState: Bundle?) {
        super.initViews(binding, savedInstanceState)

        castListAdapter = CastListAdapter()
        castListAdapter.setOnItemClickListener { adapter, view, position ->
            val cast = adapter.getItem(position) as Cast
            val intent = Intent(requireActivity(), CastDetailActivity::class.java)
            // Only the code goes into the intent, not the whole Cast.
            intent.putExtra("EXTRA_CAST_CODE", cast.code)
            startActivity(intent)
        }

        binding.recyclerView.adapter = castListAdapter

        // This fragment is the listener, so pulling down calls onRefresh below.
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads once for each created view; castListAdapter must already be set, because
        // initializeList writes to it.
        loadCastList()
    }

    private fun initializeList(castList: List<Cast>?) {
        // A null list is skipped, so the rows already shown stay as they are.
        castList?.let {
            castListAdapter.replaceData(it)
        }
    }

    private fun loadCastList() {
        // Observing with viewLifecycleOwner ties delivery to the view, so no result reaches the
        // binding after the view is gone.
        CastRepository.getCastListByCategory(castCategory.code)
                .fromPublisher<List<Cast>>()
                .observe(viewLifecycleOwner, Observer { castList ->
                    castList?.let {
                        initializeList(castList)

                        // Swipe용
                        if (binding.swipeRefreshLayout.isRefreshing)
                            binding.swipeRefreshLayout.isRefreshing = false
                    }
                })
    }

    override fun onRefresh() {
        loadCastList()
    }

}
