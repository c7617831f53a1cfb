/*
 * Lists the events of one duty-free shop, passed in through newInstance, in a swipe-to-refresh
 * list. The adapter and refresh listener are set up in onActivityCreated, while loading starts
 * from onViewCreated and again on each refresh. Results reach a LiveData observer that replaces
 * the whole list and stops the spinner. Tapping a row opens EventDetailActivity with that event's
 * code.
 */
package com.velsato.mianshuitong.ui.main.event

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.event.DutyFreeShop
import com.velsato.mianshuitong.data.model.event.Event
import com.velsato.mianshuitong.data.remote.repository.EventRepository
import com.velsato.mianshuitong.databinding.FragmentEventListBinding
import com.velsato.mianshuitong.ui.base.BaseFragment
import com.velsato.mianshuitong.ui.eventdetail.EventDetailActivity

class EventListFragment : BaseFragment<FragmentEventListBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the arguments on every access; either !! throws if the fragment was not built with
     * newInstance.
     */
    private val dutyFreeShop: DutyFreeShop
        get() = arguments!!.getParcelable(ARGS_DUTY_FREE_SHOP)!!

    private lateinit var adapter: EventListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_event_list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = EventListAdapter()
        // Rows fade in as they are first shown.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val intent = Intent(activity, EventDetailActivity::class.java)
                // The cast relies on the adapter holding only Event items, which is all
                // replaceData is given here.
                intent.putExtra("EXTRA_EVENT_CODE", (adapter.getItem(position) as Event).code)
                startActivity(intent)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadEventList()
    }

    /**
     * Observation begins before adapter is assigned, but LiveData delivers only once
     * viewLifecycleOwner is at least STARTED, which comes after onActivityCreated, so adapter is
     * set whenever the callback runs.
     */
    private fun loadEventList() {
        // dutyFreeShop comes from the arguments that newInstance sets.
        fromPublisher(EventRepository.getEventList(dutyFreeShop.code)).observe(viewLifecycleOwner, Observer {
            // A null result is ignored, so a running refresh spinner keeps turning.
            it?.let {
                adapter.replaceData(it)
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        })
    }

    override fun onRefresh() {
        loadEventList()
    }

    companion object {
        private const val ARGS_DUTY_FREE_SHOP = "ARGS_DUTY_FREE_SHOP"

        fun newInstance(dutyFreeShop: DutyFreeShop): EventListFragment {
            val eventListFragment = EventListFragment()
            // The shop is kept in the arguments, so it is restored if the system recreates the
            // fragment.
            eventListFragment.arguments = Bundle().apply { putParcelable(ARGS_DUTY_FREE_SHOP, dutyFreeShop) }
            return eventListFragment
        }
    }
}
