/*
 * Wraps a status string, one record of four string values and an error string, with accessors on
 * the wrapper only.
 */
package com.elrenor.home.vo;

public class UploadImg {
	
	public String code;
	public UploadImgData data;
    public String erro;
    
    
    
    
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
	
	public UploadImgData getData() {
		return data;
	}
	
	public void setData(UploadImgData data){
		this.data = data;
	}
	
	public String getErro(){
		return erro;
	}
	
	public void setErro(String erro){
		this.erro = erro;
	}


	public static class UploadImgData{
		
		public String file;
		public String type;
		public String water_mark;
		public String id;
		
		
		
		/**
		 * This is the only constructor and it takes all four values, so Java supplies no
		 * no-argument constructor for this class.
		 */
		public UploadImgData(String file, String type, String water_mark,
				String id) {
			super();
			this.file = file;
			this.type = type;
			this.water_mark = water_mark;
			this.id = id;
		}
		/**
		 * Prints all four values, showing null for unset ones.
		 */
		@Override
		public String toString() {
			return "UploadImg [file=" + file + ", type=" + type
					+ ", water_mark=" + water_mark + ", id=" + id + "]";
		}

	}
	
}
