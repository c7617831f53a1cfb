/*
 * Shows one product's detail screen and compares its price across four duty-free shops, each with
 * a hidden WebView that can read a logged-in member price from the shop's own page. Data flows
 * from loadProductDetail, which stores the product in the binding, to loadProductDfs, which fills
 * each shop row from the supply price and posts that shop to its LiveData. The LiveData observers
 * call onLoadedDfsData, which either loads the shop page in the hidden WebView or blurs the row
 * behind a login prompt. When that page finishes, injected JavaScript hands its HTML to a per-shop
 * interface, whose price callback is posted back to the main thread to redraw the row. Login
 * screens started for a result re-enter this flow for the matching shop.
 */
package com.velsato.mianshuitong.ui.productdetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.product.ProductDetail
import com.velsato.mianshuitong.data.model.product.ProductDfs
import com.velsato.mianshuitong.data.model.product.ProductReply
import com.velsato.mianshuitong.data.remote.repository.ProductRepository
import com.velsato.mianshuitong.databinding.ActivityProductDetailBinding
import com.velsato.mianshuitong.databinding.RecyclerItemReplyBinding
import com.velsato.mianshuitong.databinding.ViewProductPriceCompareItemBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.ui.inquiry.InquiryFormActivity
import com.velsato.mianshuitong.ui.logindfs.HdcDfsLoginActivity
import com.velsato.mianshuitong.ui.logindfs.LotteDfsLoginActivity
import com.velsato.mianshuitong.ui.logindfs.ShillaDfsLoginActivity
import com.velsato.mianshuitong.ui.logindfs.SsgDfsLoginActivity
import com.velsato.mianshuitong.ui.loginmst.MstLoginActivity
import com.velsato.mianshuitong.ui.pricedetail.PriceDetailActivity
import com.velsato.mianshuitong.ui.productdetail.reply.ProductReplyActivity
import com.velsato.mianshuitong.ui.productlist.ProductListActivity
import com.velsato.mianshuitong.util.DateTimeUtil
import com.velsato.mianshuitong.util.DfsLoginHelper
import com.velsato.mianshuitong.util.ExchangeManager
import com.velsato.mianshuitong.util.ResourceMapper
import com.velsato.mianshuitong.util.auth.AuthManager
import com.velsato.mianshuitong.util.loadCircleProfileImageFromUrl
import com.velsato.mianshuitong.util.loadFitCenterImageFromUrl
import com.velsato.mianshuitong.util.parse

import im.delight.android.webview.AdvancedWebView

import jp.wasabeef.blurry.Blurry

/**
 * The launching intent must carry EXTRA_PRODUCT_ID; the layout comes from getLayoutId and the
 * binding is supplied by BaseActivity.
 */
class ProductDetailActivity : BaseActivity<ActivityProductDetailBinding>() {

    companion object {
        const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"

        /**
         * onActivityResult uses these codes to tell which login screen returned; each of the four
         * shop codes pairs with one LiveData field, one hidden WebView and one price row.
         */
        const val REQUEST_CODE_MST_LOGIN_ACTIVITY = 300
        const val REQUEST_CODE_LOTTE_DFS_LOGIN_ACTIVITY = 401
        const val REQUEST_CODE_HDC_DFS_LOGIN_ACTIVITY = 402
        const val REQUEST_CODE_SHILLA_DFS_LOGIN_ACTIVITY = 403
        const val REQUEST_CODE_SSG_DFS_LOGIN_ACTIVITY = 404
    }

    lateinit var productId: String //商品id

    /**
     * Built while the activity is constructed on the main thread, so its posts run on the main
     * looper; it moves JavaScript-interface callbacks and blur captures onto the UI thread.
     */
    val dfsUiHandler = Handler()

    // lotte dfs Live data,用于在ui主线程中调用 javascript 获取DFS店铺会员价
    var lotteData = MutableLiveData<ProductDfs>()
    // hdc dfs Live data,用于在ui主线程中调用 javascript 获取DFS店铺会员价
    var hdcData = MutableLiveData<ProductDfs>()
    // shilla dfs Live data,用于在ui主线程中调用 javascript 获取DFS店铺会员价
    var shillaData = MutableLiveData<ProductDfs>()
    // ssg dfs Live data,用于在ui主线程中调用 javascript 获取DFS店铺会员价
    var ssgData = MutableLiveData<ProductDfs>()

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        setTitleText(getString(R.string.product_detail_title))

        binding.dfsView.loginNotice.setOnClickListener {
            startActivityForResult(Intent(this, MstLoginActivity::class.java),
                REQUEST_CODE_MST_LOGIN_ACTIVITY)
        }

        binding.dfsView.inquiry.setOnClickListener {
            val intent = Intent(this, InquiryFormActivity::class.java) // show form
            startActivity(intent)
        }

        // The extra is required: a missing value is null, and assigning null to this non-null
        // String throws here.
        productId = intent.getStringExtra(EXTRA_PRODUCT_ID)

        // Each observer runs when loadProductDfs posts a shop and again on every later post, such
        // as after the MST login refetch; the enum, WebView, URL and row passed must all belong to
        // the same shop.
        lotteData.observe(this,
            Observer<ProductDfs> { productDfs ->
                onLoadedDfsData(DfsLoginHelper.DFS.LOTTE,
                    binding.lotteInvisibleWebView,
                    productDfs.url,
                    binding.dfsView.lotteDfs)
            })

        hdcData.observe(this, Observer<ProductDfs> { productDfs ->
            onLoadedDfsData(DfsLoginHelper.DFS.HDC,
                binding.hdcInvisibleWebView,
                productDfs.url,
                binding.dfsView.hdcDfs)
        })

        shillaData.observe(this, Observer<ProductDfs> { productDfs ->
            onLoadedDfsData(DfsLoginHelper.DFS.SHILLA,
                binding.shillaInvisibleWebView,
                productDfs.url,
                binding.dfsView.shillaDfs)
        })

        // Only the SSG path sends its URL through convertSsgUrl, both here and in
        // onActivityResult.
        ssgData.observe(this, Observer<ProductDfs> { productDfs ->
            onLoadedDfsData(DfsLoginHelper.DFS.SSG,
                binding.ssgInvisibleWebView,
                convertSsgUrl(productDfs.url),
                binding.dfsView.ssgDfs)
        })

        // Must run before loadProductDetail so that every hidden WebView has its page listener and
        // HtmlViewer interface in place before any shop URL can load.
        initWebviews()

        initOtherViews(productId)

        // 开始loading 商品Detail，在获取到商品detail数据后会自动获取DFS比价店铺信息
        // start loading product detail，then DFS shops info will load automatically
        loadProductDetail(productId)

        loadTop3Replies(productId)
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so the notice disappears once a token exists; an empty
        // token counts as logged out.
        if (AuthManager.getAccessToken().isNotEmpty()) {
            binding.dfsView.loginNotice.visibility = View.GONE
        } else {
            binding.dfsView.loginNotice.visibility = View.VISIBLE
        }
    }

    private fun loadTop3Replies(productId: String) {
        // Each emitted list is turned into inflated reply rows; nothing is drawn until the
        // repository stream emits.
        ProductRepository.getTop3ProductReplies(productId).fromPublisher().observe(this,
            Observer<List<ProductReply>> { list ->
                for (productReply in list) {
                    val binding = RecyclerItemReplyBinding.inflate(layoutInflater)
                    binding.comment.text = productReply.comment
                    binding.time.text = DateTimeUtil.productReplyDateStringToAgoString(productReply.created_at)
                    binding.nickName.text = productReply.current_user.name
                    binding.profileImage.loadCircleProfileImageFromUrl(productReply.current_user.profile_image_url)
                    // this.binding is needed because the local row binding shadows the activity
                    // binding; rows are appended on each emission and earlier rows are left in
                    // place.
                    this.binding.replyLayout.replies.addView(binding.root)
                }
            })
    }

    private fun initWebviews() {
        // 设置 webwiew useragent，作用是选项店铺的web页面时可以正常加载电脑端页面
        binding.lotteInvisibleWebView.settings.userAgentString = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36"
        binding.hdcInvisibleWebView.settings.userAgentString = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36"
        binding.shillaInvisibleWebView.settings.userAgentString = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36"
        binding.ssgInvisibleWebView.settings.userAgentString = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36"

        // Every shop gets its own listener and interface instance tied to its own LiveData and
        // row, so a price read in one WebView only updates that shop's row.
        initWebViewforDfs(lotteData, // dfs数据，就是要进入的网页地址
            binding.lotteInvisibleWebView, // 用于获取会员价的实例，不会显示出来
            binding.dfsView.lotteDfs, // 用于显示会员价的 根View，这里呢是 lotte dfs
            GetLotteMemberPriceJSInterface::class.java) // 这个实例是用于 html解析 用的，需要根据 html内容自定义

        initWebViewforDfs(hdcData,
            binding.hdcInvisibleWebView,
            binding.dfsView.hdcDfs,
            GetHdcMemberPriceJSInterface::class.java)

        initWebViewforDfs(shillaData,
            binding.shillaInvisibleWebView,
            binding.dfsView.shillaDfs,
            GetShillaMemberPriceJSInterface::class.java)

        initWebViewforDfs(ssgData,
            binding.ssgInvisibleWebView,
            binding.dfsView.ssgDfs,
            GetSsgMemberPriceJSInterface::class.java)
    }

    private fun initOtherViews(productId: String) {
        binding.replyLayout.openReplyActivity.setOnClickListener {
            val intent = Intent(this, ProductReplyActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_ID, productId)
            startActivity(intent)
        }

        binding.dfsView.lotteDfs.blurView.setOnClickListener {
            startActivityForResult(Intent(this, LotteDfsLoginActivity::class.java),
                REQUEST_CODE_LOTTE_DFS_LOGIN_ACTIVITY)
        }

        binding.dfsView.hdcDfs.blurView.setOnClickListener {
            startActivityForResult(Intent(this, HdcDfsLoginActivity::class.java),
                REQUEST_CODE_HDC_DFS_LOGIN_ACTIVITY)
        }

        binding.dfsView.shillaDfs.blurView.setOnClickListener {
            startActivityForResult(Intent(this, ShillaDfsLoginActivity::class.java),
                REQUEST_CODE_SHILLA_DFS_LOGIN_ACTIVITY)
        }

        binding.dfsView.ssgDfs.blurView.setOnClickListener {
            startActivityForResult(Intent(this, SsgDfsLoginActivity::class.java),
                REQUEST_CODE_SSG_DFS_LOGIN_ACTIVITY)
        }

        binding.brand.setOnClickListener {
            val intent = Intent(this, ProductListActivity::class.java)
            // binding.product stays null until the detail has loaded, so a tap before then sends
            // null extras.
            intent.putExtra("EXTRA_BRAND_ID", binding.product?.brand_id)
            intent.putExtra("EXTRA_BRAND_NAME", binding.product?.brand_name_cn)
            startActivity(intent)
        }
    }

    /**
     * Sets up one hidden WebView. Cookies, including third-party ones, are kept so that a session
     * from the shop login screen can carry over. A page listener injects the HTML-dumping script,
     * and a reflectively built interface turns that HTML into a member-price callback.
     */
    @SuppressLint("JavascriptInterface")
    private fun <T : GetMemberPriceJSInterface> initWebViewforDfs(
        productDfs: MutableLiveData<ProductDfs>,
        dfsInvisibleWebView: AdvancedWebView,
        dfsPriceViewBinding: ViewProductPriceCompareItemBinding,
        jsInterface: Class<T>
    ) {
        dfsInvisibleWebView.setCookiesEnabled(true)
        dfsInvisibleWebView.setThirdPartyCookiesEnabled(true)

        dfsInvisibleWebView.setListener(this, object : AdvancedWebView.Listener {
            override fun onPageFinished(url: String?) {
                // Extraction runs only when the finished URL equals the URL now held in the
                // LiveData, so a page that ends at any other address injects nothing.
                if (productDfs.value != null && url == productDfs.value?.url) {
                    // The script calls the interface registered below under the name HtmlViewer
                    // and passes it the inner markup of the html element wrapped in head tags;
                    // both names must match.
                    dfsInvisibleWebView.loadUrl("javascript:window.HtmlViewer.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
                }
            }

            override fun onDownloadRequested(
                url: String?,
                suggestedFilename: String?,
                mimeType: String?,
                contentLength: Long,
                contentDisposition: String?,
                userAgent: String?
            ) {
            }

            override fun onExternalPageRequest(url: String?) {
            }

            override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
            }

            override fun onPageStarted(url: String?, favicon: Bitmap?) {
            }
        })

        // T must declare a constructor that takes exactly one OnMemberPriceListener; if it
        // doesn't, getDeclaredConstructor throws when the WebView is set up.
        dfsInvisibleWebView.addJavascriptInterface(
            jsInterface.getDeclaredConstructor(OnMemberPriceListener::class.java)
                .newInstance(object : OnMemberPriceListener {
                    override fun onLoadedPrice(memberPrice: Float) {
                        // JavaScript-interface methods are called off the main thread, so the view
                        // work is posted. The row is redrawn from the shop value the LiveData
                        // holds at that moment, with the member price replacing the supply price.
                        dfsUiHandler.post {
                            setDfsView(dfsPriceViewBinding,
                                productDfs.value,
                                memberPrice)
                            dfsPriceViewBinding.progress.visibility = View.GONE
                        }
                    }
                }), "HtmlViewer")
    }

    private fun loadProductDetail(productId: String) {
        ProductRepository.getProductDetail(productId).fromPublisher().observe(this,
            Observer<ProductDetail> { productDetail ->
                binding.product = productDetail
                // The dollar amount is the raw supply_price; the yuan figure comes from
                // ExchangeManager, not from calculateExchangeToCny.
                binding.usd.text = "$${productDetail.supply_price} (约${ExchangeManager.exchangeUSDtoCNY(productDetail.supply_price)}元)"
                binding.productImage.loadFitCenterImageFromUrl(productDetail.image_url)
                // The DFS request starts only after binding.product is set, because calculatePrice
                // reads it through setDfsView.
                loadProductDfs(productDetail.id)

                // Sent once for every emission of the detail stream.
                ProductRepository.hitProductDetailPageViewLog(productId)
            })
    }

    private fun onLoadedDfsData(
        dfs: DfsLoginHelper.DFS,
        dfsInvisibleWebView: WebView,
        productUrl: String,
        dfsPriceViewBinding: ViewProductPriceCompareItemBinding
    ) {
        // Logged in: load the shop page so onPageFinished can extract the price, show the spinner
        // until onLoadedPrice hides it, and show the real price row.
        if (DfsLoginHelper.instance.isAlreadyLogin(dfs)) {
            dfsInvisibleWebView.loadUrl(productUrl)
            dfsPriceViewBinding.progress.visibility = View.VISIBLE
            dfsPriceViewBinding.dfsLoginText.visibility = View.GONE
            dfsPriceViewBinding.blurView.visibility = View.GONE
            dfsPriceViewBinding.priceLayout.visibility = View.VISIBLE
        } else {
            // Posted so that the blur is captured from priceLayout in a later main-thread message,
            // after setDfsView has already filled it with the supply-based price.
            dfsUiHandler.post {
                Blurry.with(this).radius(15).sampling(2)
                    .capture(dfsPriceViewBinding.priceLayout)
                    .into(dfsPriceViewBinding.blurView)
            }
            dfsPriceViewBinding.blurView.visibility = View.VISIBLE
            dfsPriceViewBinding.priceLayout.visibility = View.INVISIBLE
            dfsPriceViewBinding.dfsLoginText.visibility = View.VISIBLE
        }
    }

    /**
     * 获取商品DFS列表，并在ui中显示出来
     * get products dfs list from server，then show it on ui thread
     */
    private fun loadProductDfs(productId: String) {
        ProductRepository.getProductDfs(productId).fromPublisher().observe(this,
            Observer<List<ProductDfs>> { list ->
                val lotteShop = list.find { it.dutyfree_type_cd == ProductDfs.DFS_LOTTE }
                val shillaShop = list.find { it.dutyfree_type_cd == ProductDfs.DFS_SHILLA }
                val hdcShop = list.find { it.dutyfree_type_cd == ProductDfs.DFS_HDC }
                val ssgShop = list.find { it.dutyfree_type_cd == ProductDfs.DFS_SSG }

                setDfsView(binding.dfsView.lotteDfs, lotteShop)
                setDfsView(binding.dfsView.shillaDfs, shillaShop)
                setDfsView(binding.dfsView.ssgDfs, ssgShop)
                setDfsView(binding.dfsView.hdcDfs, hdcShop)

                // postValue delivers later, so the observers start WebView loading only after the
                // rows above show supply-based prices.
                lotteShop?.let { lotteData.postValue(it) }
                hdcShop?.let { hdcData.postValue(it) }
                shillaShop?.let { shillaData.postValue(it) }
                ssgShop?.let { ssgData.postValue(it) }
            })
    }


    /**
     * When memberPrice is null the row uses the supply price. Example: a final price of 85.5 shows
     * as $85.50 and, in yuan, about 593.37.
     */
    private fun setDfsView(viewBinding: ViewProductPriceCompareItemBinding, productDfs: ProductDfs?, memberPrice: Float? = null) {
        productDfs?.let {
            viewBinding.dfsName.text = ResourceMapper.getDfsNameByDfsTypeCode(it.dutyfree_type_cd)
            viewBinding.dollar.text = String.format("$%.2f", calculatePrice(it, memberPrice))
            viewBinding.won.text = String.format("约%.2f元", calculateExchangeToCny(calculatePrice(it, memberPrice)))
            viewBinding.icon.setImageResource(getDfsLogo(it))

            viewBinding.root.setOnClickListener {
                val intent = Intent(this, PriceDetailActivity::class.java)
                // The listener keeps the memberPrice given to this call; a later call with a
                // scraped price replaces it, so a tap opens the details with the latest known
                // price.
                intent.putExtra("dfsShopData", productDfs)
                intent.putExtra("memberPrice", memberPrice)
                startActivity(intent)
            }

        } ?: run {
            // A shop the product is not sold in removes its whole row from the layout.
            viewBinding.root.visibility = View.GONE
        }
    }

    /**
     * Returns 0 for any type code outside the four known shops.
     */
    private fun getDfsLogo(productDfs: ProductDfs): Int {
        return when (productDfs.dutyfree_type_cd) {
            ProductDfs.DFS_LOTTE -> {
                R.drawable.logo_lotte
            }
            ProductDfs.DFS_SHILLA -> {
                R.drawable.logo_shilla
            }
            ProductDfs.DFS_HDC -> {
                R.drawable.logo_hdc
            }
            ProductDfs.DFS_SSG -> {
                R.drawable.logo_ssg
            }
            else -> 0
        }
    }

    private fun calculateExchangeToCny(dollar: Float): Float {
        // Uses a fixed multiplier of 6.94: 10 dollars becomes 69.4.
        return dollar * 6.94f
    }

    private fun calculatePrice(productDfs: ProductDfs?, memberPrice: Float?): Float {
        // 商品原价，默认取原价supply_price，但如果webview能取到会员价的话，就优先使用会员价。
        // memberPrice： 会员价，如果webview能够正常热区到值，则取这个值。
        val product = binding.product!!
        // binding.product!! throws unless the detail has loaded; the first call comes from
        // loadProductDfs, which loadProductDetail starts after setting it.
        val productPrice = memberPrice ?: Float.parse(product.supply_price)
        // First the discounted_money percent is taken off, then max_saved_money percent is taken
        // off what remains: 100 with 10 and 5 gives 90, then 90 − 4.5 = 85.5.
        return productPrice - (productPrice * (Float.parse(productDfs?.discounted_money) / 100)) - (productPrice - productPrice * (Float.parse(productDfs?.discounted_money) / 100)) * (Float.parse(productDfs?.max_saved_money) / 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // After an MST login the DFS list is fetched again, which posts every shop once more
            // and so reruns the login check for each of them.
            REQUEST_CODE_MST_LOGIN_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    binding.dfsView.loginNotice.visibility = View.GONE
                    loadProductDfs(productId)
                }
            }

            REQUEST_CODE_LOTTE_DFS_LOGIN_ACTIVITY -> {
                // Only shops whose LiveData already holds a value get reloaded; a shop never
                // listed for this product stays hidden.
                if (resultCode == Activity.RESULT_OK && lotteData.value != null) {
                    onLoadedDfsData(DfsLoginHelper.DFS.LOTTE,
                        binding.lotteInvisibleWebView,
                        lotteData.value!!.url,
                        binding.dfsView.lotteDfs)
                }
            }

            REQUEST_CODE_HDC_DFS_LOGIN_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK && hdcData.value != null) {
                    onLoadedDfsData(DfsLoginHelper.DFS.HDC,
                        binding.hdcInvisibleWebView,
                        hdcData.value!!.url,
                        binding.dfsView.hdcDfs)
                }
            }

            REQUEST_CODE_SHILLA_DFS_LOGIN_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK && shillaData.value != null) {
                    onLoadedDfsData(DfsLoginHelper.DFS.SHILLA,
                        binding.shillaInvisibleWebView,
                        shillaData.value!!.url,
                        binding.dfsView.shillaDfs)
                }
            }

            REQUEST_CODE_SSG_DFS_LOGIN_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK && ssgData.value != null) {
                    onLoadedDfsData(DfsLoginHelper.DFS.SSG,
                        binding.ssgInvisibleWebView,
                        convertSsgUrl(ssgData.value!!.url),
                        binding.dfsView.ssgDfs)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // for ssg，目前不用做转换，直接返回原 url
    private fun convertSsgUrl(ssgUrl: String): String {
        // Returns its input unchanged, so onPageFinished compares the SSG page against the same
        // URL that was loaded.
        return ssgUrl
    }

    /**
     * BaseActivity inflates this layout into ActivityProductDetailBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_product_detail
    }
}
