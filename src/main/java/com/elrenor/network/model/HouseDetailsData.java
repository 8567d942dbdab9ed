/*
 * Holds one house's detail record as plain mutable fields, with a getter and a setter for each
 * field. It also declares three nested value types: a button state, URL entries and activity
 * entries. Nothing here validates, converts or derives values: each setter stores its argument as
 * given, and each getter returns the stored value or reference. Most counts and sizes are kept as
 * text, while rent is an int and fav a boolean, so those two read 0 and false when never set. The
 * outer class and the three nested classes implement Serializable, so a whole record with its
 * lists can go through Java serialization together.
 */
package com.elrenor.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that id, and previously serialized instances then fail to deserialize
 * with InvalidClassException.
 */
public class HouseDetailsData implements Serializable {

    private String community_name;
    /**
     * Room counts like this one, plus sizes and floors, are strings, and nothing here converts
     * them. A caller that needs a number has to parse them and handle null or non-numeric text.
     */
    private String parlor_amount;
    private String bedroom_amount;
    private String toilet_amount;
    private String build_size;
    private String fitment_type;
    private String floor;
    private String floor_total;
    private String orientation;
    private String house_id;
    private String desc;
    private String device;
    /**
     * Primitive int, so a record whose rent was never set reads 0, the same as a rent of 0. It is
     * also the one money value held as a number rather than text.
     */
    private int rent;
    private String verified;
    private String community_id;
    private String master_id;
    private String face_time;
    private String book_times;
    private String browse_times;
    private String look_times;
    private String is_hezu;
    private String state;
    private String check_in_time;
    private String county;
    private String district_name;
    private String address;
    private String kindergarten;
    private String primary_middle_school;
    private String baidu_lo;
    private String baidu_la;
    private String master_id_ios;
    private String nickname;
    /**
     * This field is camelCase, like houseUrls, while the other fields use underscores. Each
     * accessor name copies its field's spelling, so renaming a field means renaming its getter and
     * setter too.
     */
    private String iconPath;
    private String constellation_msg;
    private String career_msg;
    /**
     * Primitive boolean: it reads false both when never set and when set to false. Its getter is
     * isFav rather than a get form.
     */
    private boolean fav;
    /**
     * Null until set; a null value prints as btn_state=null in toString instead of the nested
     * BtnState text.
     */
    private BtnState btn_state;
    private String user_id;
    /**
     * Serializing this object also serializes this list. Both the list implementation and each
     * HouseUrls inside it must be serializable, or writeObject throws NotSerializableException.
     */
    private List<HouseUrls> houseUrls;
    private String blank_url;
    private String source;
    private String release_date;
    private List<ActivityEntity> activity;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this record. When the field is null this gives null, not an empty list.
     */
    public List<ActivityEntity> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityEntity> activity) {
        this.activity = activity;
    }

    public String getBlank_url() {
        return blank_url;
    }

    public void setBlank_url(String blank_url) {
        this.blank_url = blank_url;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getParlor_amount() {
        return parlor_amount;
    }

    public void setParlor_amount(String parlor_amount) {
        this.parlor_amount = parlor_amount;
    }

    public String getBedroom_amount() {
        return bedroom_amount;
    }

    public void setBedroom_amount(String bedroom_amount) {
        this.bedroom_amount = bedroom_amount;
    }

    public String getToilet_amount() {
        return toilet_amount;
    }

    public void setToilet_amount(String toilet_amount) {
        this.toilet_amount = toilet_amount;
    }

    public String getBuild_size() {
        return build_size;
    }

    public void setBuild_size(String build_size) {
        this.build_size = build_size;
    }

    public String getFitment_type() {
        return fitment_type;
    }

    public void setFitment_type(String fitment_type) {
        this.fitment_type = fitment_type;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloor_total() {
        return floor_total;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getRent() {
        return rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getMaster_id() {
        return master_id;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public String getFace_time() {
        return face_time;
    }

    public void setFace_time(String face_time) {
        this.face_time = face_time;
    }

    public String getBook_times() {
        return book_times;
    }

    public void setBook_times(String book_times) {
        this.book_times = book_times;
    }

    public String getBrowse_times() {
        return browse_times;
    }

    public void setBrowse_times(String browse_times) {
        this.browse_times = browse_times;
    }

    public String getLook_times() {
        return look_times;
    }

    public void setLook_times(String look_times) {
        this.look_times = look_times;
    }

    public String getIs_hezu() {
        return is_hezu;
    }

    public void setIs_hezu(String is_hezu) {
        this.is_hezu = is_hezu;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCheck_in_time() {
        return check_in_time;
    }

    public void setCheck_in_time(String check_in_time) {
        this.check_in_time = check_in_time;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getKindergarten() {
        return kindergarten;
    }

    public void setKindergarten(String kindergarten) {
        this.kindergarten = kindergarten;
    }

    public String getPrimary_middle_school() {
        return primary_middle_school;
    }

    public void setPrimary_middle_school(String primary_middle_school) {
        this.primary_middle_school = primary_middle_school;
    }

    public String getBaidu_lo() {
        return baidu_lo;
    }

    public void setBaidu_lo(String baidu_lo) {
        this.baidu_lo = baidu_lo;
    }

    public String getBaidu_la() {
        return baidu_la;
    }

    public void setBaidu_la(String baidu_la) {
        this.baidu_la = baidu_la;
    }

    public String getMaster_id_ios() {
        return master_id_ios;
    }

    public void setMaster_id_ios(String master_id_ios) {
        this.master_id_ios = master_id_ios;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getConstellation_msg() {
        return constellation_msg;
    }

    public void setConstellation_msg(String constellation_msg) {
        this.constellation_msg = constellation_msg;
    }

    public String getCareer_msg() {
        return career_msg;
    }

    public void setCareer_msg(String career_msg) {
        this.career_msg = career_msg;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public List<HouseUrls> getHouseUrls() {
        return houseUrls;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here as
     * well; setActivity behaves the same way.
     */
    public void setHouseUrls(List<HouseUrls> houseUrls) {
        this.houseUrls = houseUrls;
    }

    public BtnState getBtn_state() {
        return btn_state;
    }

    public void setBtn_state(BtnState btn_state) {
        this.btn_state = btn_state;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Builds one line by string concatenation, wrapping each text field in single quotes and
     * leaving rent, fav, btn_state and houseUrls bare. A null text field turns into the word null,
     * so a fresh object starts HouseDetailsData{community_name='null', … and contains rent=0,
     * fav=false and btn_state=null.
     */
    @Override
    public String toString() {
        // Output stops after blank_url, so source, release_date and activity are never written.
        // btn_state uses BtnState.toString, and houseUrls uses the list's own toString, which for
        // standard lists prints each element inside brackets.
        return "HouseDetailsData{" +
                "community_name='" + community_name + '\'' +
                ", parlor_amount='" + parlor_amount + '\'' +
                ", bedroom_amount='" + bedroom_amount + '\'' +
                ", toilet_amount='" + toilet_amount + '\'' +
                ", build_size='" + build_size + '\'' +
                ", fitment_type='" + fitment_type + '\'' +
                ", floor='" + floor + '\'' +
                ", floor_total='" + floor_total + '\'' +
                ", orientation='" + orientation + '\'' +
                ", house_id='" + house_id + '\'' +
                ", desc='" + desc + '\'' +
                ", device='" + device + '\'' +
                ", rent=" + rent +
                ", verified='" + verified + '\'' +
                ", community_id='" + community_id + '\'' +
                ", master_id='" + master_id + '\'' +
                ", face_time='" + face_time + '\'' +
                ", book_times='" + book_times + '\'' +
                ", browse_times='" + browse_times + '\'' +
                ", look_times='" + look_times + '\'' +
                ", is_hezu='" + is_hezu + '\'' +
                ", state='" + state + '\'' +
                ", check_in_time='" + check_in_time + '\'' +
                ", county='" + county + '\'' +
                ", district_name='" + district_name + '\'' +
                ", address='" + address + '\'' +
                ", kindergarten='" + kindergarten + '\'' +
                ", primary_middle_school='" + primary_middle_school + '\'' +
                ", baidu_lo='" + baidu_lo + '\'' +
                ", baidu_la='" + baidu_la + '\'' +
                ", master_id_ios='" + master_id_ios + '\'' +
                ", nickname='" + nickname + '\'' +
                ", iconPath='" + iconPath + '\'' +
                ", constellation_msg='" + constellation_msg + '\'' +
                ", career_msg='" + career_msg + '\'' +
                ", fav=" + fav +
                ", btn_state=" + btn_state +
                ", user_id='" + user_id + '\'' +
                ", houseUrls=" + houseUrls +
                ", blank_url='" + blank_url + '\'' +
                '}';
    }

    /**
     * Flag-and-text pair stored in btn_state. enable is a primitive, so it reads false until set,
     * while content stays null until set.
     */
    public static class BtnState implements Serializable {
        /**
         * enable : true
         * content : 继续预约
         */

        private boolean enable;
        private String content;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            // For enable true and content x this gives BtnState{enable=true, content='x'}, the
            // exact text placed after btn_state= in the outer toString.
            return "BtnState{" +
                    "enable=" + enable +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    /**
     * Each entry of the outer houseUrls list is one of these, holding a single url string with a
     * get and set pair.
     */
    public static class HouseUrls implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // With urls a and b, a standard list of these prints [HouseUrls{url='a'},
            // HouseUrls{url='b'}] inside the outer toString; a null url prints url='null'.
            return "HouseUrls{" +
                    "url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Entry type of the activity list, a content and url pair. The outer toString skips activity,
     * so this toString only shows when the list or an entry is printed directly.
     */
    public static class ActivityEntity implements Serializable {

        private String content;
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // For example, content c and url u give ActivityEntity{content='c', url='u'}.
            return "ActivityEntity{" +
                    "content='" + content + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
