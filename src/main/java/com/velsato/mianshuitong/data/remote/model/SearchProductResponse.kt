/*
 * Product search response that wraps the matched SearchResultProduct items under content.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.product.SearchResultProduct

data class SearchProductResponse(
    val content: List<SearchResultProduct>
)
