/*
 * Builds FOTA calls from a request, wrapping it in a FotaTask or a FotaUpgradeTask.
 */
package app.ble2

class FotaRequestFactory : FotaCall.ChallengeMainPresenter {

    override fun createTask(request: FotaRequest): FotaCall {
        return FotaTask(request)
    }

    override fun createUpgradeTask(request: FotaRequest): FotaCall {
        return FotaUpgradeTask(request)
    }
}
