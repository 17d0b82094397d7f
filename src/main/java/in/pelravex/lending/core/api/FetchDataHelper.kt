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
 * Data kept in the app's database and refreshed from the lending server: [Db] as stored, [Net] as
 * the server answers it.
 */
abstract class FetchDataHelper<Db : Any, Net : Any> {

    /** stores the server's answer (runs off the main thread) */
    protected abstract fun saveCallResult(model: Net)

    protected abstract fun createCall(): Call<BaseResponse<Net>>

    protected abstract fun loadFromDb(): LiveData<Db>

    /**
     * Progress while the server is asked, then the stored data as it changes. A failed call is
     * reported first; data stored before it still follows.
     */
    fun getAsLiveData(): LiveData<DataResult<Db>> = liveData {
        emit(DataResult.loading(true))
        when (val result = getResult(createCall())) {
            is DataResult.Success -> withContext(Dispatchers.IO) { saveCallResult(result.data) }
            is DataResult.Failure -> emit(DataResult.failure(result.error))
            else -> {}
        }
        val stored = MediatorLiveData<DataResult<Db>>()
        stored.addSource(loadFromDb()) { data: Db? -> if (data != null) stored.value = DataResult.success(data) }
        emitSource(stored)
    }
}
