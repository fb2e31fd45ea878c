/*
 * Bundles the four notification summaries (system, like, follower and comment) into one
 * serializable object that is not mapped to any table. Each field is independent and stays null
 * until its setter is called; toString prints all four in turn.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import java.io.Serializable;

/**
 * 消息集合
 *
 */
public class MessageCollection implements Serializable{

	/**
	 * Fixed so that serialized collections stay readable across builds, as long as the field
	 * layout remains compatible.
	 */
	private static final long serialVersionUID = -3214725600551269853L;
	/**
	 * 系统消息概要
	 */
	private SystemMessageSummary system;
	
	/**
	 * 赞消息概要
	 */
	private LikeMessageSummary zan;
	
	/**
	 * 好友消息概要
	 */
	private FansMessageSummary friendship;
	
	/**
	 * 评论消息概要
	 */
	private CommentMessageSummary comment;

	public CommentMessageSummary getComment() {
		return comment;
	}

	public FansMessageSummary getFriendship() {
		return friendship;
	}

	public SystemMessageSummary getSystem() {
		return system;
	}

	public LikeMessageSummary getZan() {
		return zan;
	}

	public void setComment(CommentMessageSummary comment) {
		this.comment = comment;
	}

	public void setFriendship(FansMessageSummary friendship) {
		this.friendship = friendship;
	}

	public void setSystem(SystemMessageSummary system) {
		this.system = system;
	}

	public void setZan(LikeMessageSummary zan) {
		this.zan = zan;
	}

	@Override
	public String toString() {
		return "MessageCollection{" +
				"system=" + system +
				", zan=" + zan +
				", friendship=" + friendship +
				", comment=" + comment +
				'}';
	}
}
