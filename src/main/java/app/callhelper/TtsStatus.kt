package app.callhelper

/** State of the shared TextToSpeech engine in [TtsManager]. */
enum class TtsStatus {
    READY,
}
