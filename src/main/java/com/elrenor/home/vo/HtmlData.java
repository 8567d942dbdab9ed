/*
 * Holds seven Strings that are all set together by the only constructor, and a nested UserCentre
 * that holds three Strings the same way. Neither class has getters or setters, but every field is
 * public and non-final, so it can be read and reassigned directly. Each toString lists its fields
 * in declaration order.
 */
package com.elrenor.home.vo;

/**H5页面用数据类
 */
public class HtmlData {

	public String uuid;
	public String version;
	public String clientType;
	public String currentTime;
	public String userId;
	public String accesstoken;
	public String house_id;
	/**
	 * No no-argument constructor exists, so every HtmlData must be built with all seven values,
	 * passed positionally in field order.
	 */
	public HtmlData(String uuid, String version, String clientType, String currentTime, String userId,
			String accesstoken, String house_id) {
		super();
		this.uuid = uuid;
		this.version = version;
		this.clientType = clientType;
		this.currentTime = currentTime;
		this.userId = userId;
		this.accesstoken = accesstoken;
		this.house_id = house_id;
	}
	@Override
	public String toString() {
		return "HtmlData [uuid=" + uuid + ", version=" + version + ", clientType=" + clientType + ", currentTime="
				+ currentTime + ", userId=" + userId + ", accesstoken=" + accesstoken + ", house_id=" + house_id + "]";
	}
	public static class UserCentre {
		 
		public String 	userId;
		public String	accesstoken;
		public String  openSource;
		public UserCentre(String userId, String accesstoken, String openSource) {
			super();
			this.userId = userId;
			this.accesstoken = accesstoken;
			this.openSource = openSource;
		}
		@Override
		public String toString() {
			return "UserCentre [userId=" + userId + ", accesstoken=" + accesstoken + ", openSource=" + openSource + "]";
		}
		
	}
	

}
