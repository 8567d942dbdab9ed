/*
 * Holds a search entry with int image and url, String search, title and body, and also county_id,
 * district_id and res. The five-argument constructor sets only the first five values; the rest
 * stay null until a setter runs, or until the public county_id or district_id is assigned
 * directly. toString prints only the five constructor fields. The no-argument constructor leaves
 * image and url at 0 and every String null.
 */
package com.elrenor.home.vo;

public class FindSearchVo {
	private int image;
	private int url;
	private String search;
	private String title;
	private String body;
	public String county_id;
	public String district_id;
	private String res;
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
	public int getImage() {
		return image;
	}
	public String getRes() {
		return res;
	}
	public void setRes(String res) {
		this.res = res;
	}
	public void setImage(int image) {
		this.image = image;
	}
	public int getUrl() {
		return url;
	}
	public void setUrl(int url) {
		this.url = url;
	}
	public String getSearch() {
		return search;
	}
	public void setSearch(String search) {
		this.search = search;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public FindSearchVo(int image, int url, String search, String title,
			String body) {
		super();
		this.image = image;
		this.url = url;
		this.search = search;
		this.title = title;
		this.body = body;
	}
	public FindSearchVo() {
		super();
	}
	@Override
	public String toString() {
		return "FindSearchVo [image=" + image + ", url=" + url + ", search="
				+ search + ", title=" + title + ", body=" + body + "]";
	}
	
}
