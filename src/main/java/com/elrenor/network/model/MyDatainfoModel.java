/*
 * Holds one user's profile as plain mutable state: each private field has a setter that stores the
 * given value unchanged and a getter that returns it, with no validation, conversion or logic
 * linking fields. Most values are Strings, including age, birthday and level, while the four is_
 * fields are ints and point is a double. Seven attributes come in pairs, such as sex with sex_msg
 * and blood_type with blood_type_msg, and each half is stored on its own, so setting one never
 * updates the other.
 */
package com.elrenor.network.model;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String null, the four
 * is_ ints at 0 and point at 0.0 until the setters run.
 */
public class MyDatainfoModel {

	private String user_id;
	private String nickname;
	private String mobile;
	/**
	 * The is_ flags are plain ints with no range check, so any int is stored as given; an unset
	 * flag reads as 0, the same as an explicit 0.
	 */
	private int is_tel;
	private int is_name;
	private int is_company;
	private int is_email;
	private String icon_src;
	/**
	 * point is the only floating-point field, so a sum such as 0.1 + 0.2 comes out as
	 * 0.30000000000000004 and needs formatting before display.
	 */
	private double point;
	private String sex;
	/**
	 * age is a String like birthday, so arithmetic needs parsing first; Integer.parseInt("30")
	 * gives 30, while a null or non-numeric age throws NumberFormatException.
	 */
	private String age;
	private String birthday;
	private String business_circle_id;
	private String hometown;
	private String education;
	private String career;
	private String marital;
	private String company;
	private String signature;
	private String current_role;
	private String work_circle_id;
	private String blood_type;
	private String constellation;
	private String hobby;
	private String createtime;
	private String level;
	/**
	 * The _msg fields start here; each sits beside its counterpart above (sex_msg with sex,
	 * age_msg with age, and so on), and nothing keeps the two in step.
	 */
	private String sex_msg;
	private String constellation_msg;
	private String age_msg;
	private String education_msg;
	private String career_msg;
	private String marital_msg;
	private String blood_type_msg;

	/**
	 * Setters come first in alphabetical order, then getters in the same order; each setter
	 * overwrites its field with no null or format check.
	 */
	public void setAge(String age) {
		this.age = age;
	}

	public void setAge_msg(String age_msg) {
		this.age_msg = age_msg;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setBlood_type(String blood_type) {
		this.blood_type = blood_type;
	}

	public void setBlood_type_msg(String blood_type_msg) {
		this.blood_type_msg = blood_type_msg;
	}

	public void setBusiness_circle_id(String business_circle_id) {
		this.business_circle_id = business_circle_id;
	}

	public void setCareer(String career) {
		this.career = career;
	}

	public void setCareer_msg(String career_msg) {
		this.career_msg = career_msg;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public void setConstellation_msg(String constellation_msg) {
		this.constellation_msg = constellation_msg;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setCurrent_role(String current_role) {
		this.current_role = current_role;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public void setEducation_msg(String education_msg) {
		this.education_msg = education_msg;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public void setIcon_src(String icon_src) {
		this.icon_src = icon_src;
	}

	public void setIs_company(int is_company) {
		this.is_company = is_company;
	}

	public void setIs_email(int is_email) {
		this.is_email = is_email;
	}

	public void setIs_name(int is_name) {
		this.is_name = is_name;
	}

	public void setIs_tel(int is_tel) {
		this.is_tel = is_tel;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setMarital(String marital) {
		this.marital = marital;
	}

	public void setMarital_msg(String marital_msg) {
		this.marital_msg = marital_msg;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * A NaN, negative or infinite double is kept as given.
	 */
	public void setPoint(double point) {
		this.point = point;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSex_msg(String sex_msg) {
		this.sex_msg = sex_msg;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setWork_circle_id(String work_circle_id) {
		this.work_circle_id = work_circle_id;
	}

	/**
	 * Getters return the stored reference directly, so a field never set yields null, or 0 and 0.0
	 * for the numeric ones.
	 */
	public String getAge() {
		return age;
	}

	public String getAge_msg() {
		return age_msg;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getBlood_type() {
		return blood_type;
	}

	public String getBlood_type_msg() {
		return blood_type_msg;
	}

	public String getBusiness_circle_id() {
		return business_circle_id;
	}

	public String getCareer() {
		return career;
	}

	public String getCareer_msg() {
		return career_msg;
	}

	public String getCompany() {
		return company;
	}

	public String getConstellation() {
		return constellation;
	}

	public String getConstellation_msg() {
		return constellation_msg;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getCurrent_role() {
		return current_role;
	}

	public String getEducation() {
		return education;
	}

	public String getEducation_msg() {
		return education_msg;
	}

	public String getHobby() {
		return hobby;
	}

	public String getHometown() {
		return hometown;
	}

	public String getIcon_src() {
		return icon_src;
	}

	public int getIs_company() {
		return is_company;
	}

	public int getIs_email() {
		return is_email;
	}

	public int getIs_name() {
		return is_name;
	}

	public int getIs_tel() {
		return is_tel;
	}

	public String getLevel() {
		return level;
	}

	public String getMarital() {
		return marital;
	}

	public String getMarital_msg() {
		return marital_msg;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickname() {
		return nickname;
	}

	public double getPoint() {
		return point;
	}

	public String getSex() {
		return sex;
	}

	public String getSex_msg() {
		return sex_msg;
	}

	public String getSignature() {
		return signature;
	}

	/**
	 * Returns null until setUser_id has been called, since nothing else assigns this field.
	 */
	public String getUser_id() {
		return user_id;
	}

	public String getWork_circle_id() {
		return work_circle_id;
	}

}
