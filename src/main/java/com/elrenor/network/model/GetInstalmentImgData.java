/*
 * Stores fourteen text attributes of an image record, among them ids, storage details, type, name,
 * status, rank and last-modified time. Each is read and written through its own getter and setter,
 * with no checks. Because the class is Serializable and all fields are Strings, an instance can be
 * written out and restored whole, and toString prints every field in alphabetical order of name
 * for logging.
 */
package com.elrenor.network.model;

import java.io.Serializable;

/**
 * Holds one instalment image record. Every field, including flags and ids, is kept as text. The
 * house-image list (GetHouseImage) uses it too, and is handed between activities as a Serializable.
 */
public class GetInstalmentImgData implements Serializable {
    /**
     * The class declares no serialVersionUID, so the runtime computes one from the class
     * structure. Adding, removing or renaming a member changes it, and bytes written before such a
     * change then fail to read back with InvalidClassException.
     */
    private String image_id;
    private String user_id;
    private String is_oss;
    private String url;
    private String watermark;
    private String storage;
    private String image_type;
    private String image_name;
    private String status;
    private String instalments_id;
    private String attr_id;
    /**
     * last_modified is text; nothing here converts it to a time.
     */
    private String last_modified;
    private String ident;
    /**
     * rank is text, so sorting images by it with String comparison places "10" before "9"; parse
     * it first to get a numeric order.
     */
    private String rank;

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * is_oss is a flag held as text, so compare it with equals against the expected string.
     */
    public void setIs_oss(String is_oss) {
        this.is_oss = is_oss;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInstalments_id(String instalments_id) {
        this.instalments_id = instalments_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getIs_oss() {
        return is_oss;
    }

    public String getUrl() {
        return url;
    }

    public String getWatermark() {
        return watermark;
    }

    public String getStorage() {
        return storage;
    }

    public String getImage_type() {
        return image_type;
    }

    public String getImage_name() {
        return image_name;
    }

    public String getStatus() {
        return status;
    }

    public String getInstalments_id() {
        return instalments_id;
    }

    public String getAttr_id() {
        return attr_id;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getIdent() {
        return ident;
    }

    public String getRank() {
        return rank;
    }

    /**
     * Fields print alphabetically rather than in declaration order, with attr_id first and
     * watermark last, each in single quotes.
     */
    @Override
    public String toString() {
        return "GetInstalmentImgData{" +
                "attr_id='" + attr_id + '\'' +
                ", ident='" + ident + '\'' +
                ", image_id='" + image_id + '\'' +
                ", image_name='" + image_name + '\'' +
                ", image_type='" + image_type + '\'' +
                ", instalments_id='" + instalments_id + '\'' +
                ", is_oss='" + is_oss + '\'' +
                ", last_modified='" + last_modified + '\'' +
                ", rank='" + rank + '\'' +
                ", status='" + status + '\'' +
                ", storage='" + storage + '\'' +
                ", url='" + url + '\'' +
                ", user_id='" + user_id + '\'' +
                ", watermark='" + watermark + '\'' +
                '}';
    }
}
