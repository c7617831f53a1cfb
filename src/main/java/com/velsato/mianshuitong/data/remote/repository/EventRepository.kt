/*
 * Fetches duty-free shops, the events of one shop, a single event's detail and event benefits from
 * the content API, and returns each as LiveData holding a DataWrapper success or error. Each
 * method creates a new MutableLiveData, returns it at once and fills it later with postValue,
 * either from an in-memory cache or from a Retrofit callback. The shop list and the per-shop event
 * lists live in this singleton and are shared by all callers. A forced call skips the cache and
 * refetches, and event detail is fetched on every call.
 */
package com.velsato.mianshuitong.data.remote.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velsato.mianshuitong.data.model.event.DutyFreeShop
import com.velsato.mianshuitong.data.model.event.Event
import com.velsato.mianshuitong.data.model.event.EventBenefit
import com.velsato.mianshuitong.data.remote.DataWrapper
import com.velsato.mianshuitong.data.remote.api.ApiHelper
import com.velsato.mianshuitong.data.remote.api.ContentApi
import com.velsato.mianshuitong.data.remote.model.DfsListResponse
import com.velsato.mianshuitong.data.remote.model.EventBenefitsResponse
import com.velsato.mianshuitong.data.remote.model.EventListResponse
import com.velsato.mianshuitong.data.remote.model.EventResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * As a Kotlin object there is one instance per process, so every caller shares the same caches and
 * the API client, which is created once when the object is first used.
 */
object EventRepository {

    /**
     * This is the default for isForce in the two list getters. Kotlin evaluates a default argument
     * on each call, so the field's value at that moment is used.
     */
    private var cacheIsDirty = false
    private val api: ContentApi = ApiHelper.createContentApi()
    /**
     * Holds the shops from the last successful fetch. getDfsList refills it in place and only ever
     * posts copies of it.
     */
    private val dfsShopList = mutableListOf<DutyFreeShop>()
    /**
     * Maps a shop code to the event list last fetched for that shop. A key that is present counts
     * as cached even if its list is empty.
     */
    private val eventCache = mutableMapOf< String, List<Event> >()
    private val benefitsCache = mutableListOf<EventBenefit>()


    /**
     * The cache is used only when it is non-empty and the call is not forced. An empty shop list
     * from the server therefore leads to a new request on every call. For example, the first call
     * fetches, a second call posts a copy of the cache, and a call with isForce true fetches
     * again.
     */
    fun getDfsList(isForce: Boolean = cacheIsDirty): LiveData<DataWrapper<List<DutyFreeShop>>> {

        val data = MutableLiveData<DataWrapper<List<DutyFreeShop>>>()
        if (dfsShopList.isNotEmpty() && !isForce) {
            // postValue delivers on the main thread later, so observers see this only after the
            // method has returned. A copy is sent, so a later refresh doesn't change it.
            data.postValue(DataWrapper.success(dfsShopList.toList()))
        } else {
            // enqueue returns at once, so the caller gets an empty LiveData that receives its
            // value only when a callback runs.
            api.getDfsList().enqueue(
                object : Callback< DfsListResponse > {
                    override fun onResponse(
                        call: Call< DfsListResponse >,
                        response: Response< DfsListResponse >
                    ) {
                        if (response.isSuccessful) {
                            // An HTTP success is not enough, because the body's result_code must
                            // also be "SUCCESS". A null body fails this comparison and falls to
                            // the error branch.
                            if (response.body()?.result_code == "SUCCESS") {
                                // Clearing before addAll replaces the cache contents, so after a
                                // refresh, shops missing from the new response are gone.
                                dfsShopList.clear()
                                dfsShopList.addAll(response.body()!!.results)
                                data.postValue(
                                    DataWrapper.success(dfsShopList.toList())
                                )
                            } else {
                                // The message is null when the body is null.
                                data.postValue(
                                    DataWrapper.error(
                                        response.body()?.message
                                    )
                                )
                            }
                        } else {
                            // For a non-2xx status, the raw error body is passed to
                            // DataWrapper.error as it is.
                            data.postValue(DataWrapper.error(response.errorBody()))
                        }
                    }

                    override fun onFailure(call: Call< DfsListResponse >, t: Throwable) {
                        // Retrofit calls onFailure for network errors and for responses it could
                        // not convert. localizedMessage may be null.
                        data.postValue(DataWrapper.error(t.localizedMessage))
                    }

                }
            )
        }
        return data
    }

    fun getEventList(dfsShopCode: String, isForce: Boolean = cacheIsDirty) : LiveData< DataWrapper< List<Event> > > {

        val data = MutableLiveData< DataWrapper< List<Event> > >()

        // Here the cache check is containsKey, not emptiness, so an empty event list is served
        // from the cache.
        if ( eventCache.containsKey( dfsShopCode ) && !isForce ) {
            data.postValue( DataWrapper.success( eventCache[ dfsShopCode ] ) )
        } else {
            api.getEventByDfs( dfsShopCode ).enqueue(
                object : Callback< EventListResponse > {
                    override fun onResponse(
                        call: Call<EventListResponse>,
                        response: Response<EventListResponse>
                    ) {
                        if (response.isSuccessful) {
                            if (response.body()?.result_code == "SUCCESS") {
                                // The response list is stored as it is, and the same reference is
                                // posted, not a copy.
                                eventCache[dfsShopCode] = response.body()!!.results
                                data.postValue(
                                    DataWrapper.success(
                                        eventCache[dfsShopCode]
                                    )
                                )
                            } else {
                                data.postValue(DataWrapper.error(response.body()?.message))
                            }
                        } else {
                            data.postValue(DataWrapper.error(response.errorBody()))
                        }
                    }

                    override fun onFailure(call: Call<EventListResponse>, t: Throwable) {
                        data.postValue(DataWrapper.error(t.localizedMessage))
                    }

                }
            )
        }
        return data
    }

    /**
     * No cache is used here, so each call sends a new request, even for the same event code.
     */
    fun getEvent(eventCode: String): LiveData<DataWrapper<Event>> {
        val data = MutableLiveData<DataWrapper<Event>>()
        api.getEventDetail(eventCode).enqueue(
            object : Callback<EventResponse> {
                override fun onResponse(
                    call: Call<EventResponse>,
                    response: Response<EventResponse>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.result_code == "SUCCESS") {
                            data.postValue(
                                DataWrapper.success(
                                    response.body()?.results
                                )
                            )
                        } else {
                            data.postValue(DataWrapper.error(response.body()?.message))
                        }
                    } else {
                        data.postValue(DataWrapper.error(response.errorBody()))
                    }
                }

                override fun onFailure(call: Call<EventResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }

            }
        )
        return data
    }

    fun getBenefits(): LiveData<DataWrapper<List<EventBenefit>>> {
        val data = MutableLiveData<DataWrapper<List<EventBenefit>>>()

        // Unlike getDfsList, this has no force flag, and the cached list itself is posted rather
        // than a copy.
        if (benefitsCache.isNotEmpty()) {
            data.postValue(DataWrapper.success(benefitsCache))
        } else {
            api.getBenefits().enqueue(
                object : Callback<EventBenefitsResponse> {
                    
                    override fun onResponse(call: Call<EventBenefitsResponse>, response: Response<EventBenefitsResponse>) {
                        // Besides the HTTP status, the body must carry result_code "SUCCESS",
                        // otherwise its message is reported as the error.
                        if (response.isSuccessful) {
                            if (response.body()?.result_code == "SUCCESS") {
                                data.postValue(
                                    DataWrapper.success(
                                        response.body()?.results
                                    )
                                )
                            } else {
                                data.postValue(DataWrapper.error(response.body()?.message))
                            }
                        } else {
                            data.postValue(DataWrapper.error(response.errorBody()))
                        }
                    }

                    // The failure is reported the same way as in the other getters.
                    override fun onFailure(call: Call<EventBenefitsResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }

            }
            )
        }
        return data
    }
}
