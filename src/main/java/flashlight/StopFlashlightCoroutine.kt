package flashlight

/**
 * Turns the torch off but does not cancel a running blink job.
 */
suspend fun stopFlashlight() {
    TorchManager.getInstance().setTorchMode(false)
}
