/*
 * Fetches the previous day's exchange rates through the content API and turns them into a
 * two-decimal USD-to-CNY rate that the conversion helpers read. The singleton fields are the only
 * shared state: getExchangeData fills them asynchronously when the enqueued call returns. Until a
 * successful response has arrived, usdToCnyRate stays 0, so every conversion returns 0.
 */
package com.velsato.mianshuitong.util

import com.velsato.mianshuitong.data.model.exchange.ExchangeData
import com.velsato.mianshuitong.data.remote.api.ApiHelper
import com.velsato.mianshuitong.data.remote.api.ContentApi
import java.text.SimpleDateFormat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ExchangeManager {
    val api: ContentApi = ApiHelper.createContentApi()

    private val dateFormat = SimpleDateFormat("yyyyMMdd")
    var usdToKrw: Float? = 0f
    var cnyToKrw: Float? = 0f

    /**
     * Written only in onResponse. It is 0 when either KRW rate is missing or the division fails.
     */
    var usdToCnyRate: Float = 0.0f
    var usd: Int = 1

    /**
     * Works like the Float overload, but text that is not a number returns 0 instead of throwing.
     * For example, "10" at rate 7.23 gives 7230 after rounding, then 72.3.
     */
    fun exchangeUSDtoCNY(usdString: String): Float{
        var result: Float=0.0f
        try{
            result = Math.round(usdString.toFloat() * usdToCnyRate *100).toFloat()/100
        }catch (e : NumberFormatException){

        }
        return result
    }

    fun exchangeUSDtoCNY(usd: Float): Float{
        return Math.round(usd * usdToCnyRate *100).toFloat()/100
    }

    fun getExchangeData(){
        val calendar = Calendar.getInstance()
        // Calendar handles month and year rollover, so on the first of a month this gives the last
        // day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val yesterdayDateString = dateFormat.format(calendar.time)
        api.getExchangeRate(yesterdayDateString).enqueue(object : Callback<List<ExchangeData>> {
            override fun onResponse(
                call: Call<List<ExchangeData>>,
                response: Response<List<ExchangeData>>
            ) {
                if (response.isSuccessful) {
                    val exchange = response.body()
                    // Null when the body is null or has no matching item. 0 when DATA_VALUE does
                    // not parse as a float.
                    usdToKrw = try{
                        exchange
                            ?.firstOrNull { it.ITEM_CODE1 == "0000001" }
                            ?.DATA_VALUE
                            ?.toFloat()
                    }catch (e: Exception){
                        0.0f
                    }
                    cnyToKrw = try{
                        exchange
                            ?.firstOrNull { it.ITEM_CODE1 == "0000053" }
                            ?.DATA_VALUE
                            ?.toFloat()
                    }catch (e: Exception){
                        0.0f
                    }
                    try{
                        val krwPerUsd = usdToKrw
                        val krwPerCny = cnyToKrw
                        // Dividing the two KRW rates gives CNY per USD. For example, 1300 / 180 =
                        // 7.2222, which becomes 722.22 after multiplying by 100, rounds to 722,
                        // and ends as 7.22.
                        usdToCnyRate = if(krwPerUsd!= null && krwPerCny != null) {
                            Math.round(krwPerUsd / krwPerCny * 100).toFloat() / 100
                        }
                        else 0.0f
                    }catch (e: Exception){
                        usdToCnyRate = 0.0f
                    }

                }
            }

            // A failed call leaves all previous rates unchanged.
            override fun onFailure(call: Call<List<ExchangeData>>, t: Throwable) {
            }
        })
    }


}
