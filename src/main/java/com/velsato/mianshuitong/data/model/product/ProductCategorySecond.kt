/*
 * Second-level category that can be parcelled, with the parent category id attached after
 * construction.
 */
package com.velsato.mianshuitong.data.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductCategorySecond(
    val name: String,
    val type_cd: String,
    val id: String
) : Parcelable{
    /**
     * Declared in the body, so Parcelize does not write it and equals, hashCode and copy ignore
     * it.
     */
    lateinit var firstCategoryId:String

    /**
     * Throws if firstCategoryId was never assigned, because it reads the lateinit field.
     */
    override fun toString(): String {
        return "ProductCategorySecond(name='$name', type_cd='$type_cd', id='$id', firstCategoryId=$firstCategoryId)"
    }
}
