/*
 * Wraps a ProfileActivity as a PermissionRequest. proceed asks again for the permissions in
 * PERMISSION_OPENIMAGEPICKER under REQUEST_OPENIMAGEPICKER, and cancel calls onCameraDenied.
 */
package com.velsato.mianshuitong.ui.profile

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class ProfileActivityOpenImagePickerPermissionRequest(target: ProfileActivity) :
    PermissionRequest {
    private val weakTarget: WeakReference<ProfileActivity>

    init {
        weakTarget = WeakReference<ProfileActivity>(target)
    }

    override fun proceed() {
        // The activity is held weakly so that a pending request doesn't keep a finished activity
        // alive; if it is gone, nothing happens.
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(
            target,
            PERMISSION_OPENIMAGEPICKER,
            REQUEST_OPENIMAGEPICKER
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
