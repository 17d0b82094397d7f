package `in`.pelravex.lending.core.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.models.BaseResponse
import `in`.pelravex.lending.core.utils.getResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * Data that the lending server gives and the local database keeps: [createCall]'s answer is saved
 * with [saveCallResult], and [getAsLiveData] then gives what [loadFromDb] holds (a failed call is
 * given first, then whatever is stored).
 */
abstract class FetchDataHelper<Db : Any, Net : Any> {
    abstract fun createCall(): Call<BaseResponse<Net>>

    abstract fun saveCallResult(model: Net)

    abstract fun loadFromDb(): LiveData<Db>

    fun getAsLiveData(): LiveData<DataResult<Db>> = liveData {
        when (val response = getResult(createCall())) {
            is DataResult.Success -> withContext(Dispatchers.IO) { saveCallResult(response.data) }
            is DataResult.Failure -> emit(DataResult.failure(response.error))
            is DataResult.Progress -> Unit
        }
        val stored = MediatorLiveData<DataResult<Db>>()
        stored.addSource(loadFromDb()) { if (it != null) stored.value = DataResult.success(it) }
        emitSource(stored)
    }
}
