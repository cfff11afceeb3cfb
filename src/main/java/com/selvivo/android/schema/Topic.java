/*
 * Holds one discussion topic with its author, counters, timestamps, comments and the group and
 * folder it belongs to. There are no setters: values enter through the full constructor or, for
 * subclasses and same-package code, through the protected fields.
 */
package com.selvivo.android.schema;

import com.selvivo.api.schema.GroupFolder;

import java.util.Date;

public class Topic {
	protected String id;
	protected String title;
	protected String subjectType;
	protected String authorUserId;
	protected String authorUserName;
	/**
	 * Kept as an unparsed String, while lastCommentAt is a Date.
	 */
	protected String updatedAt;
	protected int commentsCount;
	protected int newCommentsCount;
	protected int commentsPerPage;
	protected Date lastCommentAt;
	
	/**
	 * Starts as an empty Comments for the no-argument constructor; the full constructor overwrites
	 * it with whatever is passed, including null.
	 */
	protected Comments comments = new Comments();

	/**
	 * Refers to the Group type in com.selvivo.api.schema, the same package as GroupFolder.
	 */
	private com.selvivo.api.schema.Group group;
	private GroupFolder groupFolder;

	/**
	 * Leaves every field at its default except comments, for code that fills the protected fields
	 * itself.
	 */
	protected Topic() {
	}
	
	public Topic(String id, String title, String subjectType, String authorUserId, String authorUserName,
			String updatedAt, int commentsCount, int newCommentsCount, int commentsPerPage, Date lastCommentAt,
			Comments comments, com.selvivo.api.schema.Group group, GroupFolder groupFolder) {

		this.id = id;
		this.title = title;
		this.subjectType = subjectType;
		this.authorUserId = authorUserId;
		this.authorUserName = authorUserName;
		this.updatedAt = updatedAt;
		this.commentsCount = commentsCount;
		this.newCommentsCount = newCommentsCount;
		this.commentsPerPage = commentsPerPage;
		this.lastCommentAt = lastCommentAt;

		this.comments = comments;
		this.group = group;
		this.groupFolder = groupFolder;
	}

	public String getId() {
		return id;
	}

	public String getAuthorUserId() {
		return authorUserId;
	}

	public String getAuthorUserName() {
		return authorUserName;
	}

	public String getTitle() {
		return title;
	}

	public int getCommentsCount() {
		return commentsCount;
	}

	public int getNewCommentsCount() {
		return newCommentsCount;
	}

	public int getCommentsPerPage() {
		return commentsPerPage;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}
	
	public Date getLastCommentAt() {
		return lastCommentAt;
	}

	public String getSubjectType() {
		return subjectType;
	}

	public Comments getComments() {
		return comments;
	}

	public com.selvivo.api.schema.Group getGroup() {
		return group;
	}

	public GroupFolder getGroupFolder() {
		return groupFolder;
	}
}
