/*
 * Immutable record of one user inquiry and its reply, where answer content and date may be null
 * and the answered flag is kept as a string.
 */
package com.velsato.mianshuitong.data.model.board

data class Inquiry(
    val answeredContent: String?,
    val answeredDate: String?,
    val content: String,
    val id: String,
    val inquiryDate: String,
    val inquiryTypeCd: String,
    val isAnswered: String,
    val userId: String,
    val username: String
) {
    /**
     * Names every field with its value in single quotes, so a null answer prints as 'null', just
     * like the text null.
     */
    override fun toString(): String {
        return "Inquiry(answeredContent='$answeredContent', answeredDate='$answeredDate', content='$content', id='$id', inquiryDate='$inquiryDate', inquiryTypeCd='$inquiryTypeCd', isAnswered='$isAnswered', userId='$userId', username='$username')"
    }
}
