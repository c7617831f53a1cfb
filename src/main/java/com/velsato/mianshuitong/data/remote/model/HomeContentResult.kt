package com.velsato.mianshuitong.data.remote.model

/**
 * 홈 화면의 내용을 받아오기 위한 응답 클래스 를
 * 전 단계에서 정상적으로 받았을 경우 사용하는 result Model
 */
data class HomeContentResult(
    val id: String,
    val is_del: String,
    val home_type_cd: String,
    val created_at: String,
    val updated_at : String,
    val updated_id: String,
    val home_contents : List<HomeContent>
)
