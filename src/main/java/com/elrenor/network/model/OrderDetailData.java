/*
 * Groups an order's details into three nested parts, house, order and user, each a static class
 * whose public fields can be read directly or through getters and setters that touch the same
 * field. UserInfo in turn holds one Master and one Slaver, two similar person records that differ
 * in a few fields. No method computes anything: accessors store and return values unchanged, and
 * each toString builds a text summary, with the outer one nesting the inner summaries. Money and
 * count fields mix types, some int and most String, so callers must parse the String ones before
 * doing arithmetic.
 */
package com.elrenor.network.model;

public class OrderDetailData {

	/**
	 * The three parts are null until assigned; toString then prints null for them without failing,
	 * but callers of getHouse_info() and the others must check before dereferencing.
	 */
	public HouseInfo house_info;
	public OrderInfo order_info;
	public UserInfo user_info; 
	
	
	public HouseInfo getHouse_info() {
		return house_info;
	}
	public void setHouse_info(HouseInfo house_info) {
		this.house_info = house_info;
	}
	public OrderInfo getOrder_info() {
		return order_info;
	}
	public void setOrder_info(OrderInfo order_info) {
		this.order_info = order_info;
	}
	public UserInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}
	/**
	 * Labels itself OrderData rather than the class name and relies on each part's own toString,
	 * so its output is only as complete as theirs.
	 */
	@Override
	public String toString() {
		return "OrderData [house_info=" + house_info + ", order_info="
				+ order_info + ", user_info=" + user_info + "]";
	}
	/**
	 * HouseInfo keeps rent as an int, 0 when unset, while build_size and the room counts are
	 * Strings, so a build_size of "89.5" stays text until a caller parses it.
	 */
	public static class HouseInfo {
		 
		public String bedroom_amount;// 房间
		public String build_size;// 面积（平米）
		public String building_id;// 楼栋ID
		public String building_no;// 楼号
		public String city_id;
		public String city_name;// 城市
		public String community_name;// 小区名
		public String cookroom_amount;// 厨房
		public String county_id;
		public String county_name;// 区域
		public String district_id;
		public String district_name;// 片区
		public String floor;// 层
		public String floor_total;// 总层数
		public String house_id;
		public String parlor_amount;// 客厅
		public int rent;// 价格
		public String room_no;// 房间号
		public String unit;// 单元
		public String verified;
		
		
		public String getBedroom_amount() {
			return bedroom_amount;
		}
		public void setBedroom_amount(String bedroom_amount) {
			this.bedroom_amount = bedroom_amount;
		}
		public String getBuild_size() {
			return build_size;
		}
		public void setBuild_size(String build_size) {
			this.build_size = build_size;
		}
		public String getBuilding_id() {
			return building_id;
		}
		public void setBuilding_id(String building_id) {
			this.building_id = building_id;
		}
		public String getBuilding_no() {
			return building_no;
		}
		public void setBuilding_no(String building_no) {
			this.building_no = building_no;
		}
		public String getCity_id() {
			return city_id;
		}
		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}
		public String getCity_name() {
			return city_name;
		}
		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}
		public String getCommunity_name() {
			return community_name;
		}
		public void setCommunity_name(String community_name) {
			this.community_name = community_name;
		}
		public String getCookroom_amount() {
			return cookroom_amount;
		}
		public void setCookroom_amount(String cookroom_amount) {
			this.cookroom_amount = cookroom_amount;
		}
		public String getCounty_id() {
			return county_id;
		}
		public void setCounty_id(String county_id) {
			this.county_id = county_id;
		}
		public String getCounty_name() {
			return county_name;
		}
		public void setCounty_name(String county_name) {
			this.county_name = county_name;
		}
		public String getDistrict_id() {
			return district_id;
		}
		public void setDistrict_id(String district_id) {
			this.district_id = district_id;
		}
		public String getDistrict_name() {
			return district_name;
		}
		public void setDistrict_name(String district_name) {
			this.district_name = district_name;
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
		public String getHouse_id() {
			return house_id;
		}
		public void setHouse_id(String house_id) {
			this.house_id = house_id;
		}
		public String getParlor_amount() {
			return parlor_amount;
		}
		public void setParlor_amount(String parlor_amount) {
			this.parlor_amount = parlor_amount;
		}
		public int getRent() {
			return rent;
		}
		public void setRent(int rent) {
			this.rent = rent;
		}
		public String getRoom_no() {
			return room_no;
		}
		public void setRoom_no(String room_no) {
			this.room_no = room_no;
		}
		public String getUnit() {
			return unit;
		}
		public void setUnit(String unit) {
			this.unit = unit;
		}
		public String getVerified() {
			return verified;
		}
		public void setVerified(String verified) {
			this.verified = verified;
		}
		/**
		 * Prints every HouseInfo field in declaration order without quotes, so an empty String
		 * shows as nothing after the equals sign while an unset one shows as null.
		 */
		@Override
		public String toString() {
			return "HouseInfo [bedroom_amount=" + bedroom_amount
					+ ", build_size=" + build_size + ", building_id="
					+ building_id + ", building_no=" + building_no
					+ ", city_id=" + city_id + ", city_name=" + city_name
					+ ", community_name=" + community_name
					+ ", cookroom_amount=" + cookroom_amount + ", county_id="
					+ county_id + ", county_name=" + county_name
					+ ", district_id=" + district_id + ", district_name="
					+ district_name + ", floor=" + floor + ", floor_total="
					+ floor_total + ", house_id=" + house_id
					+ ", parlor_amount=" + parlor_amount + ", rent=" + rent
					+ ", room_no=" + room_no + ", unit=" + unit
					+ ", verified=" + verified + "]";
		}
	}

	/**
	 * Money mixes types here: paid_price and leave_price are ints while total_price,
	 * deposit_price, next_price, rent and now_price are Strings, so comparing total_price "12000"
	 * with paid_price 3000 needs Integer.parseInt first, which throws NumberFormatException on
	 * null or text such as "12000.00".
	 */
	public static class OrderInfo {
		public String order_id;// 订单ID
		public String status;// 状态
		/**
		 * No method here splits this String; a caller needing separate ids must do it, e.g.
		 * "12,15".split(",") gives two entries.
		 */
		public String pact;// 合同IDs(多个合同Id，逗号分隔)
		public String lease;// 租期（月）
		public String start_time;// 起租时间
		public String end_time;// 到期时间
		public String total_price;// 总租金
		public String deposit_price;
		/**
		 * An unset int reads as 0, so a missing amount and a real 0 look the same.
		 */
		public int paid_price;// 已交租金
		public String next_price;// 下期租金
		public String next_time;// 下期时间
		public int leave_price;
		public String next_sub_id;// 下期支付ID
		/**
		 * These four flags are plain ints with no range check, and a fresh OrderInfo reads is_tip
		 * as 0 before any value is set.
		 */
		public int is_tip;// 下期支付标记，0：全部支付，1：未支付
		public int is_pact;// 是否合同(0:否；1：是)
		public int is_security;// 是否交押金(0:否；1：是)
		public int is_paid;// 是否交齐全款(0:否；1：是)
		public String room_time;
		public String pay_type_msg;// 付款方式
		public String total_price_num;//付款期数
		
		public String orderRentA;//第一年租金
		public String orderRentB;//第二年租金
		public String orderRentC;//第三年租金
		public String rent;//租金
		/**
		 * now_price's accessors appear before its declaration further down, which Java allows
		 * because field order doesn't restrict method bodies.
		 */
		public String getNow_price() {
			return now_price;
		}
		public void setNow_price(String now_price) {
			this.now_price = now_price;
		}
		public String getOrderRentA() {
			return orderRentA;
		}
		public void setOrderRentA(String orderRentA) {
			this.orderRentA = orderRentA;
		}
		public String getOrderRentB() {
			return orderRentB;
		}
		public void setOrderRentB(String orderRentB) {
			this.orderRentB = orderRentB;
		}
		public String getOrderRentC() {
			return orderRentC;
		}
		public void setOrderRentC(String orderRentC) {
			this.orderRentC = orderRentC;
		}
		public String getRent() {
			return rent;
		}
		public void setRent(String rent) {
			this.rent = rent;
		}
		public String getTotal_price_num() {
			return total_price_num;
		}
		public void setTotal_price_num(String total_price_num) {
			this.total_price_num = total_price_num;
		}
		public String now_price;
		
		public String getRoom_time() {
			return room_time;
		}
		public void setRoom_time(String room_time) {
			this.room_time = room_time;
		}
		
		
		public String getPay_type_msg() {
			return pay_type_msg;
		}
		public void setPay_type_msg(String pay_type_msg) {
			this.pay_type_msg = pay_type_msg;
		}
		public String getOrder_id() {
			return order_id;
		}
		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getPact() {
			return pact;
		}
		public void setPact(String pact) {
			this.pact = pact;
		}
		public String getLease() {
			return lease;
		}
		public void setLease(String lease) {
			this.lease = lease;
		}
		public String getStart_time() {
			return start_time;
		}
		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}
		public String getEnd_time() {
			return end_time;
		}
		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}
		public String getTotal_price() {
			return total_price;
		}
		public void setTotal_price(String total_price) {
			this.total_price = total_price;
		}
		public String getDeposit_price() {
			return deposit_price;
		}
		public void setDeposit_price(String deposit_price) {
			this.deposit_price = deposit_price;
		}
		public String getNext_price() {
			return next_price;
		}
		public void setNext_price(String next_price) {
			this.next_price = next_price;
		}
		public String getNext_time() {
			return next_time;
		}
		public void setNext_time(String next_time) {
			this.next_time = next_time;
		}
		public String getNext_sub_id() {
			return next_sub_id;
		}
		public void setNext_sub_id(String next_sub_id) {
			this.next_sub_id = next_sub_id;
		}
		public int getIs_pact() {
			return is_pact;
		}
		public void setIs_pact(int is_pact) {
			this.is_pact = is_pact;
		}
		public int getIs_paid() {
			return is_paid;
		}
		public void setIs_paid(int is_paid) {
			this.is_paid = is_paid;
		}
		public int getIs_security() {
			return is_security;
		}
		public void setIs_security(int is_security) {
			this.is_security = is_security;
		}
		public int getIs_tip() {
			return is_tip;
		}
		public void setIs_tip(int is_tip) {
			this.is_tip = is_tip;
		}
		public int getLeave_price() {
			return leave_price;
		}
		public void setLeave_price(int leave_price) {
			this.leave_price = leave_price;
		}
		public int getPaid_price() {
			return paid_price;
		}
		public void setPaid_price(int paid_price) {
			this.paid_price = paid_price;
		}
		/**
		 * Covers only order_id through is_paid; room_time, pay_type_msg, total_price_num,
		 * orderRentA to orderRentC, rent and now_price never appear, so logs built from it won't
		 * show them.
		 */
		@Override
		public String toString() {
			return "OrderInfo [order_id=" + order_id + ", status=" + status
					+ ", pact=" + pact + ", lease=" + lease + ", start_time="
					+ start_time + ", end_time=" + end_time + ", total_price="
					+ total_price + ", deposit_price=" + deposit_price
					+ ", paid_price=" + paid_price + ", next_price="
					+ next_price + ", next_time=" + next_time
					+ ", leave_price=" + leave_price + ", next_sub_id="
					+ next_sub_id + ", is_tip=" + is_tip + ", is_pact="
					+ is_pact + ", is_security=" + is_security + ", is_paid="
					+ is_paid + "]";
		}
	}

	/**
	 * Holds one Master and one Slaver, both null until set; toString delegates to theirs and
	 * prints null for a missing side.
	 */
	public static class UserInfo {
		public Master master;
		public Slaver slaver;

		public Master getMaster() {
			return master;
		}

		public void setMaster(Master master) {
			this.master = master;
		}

		public Slaver getSlaver() {
			return slaver;
		}

		public void setSlaver(Slaver slaver) {
			this.slaver = slaver;
		}

		@Override
		public String toString() {
			return "UserInfo{" +
					"master=" + master +
					", slaver=" + slaver +
					'}';
		}
	}

	/**
	 * Master has id_card and user_id_iso, neither of which Slaver has; Slaver has user_id_ios
	 * instead.
	 */
	public static class Master {
		public String icon;
		public String id_card;
		public String mobile;
		public String name_auth;
		public String nickname;
		public String real_name;
		public String user_id;
		public String user_id_iso;

		public String getUser_id_iso() {
			return user_id_iso;
		}

		public void setUser_id_iso(String user_id_iso) {
			this.user_id_iso = user_id_iso;
		}

		public String getIcon() {
			return icon;
		}
		public void setIcon(String icon) {
			this.icon = icon;
		}
		public String getId_card() {
			return id_card;
		}
		public void setId_card(String id_card) {
			this.id_card = id_card;
		}
		public String getMobile() {
			return mobile;
		}
		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		public String getName_auth() {
			return name_auth;
		}
		public void setName_auth(String name_auth) {
			this.name_auth = name_auth;
		}
		public String getNickname() {
			return nickname;
		}
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		public String getReal_name() {
			return real_name;
		}
		public void setReal_name(String real_name) {
			this.real_name = real_name;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		/**
		 * Leaves out user_id_iso, so that field never shows in this output, while id_card does.
		 */
		@Override
		public String toString() {
			return "Master [icon=" + icon + ", id_card=" + id_card
					+ ", mobile=" + mobile + ", name_auth=" + name_auth
					+ ", nickname=" + nickname + ", real_name=" + real_name
					+ ", user_id=" + user_id + "]";
		}
	}

	public static class Slaver {
		public String icon;
		public String mobile;
		public String name_auth;
		public String nickname;
		public String real_name;
		public String user_id;
		public String user_id_ios;

		public String getUser_id_ios() {
			return user_id_ios;
		}

		public void setUser_id_ios(String user_id_ios) {
			this.user_id_ios = user_id_ios;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getName_auth() {
			return name_auth;
		}

		public void setName_auth(String name_auth) {
			this.name_auth = name_auth;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getReal_name() {
			return real_name;
		}

		public void setReal_name(String real_name) {
			this.real_name = real_name;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		/**
		 * Prints an id_card= label followed directly by the mobile label, since Slaver holds no
		 * id_card field, and leaves out user_id_ios.
		 */
		@Override
		public String toString() {
			return "Slaver [icon=" + icon + ", id_card=" + ", mobile="
					+ mobile + ", name_auth=" + name_auth + ", nickname="
					+ nickname + ", real_name=" + real_name + ", user_id="
					+ user_id + "]";
		}
	}
}
