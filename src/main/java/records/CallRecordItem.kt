package records

/** The call log's blocked-call count as the recent tab's badge receives it. */
class CallRecordItem(@JvmField val count: Int)
