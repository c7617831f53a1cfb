/*
 * Gates the image picker behind the storage-read permission. The check function opens the picker
 * at once if the permission is already granted, hands a rationale request to the activity if the
 * system says one is due, and otherwise asks the system. The result handler routes the answer for
 * request code 0 either back to the picker or to one of two denial callbacks.
 */
@file:JvmName("ProfileActivityPermissionsDispatcher")

package com.velsato.mianshuitong.ui.profile

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_OPENIMAGEPICKER = 0

internal val PERMISSION_OPENIMAGEPICKER =
    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun ProfileActivity.openImagePickerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this,
            *PERMISSION_OPENIMAGEPICKER)) {
        openImagePicker()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this,
            *PERMISSION_OPENIMAGEPICKER)) {
        showRationaleForStorage(ProfileActivityOpenImagePickerPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENIMAGEPICKER, REQUEST_OPENIMAGEPICKER)
    }
}

fun ProfileActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENIMAGEPICKER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openImagePicker()
            } else {
                // After a denial, a missing rationale flag means the user chose not to be asked
                // again, so the never-ask path runs instead of the plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                        *PERMISSION_OPENIMAGEPICKER)) {
                    onCameraNeverAskAgain()
                } else {
                    onCameraDenied()
                }
            }
        }
    }
}
