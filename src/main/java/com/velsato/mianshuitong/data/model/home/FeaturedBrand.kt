/*
 * Pairs a home brand type code with brand ids and their brand objects.
 */
package com.velsato.mianshuitong.data.model.home

class FeaturedBrand (
    val home_brand_type_cd: String,
    val brand_ids: List<String>,
    val brands: List<HomeBrand>
)
