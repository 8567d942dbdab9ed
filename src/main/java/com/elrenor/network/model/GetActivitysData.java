/*
 * Holds one activity entry: its id, link URL, image URL and type as text, plus an OptionsEntity
 * with the activity's id, content, title and image. The outer object stores a reference to that
 * nested object, so the two are built separately and joined with setOptions. toString prints both
 * by delegating to OptionsEntity's own toString.
 */
package com.elrenor.network.model;

public class GetActivitysData {
    private String act_id;
    private String url;
    private String img_url;
    /**
     * Held by reference: setOptions does not copy, and getOptions returns the same instance, so
     * changes made through either side show up in this entry.
     */
    private OptionsEntity options;
    private String act_type;

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setOptions(OptionsEntity options) {
        this.options = options;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

    public String getAct_id() {
        return act_id;
    }

    public String getUrl() {
        return url;
    }

    public String getImg_url() {
        return img_url;
    }

    public OptionsEntity getOptions() {
        return options;
    }

    public String getAct_type() {
        return act_type;
    }

    /**
     * A null options field prints as "options=null" instead of calling into OptionsEntity.
     */
    @Override
    public String toString() {
        return "GetActivitysData{" +
                "act_id='" + act_id + '\'' +
                ", url='" + url + '\'' +
                ", img_url='" + img_url + '\'' +
                ", options=" + options +
                ", act_type='" + act_type + '\'' +
                '}';
    }

    /**
     * Static, so it carries no link to an outer instance and can be created on its own.
     */
    public static class OptionsEntity {
        /**
         * act_id also exists on the outer class; nothing keeps the two values equal.
         */
        private String act_id;
        private String activity_content;
        private String activity_title;
        private String activity_img;

        public void setAct_id(String act_id) {
            this.act_id = act_id;
        }

        public void setActivity_content(String activity_content) {
            this.activity_content = activity_content;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public void setActivity_img(String activity_img) {
            this.activity_img = activity_img;
        }

        public String getAct_id() {
            return act_id;
        }

        public String getActivity_content() {
            return activity_content;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public String getActivity_img() {
            return activity_img;
        }

        @Override
        public String toString() {
            return "OptionsEntity{" +
                    "act_id='" + act_id + '\'' +
                    ", activity_content='" + activity_content + '\'' +
                    ", activity_title='" + activity_title + '\'' +
                    ", activity_img='" + activity_img + '\'' +
                    '}';
        }
    }
}
