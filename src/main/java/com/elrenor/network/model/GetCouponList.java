/*
 * Holds one coupon record as public String fields covering its id, counts, amounts, status codes,
 * image paths, validity settings and timestamps. Each field has a getter and setter that read and
 * write it directly, and because the fields are public, code may also skip the accessors. No value
 * is parsed or checked, so codes, counts and money come in and go out as text, and toString builds
 * a debug line from the fields.
 */
package com.elrenor.network.model;

public class GetCouponList {

	/**
	 * Because the fields are public, a change to a setter won't affect code that assigns the field
	 * directly.
	 */
	public String coupon_id;// 卡券id
	public String num;// 获得卡券的数量；
	public String uc_id;// 用户与卡券的id；
	/**
	 * Codes here and in status, use_type, use and validity_type are strings, so callers compare
	 * them by value with equals.
	 */
	public String type;// 卡券的父类型(0:全部 1：充值券 2：房租券 3：物业券)；
	public String title;// 卡券名称；
	/**
	 * money, all_money and rest_money are text; nothing here checks that the spent and remaining
	 * amounts add up to the face value.
	 */
	public String money;// 卡券的事面值 ；
	public String all_money;// 已优惠金额；
	public String no_send;// 未派券数量；
	public String send_num;// 当前已派券数量；
	public String createtime;// 创建时间；
	public String rest_money;// 剩余卡券金额；
	public String status;// 卡券状态 状态(1启用，2停用，3删除，2棚停用：该卡券被系统停用；删除：该卡券被系统删除；)；
	public String use_type;// 卡券所适用的产品类型(0:全部，1：共乐朵，2：租住未来，3：物业服务)；
	public String modify_time;// 修改时间；
	public String user_id;
	/**
	 * Counts such as in_use, num, send_num and no_send are text, so "0" and null are different
	 * values.
	 */
	public String in_use;// 卡券在进行中的订单数量；
	public String up_use;// 更新卡券使用的金额；
	public String use;// 是否能用 1代表可用 2不可用
	public String img;// 当去图片偏远地址
	/**
	 * Any fallback from img_url to img is left to callers; getImg_url returns exactly what was
	 * set, null included.
	 */
	public String img_url;// 卡券图片远程地址；(如果远程路径不存在，则使用本地地址下的路径；)
	public String validity_type;// 有效期方式（1：绝对有效期，2：相对有效期）；
	/**
	 * starttime, endtime, start_time and end_time are four separate fields, and none is derived
	 * from another, so a caller that updates the validity period must set both pairs itself.
	 */
	public String starttime;// 当卡券为绝对有限期是，本字段返回的是有效期起始时间的时间戳；
	public String endtime;// 当卡券为绝对有限期是，本字段返回的是有效期截止时间的时间戳；
	public String start_time;// 当卡券为绝对有限期是，本字段返回的是有效期起始时间的易用字符串，格式：YYYY/mm/
								// dd；
	public String end_time;// 当卡券为绝对有限期是，本字段返回的是有效期截止时间的易用字符串，格式：YYYY/mm/
							// dd；
	public String remark;

	/**
	 * Getters return the stored reference; since String is immutable, callers cannot change the
	 * coupon through it.
	 */
	public String getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}

	public String getAll_money() {
		return all_money;
	}

	public void setAll_money(String all_money) {
		this.all_money = all_money;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getIn_use() {
		return in_use;
	}

	public void setIn_use(String in_use) {
		this.in_use = in_use;
	}

	public String getModify_time() {
		return modify_time;
	}

	public void setModify_time(String modify_time) {
		this.modify_time = modify_time;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getNo_send() {
		return no_send;
	}

	public void setNo_send(String no_send) {
		this.no_send = no_send;
	}

	public String getNo_use() {
		return no_use;
	}

	public void setNo_use(String no_use) {
		this.no_use = no_use;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRest_money() {
		return rest_money;
	}

	public void setRest_money(String rest_money) {
		this.rest_money = rest_money;
	}

	public String getSend_num() {
		return send_num;
	}

	public void setSend_num(String send_num) {
		this.send_num = send_num;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUc_id() {
		return uc_id;
	}

	public void setUc_id(String uc_id) {
		this.uc_id = uc_id;
	}

	public String getUp_use() {
		return up_use;
	}

	public void setUp_use(String up_use) {
		this.up_use = up_use;
	}

	public String getUse_type() {
		return use_type;
	}

	public void setUse_type(String use_type) {
		this.use_type = use_type;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getValidity_type() {
		return validity_type;
	}

	public void setValidity_type(String validity_type) {
		this.validity_type = validity_type;
	}

	/**
	 * Declared after the accessors, which Java allows; it is still included in toString.
	 */
	public String no_use;// 数量

	/**
	 * Builds the text from every field except coupon_id and use, in alphabetical order of name,
	 * with nulls printed as "null".
	 */
	@Override
	public String toString() {
		return "GetCouponList [all_money=" + all_money + ", createtime="
				+ createtime + ", end_time=" + end_time + ", endtime="
				+ endtime + ", img=" + img + ", img_url=" + img_url
				+ ", in_use=" + in_use + ", modify_time=" + modify_time
				+ ", money=" + money + ", no_send=" + no_send + ", no_use="
				+ no_use + ", num=" + num + ", remark=" + remark
				+ ", rest_money=" + rest_money + ", send_num=" + send_num
				+ ", start_time=" + start_time + ", starttime=" + starttime
				+ ", status=" + status + ", title=" + title + ", type=" + type
				+ ", uc_id=" + uc_id + ", up_use=" + up_use + ", use_type="
				+ use_type + ", user_id=" + user_id + ", validity_type="
				+ validity_type + "]";
	}

}
