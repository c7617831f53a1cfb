package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.home.FeaturedProduct

/**
 * 홈 화면의 추천 상품 카테고리 목록을 받아오기 위한 응답 클래스
 */
class FeaturedProductListResponse(
    val home_id: String,
    val current_user: String,
    val home_categories: List<FeaturedProduct>
)
