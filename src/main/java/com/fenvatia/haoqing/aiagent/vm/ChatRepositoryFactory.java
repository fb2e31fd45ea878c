/*
 * Dagger factory that assembles a ChatRepository from four collaborators: an AiAgentRepository, a
 * ChatSseManager, an AiAgentMessageRepository and a GalneVelRecognitionModel. Each is held as a
 * Provider and is resolved only when get() runs. They are then passed to the static newInstance in
 * a fixed order that matches the ChatRepository constructor's parameter order. create() and the
 * public constructor take the providers in that same order.
 */
package com.fenvatia.haoqing.aiagent.vm;

import com.fenvatia.haoqing.aiagent.core.GalneVelRecognitionModel;
import com.fenvatia.haoqing.aiagent.core.AiAgentMessageRepository;
import com.fenvatia.haoqing.aiagent.core.ChatSseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.aiagent.repo.AiAgentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatRepositoryFactory implements Factory<ChatRepository> {
    /**
     * Supplies the AiAgentRepository, which is the first constructor argument.
     */
    public final Provider<AiAgentRepository> apiProvider;

    /**
     * Supplies the ChatSseManager, which is the second constructor argument.
     */
    public final Provider<ChatSseManager> localStoreProvider;

    /**
     * Supplies the AiAgentMessageRepository, which is the third constructor argument.
     */
    public final Provider<AiAgentMessageRepository> sessionProvider;

    /**
     * Supplies the GalneVelRecognitionModel, which is the fourth constructor argument.
     */
    public final Provider<GalneVelRecognitionModel> messageProvider;

    public ChatRepositoryFactory(Provider<AiAgentRepository> apiProvider,
            Provider<ChatSseManager> localStoreProvider,
            Provider<AiAgentMessageRepository> sessionProvider,
            Provider<GalneVelRecognitionModel> messageProvider) {
        this.apiProvider = apiProvider;
        this.localStoreProvider = localStoreProvider;
        this.sessionProvider = sessionProvider;
        this.messageProvider = messageProvider;
    }

    @Override
    public ChatRepository get() {
        // All four providers are resolved on every call, left to right, and each call constructs a
        // new ChatRepository.
        return newInstance(apiProvider.get(), localStoreProvider.get(), sessionProvider.get(), messageProvider.get());
    }

    public static ChatRepositoryFactory create(Provider<AiAgentRepository> apiProvider,
            Provider<ChatSseManager> localStoreProvider,
            Provider<AiAgentMessageRepository> sessionProvider,
            Provider<GalneVelRecognitionModel> messageProvider) {
        return new ChatRepositoryFactory(apiProvider, localStoreProvider, sessionProvider, messageProvider);
    }

    public static ChatRepository newInstance(AiAgentRepository api, ChatSseManager localStore, AiAgentMessageRepository session, GalneVelRecognitionModel message) {
        return new ChatRepository(api, localStore, session, message);
    }
}
