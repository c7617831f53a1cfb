/*
 * Response carrying a list of ProductBrief items; total arrives as a String.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.product.ProductBrief

data class ProductListResponse(
    val total: String,
    val results: List<ProductBrief>
)
