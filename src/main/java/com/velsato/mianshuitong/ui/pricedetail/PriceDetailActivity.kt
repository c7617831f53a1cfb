/*
 * Shows a price breakdown for the duty-free product passed in the intent. It reads the product and
 * an optional member price, then builds a chain of deductions where each step is taken from the
 * running total of the steps before it. It lists each step as a label and amount row in a
 * RecyclerView. It then shows the final price in dollars, a converted figure and a ratio to the
 * original price. One button opens the product's url in an external viewer and another closes the
 * screen.
 */
package com.velsato.mianshuitong.ui.pricedetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.product.ProductDfs
import com.velsato.mianshuitong.databinding.ActivityPriceDetailBinding
import com.velsato.mianshuitong.databinding.RecyclerItemDiscountBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.ResourceMapper
import com.velsato.mianshuitong.util.parse

import kotlin.math.abs

class PriceDetailActivity: BaseActivity<ActivityPriceDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_price_detail

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        val dfsData = intent.getParcelableExtra<ProductDfs>("dfsShopData")
        // If no member price extra was sent, it defaults to the supply price, so the member-price
        // row comes out as zero.
        val memberPrice = intent.getFloatExtra("memberPrice", Float.parse(dfsData.supply_price))

        binding.run {
            dfsShopName.text = ResourceMapper.getDfsNameByDfsTypeCode(dfsData.dutyfree_type_cd)
            productName.text = dfsData.name_cn

            val discountAdapter = object : BaseDataBindingAdapter<Pair<String, Float>, RecyclerItemDiscountBinding>(R.layout.recycler_item_discount) {
                override fun convert(binding: RecyclerItemDiscountBinding?, item: Pair<String, Float>) {
                    binding?.apply {
                        discountName = item.first
                        discountValue = item.second
                    }
                    binding?.valueText?.text = item.second.floatToDollar()
                }
            }

            val pricePanel = Float.parse(dfsData.supply_price)
            // Deductions are stored as negative numbers so the final price is a plain sum. For
            // example, a supply price of 100 and a member price of 90 give -10.
            val priceMemberPrice = -(pricePanel - memberPrice)

            val discountRate = Float.parse(dfsData?.discounted_money)
            // The discount field is treated as a percent of the running total. With 90 left and a
            // rate of 10, the row is -(90 × 0.1) = -9.
            var priceInstantDiscount = -((pricePanel + priceMemberPrice) * (discountRate / 100))
            // Dfs type "02" takes the instant discount as a whole number
            if (dfsData.dutyfree_type_cd == ProductDfs.DFS_SHILLA) priceInstantDiscount = priceInstantDiscount.shillaDirectDiscountPrice().toFloat()
            val maxSavedRate = Float.parse(dfsData?.max_saved_money)
            // The maximum saved-money rate is applied after the instant discount. With 81 left and
            // a rate of 5, the row is -4.05.
            val priceBasicAccumulateMax = -((pricePanel + priceMemberPrice + priceInstantDiscount) * (maxSavedRate/ 100))
            val priceCoupon = -((pricePanel + priceMemberPrice + priceInstantDiscount + priceBasicAccumulateMax) * 0)
            // With the example values, the final price is 100 - 10 - 9 - 4.05 = 76.95.
            val finalPrice = pricePanel + priceMemberPrice + priceInstantDiscount +  priceBasicAccumulateMax+ priceCoupon

            discountAdapter.run {
                addData(Pair("원가", pricePanel))
                addData(Pair("인터넷회원가", priceMemberPrice))
                addData(Pair("즉시할인적립금", priceInstantDiscount))
                addData(Pair("기본적립금최대사용",priceBasicAccumulateMax))
                addData(Pair("쿠폰할인", priceCoupon))
            }

            discountRecyclerView.adapter = discountAdapter
            finalPriceDollar.text = finalPrice.floatToDollar()
            // The second argument multiplies the price by a fixed factor. The third is the
            // final-to-original ratio times ten, which is 7.695 for 76.95 out of 100.
            finalPriceWon.text = getString(R.string.price_detail_summary, finalPrice.calculateExchangeToCny(), ((finalPrice / pricePanel) * 10))

            goWebPage.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dfsData.url))
                startActivity(intent)
            }

            close.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Negative amounts print as "- $" followed by the absolute value, so -4.05 becomes "- $4.05".
     * Negative zero is not below zero and prints as "$0.00".
     */
    private fun Float.floatToDollar(): String {
        return if (this < 0) {
            String.format("- $%.2f", abs(this))
        } else {
            String.format("$%.2f", abs(this))
        }
    }

    private fun Float.calculateExchangeToCny(): Float {
        return this * 6.94f
    }

    /**
     * toInt truncates toward zero, so an instant discount of -9.6 becomes -9.
     */
    private fun Float.shillaDirectDiscountPrice(): Int {
        return this.toInt()
    }
}
