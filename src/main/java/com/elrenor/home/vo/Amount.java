/*
 * Response holder with an error text, a code and a list of Data entries. Each Data describes one
 * house as twelve String fields, including room counts, floors and rent, which callers must parse
 * themselves if they need numbers. Amount.toString embeds the list, which renders each entry
 * through Data.toString.
 */
package com.elrenor.home.vo;

import java.util.List;

public class Amount {
	public String erro;
	public String code;
	/**
	 * getData returns this same list reference and setData stores the caller's list, so changes
	 * made through either side are visible to both; it stays null until set.
	 */
	public List<Data> data;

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

	@Override
	public String toString() {
		// Concatenating the list calls List.toString, which brackets the entries and prints each
		// one through Data.toString; an unset list prints as "null".
		return "Amount [erro=" + erro + ", code=" + code + ", data=" + data + "]";
	}

	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}

	/**
	 * A static nested class, so entries can be created without an Amount instance; it has only the
	 * implicit no-argument constructor and is filled field by field.
	 */
	public static class Data {

		public String bedroom_amount;
		public String build_size;
		public String community_name;
		public String district_name;
		public String face_time;
		public String floor;
		public String floor_total;
		public String house_id;
		public String img;
		public String modify_time;
		public String parlor_amount;
		public String rent;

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

		public String getCommunity_name() {
			return community_name;
		}

		public void setCommunity_name(String community_name) {
			this.community_name = community_name;
		}

		public String getDistrict_name() {
			return district_name;
		}

		public void setDistrict_name(String district_name) {
			this.district_name = district_name;
		}

		public String getFace_time() {
			return face_time;
		}

		public void setFace_time(String face_time) {
			this.face_time = face_time;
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

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getModify_time() {
			return modify_time;
		}

		public void setModify_time(String modify_time) {
			this.modify_time = modify_time;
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

		@Override
		public String toString() {
			// Includes all twelve fields in declaration order; unset ones print as "null".
			return "Data [bedroom_amount=" + bedroom_amount + ", build_size=" + build_size + ", community_name="
					+ community_name + ", district_name=" + district_name + ", face_time=" + face_time + ", floor="
					+ floor + ", floor_total=" + floor_total + ", house_id=" + house_id + ", img=" + img
					+ ", modify_time=" + modify_time + ", parlor_amount=" + parlor_amount + ", rent=" + rent + "]";
		}

	}
}
