package app.di4

/** Entry point to the singleton PlusMemberService (AppComponent implements it). */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
interface MemberComponent {
    fun getPlusMemberService(): PlusMemberService
}
