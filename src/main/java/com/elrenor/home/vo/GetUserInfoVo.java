/*
 * Holds a response envelope of code, data and erro strings, whose data part is one nested Data
 * record of 39 String fields. A Data is filled in one of two ways: field by field, through the
 * public fields or the setters that only assign, or in one step through its positional
 * constructor. No method checks or converts any value, and every field stays null until something
 * sets it. Only Data is Serializable and only Data overrides toString, so printing the envelope
 * itself gives Object's class-name-and-hash form.
 */
package com.elrenor.home.vo;

import java.io.Serializable;

/**
 * The envelope does not implement Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException even though its Data on its own can be written.
 */
public class GetUserInfoVo {

	/**
	 * These fields are public and their setters only assign, so writing code directly and calling
	 * setCode have the same effect; neither path validates the value.
	 */
	public String code;
	/**
	 * Null until set; getData returns the same object held here, so changes made through the
	 * returned Data change this envelope's data.
	 */
	public Data data;
	public String erro;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}
	public String getErro() {
		return erro;
	}
	public void setErro(String erro) {
		this.erro = erro;
	}
	/**
	 * Being static, Data can be built without any envelope, as new GetUserInfoVo.Data(); it is
	 * Serializable, and all its fields are Strings, which serialize as well.
	 */
	public  static class Data implements Serializable {

		/**
		 * Takes all 39 fields positionally, in the alphabetical order of their names: advance is
		 * argument 1, blood_type_msg is 5, password is 27 and user_id is 39. Every parameter is a
		 * String, so the compiler cannot catch two swapped arguments. Any change to the field list
		 * must keep this signature and the assignments below in step.
		 */
		public Data(String advance, String age, String bank_number,
				String blood_type, String blood_type_msg, String broker_id,
				String career, String career_msg, String constellation,
				String constellation_msg, String createtime,
				String current_role, String education, String education_msg,
				String email, String freez_advance, String icon,
				String icon_src, String id_card, String id_card_back,
				String id_card_back_src, String id_card_front,
				String issue_num, String mobile, String name_auth,
				String nickname, String password, String rav_num,
				String real_name, String reg_ip, String rent_num, String role,
				String sex, String sex_msg, String signature, String source,
				String status, String type, String user_id) {
			super();
			this.advance = advance;
			this.age = age;
			this.bank_number = bank_number;
			this.blood_type = blood_type;
			this.blood_type_msg = blood_type_msg;
			this.broker_id = broker_id;
			this.career = career;
			this.career_msg = career_msg;
			this.constellation = constellation;
			this.constellation_msg = constellation_msg;
			this.createtime = createtime;
			this.current_role = current_role;
			this.education = education;
			this.education_msg = education_msg;
			this.email = email;
			this.freez_advance = freez_advance;
			this.icon = icon;
			this.icon_src = icon_src;
			this.id_card = id_card;
			this.id_card_back = id_card_back;
			this.id_card_back_src = id_card_back_src;
			this.id_card_front = id_card_front;
			this.issue_num = issue_num;
			this.mobile = mobile;
			this.name_auth = name_auth;
			this.nickname = nickname;
			this.password = password;
			this.rav_num = rav_num;
			this.real_name = real_name;
			this.reg_ip = reg_ip;
			this.rent_num = rent_num;
			this.role = role;
			this.sex = sex;
			this.sex_msg = sex_msg;
			this.signature = signature;
			this.source = source;
			this.status = status;
			this.type = type;
			this.user_id = user_id;
		}
		/**
		 * Each of the 39 values is kept as a String, including ones such as age, createtime or
		 * status, so callers must parse them and handle null themselves.
		 */
		public String advance;
		public String age;
		public String bank_number;
		public String blood_type;
		public String blood_type_msg;
		public String broker_id;
		public String career;
		public String career_msg;
		public String constellation;
		public String constellation_msg;
		public String createtime;
		public String current_role;
		public String education;
		public String education_msg;
		public String email;
		public String freez_advance;
		public String icon;
		public String icon_src;
		public String id_card;
		public String id_card_back;
		public String id_card_back_src;
		public String id_card_front;
		public String issue_num;
		public String mobile;
		public String name_auth;
		public String nickname;
		public String password;
		public String rav_num;
		public String real_name;
		public String reg_ip;
		public String rent_num;
		public String role;
		public String sex;
		public String sex_msg;
		public String signature;
		public String source;
		public String status;
		public String type;
		public String user_id;
		/**
		 * Each getter and setter pair below only reads or assigns its own field, and the
		 * underscore names such as getBank_number match the field names exactly.
		 */
		public String getAdvance() {
			return advance;
		}
		public void setAdvance(String advance) {
			this.advance = advance;
		}
		public String getAge() {
			return age;
		}
		public void setAge(String age) {
			this.age = age;
		}
		public String getBank_number() {
			return bank_number;
		}
		public void setBank_number(String bank_number) {
			this.bank_number = bank_number;
		}
		public String getBlood_type() {
			return blood_type;
		}
		public void setBlood_type(String blood_type) {
			this.blood_type = blood_type;
		}
		public String getBlood_type_msg() {
			return blood_type_msg;
		}
		public void setBlood_type_msg(String blood_type_msg) {
			this.blood_type_msg = blood_type_msg;
		}
		public String getBroker_id() {
			return broker_id;
		}
		public void setBroker_id(String broker_id) {
			this.broker_id = broker_id;
		}
		public String getCareer() {
			return career;
		}
		public void setCareer(String career) {
			this.career = career;
		}
		public String getCareer_msg() {
			return career_msg;
		}
		public void setCareer_msg(String career_msg) {
			this.career_msg = career_msg;
		}
		public String getConstellation() {
			return constellation;
		}
		public void setConstellation(String constellation) {
			this.constellation = constellation;
		}
		public String getConstellation_msg() {
			return constellation_msg;
		}
		public void setConstellation_msg(String constellation_msg) {
			this.constellation_msg = constellation_msg;
		}
		public String getCreatetime() {
			return createtime;
		}
		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}
		public String getCurrent_role() {
			return current_role;
		}
		public void setCurrent_role(String current_role) {
			this.current_role = current_role;
		}
		public String getEducation() {
			return education;
		}
		public void setEducation(String education) {
			this.education = education;
		}
		public String getEducation_msg() {
			return education_msg;
		}
		public void setEducation_msg(String education_msg) {
			this.education_msg = education_msg;
		}
		public String getEmail() {
			return email;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public String getFreez_advance() {
			return freez_advance;
		}
		public void setFreez_advance(String freez_advance) {
			this.freez_advance = freez_advance;
		}
		public String getIcon() {
			return icon;
		}
		public void setIcon(String icon) {
			this.icon = icon;
		}
		public String getIcon_src() {
			return icon_src;
		}
		public void setIcon_src(String icon_src) {
			this.icon_src = icon_src;
		}
		public String getId_card() {
			return id_card;
		}
		public void setId_card(String id_card) {
			this.id_card = id_card;
		}
		public String getId_card_back() {
			return id_card_back;
		}
		public void setId_card_back(String id_card_back) {
			this.id_card_back = id_card_back;
		}
		public String getId_card_back_src() {
			return id_card_back_src;
		}
		public void setId_card_back_src(String id_card_back_src) {
			this.id_card_back_src = id_card_back_src;
		}
		public String getId_card_front() {
			return id_card_front;
		}
		public void setId_card_front(String id_card_front) {
			this.id_card_front = id_card_front;
		}
		public String getIssue_num() {
			return issue_num;
		}
		public void setIssue_num(String issue_num) {
			this.issue_num = issue_num;
		}
		public String getMobile() {
			return mobile;
		}
		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		public String getName_auth() {
			return name_auth;
		}
		public void setName_auth(String name_auth) {
			this.name_auth = name_auth;
		}
		public String getNickname() {
			return nickname;
		}
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		public String getPassword() {
			return password;
		}
		public void setPassword(String password) {
			this.password = password;
		}
		public String getRav_num() {
			return rav_num;
		}
		public void setRav_num(String rav_num) {
			this.rav_num = rav_num;
		}
		public String getReal_name() {
			return real_name;
		}
		public void setReal_name(String real_name) {
			this.real_name = real_name;
		}
		public String getReg_ip() {
			return reg_ip;
		}
		public void setReg_ip(String reg_ip) {
			this.reg_ip = reg_ip;
		}
		public String getRent_num() {
			return rent_num;
		}
		public void setRent_num(String rent_num) {
			this.rent_num = rent_num;
		}
		public String getRole() {
			return role;
		}
		public void setRole(String role) {
			this.role = role;
		}
		public String getSex() {
			return sex;
		}
		public void setSex(String sex) {
			this.sex = sex;
		}
		public String getSex_msg() {
			return sex_msg;
		}
		public void setSex_msg(String sex_msg) {
			this.sex_msg = sex_msg;
		}
		public String getSignature() {
			return signature;
		}
		public void setSignature(String signature) {
			this.signature = signature;
		}
		public String getSource() {
			return source;
		}
		public void setSource(String source) {
			this.source = source;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		/**
		 * Declaring the 39-argument constructor removes Java's implicit default constructor, so
		 * new Data() compiles only because of this explicit one; it leaves every field null.
		 */
		public Data() {
			super();
		}
		@Override
		public String toString() {
			// Lists all 39 fields in the same alphabetical order as the constructor and prints
			// null for any unset one. For example, a Data with only age set to 30 starts "Data
			// [advance=null, age=30, bank_number=null".
			return "Data [advance=" + advance + ", age=" + age
					+ ", bank_number=" + bank_number + ", blood_type="
					+ blood_type + ", blood_type_msg=" + blood_type_msg
					+ ", broker_id=" + broker_id + ", career=" + career
					+ ", career_msg=" + career_msg + ", constellation="
					+ constellation + ", constellation_msg="
					+ constellation_msg + ", createtime=" + createtime
					+ ", current_role=" + current_role + ", education="
					+ education + ", education_msg=" + education_msg
					+ ", email=" + email + ", freez_advance=" + freez_advance
					+ ", icon=" + icon + ", icon_src=" + icon_src
					+ ", id_card=" + id_card + ", id_card_back="
					+ id_card_back + ", id_card_back_src=" + id_card_back_src
					+ ", id_card_front=" + id_card_front + ", issue_num="
					+ issue_num + ", mobile=" + mobile + ", name_auth="
					+ name_auth + ", nickname=" + nickname + ", password="
					+ password + ", rav_num=" + rav_num + ", real_name="
					+ real_name + ", reg_ip=" + reg_ip + ", rent_num="
					+ rent_num + ", role=" + role + ", sex=" + sex
					+ ", sex_msg=" + sex_msg + ", signature=" + signature
					+ ", source=" + source + ", status=" + status + ", type="
					+ type + ", user_id=" + user_id + "]";
		}
		
	}
	
}
