/*
 * Wraps a Brand as a list row, or gives a letter header row its text and no brand.
 */
package com.velsato.mianshuitong.ui.search.brand

import com.chad.library.adapter.base.entity.SectionEntity
import com.velsato.mianshuitong.data.model.product.Brand

class BrandSection : SectionEntity<Brand> {
    constructor(isHeader: Boolean, header: String?) : super(isHeader, header) {}

    constructor(brand: Brand?) : super(brand) {}
}
