/*
 * Holds one product category record; every field, including sort_order and is_display, is a
 * non-null String.
 */
package com.velsato.mianshuitong.data.model.home

data class HomeProductCategory(
    val category_id: String,
    val category_type_cd: String,
    val name: String,
    val simplified_name: String,
    val memo: String,
    val sort_order: String,
    val is_display: String,
    val category_tree_name: String,
    val current_user: String
)
