/*
 * Holds a list of records whose ten values are all kept as strings, with no parsing or checking.
 * The outer object only carries that list, and each record is a plain holder with private fields
 * and one getter and one setter per field.
 */
package com.elrenor.home.vo;

import java.util.List;

public class Transaction {

	
	/**
	 * Null until setData is called, because no constructor fills it, so readers must handle a null
	 * list as well as an empty one.
	 */
	private List<DataEntity> data;

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through
	 * getData.
	 */
	public void setData(List<DataEntity> data){
		this.data = data;
	}
	public List<DataEntity> getData(){
		return this.data;
	}

	/**
	 * Static, so records can be created without an outer Transaction. Every field starts null and
	 * stays so until its setter runs, and numeric-looking values such as rent or floor must be
	 * converted by the caller.
	 */
	public static class DataEntity{
		private String bedroom_amount;
		private String build_size;
		private String deal_time;
		private String floor;
		private String floor_total;
		private String house_id;
		private String parlor_amount;
		private String pic_url;
		private String rent;
		private String verified;

		public void setParlor_amount(String parlor_amount){
			this.parlor_amount = parlor_amount;
		}
		public void setBedroom_amount(String bedroom_amount){
			this.bedroom_amount = bedroom_amount;
		}
		public void setBuild_size(String build_size){
			this.build_size = build_size;
		}
		public void setFloor(String floor){
			this.floor = floor;
		}
		public void setFloor_total(String floor_total){
			this.floor_total = floor_total;
		}
		public void setRent(String rent){
			this.rent = rent;
		}
		public void setVerified(String verified){
			this.verified = verified;
		}
		public void setHouse_id(String house_id){
			this.house_id = house_id;
		}
		public void setPic_url(String pic_url){
			this.pic_url = pic_url;
		}
		public void setDeal_time(String deal_time){
			this.deal_time = deal_time;
		}
		public String getParlor_amount(){
			return this.parlor_amount;
		}
		public String getBedroom_amount(){
			return this.bedroom_amount;
		}
		public String getBuild_size(){
			return this.build_size;
		}
		public String getFloor(){
			return this.floor;
		}
		public String getFloor_total(){
			return this.floor_total;
		}
		public String getRent(){
			return this.rent;
		}
		public String getVerified(){
			return this.verified;
		}
		public String getHouse_id(){
			return this.house_id;
		}
		public String getPic_url(){
			return this.pic_url;
		}
		public String getDeal_time(){
			return this.deal_time;
		}
	}

}
