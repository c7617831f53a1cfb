/*
 * Holds one shared set of Retrofit login clients and stores each DFS value's credentials and login
 * flags in Hawk. Every key is the enum constant's name followed by a fixed suffix, so all DFS
 * values share the same accessors. loginSuccess and logout write all four per-DFS values together,
 * and Hawk must be initialized before any accessor runs.
 */
package com.velsato.mianshuitong.util

import com.velsato.mianshuitong.MianshutongApplication
import com.velsato.mianshuitong.ui.logindfs.HdcLoginApi
import com.velsato.mianshuitong.ui.logindfs.LotteLoginApi
import com.velsato.mianshuitong.ui.logindfs.ShillaLoginApi
import com.velsato.mianshuitong.ui.logindfs.SsgLoginApi
import com.velsato.mianshuitong.util.network.newRetrofit
import com.orhanobut.hawk.Hawk

class DfsLoginHelper private constructor() {

    interface OnDfsLoginListener {
        fun success()
        fun fail(error: String)
    }

    companion object {
        /**
         * Created when the companion is first used, which runs init and needs
         * MianshutongApplication.getInstance() to return the application by then; the const
         * strings are inlined and do not trigger it.
         */
        val instance = DfsLoginHelper()

        const val LOTTE_LOGIN_METHOD_LPOINT = "LOTTE_LOGIN_METHOD_LPOINT"

        const val LOTTE_LOGIN_METHOD_DFS = "LOTTE_LOGIN_METHOD_DFS"
    }

    val shillaLoginApi: ShillaLoginApi
    val hdcLoginApi: HdcLoginApi
    val ssgLoginApi: SsgLoginApi
    val lotteDfsLoginApi: LotteLoginApi

    // 作为 Hawk 存储键的前缀区分各家 DFS
    enum class DFS { LOTTE, SSG, SHILLA, HDC }

    init {
        val context = MianshutongApplication.getInstance()
        
        hdcLoginApi = context.newRetrofit(url = "https://www.shillaipark.com/", clazz = HdcLoginApi::class.java)
        ssgLoginApi = context.newRetrofit(url = "https://cn.ssgdfm.com/", clazz = SsgLoginApi::class.java)
        shillaLoginApi = context.newRetrofit(url = "https://www.shilladfs.com/", clazz = ShillaLoginApi::class.java)
        lotteDfsLoginApi = context.newRetrofit(url = "https://chn.lps.lottedfs.com/", clazz = LotteLoginApi::class.java)
    }

    /**
     * A constant named X is stored under XDfsId, and an unset id or password reads back as an
     * empty string.
     */
    fun getDfsId(dfs: DFS): String = Hawk.get("${dfs}DfsId", "")

    fun getDfsPw(dfs: DFS): String = Hawk.get("${dfs}DfsPw", "")

    fun putDfsId(dfs: DFS, id: String) {
        Hawk.put("${dfs}DfsId", id)
    }

    fun putDfsPw(dfs: DFS, pw: String) {
        Hawk.put("${dfs}DfsPw", pw)
    }

    fun isAlreadyLogin(dfs: DFS): Boolean = Hawk.get("${dfs}DfsIsAlreadyLogin", false)

    fun putAlreadyLogin(dfs: DFS, isLogin: Boolean) {
        Hawk.put("${dfs}DfsIsAlreadyLogin", isLogin)
    }

    fun isAutoLogin(dfs: DFS): Boolean = Hawk.get("${dfs}DfsAutoLogin", false)

    fun setAutoLogin(dfs: DFS, isAuto: Boolean) {
        Hawk.put("${dfs}DfsAutoLogin", isAuto)
    }

    fun putLotteLoginMethod(method: String) {
        Hawk.put("LotteDfsLoginMethod", method)
    }

    /**
     * Returns null until putLotteLoginMethod has run.
     */
    fun getLotteLoginMethod(): String? = Hawk.get("LotteDfsLoginMethod")

    /**
     * isAutoLogin defaults to true, so the auto-login flag is set unless the caller passes false.
     */
    fun loginSuccess(dfs: DFS, id: String, pw: String, isAutoLogin: Boolean = true) {
        putAlreadyLogin(dfs, true)
        putDfsId(dfs, id)
        putDfsPw(dfs, pw)
        setAutoLogin(dfs, isAutoLogin)
    }

    /**
     * The keys are overwritten with empty strings and false rather than deleted, which reads back
     * the same as never having logged in.
     */
    fun logout(dfs: DFS) {
        putAlreadyLogin(dfs, false)
        putDfsId(dfs, "")
        putDfsPw(dfs, "")
        setAutoLogin(dfs, false)
    }
}
