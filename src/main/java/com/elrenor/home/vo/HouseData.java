/*
 * Plain mutable holder for ten text values of one shown house; each has a getter and a setter that
 * store and return the value as is, with no checks or conversion.
 */
package com.elrenor.home.vo;

/**
 * One row of the local browsing history (House_Data): the house card as it was shown.
 */
public class HouseData {
	/**
	 * Every field starts null and stays null until its setter runs, so a row filled only in part
	 * returns null for the rest.
	 */
	private String house_id;
	private String head;
	private String bed;
	private String img;
	private String pool;
	private String name;
	/**
	 * Price, size and time are kept as text; callers that need numbers must parse them.
	 */
	private String price;
	private String size;
	private String time;
	private String title;

	public String getHouse_id() {
		return house_id;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getBed() {
		return bed;
	}

	public void setBed(String bed) {
		this.bed = bed;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getPool() {
		return pool;
	}

	public void setPool(String pool) {
		this.pool = pool;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
