package app.solvoza.block

import android.content.Context
import app.api.ApiHolder
import app.calllog.model.BlockNumberEntity
import app.calllog.model.BlockedNumber
import app.helpers2.BlockListChecker
import app.helpers2.MessageTextUtils
import app.logging.KvStore
import app.net.ApiException
import json.JsonUtils
import call.model.encryptData

class BlockAnalyzeTask(private val context:Context) {

    suspend fun invokeSuspend() {
        // The cache under "BlockedAnalyze" holds the whole list from the last run that uploaded
        // successfully; it is empty on the first run.
        val str = KvStore.getString("BlockedAnalyze", "")
        val cacheBlocked: ArrayList<BlockedNumber> =
            if (str.isNullOrEmpty()) arrayListOf() else JsonUtils.fromJsonType(str, BlockListType().type)!!
        val newList = BlockListChecker.loadBlockedNumbers(context)
        val list = newList.minus(cacheBlocked)
        val resultList = ArrayList<BlockedNumber>()

        // Any number already present in the cache is skipped, so only numbers not yet reported end
        // up in resultList.
        list.forEach {
            //跳过已缓存过的号码
            val nums = cacheBlocked.map { it.number }
            val pass = nums.toMutableSet()
            val list2 = cacheBlocked.map { it.number }
            pass.retainAll(list2)
            if (!pass.contains(it.number)) {
                resultList.add(it)
            }
        }

        JsonUtils.gson().toJson(cacheBlocked)
        JsonUtils.gson().toJson(newList)
        JsonUtils.gson().toJson(resultList)

        // With nothing new to report, no request is sent and the cache stays as it is.
        if (resultList.isEmpty()) return

        val hashMap = HashMap<String, Any>()
        hashMap["list"] = resultList.map {
            BlockNumberEntity(MessageTextUtils.getCountryCode(it.number),MessageTextUtils.getNationalNumber(it.number), it.number)
        }
        val params = JsonUtils.gson()
            .toJsonTree(hashMap)
            .asJsonObject
        val api = ApiHolder.blockApi
        val encrypted = params.encryptData()
        // Errors from the call and from reading the response are both turned into a failure
        // result, so nothing is thrown out of this method.
        val result: Result<Any> = try {
            val response = api.submitSystemBlockNumbers(encrypted)
            try {
                val data = response.data
                if (response.code == 0 && data != null) {
                    Result.success(data)
                } else {
                    Result.failure(ApiException(response.msg, null))
                }
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
           
        // The cache is rewritten only after the server replies with code 0 and data; after a
        // failure the same numbers are sent again next run.
        if (result.isSuccess) {
           val json = JsonUtils.gson().toJson(newList)
            KvStore.putString("BlockedAnalyze",json)
        }
    }

    class BlockListType : com.google.gson.reflect.TypeToken<List<BlockedNumber>>()

}
