package com.fenvatia.haoqing.aiagent.core;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

import app.chat.db.AiAgentMessageDao;

@v
@e
@w
public final class ChatSessionFactory implements Factory<AiAgentMessageRepository> {
  public final Provider<AiAgentMessageDao> messageDaoProvider;

  public ChatSessionFactory(Provider<AiAgentMessageDao> messageDaoProvider) {
    this.messageDaoProvider = messageDaoProvider;
  }

  @Override
  public AiAgentMessageRepository get() {
    return newInstance(messageDaoProvider.get());
  }

  /**
   * Unlike the no-argument factories, this one is not shared. Each call makes a new factory around
   * the given provider.
   */
  public static ChatSessionFactory create(Provider<AiAgentMessageDao> messageDaoProvider) {
    return new ChatSessionFactory(messageDaoProvider);
  }

  public static AiAgentMessageRepository newInstance(AiAgentMessageDao messageDao) {
    return new AiAgentMessageRepository(messageDao);
  }
}
