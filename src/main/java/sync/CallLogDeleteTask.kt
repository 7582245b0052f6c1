package sync

/** [CallLogTask] for a list of call ids (the contact screen's "delete call history"). */
class CallLogDeleteTask(ids: List<*>, callback: Function0<*>?, helper: CallLogSyncHelper, kind: Int) :
    CallLogTask(ids, callback, helper, kind)
