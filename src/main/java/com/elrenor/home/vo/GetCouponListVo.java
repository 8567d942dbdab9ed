/*
 * Carries a response with code, erro and a list of GetCouponList entries, plus a one-field Coupon
 * type. Every field is public and also has a getter and setter, so callers may read or write
 * either way with the same effect. All entry values, amounts and counts included, are Strings. Any
 * arithmetic or date handling must parse them first and deal with null.
 */
package com.elrenor.home.vo;

import java.util.List;

public class GetCouponListVo {

		public String code;
		public String erro;
		/**
		 * Null until assigned; when set, toString prints each element through
		 * GetCouponList.toString.
		 */
		public List<GetCouponList> data;
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public List<GetCouponList> getData() {
			return data;
		}
		public void setData(List<GetCouponList> data) {
			this.data = data;
		}
		public String getErro() {
			return erro;
		}
		public void setErro(String erro) {
			this.erro = erro;
		}
		@Override
		public String toString() {
			return "GetCouponListVo [code=" + code + ", data=" + data
					+ ", erro=" + erro + "]";
		}
		/**
		 * Declaring the one-argument constructor removes Java's implicit no-argument one. A Coupon
		 * can therefore only be created with a type, and new Coupon() does not compile.
		 */
		public static class Coupon {
			   public String type;

			public Coupon(String type) {
				super();
				this.type = type;
			}

			@Override
			public String toString() {
				return "Coupon [type=" + type + "]";
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

		}

		public static class GetCouponList {
			/**
			 * Money-like values such as all_money, money and rest_money are Strings, so comparing
			 * them as text orders "10" before "9". Parse them before doing sums or comparisons.
			 */
			public String all_money;
			public String createtime;
			/**
			 * end_time and endtime are distinct fields, as are start_time and starttime further
			 * down. Setting one leaves the other untouched, so code reading a date must pick the
			 * field that was filled.
			 */
			public String end_time;
			public String endtime;
			public String img;
			public String img_url;
			public String in_use;
			public String modify_time;
			public String money;
			public String no_send;
			public String no_use;
			public String num;
			public String remark;
			public String rest_money;
			public String send_num;
			public String start_time;
			public String starttime;
			public String status;
			public String title;
			public String type;
			public String uc_id;
			public String up_use;
			public String use;
			public String use_type;
			public String user_id;
			public String validity_type;
			/**
			 * Accessors are ordered differently from the fields, starting with use. Every one of
			 * the 26 fields still has a get and set pair, named get or set plus the field name
			 * with its first letter upper-cased.
			 */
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
			@Override
			public String toString() {
				// Lists every field except use, so a value held in use doesn't show in this
				// output.
				return "GetCouponList [all_money=" + all_money + ", createtime="
						+ createtime + ", end_time=" + end_time + ", endtime="
						+ endtime + ", img=" + img + ", img_url=" + img_url
						+ ", in_use=" + in_use + ", modify_time="
						+ modify_time + ", money=" + money + ", no_send="
						+ no_send + ", no_use=" + no_use + ", num=" + num
						+ ", remark=" + remark + ", rest_money=" + rest_money
						+ ", send_num=" + send_num + ", start_time="
						+ start_time + ", starttime=" + starttime + ", status="
						+ status + ", title=" + title + ", type=" + type
						+ ", uc_id=" + uc_id + ", up_use=" + up_use
						+ ", use_type=" + use_type + ", user_id=" + user_id
						+ ", validity_type=" + validity_type + "]";
			}
			
		}

}
