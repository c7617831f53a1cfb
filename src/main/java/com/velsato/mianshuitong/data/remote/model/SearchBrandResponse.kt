/*
 * Brand search response that wraps the matched SearchResultBrand items under content.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.product.SearchResultBrand

data class SearchBrandResponse(
    val content: List<SearchResultBrand>
)
