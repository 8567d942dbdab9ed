/*
 * Holds a single image_id String, stored and returned as given; it reads null when unset.
 */
package com.elrenor.network.model;

public class UploadInstalmentImgData {
    private String image_id;

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getImage_id() {
        return image_id;
    }
}
