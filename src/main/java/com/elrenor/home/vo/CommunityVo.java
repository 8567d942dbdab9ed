/*
 * Holds a community lookup result: code, erro and a list of Commun entries, each with an id, a
 * name, a num and the baidu_la and baidu_lo strings. Fields are public and also have getters and
 * setters. Unlike BottomVo, toString prints the whole data list with no length cap.
 */
package com.elrenor.home.vo;

import java.util.List;

public class CommunityVo {
	public String code;
	public List<Commun> data;
	public String erro;
	
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public List<Commun> getData() {
		return data;
	}
	public void setData(List<Commun> data) {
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
		return "CommunityVo [code=" + code + ", data=" + data + ", erro=" + erro
				+ "]";
	}


	/**
	 * Every value, including baidu_la and baidu_lo, is a String, so any numeric use needs parsing
	 * first.
	 */
	public static class Commun{
		public String baidu_la;
		public String baidu_lo;
		public String community_id;
		public String community_name;
		public String num;
		@Override
		public String toString() {
			return "Commun [baidu_la=" + baidu_la + ", baidu_lo=" + baidu_lo
					+ ", community_id=" + community_id + ", community_name="
					+ community_name + ", num=" + num + "]";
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
		public String getCommunity_id() {
			return community_id;
		}
		public void setCommunity_id(String community_id) {
			this.community_id = community_id;
		}
		public String getCommunity_name() {
			return community_name;
		}
		public void setCommunity_name(String community_name) {
			this.community_name = community_name;
		}
		public String getNum() {
			return num;
		}
		public void setNum(String num) {
			this.num = num;
		}
		
	}
}
