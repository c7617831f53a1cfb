/*
 * Checks how each duty-free shop's member price is read, and how those prices appear on the
 * product and price detail screens. The first test feeds each shop's JS interface hand-written
 * HTML and collects every price its listener receives. The second opens product 1, reads the four
 * shop rows, and then opens the Shilla price detail from its row.
 */
package com.velsato.mianshuitong.ui.productdetail

import android.content.Intent
import android.widget.TextView
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.TestServer
import com.velsato.mianshuitong.ui.pricedetail.PriceDetailActivity
import com.velsato.mianshuitong.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PriceTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    @Test
    fun parsersReadEachShopsMemberPrice() {
        // Only a successful parse calls the listener, so the list shows which inputs produced a
        // price.
        val prices = mutableListOf<Float>()
        val listener = object : OnMemberPriceListener {
            override fun onLoadedPrice(memberPrice: Float) { prices.add(memberPrice) }
        }
        fun input(id: String, value: String) = "<input type=\"hidden\" id=\"$id\" value=\"$value\">"
        GetLotteMemberPriceJSInterface(listener).run {
            // With srpUntPrc 47.00 and srpDscntAmt 44.65, the listener gets 44.65.
            showHTML("<head></head><body>${input("srpUntPrc", "47.00")}${input("srpDscntAmt", "44.65")}</body>")
            // Without srpUntPrc, the listener gets brndSrpDescPrc 43.10, not 44.65.
            showHTML("<body>${input("srpDscntAmt", "44.65")}${input("brndSrpDescPrc", "43.10")}</body>")
            // With srpUntPrc alone, no price is reported.
            showHTML("<body>${input("srpUntPrc", "47.00")}</body>")
        }
        // The hidden prdPriceDollar 45.60 is taken, not the visible $48.00 text.
        GetShillaMemberPriceJSInterface(listener).showHTML("<body><p>\$48.00</p>${input("prdPriceDollar", "45.60")}</body>")
        GetHdcMemberPriceJSInterface(listener).run {
            showHTML("<body><form id=\"ordPromPrdForm\"></form>${input("prdPriceDollar", "44.20")}</body>")
            // With no hidden price input, nothing is reported.
            showHTML("<body><p>\$46.50</p></body>")
        }
        // SSG's price is read from the amount meta tag, 45.10, even with the availability meta
        // present.
        GetSsgMemberPriceJSInterface(listener).showHTML("<head><meta property=\"recopick:price:amount\" content=\"45.10\">" +
            "<meta property=\"recopick:availability\" content=\"oos\"></head>")
        // Eight calls produce five prices, in call order.
        assertEquals(listOf(44.65f, 43.10f, 45.60f, 44.20f, 45.10f), prices)
    }

    @Test
    fun rowsPriceEachShopAndShillaDetailTruncatesInstantDiscount() {
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java,
            Intent().putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, "1")).setup().get()
        val dfs = activity.binding.dfsView
        waitUntil { dfs.ssgDfs.dollar.text.isNotEmpty() }
        // The rows are read in the order Lotte, HDC, Shilla, SSG.
        assertEquals(listOf("$41.04", "$43.32", "$41.90", "$42.34"),
            listOf(dfs.lotteDfs, dfs.hdcDfs, dfs.shillaDfs, dfs.ssgDfs).map { it.dollar.text.toString() })

        dfs.shillaDfs.root.performClick()
        val priceDetail = Robolectric.buildActivity(PriceDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val rows = priceDetail.binding.discountRecyclerView
        waitUntil { rows.findViewHolderForAdapterPosition(4) != null }
        // Worked through: 48.00 − 0.00 − 1.00 − 4.70 − 0.00 = 42.30, the final dollar price. 42.30
        // / 48.00 ≈ 0.881, which is shown as 8.8折.
        assertEquals(listOf("48.00", "-0.00", "-1.00", "-4.70", "-0.00"),
            (0..4).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.valueText).text.toString() })
        assertEquals("$42.30", priceDetail.binding.finalPriceDollar.text.toString())
        assertEquals("约293.56元（8.8折）", priceDetail.binding.finalPriceWon.text.toString())
    }
}
