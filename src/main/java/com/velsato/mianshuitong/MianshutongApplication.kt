/*
 * Application subclass that, in onCreate, saves itself in a companion field and then starts crash
 * reporting, beta distribution, Tencent analytics with activity lifecycle tracking, Branch, Glide,
 * Hawk storage and AuthManager, and fetches exchange data. getInstance only works once onCreate
 * has run, because reading the lateinit field any earlier throws.
 */
package com.velsato.mianshuitong

import android.app.Application
import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.beta.Beta
import com.velsato.mianshuitong.util.ExchangeManager
import com.velsato.mianshuitong.util.auth.AuthManager
import com.orhanobut.hawk.Hawk
import com.tencent.stat.StatConfig
import com.tencent.stat.StatService

import io.branch.referral.Branch
import io.fabric.sdk.android.Fabric

class MianshutongApplication : Application() {

    companion object {
        private lateinit var instance: MianshutongApplication
        private fun setInstance(application: MianshutongApplication) {
            instance = application
        }

        fun getInstance(): MianshutongApplication {
            return instance
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any of the library setup below, so getInstance is already usable during
        // the rest of onCreate.
        instance = this
        Fabric.with(this, Crashlytics())
        Fabric.with(this, Beta())
        StatConfig.setDebugEnable(true)
        StatService.registerActivityLifecycleCallbacks(this)

        // Branch logging
        Branch.enableLogging()
        Branch.getAutoInstance(this)

        Glide.init(this, GlideBuilder())
        Hawk.init(this).build()
        AuthManager.init(this)
        ExchangeManager.getExchangeData()
    }

    fun context(): Context = applicationContext
}
