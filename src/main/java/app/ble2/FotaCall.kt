package app.ble2

/** One firmware upgrade run; a call executes once, clone gives a fresh one for the same request. */
interface FotaCall {
    fun execute()

    fun cancel()

    fun clone(): FotaCall

    /** Builds the call for a request: the packet task or the upgrade task. */
    interface ChallengeMainPresenter {
        fun createTask(request: FotaRequest): FotaCall

        fun createUpgradeTask(request: FotaRequest): FotaCall
    }
}
