/*
 * Wraps a status string, one record of sixteen values and an error string, using the same code,
 * data and erro layout as the other wrappers in this package. The record holds eleven strings,
 * four int flags and one double, each as a public field with a getter and a setter. Nothing
 * validates or converts the values, so whatever is set is returned unchanged.
 */
package com.elrenor.home.vo;

public class UserOthers {

	
	/**
	 * Public and also reachable through accessors, so direct field writes and setter calls land in
	 * the same place.
	 */
	public String code;
	public OthersData data;
    public String erro;
    
    
    
    public String getCode() {
		return code;
	}



	public void setCode(String code) {
		this.code = code;
	}



	public OthersData getData() {
		return data;
	}



	public void setData(OthersData data) {
		this.data = data;
	}



	public String getErro() {
		return erro;
	}



	public void setErro(String erro) {
		this.erro = erro;
	}



	/**
	 * Shares user_id, icon_src, nickname, current_role, point and the four is_ flags with
	 * UserIndex.UserData, under the same names and types. It has no email, coupon or advance
	 * fields and is not Serializable, so code that moves values between the two types must handle
	 * those differences by hand.
	 */
	public static class OthersData{
		
		public String user_id;
        /**
         * The _msg values are kept as plain strings, and nothing here maps them to codes or checks
         * their content.
         */
        public String blood_type_msg;
        public String career_msg;
        public String constellation_msg;
        public String education_msg;
        public String icon_src;
        public String sex_msg;
        public String age_msg;
        public String signature;
        public String nickname;
        /**
         * Primitive ints default to 0, so an unset flag cannot be told apart from an explicit 0.
         */
        public int is_company;
        public int is_email;
        public int is_name;
        public int is_tel;
        /**
         * Primitive double, so an unset point reads as 0.0.
         */
        public double point;
        public String current_role;



		public String getCurrent_role() {
			return current_role;
		}



		public void setCurrent_role(String current_role) {
			this.current_role = current_role;
		}



		public String getUser_id() {
            return user_id;
        }



        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }



        public String getBlood_type_msg() {
            return blood_type_msg;
        }



        public void setBlood_type_msg(String blood_type_msg) {
            this.blood_type_msg = blood_type_msg;
        }



        public String getCareer_msg() {
            return career_msg;
        }



        public void setCareer_msg(String career_msg) {
            this.career_msg = career_msg;
        }



        public String getConstellation_msg() {
            return constellation_msg;
        }



        public void setConstellation_msg(String constellation_msg) {
            this.constellation_msg = constellation_msg;
        }



        public String getEducation_msg() {
            return education_msg;
        }



        public void setEducation_msg(String education_msg) {
            this.education_msg = education_msg;
        }



        public String getIcon_src() {
            return icon_src;
        }



        public void setIcon_src(String icon_src) {
            this.icon_src = icon_src;
        }



        public String getSex_msg() {
            return sex_msg;
        }



        public void setSex_msg(String sex_msg) {
            this.sex_msg = sex_msg;
        }



        public String getAge_msg() {
            return age_msg;
        }



        public void setAge_msg(String age_msg) {
            this.age_msg = age_msg;
        }



        public String getSignature() {
            return signature;
        }



        public void setSignature(String signature) {
            this.signature = signature;
        }



        public String getNickname() {
            return nickname;
        }



        public void setNickname(String nickname) {
            this.nickname = nickname;
        }



        public int getIs_company() {
            return is_company;
        }



        public void setIs_company(int is_company) {
            this.is_company = is_company;
        }



        public int getIs_email() {
            return is_email;
        }



        public void setIs_email(int is_email) {
            this.is_email = is_email;
        }



        public int getIs_name() {
            return is_name;
        }



        public void setIs_name(int is_name) {
            this.is_name = is_name;
        }



        public int getIs_tel() {
            return is_tel;
        }



        public void setIs_tel(int is_tel) {
            this.is_tel = is_tel;
        }



        public double getPoint() {
            return point;
        }



        public void setPoint(double point) {
            this.point = point;
        }



        /**
         * Prints fifteen of the sixteen fields in declaration order, with null or 0 for unset
         * ones. current_role is left out, so it can only be read through its getter or the field.
         */
        @Override
        public String toString() {
            return "OthersData [user_id=" + user_id + ", blood_type_msg=" + blood_type_msg
                    + ", career_msg=" + career_msg + ", constellation_msg="
                    + constellation_msg + ", education_msg=" + education_msg
                    + ", icon_src=" + icon_src + ", sex_msg=" + sex_msg
                    + ", age_msg=" + age_msg + ", signature=" + signature
                    + ", nickname=" + nickname + ", is_company=" + is_company
                    + ", is_email=" + is_email + ", is_name=" + is_name
                    + ", is_tel=" + is_tel + ", point=" + point + "]";
        }    
		
	}
}
