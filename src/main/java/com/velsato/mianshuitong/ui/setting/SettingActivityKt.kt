@file:JvmName("SettingActivityKt")

package com.velsato.mianshuitong.ui.setting

import java.text.DecimalFormat

fun Long.getFileSize(): String {
    // Zero and negative sizes give "0", which also keeps log10 off non-positive input.
    if (this <= 0) return "0"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // The unit index is floor(log base 1024), for example 1536 gives 1 and formats as "1.5 KB".
    val digitGroups = (Math.log10(this.toDouble()) / Math.log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(this / Math.pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
}
