/*
 * Carries the generic List<CallRecord> type that Gson needs to read the remote list.
 */
package app.elbelio.callrecord

import app.model.CallRecord
import com.google.gson.reflect.TypeToken

class RecordListTypeToken : TypeToken<List<CallRecord>>()
