/*
 * Holds a building query result: a code, an erro string and a list of BuildingData records, each
 * describing one building with twelve String attributes. The outer class does not override
 * toString, so printing it gives Object's default class-and-hash text rather than its contents. A
 * BuildingData can be made empty and filled through setters, or filled at once through its
 * twelve-argument constructor.
 */
package com.elrenor.home.vo;

import java.util.List;

public class BuildingDataVo {
	public String code;
	public List<BuildingData> data;
	public String erro;
	/**
	 * Explicit no-argument constructor; leaves code, data and erro null.
	 */
	public BuildingDataVo() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Returns the stored list itself rather than a copy, so edits through it change this object.
	 */
	public List<BuildingData> getData() {
		return data;
	}

	public void setData(List<BuildingData> data) {
		this.data = data;
	}
	
	

	public String getErro() {
		return erro;
	}

	public void setErro(String erro) {
		this.erro = erro;
	}


	/**
	 * Every attribute, including the year, the floor total and the counth and countt values, is a
	 * String, so numeric use needs parsing.
	 */
	public static class BuildingData{
		public String buiding_id;
		public String buiding_name;
		public String build_end_year;
		public String cell;
		public String city_id;
		public String community_id;
		public String counth;
		public String countt;
		public String county_id;
		public String district_id;
		public String floor_total;
		public String locked;
		/**
		 * Kept alongside the full constructor so an empty instance can still be created and filled
		 * field by field.
		 */
		public BuildingData(){}
		
		
		public String getBuiding_id() {
			return buiding_id;
		}

		public void setBuiding_id(String buiding_id) {
			this.buiding_id = buiding_id;
		}

		public String getBuiding_name() {
			return buiding_name;
		}

		public void setBuiding_name(String buiding_name) {
			this.buiding_name = buiding_name;
		}

		public String getBuild_end_year() {
			return build_end_year;
		}

		public void setBuild_end_year(String build_end_year) {
			this.build_end_year = build_end_year;
		}

		public String getCell() {
			return cell;
		}

		public void setCell(String cell) {
			this.cell = cell;
		}

		public String getCity_id() {
			return city_id;
		}

		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}

		public String getCommunity_id() {
			return community_id;
		}

		public void setCommunity_id(String community_id) {
			this.community_id = community_id;
		}

		public String getCounth() {
			return counth;
		}

		public void setCounth(String counth) {
			this.counth = counth;
		}

		public String getCountt() {
			return countt;
		}

		public void setCountt(String countt) {
			this.countt = countt;
		}

		public String getCounty_id() {
			return county_id;
		}

		public void setCounty_id(String county_id) {
			this.county_id = county_id;
		}

		public String getDistrict_id() {
			return district_id;
		}

		public void setDistrict_id(String district_id) {
			this.district_id = district_id;
		}

		public String getFloor_total() {
			return floor_total;
		}

		public void setFloor_total(String floor_total) {
			this.floor_total = floor_total;
		}

		public String getLocked() {
			return locked;
		}

		public void setLocked(String locked) {
			this.locked = locked;
		}

		@Override
		public String toString() {
			// Prints all twelve fields in declaration order; unset ones print as null.
			return "BuildingData [buiding_id=" + buiding_id + ", buiding_name="
					+ buiding_name + ", build_end_year=" + build_end_year
					+ ", cell=" + cell + ", city_id=" + city_id
					+ ", community_id=" + community_id + ", counth=" + counth
					+ ", countt=" + countt + ", county_id=" + county_id
					+ ", district_id=" + district_id + ", floor_total="
					+ floor_total + ", locked=" + locked + "]";
		}

		/**
		 * Arguments are positional and all Strings, in the same order as the field declarations,
		 * so swapping two of them, such as counth and countt, still compiles but stores each value
		 * in the other field.
		 */
		public BuildingData(String buiding_id, String buiding_name,
				String build_end_year, String cell, String city_id,
				String community_id, String counth, String countt,
				String county_id, String district_id, String floor_total,
				String locked) {
			super();
			this.buiding_id = buiding_id;
			this.buiding_name = buiding_name;
			this.build_end_year = build_end_year;
			this.cell = cell;
			this.city_id = city_id;
			this.community_id = community_id;
			this.counth = counth;
			this.countt = countt;
			this.county_id = county_id;
			this.district_id = district_id;
			this.floor_total = floor_total;
			this.locked = locked;
		}
		
		
		
	}
}
