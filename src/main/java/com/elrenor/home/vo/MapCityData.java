/*
 * Wraps an erro string, a code string and a list of Data entries, each entry holding five Strings:
 * num, region_id, baidu_la, baidu_lo and local_name. All fields are public and also have plain
 * accessors, and nothing converts the count or coordinate strings into numbers.
 */
package com.elrenor.home.vo;

import java.util.List;

public class MapCityData {

	/*地图主界面城市热点的响应数据*/

	public String	erro;
	public String	code;
	/**
	 * Null until set; getData returns this same list, so changes to it reach this object, and
	 * toString prints each entry through Data's toString.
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

	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "MapCityData [erro=" + erro + ", code=" + code + ", data=" + data + "]";
	}

	public static class Data {
		public String num;
		public String region_id;
		public String baidu_la;
		public String baidu_lo;
		public String local_name;

		public Data() {
			super();
		}

		@Override
		public String toString() {
			// Lists baidu_la, baidu_lo, local_name, num and region_id alphabetically, not in
			// declaration order.
			return "Data [baidu_la=" + baidu_la + ", baidu_lo=" + baidu_lo + ", local_name=" + local_name + ", num=" + num + ", region_id=" + region_id + "]";
		}

		public String getBaidu_la() {
			return baidu_la;
		}

		public void setBaidu_la(String baidu_la) {
			this.baidu_la = baidu_la;
		}

		public String getBaidu_lo() {
			return baidu_lo;
		}

		public void setBaidu_lo(String baidu_lo) {
			this.baidu_lo = baidu_lo;
		}

		public String getLocal_name() {
			return local_name;
		}

		public void setLocal_name(String local_name) {
			this.local_name = local_name;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getRegion_id() {
			return region_id;
		}

		public void setRegion_id(String region_id) {
			this.region_id = region_id;
		}

	}

}
