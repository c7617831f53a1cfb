package com.velsato.mianshuitong.data.remote.model

/**
 * 홈 화면의 내용을 받아오기 위한 응답 클래스
 */
data class FeaturedCastListResponse(
    val result_code: String,
    val results: HomeContentResult,
    val message: String
)
