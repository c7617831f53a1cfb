/*
 * Top-level product category record, with its active flag kept as a string.
 */
package com.velsato.mianshuitong.data.model.product

data class ProductCategoryFirst(
    val name: String,
    val type_cd: String,
    val id: String,
    val is_active:String
)
