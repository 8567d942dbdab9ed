package com.elrenor.home.vo;

import java.util.List;

/**
 * Reply of RssRuleList: the user's subscription rules.
 */
public class SubsecriptionVo {
	private String code;
	private String erro;
	/**
	 * Null if the reply has no list; an empty list means the user has no rules.
	 */
	private List<RssRuleList> data;

	public String getCode() {
		return code;
	}

	public String getErro() {
		return erro;
	}

	public List<RssRuleList> getData() {
		return data;
	}

	/**
	 * One rule: its id, the subscribed item's name and the number of bedrooms.
	 */
	public static class RssRuleList {
		private String rule_id;
		private String item_name;
		/**
		 * Text, in the same form that RssRuleAdd sends it.
		 */
		private String bedrooms;

		public String getRule_id() {
			return rule_id;
		}

		public String getItem_name() {
			return item_name;
		}

		public String getBedrooms() {
			return bedrooms;
		}
	}
}
