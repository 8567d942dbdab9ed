package com.elrenor.home.vo;

/**
 * Reply of HelpContent: the text of one help article.
 */
public class HelpContentVo {
	private String code;
	private String erro;
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		/**
		 * Null if the reply has no content.
		 */
		private String content;

		public String getContent() {
			return content;
		}
	}

	/**
	 * Request data: the id of the article.
	 */
	public static class ContentId {
		/**
		 * The id is sent as text under the key id.
		 */
		private String id;

		public ContentId(String id) {
			this.id = id;
		}
	}
}
