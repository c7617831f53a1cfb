/*
 * Groups featured product ids and products under a category path of one to three levels.
 */
package com.velsato.mianshuitong.data.model.home

class FeaturedProduct (
    val category_first: HomeProductCategory,
    val category_second: HomeProductCategory?,
    val category_third: HomeProductCategory?,
    val product_ids: List<String>,
    val products: List<HomeProduct>
){
    /**
     * Resolves to the deepest level present, so it is never null.
     */
    val lastCategory get() = category_third ?:category_second ?: category_first
}
