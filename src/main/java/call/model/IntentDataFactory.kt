package call.model

object IntentDataFactory {
    /** Opens the detail of call [callId] with [operateId] (1 save or edit, 2 block, 3 mark) already chosen. */
    @JvmStatic
    fun forOperation(callId: Int?, operateId: Int): IntentData {
        val data = HashMap<String, String>()
        if (callId != null) data["callId"] = callId.toString()
        data["operateId"] = operateId.toString()
        return IntentData("Wglm3gTXmn", data)
    }
}
