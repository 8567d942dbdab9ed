/*
 * Holds one version entry as seven String fields, with a getter and setter each and a toString
 * that prints them in declaration order. Every value, including client_version and update_time, is
 * a String, so comparing versions or times needs parsing. A plain String comparison puts "10"
 * before "9", because '1' sorts below '9'.
 */
package com.elrenor.network.model;

public class VersionData {
    private String id;
    private String client_type;
    private String client_version;
    private String download_url;
    /**
     * update_install is a String, not a boolean, so deciding on it means comparing text; an unset
     * value reads null.
     */
    private String update_install;
    private String update_log;
    private String update_time;

    /**
     * Wraps each value in single quotes, so a null prints as 'null' and cannot be told apart from
     * the text null.
     */
    @Override
    public String toString() {
        return "VersionData{" +
                "id='" + id + '\'' +
                ", client_type='" + client_type + '\'' +
                ", client_version='" + client_version + '\'' +
                ", download_url='" + download_url + '\'' +
                ", update_install='" + update_install + '\'' +
                ", update_log='" + update_log + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setUpdate_install(String update_install) {
        this.update_install = update_install;
    }

    public void setUpdate_log(String update_log) {
        this.update_log = update_log;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getId() {
        return id;
    }

    public String getClient_type() {
        return client_type;
    }

    public String getClient_version() {
        return client_version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getUpdate_install() {
        return update_install;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
