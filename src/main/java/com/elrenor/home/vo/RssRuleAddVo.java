package com.elrenor.home.vo;

/**
 * Reply of RssRuleAdd and RssRuleDel, with the request data of both.
 */
public class RssRuleAddVo {
	/**
	 * One reply type serves both adding and deleting; check code after either call.
	 */
	private String code;
	private String erro;

	public String getCode() {
		return code;
	}

	public String getErro() {
		return erro;
	}

	/**
	 * A new subscription rule: whose, the item type ("1" community), the item and the bedrooms.
	 */
	public static class RssRuleAdd {
		private String user_id;
		/**
		 * A text code; "1" means the item is a community.
		 */
		private String type;
		private String item_id;
		private String item_name;
		/**
		 * The bedroom count as text, for example "2".
		 */
		private String bedrooms;

		public RssRuleAdd(String user_id, String type, String item_id, String item_name,
				String bedrooms) {
			this.user_id = user_id;
			this.type = type;
			this.item_id = item_id;
			this.item_name = item_name;
			this.bedrooms = bedrooms;
		}
	}

	/**
	 * The rule to delete.
	 */
	public static class RssRuleDel {
		private String rule_id;

		public RssRuleDel(String rule_id) {
			this.rule_id = rule_id;
		}
	}
}
