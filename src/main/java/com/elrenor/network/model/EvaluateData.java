/*
 * Holds one evaluation as Strings: its text, creation time, icon URL, nickname, point and
 * slaver_id.
 */
package com.elrenor.network.model;

/**
 * The fields are public, so code may set them directly and bypass the setters; both paths write
 * the same storage.
 */
public class EvaluateData {
    public String content;
    public String createtime;
    public String icon_url;
    public String nickname;
    /**
     * point is text, so ordering evaluations by it with String comparison puts "10" before "9".
     */
    public String point;
    public String slaver_id;

    public String getSlaver_id() {
        return slaver_id;
    }

    public void setSlaver_id(String slaver_id) {
        this.slaver_id = slaver_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPoint() {
        return point;
    }

    /**
     * Wraps each value in single quotes, so a null field shows as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "EvaluateData{" +
                "content='" + content + '\'' +
                ", createtime='" + createtime + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", nickname='" + nickname + '\'' +
                ", point='" + point + '\'' +
                ", slaver_id='" + slaver_id + '\'' +
                '}';
    }
}
