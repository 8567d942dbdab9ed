/*
 * Holds one city entry as five plain strings and overrides the accessors declared by MapData, so
 * code that holds a MapData reference reads and writes this object's own fields.
 */
package com.elrenor.network.model;

/**
 * 城市列表数据
 * 
 */
public class CityData extends MapData {
	/**
	 * Every field starts as null and is filled only through the setters.
	 */
	public CityData(){}

	private String baidu_la;// 百度地图纬度
	private String baidu_lo;// 百度地图经度
	private String local_name;// 城市名字
	private String num;// 可租房子数量
	private String region_id;// 城市id

	@Override
	public String toString() {
		// Builds a debug string; unset fields print as the text null, for example num=null.
		return "Data [baidu_la=" + baidu_la + ", baidu_lo=" + baidu_lo
				+ ", local_name=" + local_name + ", num=" + num + ", region_id="
				+ region_id + "]";
	}

	/**
	 * Each getter and setter overrides MapData, so calls through a MapData reference reach these
	 * fields.
	 */
	@Override
	public String getBaidu_la() {
		return baidu_la;
	}

	@Override
	public void setBaidu_la(String baidu_la) {
		this.baidu_la = baidu_la;
	}

	@Override
	public String getBaidu_lo() {
		return baidu_lo;
	}

	@Override
	public void setBaidu_lo(String baidu_lo) {
		this.baidu_lo = baidu_lo;
	}

	@Override
	public String getLocal_name() {
		return local_name;
	}

	@Override
	public void setLocal_name(String local_name) {
		this.local_name = local_name;
	}

	@Override
	public String getNum() {
		return num;
	}

	@Override
	public void setNum(String num) {
		this.num = num;
	}

	@Override
	public String getRegion_id() {
		return region_id;
	}

	@Override
	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}

}
