/*
 * Stand-in for ImagePicker (com.esafirm.imagepicker): not served by any registry here; only the
 * members this app calls. start() opens the system picker (ACTION_GET_CONTENT, image/*), which
 * returns one image and offers no camera entry, so single() and showCamera() change nothing. The
 * picked image's path is the uri's path for a file: uri, or the whole uri string otherwise (a
 * content: uri is not resolved to a file); its name is the uri's last path segment.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.esafirm.imagepicker.model.Image;

public class ImagePicker {

    public static final int RC_IMAGE_PICKER = 553;

    private final Activity activity;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker single() {
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    public static Image getFirstImageOrNull(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        return new Image(uri.getLastPathSegment(), path);
    }
}
