/*
 * Dagger factory that builds an AiAgentSessionViewModel from the ChatRepository its provider
 * supplies. get() resolves the provider and hands the repository to the static newInstance. Other
 * Dagger wiring can use create() to obtain a factory, or call newInstance directly when it already
 * holds a repository.
 */
package com.fenvatia.haoqing.aiagent.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiAgentSessionViewModelFactory implements Factory<AiAgentSessionViewModel> {
    public final Provider<ChatRepository> repositoryProvider;

    public AiAgentSessionViewModelFactory(Provider<ChatRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AiAgentSessionViewModel get() {
        // The provider is asked again on every call, and each call constructs a new view model.
        return newInstance(repositoryProvider.get());
    }

    public static AiAgentSessionViewModelFactory create(
            Provider<ChatRepository> repositoryProvider) {
        return new AiAgentSessionViewModelFactory(repositoryProvider);
    }

    public static AiAgentSessionViewModel newInstance(ChatRepository repository) {
        return new AiAgentSessionViewModel(repository);
    }
}
