/*
 * Converts server timestamps into display text: either a yyyy.MM.dd date or a relative phrase from
 * PrettyTime in Chinese. Each string converter parses with one shared input format. When parsing
 * fails, it returns the input string unchanged, so callers always get something to show.
 */
package com.velsato.mianshuitong.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.ocpsoft.prettytime.PrettyTime

object DateTimeUtil {

    val prettyTime = PrettyTime(Locale.CHINA)

    /**
     * The input formats differ: banner times stop at minutes, content times add seconds after a
     * literal T, and product times use a space instead of T.
     */
    val homeBannerTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.CHINA)

    val contentTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA)

    val productTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    val defaultTimeFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)

    fun contentDateStringToDefaultDateString(timeString: String): String {
        return try {
            val date = contentTimeFormat.parse(timeString)
            defaultTimeFormat.format(date)
        } catch (e: ParseException) {
            timeString
        }
    }

    fun homeBannerDateStringToDefaultDateString(timeString: String): String {
        return try {
            val date = homeBannerTimeFormat.parse(timeString)
            defaultTimeFormat.format(date)
        } catch (e: ParseException) {
            timeString
        }
    }

    fun productReplyDateStringToAgoString(timeString: String): String {
        return try {
            val date = productTimeFormat.parse(timeString)
            prettyTime.format(date)
        } catch (e: ParseException) {
            timeString
        }
    }

    /**
     * Date(Long) reads the value as milliseconds since the epoch, so a count in seconds would need
     * multiplying by 1000 first.
     */
    fun castReplyDateStringToAgoString(unixTime: Long): String {
        val date = Date(unixTime)
        return try {
            prettyTime.format(date)
        } catch (e: ParseException) {
            defaultTimeFormat.format(date)
        }
    }
}
