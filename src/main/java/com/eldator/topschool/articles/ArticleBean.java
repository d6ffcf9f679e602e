/*
 * Holds one article's details as plain strings between the code that fills it and the code that
 * shows it; the getters and setters store and return values unchanged, and a field nobody sets
 * reads as null.
 */
package com.eldator.topschool.articles;

/**
 * One article of the school's articles site.
 */
public class ArticleBean {

	private String articleId;
	private String articleLink;
	private String articleTitle;
	private String articleDescription;
	/**
	 * Kept as raw text, so no date pattern is applied here and any format conversion falls to the
	 * reader.
	 */
	private String articleDate;
	private String articleAuthorName;
	private String articleAuthorIcon;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getArticleLink() {
		return articleLink;
	}

	public void setArticleLink(String articleLink) {
		this.articleLink = articleLink;
	}

	public String getArticleTitle() {
		return articleTitle;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public String getArticleDescription() {
		return articleDescription;
	}

	public void setArticleDescription(String articleDescription) {
		this.articleDescription = articleDescription;
	}

	public String getArticleDate() {
		return articleDate;
	}

	public void setArticleDate(String articleDate) {
		this.articleDate = articleDate;
	}

	public String getArticleAuthorName() {
		return articleAuthorName;
	}

	public void setArticleAuthorName(String articleAuthorName) {
		this.articleAuthorName = articleAuthorName;
	}

	public String getArticleAuthorIcon() {
		return articleAuthorIcon;
	}

	public void setArticleAuthorIcon(String articleAuthorIcon) {
		this.articleAuthorIcon = articleAuthorIcon;
	}
}
