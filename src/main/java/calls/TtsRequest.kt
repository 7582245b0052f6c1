package calls

import app.callhelper.TtsInitCallback

/**
 * One request to speak [TtsConfig.text] once the speech engine is ready ([waitFirst]: wait 2 s and
 * skip when nothing is left to say; [forceLoud]: raise the volume); [onDone] runs when it has been
 * spoken.
 */
class TtsRequest(
    waitFirst: Boolean,
    forceLoud: Boolean,
    onDone: (() -> Any?)?,
) : (Boolean) -> Unit by TtsInitCallback(waitFirst, forceLoud, onDone?.let { done -> { done(); Unit } })
