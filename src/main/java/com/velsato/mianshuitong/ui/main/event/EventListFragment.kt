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

    private lateinit var dutyFreeShop: DutyFreeShop

    private lateinit var adapter: EventListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_event_list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = EventListAdapter()
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            // The clicked item is cast to Event, so the adapter must only ever hold Event items.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val intent = Intent(activity, EventDetailActivity::class.java)
                intent.putExtra("EXTRA_EVENT_CODE", (adapter.getItem(position) as Event).code)
                startActivity(intent)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Loading starts here, after onActivityCreated has set up the adapter that the observer fills.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadEventList()
    }

    private fun loadEventList() {
        // dutyFreeShop is only set through newInstance; a fragment created any other way fails
        // here with an uninitialized lateinit.
        fromPublisher(EventRepository.getEventList(dutyFreeShop.code)).observe(this, Observer {
            it?.let {
                adapter.replaceData(it)
                // The spinner is stopped only once data arrives, so a null emission leaves it
                // running.
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        })
    }

    /**
     * Pull to refresh runs the same load again, and each call adds one more observer.
     */
    override fun onRefresh() {
        loadEventList()
    }

    companion object {
        fun newInstance(dutyFreeShop: DutyFreeShop): EventListFragment {
            val eventListFragment = EventListFragment()
            // The shop is kept in a field, not in arguments, so it is not restored if the system
            // recreates the fragment.
            eventListFragment.dutyFreeShop = dutyFreeShop
            return eventListFragment
        }
    }
}
