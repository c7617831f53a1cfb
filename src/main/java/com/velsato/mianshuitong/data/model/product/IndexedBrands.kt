/*
 * Groups a list of Brand records under one indexed_alphabet String.
 */
package com.velsato.mianshuitong.data.model.product

data class IndexedBrands(
    val indexed_alphabet: String,
    val brand_detail_list: List<Brand>
)
