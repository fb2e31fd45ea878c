/*
 * Empty chat item, told apart from other items only by its type.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback.adapter;

import feedback.chat.ChatItem;

import java.io.Serializable;

public class FeedbackChatFinishTipsBean implements ChatItem, Serializable {
}
