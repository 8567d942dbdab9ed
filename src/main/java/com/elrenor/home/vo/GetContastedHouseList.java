/*
 * Holds a response made of a code string, an erro string and a list of Data records. Each Data
 * record ties a House, a User and a Tip to order, pact, security, start-time and status values.
 * The types only carry values: every setter stores its argument as given and every getter returns
 * the stored reference, with no checks or copies. Null fields and empty lists therefore pass
 * straight through. Nesting runs from the outer object to the list, then to each Data, then to its
 * three member objects.
 */
package com.elrenor.home.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Only this outer class leaves out Serializable; its nested Data, User, Tip and House types
 * implement it.
 */
public class GetContastedHouseList {
	private String code;
	private String erro;
	/**
	 * Null until setData is called; the getter hands back the same list object, so changes made
	 * through it are seen here.
	 */
	private List<Data> data;

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}

	public List<Data> getData() {
		return data;
	}

	public void setErro(String erro) {
		this.erro = erro;
	}

	public String getErro() {
		return erro;
	}

	@Override
	public String toString() {
		// Concatenating data calls the list's toString, which prints each element with Data's
		// inherited Object.toString (class name and hash) because Data declares no toString. The
		// House and User details inside each record therefore don't appear in this output.
		return "GetContastedHouseList [code=" + code + ", data=" + data
				+ ", erro=" + erro + "]";
	}

	/**
	 * Static, so it can be built as new GetContastedHouseList.Data() without an outer instance.
	 * Its member types implement Serializable and its other fields are String or int, so Java
	 * serialization of a Data covers the whole record. No serialVersionUID is declared, so the JVM
	 * derives one from the class shape, and adding or removing fields stops older serialized forms
	 * from being read.
	 */
	public static class Data implements Serializable {
		private House house;
		private String order_id;
		private String pact_id;
		/**
		 * Primitive, so a record that never received a value reads 0, the same as an explicit 0.
		 */
		private int security;
		private String start_time;
		private String status;
		/**
		 * Tip keeps content and type as Strings and, unlike House and User, declares no toString.
		 */
		private Tip tip;
		private User user;

		public void setHouse(House house) {
			this.house = house;
		}

		public House getHouse() {
			return house;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public String getOrder_id() {
			return order_id;
		}

		public void setPact_id(String pact_id) {
			this.pact_id = pact_id;
		}

		public String getPact_id() {
			return pact_id;
		}

		public void setSecurity(int security) {
			this.security = security;
		}

		public int getSecurity() {
			return security;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getStatus() {
			return status;
		}

		public void setTip(Tip tip) {
			this.tip = tip;
		}

		public Tip getTip() {
			return tip;
		}

		public void setUser(User user) {
			this.user = user;
		}

		public User getUser() {
			return user;
		}

		/**
		 * Accessor names append the field name as written after get or set, so user_id gives
		 * getUser_id. user_id_ios is a separate field with its own pair.
		 */
		public static class User implements Serializable {
			private String icon;
			private String mobile;
			private String name_auth;
			private String nickname;
			private String user_id;
			private String user_id_ios;

			@Override
			public String toString() {
				return "User [icon=" + icon + ", mobile=" + mobile
						+ ", name_auth=" + name_auth + ", nickname="
						+ nickname + ", user_id=" + user_id + ", user_id_ios="
						+ user_id_ios + "]";
			}

			public void setIcon(String icon) {
				this.icon = icon;
			}

			public String getIcon() {
				return icon;
			}

			public void setMobile(String mobile) {
				this.mobile = mobile;
			}

			public String getMobile() {
				return mobile;
			}

			public void setName_auth(String name_auth) {
				this.name_auth = name_auth;
			}

			public String getName_auth() {
				return name_auth;
			}

			public void setNickname(String nickname) {
				this.nickname = nickname;
			}

			public String getNickname() {
				return nickname;
			}

			public void setUser_id(String user_id) {
				this.user_id = user_id;
			}

			public String getUser_id() {
				return user_id;
			}

			public void setUser_id_ios(String user_id_ios) {
				this.user_id_ios = user_id_ios;
			}

			public String getUser_id_ios() {
				return user_id_ios;
			}

		}

		public static class Tip implements Serializable {
			private String content;
			private String type;

			public void setContent(String content) {
				this.content = content;
			}

			public String getContent() {
				return content;
			}

			public void setType(String type) {
				this.type = type;
			}

			public String getType() {
				return type;
			}

		}

		public static class House implements Serializable {
			private String bedroom_amount;
			/**
			 * build_size and rent are int here, so a value that was never set reads 0.
			 * GetHouseDatas.Data holds its build_size and rent as Strings instead.
			 */
			private int build_size;
			private String community_name;
			private String default_image_id;
			private String floor;
			private String floor_total;
			private String house_id;
			private String img;
			private String parlor_amount;
			private int rent;
			private String verified;

			@Override
			public String toString() {
				return "House [bedroom_amount=" + bedroom_amount
						+ ", build_size=" + build_size + ", community_name="
						+ community_name + ", default_image_id="
						+ default_image_id + ", floor=" + floor
						+ ", floor_total=" + floor_total + ", house_id="
						+ house_id + ", img=" + img + ", parlor_amount="
						+ parlor_amount + ", rent=" + rent + ", verified="
						+ verified + "]";
			}

			public void setBedroom_amount(String bedroom_amount) {
				this.bedroom_amount = bedroom_amount;
			}

			public String getBedroom_amount() {
				return bedroom_amount;
			}

			public void setBuild_size(int build_size) {
				this.build_size = build_size;
			}

			public int getBuild_size() {
				return build_size;
			}

			public void setCommunity_name(String community_name) {
				this.community_name = community_name;
			}

			public String getCommunity_name() {
				return community_name;
			}

			public void setDefault_image_id(String default_image_id) {
				this.default_image_id = default_image_id;
			}

			public String getDefault_image_id() {
				return default_image_id;
			}

			public void setFloor(String floor) {
				this.floor = floor;
			}

			public String getFloor() {
				return floor;
			}

			public void setFloor_total(String floor_total) {
				this.floor_total = floor_total;
			}

			public String getFloor_total() {
				return floor_total;
			}

			public void setHouse_id(String house_id) {
				this.house_id = house_id;
			}

			public String getHouse_id() {
				return house_id;
			}

			public void setImg(String img) {
				this.img = img;
			}

			public String getImg() {
				return img;
			}

			public void setParlor_amount(String parlor_amount) {
				this.parlor_amount = parlor_amount;
			}

			public String getParlor_amount() {
				return parlor_amount;
			}

			public void setRent(int rent) {
				this.rent = rent;
			}

			public int getRent() {
				return rent;
			}

			public void setVerified(String verified) {
				this.verified = verified;
			}

			public String getVerified() {
				return verified;
			}

		}

	}
}
