/*
 * Wraps a status string, a list of entries and an error string; each entry pairs one unit string
 * with an array of room strings.
 */
package com.elrenor.home.vo;

import java.util.Arrays;
import java.util.List;

public class UnitDataVo {
	
	/**
	 * Public fields and the accessors reach the same storage, so each route sees the other's
	 * writes.
	 */
	public String code;
	public List<RoomNo> data;
    public String erro;
    
    

	public String getCode() {
		return code;
	}



	public void setCode(String code) {
		this.code = code;
	}



	public List<RoomNo> getData() {
		return data;
	}



	public void setData(List<RoomNo> data) {
		this.data = data;
	}



	public String getErro() {
		return erro;
	}



	public void setErro(String erro) {
		this.erro = erro;
	}



	public static class RoomNo {
		
		public String[] room_no;
		public String unit;
		
		


		public String[] getRoom_no() {
			return room_no;
		}




		public void setRoom_no(String[] room_no) {
			this.room_no = room_no;
		}




		public String getUnit() {
			return unit;
		}




		public void setUnit(String unit) {
			this.unit = unit;
		}




		/**
		 * Keeps the array reference without copying it, so edits to the caller's array change this
		 * entry.
		 */
		public RoomNo(String[] room_no, String unit) {
			super();
			this.room_no = room_no;
			this.unit = unit;
		}




		/**
		 * Arrays.toString prints the array contents, or null when room_no is null.
		 */
		@Override
		public String toString() {
			return "RoomNo [room_no=" + Arrays.toString(room_no) + ", unit="
					+ unit + "]";
		}




		public RoomNo() {
			super();
		}
		
		
	}


}
