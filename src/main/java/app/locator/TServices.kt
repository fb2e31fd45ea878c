package app.locator

/**
 * The running-step service (RunStepCallback), the same cached instance RunNavigator reads.
 */
fun RunStepCallback.NoOpHolder.getTService(): RunStepCallback = runStepCallback
