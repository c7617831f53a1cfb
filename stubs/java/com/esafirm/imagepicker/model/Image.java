/*
 * Stand-in for ImagePicker (com.esafirm.imagepicker), model Image: not served by any registry
 * here; only the members this app calls.
 */
package com.esafirm.imagepicker.model;

public class Image {
    private final String name;
    private final String path;

    public Image(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
