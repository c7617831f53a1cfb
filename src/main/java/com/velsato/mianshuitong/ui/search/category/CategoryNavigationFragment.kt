/*
 * Builds one radio tab for each second-level category under two fixed top-level categories, then
 * fills a list with the third-level categories of whichever tab is checked. Data comes from
 * ProductRepository through fromPublisher as LiveData observed with this fragment. The checked tab
 * is kept in selectedSecondCategory, which both the list loader and the item click read. Tapping a
 * third-level item opens ProductListActivity with the first-level id, the second-level category
 * and the tapped item.
 */
package com.velsato.mianshuitong.ui.search.category

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.product.ProductCategorySecond
import com.velsato.mianshuitong.data.model.product.ProductCategoryThird
import com.velsato.mianshuitong.data.remote.repository.ProductRepository
import com.velsato.mianshuitong.databinding.FragmentProductNavigationBinding
import com.velsato.mianshuitong.ui.base.BaseFragment
import com.velsato.mianshuitong.ui.productlist.ProductListActivity
import com.velsato.mianshuitong.util.ResourceMapper
import com.velsato.mianshuitong.util.zipLiveData
import timber.log.Timber

class CategoryNavigationFragment : BaseFragment<FragmentProductNavigationBinding>() {

    /**
     * Created in setCategoryListAdapter, which must run before any tab is checked because the
     * checked-change listener writes into it.
     */
    private lateinit var categoryAdapter: BaseQuickAdapter<ProductCategoryThird, BaseViewHolder>

    /**
     * Stays null until a tab is first checked; the list observer compares against it by identity.
     */
    private var selectedSecondCategory : ProductCategorySecond? = null

    override fun getLayoutId() = R.layout.fragment_product_navigation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCategoryListAdapter()

        // LiveData observed with this fragment delivers only once it is started, so the listener
        // set on the next line is already in place when the first tab gets checked.
        loadSecondCategories()

        loadThirdCategoriesFromSelectedRadioButton()

    }

    private fun setCategoryListAdapter() {
        categoryAdapter = CategoryNavigationCategoryListAdapter()
        categoryAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        categoryAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                startProductListActivity(adapter, position)
            }
        })
        binding.thirdCategories.setAdapter(categoryAdapter)
    }

    /**
     * If no tab has been checked yet, both category extras carry null; the cast holds because this
     * adapter only ever holds ProductCategoryThird items.
     */
    private fun startProductListActivity(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int) {
        val intent = Intent(context, ProductListActivity::class.java)
        val firstCategoryId = selectedSecondCategory?.firstCategoryId
        intent.putExtra("EXTRA_FIRST_CATEGORY_ID", firstCategoryId)
        intent.putExtra("EXTRA_SECOND_CATEGORY", selectedSecondCategory)
        intent.putExtra("EXTRA_THIRD_CATEGORY", adapter.getItem(position) as ProductCategoryThird)
        startActivity(intent)
    }

    private fun loadSecondCategories() {
        // Zipped into one pair so that tabs are added in a fixed order: every tab from the first
        // list, then every tab from the second.
        val makeupSecondCategories = fromPublisher(ProductRepository.getSecondCategory(ProductRepository.COSMETIC_CATEGORY_ID1))
        val carePerfumeSecondCategories = fromPublisher(ProductRepository.getSecondCategory(ProductRepository.COSMETIC_CATEGORY_ID2))
        zipLiveData(makeupSecondCategories, carePerfumeSecondCategories).observe(this,
            Observer { mergeResult ->
                mergeResult.first.forEach {
                    Timber.d(it.toString())
                    binding.radioGroup.addView(createTab(it))
                }
                mergeResult.second.forEach {
                    Timber.d(it.toString())
                    binding.radioGroup.addView(createTab(it))
                }
                // Checking the first tab fires the checked-change listener, which loads that tab's
                // third-level list; with no tabs, nothing is checked and the list stays empty. The
                // buttons get no id here, so this relies on RadioGroup giving each added child a
                // generated id.
                if (requireView().findViewById<RadioGroup>(R.id.radioGroup).childCount > 0) {
                    binding.radioGroup.check(requireView().findViewById<RadioGroup>(R.id.radioGroup).getChildAt(0).id)
                }
            }
        )
    }

    private fun createTab(secondCategory: ProductCategorySecond) : View {
        val radioButton = RadioButton(context)
        radioButton.text = secondCategory.name
        radioButton.setTextColor(radioButton.resources.getColorStateList(R.color.selector_navigation_tab_text))
        radioButton.gravity = Gravity.CENTER
        radioButton.background = radioButton.resources.getDrawable(R.drawable.bg_search_navigation_category)
        radioButton.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        radioButton.setPadding(0,
            radioButton.resources.getDimensionPixelSize(R.dimen.category_tab_paddingTop),
            0,
            radioButton.resources.getDimensionPixelSize(R.dimen.category_tab_paddingBottom))
        // Removes the radio circle so that the tab shows only its text, its top icon and its
        // background.
        radioButton.setButtonDrawable(null)
        val icon =
            radioButton.resources.getDrawable(ResourceMapper.getSecondCategoryIconResId(secondCategory.id), radioButton.resources.newTheme())
        // setCompoundDrawables draws the icon within the bounds it already has, so without this
        // line the icon would not show.
        icon.setBounds(0,0, icon.intrinsicWidth, icon.intrinsicHeight)
        radioButton.setCompoundDrawables(null, icon, null, null)
        // The checked-change listener reads the category back from this tag.
        radioButton.tag = secondCategory
        return radioButton
    }

    private fun loadThirdCategoriesFromSelectedRadioButton() {
        requireView().findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                val radioButton = group.findViewById<RadioButton>(checkedId)
                // Skips any checked child that is not a category tab.
                if (radioButton.tag is ProductCategorySecond) {
                    val secondCategory = radioButton.tag as ProductCategorySecond
                    // Set before the load starts so that the observer's identity check and later
                    // item clicks see this tab; the load below throws if firstCategoryId is null.
                    selectedSecondCategory = secondCategory
                    requireView().findViewById<TextView>(R.id.secondCategoryName).text = secondCategory.name
                    // Every tab change starts a new observation; a late result from a previous tab
                    // is dropped, so only the selected tab fills the list.
                    fromPublisher(
                        ProductRepository.getThirdCategory(
                            secondCategory.firstCategoryId!!,
                            secondCategory.id
                        )
                    ).observe(this@CategoryNavigationFragment,
                        Observer { thirdCategories ->
                            if (selectedSecondCategory === secondCategory) categoryAdapter.setNewData(thirdCategories)
                        }
                    )
                }
            }
        })
    }


}
