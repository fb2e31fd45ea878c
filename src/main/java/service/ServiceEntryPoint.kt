package service

/** Entry point to the app's PollRepository (AppComponent implements it). */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
interface ServiceEntryPoint {
    fun getPollRepository(): PollRepository
}
