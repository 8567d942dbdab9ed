/*
 * Holds a nested, serializable result: a code and erro string plus a list of Data entries, each
 * pairing a date string with a list of Detail records, and each Detail carrying listing strings
 * and its own list of Status pairs. Every level exposes its values both as public fields and
 * through getters and setters that read and write those same fields, so either route sees the
 * other's changes. The toString methods chain downward: printing a List calls toString on each
 * element, so one call on the root renders the whole tree. Des is a separate nested holder of two
 * strings.
 */
package com.elrenor.home.vo;

import java.io.Serializable;
import java.util.List;

public class GetBookList implements Serializable {

	/**
	 * Kept fixed so serialized instances stay readable; changing this value makes previously
	 * serialized instances fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 6730099360891181195L;

	public String code;

	public String erro;

	/**
	 * Null until set; for Java serialization to succeed at runtime, the List implementation held
	 * here and each of its elements must be serializable too, which Data is declared to be.
	 */
	public List<Data> data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getErro() {
		return erro;
	}

	public void setErro(String erro) {
		this.erro = erro;
	}

	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}

	/**
	 * No equals or hashCode is overridden at any level here, so two results with identical values
	 * compare equal only when they are the same instance.
	 */
	@Override
	public String toString() {
		// Null members print as "null" and lists use their own toString; for example, code "0",
		// erro null and an empty data list produce GetBookList [code=0, erro=null, data=[]].
		return "GetBookList [code=" + code + ", erro=" + erro + ", data="
				+ data + "]";
	}

	/**
	 * --看房
	 */
	public static class Data implements Serializable {

		private static final long serialVersionUID = -2869128996463294767L;

		/**
		 * The date is kept as an unparsed String; no format is checked or enforced here.
		 */
		public String date;

		/**
		 * Holds the Detail records grouped under this date; null and an empty list are both
		 * possible and nothing in this class treats them differently.
		 */
		public List<Detail> detail;

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public List<Detail> getDetail() {
			return detail;
		}

		public void setDetail(List<Detail> detail) {
			this.detail = detail;
		}

		@Override
		public String toString() {
			// Each Detail in the list contributes its own full toString, so the output grows with
			// the number of records.
			return "Data [date=" + date + ", detail=" + detail + "]";
		}

		/**
		 * --看房
		 */
		public static class Detail implements Serializable {
			/* 图片 */public String pic_url;

			/**
			 * Bean-style accessors such as getPic_url map to the property name pic_url, the same
			 * as the public field, so code using either accessors or fields sees one name.
			 */
			public String getPic_url() {
				return pic_url;
			}

			public void setPic_url(String pic_url) {
				this.pic_url = pic_url;
			}

			/**
			 * Declared after the accessors, but a field's position in the class does not affect
			 * serialization or its value.
			 */
			private static final long serialVersionUID = 852659093348292901L;

			public String community_name;

			public String parlor_amount;

			public String bedroom_amount;

			public String build_size;

			public String floor;

			public String floor_total;

			/**
			 * Times such as modify_time and deal_time are plain Strings, so any ordering or
			 * comparison by time needs parsing by the caller.
			 */
			public String modify_time;

			public String rent;

			public String verified;

			public String house_id;

			public String nickname; // 昵称

			public String icon_url;

			public String master_id_ios;

			public String deal_time;
			public String book_id;// 也就是存放预约id

			public String date_type;// 看房时间类型

			public String other_role_id; // 该房源对应的中介

			public String status_name;// 预约状态
			/**
			 * Unlike GetBookListVo.Data, where status_des is a single String, here it is a list of
			 * Status objects, each with its own content and type.
			 */
			public List<Status> status_des;// 下次看房时间列表

			public String getBuild_size() {
				return build_size;
			}

			public void setBuild_size(String build_size) {
				this.build_size = build_size;
			}

			public String getBedroom_amount() {
				return bedroom_amount;
			}

			public void setBedroom_amount(String bedroom_amount) {
				this.bedroom_amount = bedroom_amount;
			}

			public String getBook_id() {
				return book_id;
			}

			public String getDate_type() {
				return date_type;
			}

			public void setDate_type(String date_type) {
				this.date_type = date_type;
			}

			public String getIcon_url() {
				return icon_url;
			}

			public void setIcon_url(String icon_url) {
				this.icon_url = icon_url;
			}

			public String getNickname() {
				return nickname;
			}

			public void setNickname(String nickname) {
				this.nickname = nickname;
			}

			public void setBook_id(String book_id) {
				this.book_id = book_id;
			}

			public String getCommunity_name() {
				return community_name;
			}

			public void setCommunity_name(String community_name) {
				this.community_name = community_name;
			}

			public String getDeal_time() {
				return deal_time;
			}

			public void setDeal_time(String deal_time) {
				this.deal_time = deal_time;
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

			public String getModify_time() {
				return modify_time;
			}

			public void setModify_time(String modify_time) {
				this.modify_time = modify_time;
			}

			public String getOther_role_id() {
				return other_role_id;
			}

			public void setOther_role_id(String other_role_id) {
				this.other_role_id = other_role_id;
			}

			public String getParlor_amount() {
				return parlor_amount;
			}

			public void setParlor_amount(String parlor_amount) {
				this.parlor_amount = parlor_amount;
			}

			public String getRent() {
				return rent;
			}

			public void setRent(String rent) {
				this.rent = rent;
			}

			public List<Status> getStatus_des() {
				return status_des;
			}

			public void setStatus_des(List<Status> status_des) {
				this.status_des = status_des;
			}

			public String getStatus_name() {
				return status_name;
			}

			public void setStatus_name(String status_name) {
				this.status_name = status_name;
			}

			public String getVerified() {
				return verified;
			}

			public void setVerified(String verified) {
				this.verified = verified;
			}

			public String getMaster_id_ios() {
				return master_id_ios;
			}

			public void setMaster_id_ios(String master_id_ios) {
				this.master_id_ios = master_id_ios;
			}

			@Override
			public String toString() {
				// pic_url has no entry in this string, so it does not show when a Detail is
				// printed; status_des prints through Status.toString for each element.
				return "Detail [community_name=" + community_name
						+ ", parlor_amount=" + parlor_amount
						+ ", bedroom_amount=" + bedroom_amount
						+ ", build_size=" + build_size + ", floor=" + floor
						+ ", floor_total=" + floor_total + ", modify_time="
						+ modify_time + ", rent=" + rent + ", verified="
						+ verified + ", house_id=" + house_id + ", nickname="
						+ nickname + ", icon_url=" + icon_url
						+ ", master_id_ios=" + master_id_ios + ", deal_time="
						+ deal_time + ", book_id=" + book_id + ", date_type="
						+ date_type + ", other_role_id=" + other_role_id
						+ ", status_name=" + status_name + ", status_des="
						+ status_des + "]";
			}

			/**
			 * --看房状态列表
			 */
			public static class Status implements Serializable {

				private static final long serialVersionUID = -6209249578763887071L;

				/**
				 * content and type are both free Strings; nothing here restricts type to a fixed
				 * set of values.
				 */
				public String content;

				public String type;

				@Override
				public String toString() {
					// For content "x" and type "1" this yields Status [content=x, type=1]; a null
					// member prints as null.
					return "Status [content=" + content + ", type=" + type
							+ "]";
				}

				public String getContent() {
					return content;
				}

				public void setContent(String content) {
					this.content = content;
				}

				public String getType() {
					return type;
				}

				public void setType(String type) {
					this.type = type;
				}

			}
		}

	}
	/**
	 * Des stands alone as a serializable holder of two strings, ty and jj, reachable directly or
	 * through their accessors, with its own fixed serialVersionUID.
	 */
	public static class Des implements Serializable {

		private static final long serialVersionUID = -1822559629325890910L;
		public String ty;
		public String jj;
		
		public String getTy() {
			return ty;
		}

		public void setTy(String ty) {
			this.ty = ty;
		}

		public String getJj() {
			return jj;
		}

		public void setJj(String jj) {
			this.jj = jj;
		}

	}
}
