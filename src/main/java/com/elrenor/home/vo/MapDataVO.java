/*
 * Plain data holders for a response envelope whose payload carries two lists: per-house entries
 * and per-community entries. MapDataVO holds the envelope strings and a Data object, and Data
 * holds the two lists, whose element types are the nested ListData and MapData. Every field has a
 * bean getter and setter with no validation. Each setter stores exactly what it is given. Every
 * field is public except Data's two lists. Each level's toString calls the next level's, so
 * printing the top object gives a one-line dump of the whole tree.
 */
package com.elrenor.home.vo;

import java.util.List;

public class MapDataVO {
    /**
     * erro and code are kept as raw strings, and nothing in this class interprets or checks them.
     */
    public String erro;
    public String code;
    /**
     * Null until set; toString then prints data=null rather than failing, because string
     * concatenation renders null as the text null.
     */
    public Data data;

    public String getErro() {
        return erro;
    }

    public void setErro(String erro) {
        this.erro = erro;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Container for the two lists; its element types are nested static classes, so they can be
     * created without a Data instance.
     */
    public static class Data {
        @Override
        public String toString() {
            // Each list prints through List.toString, which calls the element toString; an unset
            // list shows as null and an empty one as [], e.g. Data [lst_data=[], map_data=null].
            return "Data [lst_data=" + lst_data + ", map_data=" + map_data + "]";
        }

        /**
         * One entry of lst_data; every numeric field is a primitive int, so a value that was never
         * set reads as 0 and cannot be told apart from a real 0.
         */
        public static class ListData {

            public int bedroom_amount;
            public int build_size;
            public String community_name;
            public String default_image_id;
            public String district_name;
            /**
             * floor is a String while floor_total is an int, so comparing the two means parsing
             * floor first.
             */
            public String floor;
            public int floor_total;
            public int house_id;
            public int master_id;
            public int parlor_amount;
            public int release_time;
            public int rent;
            public int verified;

            public int getBedroom_amount() {
                return bedroom_amount;
            }

            public void setBedroom_amount(final int bedroom_amount) {
                this.bedroom_amount = bedroom_amount;
            }

            public int getBuild_size() {
                return build_size;
            }

            public void setBuild_size(final int build_size) {
                this.build_size = build_size;
            }

            public String getCommunity_name() {
                return community_name;
            }

            public void setCommunity_name(final String community_name) {
                this.community_name = community_name;
            }

            public String getDefault_image_id() {
                return default_image_id;
            }

            public void setDefault_image_id(final String default_image_id) {
                this.default_image_id = default_image_id;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public void setDistrict_name(final String district_name) {
                this.district_name = district_name;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(final String floor) {
                this.floor = floor;
            }

            public int getFloor_total() {
                return floor_total;
            }

            public void setFloor_total(final int floor_total) {
                this.floor_total = floor_total;
            }

            public int getHouse_id() {
                return house_id;
            }

            public void setHouse_id(final int house_id) {
                this.house_id = house_id;
            }

            public int getMaster_id() {
                return master_id;
            }

            public void setMaster_id(final int master_id) {
                this.master_id = master_id;
            }

            public int getParlor_amount() {
                return parlor_amount;
            }

            public void setParlor_amount(final int parlor_amount) {
                this.parlor_amount = parlor_amount;
            }

            public int getRelease_time() {
                return release_time;
            }

            public void setRelease_time(final int release_time) {
                this.release_time = release_time;
            }

            public int getRent() {
                return rent;
            }

            public void setRent(final int rent) {
                this.rent = rent;
            }

            public int getVerified() {
                return verified;
            }

            public void setVerified(final int verified) {
                this.verified = verified;
            }

            @Override
            public String toString() {
                // Prints all thirteen fields in declaration order; unset Strings print as null and
                // unset ints as 0.
                return "ListData [bedroom_amount=" + bedroom_amount + ", build_size=" + build_size + ", community_name="
                        + community_name + ", default_image_id=" + default_image_id + ", district_name=" + district_name
                        + ", floor=" + floor + ", floor_total=" + floor_total + ", house_id=" + house_id + ", master_id="
                        + master_id + ", parlor_amount=" + parlor_amount + ", release_time=" + release_time + ", rent="
                        + rent + ", verified=" + verified + "]";
            }
        }

        /**
         * One entry of map_data; the two double fields read 0.0 when never set.
         */
        public static class MapData {
            public double baidu_la;
            public double baidu_lo;
            public int community_id;
            public String community_name;
            public int num;

            public double getBaidu_la() {
                return baidu_la;
            }

            public void setBaidu_la(final double baidu_la) {
                this.baidu_la = baidu_la;
            }

            public double getBaidu_lo() {
                return baidu_lo;
            }

            public void setBaidu_lo(final double baidu_lo) {
                this.baidu_lo = baidu_lo;
            }

            public int getCommunity_id() {
                return community_id;
            }

            public void setCommunity_id(final int community_id) {
                this.community_id = community_id;
            }

            public String getCommunity_name() {
                return community_name;
            }

            public void setCommunity_name(final String community_name) {
                this.community_name = community_name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(final int num) {
                this.num = num;
            }

            @Override
            public String toString() {
                // Prints only community_id, community_name and num, leaving out the two double
                // fields. Example: id 7, name A, num 3 gives MapData [community_id=7,
                // community_name=A, num=3].
                return "MapData [community_id=" + community_id + ", community_name=" + community_name + ", num=" + num
                        + "]";
            }
        }

        /**
         * These two lists have package access, so code outside com.elrenor.home.vo reaches them
         * only through the getters and setters below.
         */
        List<ListData> lst_data;
        List<MapData> map_data;

        public List<ListData> getLst_data() {
            return lst_data;
        }

        /**
         * Keeps the caller's list reference itself, so later changes to that list show here too;
         * null is accepted.
         */
        public void setLst_data(final List<ListData> lst_data) {
            this.lst_data = lst_data;
        }

        public List<MapData> getMap_data() {
            return map_data;
        }

        public void setMap_data(final List<MapData> map_data) {
            this.map_data = map_data;
        }


    }

    @Override
    public String toString() {
        // The data part expands through Data.toString into both lists and each of their entries.
        return "MapDataVO [erro=" + erro + ", code=" + code + ", data=" + data + "]";
    }
}
