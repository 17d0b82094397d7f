/*
 * Loads categories from a remote service into the local database. It exposes them as
 * MediatorLiveData streams, along with a per-name color and a plain database list, for a ViewModel
 * to observe. A fetch first posts a loading state. The network callback then either stores the
 * returned list and logo on the disk executor and rewires listLiveData to the database query as
 * success, or wires the same query with an error message. itemsSource and colorSource remember the
 * query currently attached, so each new request detaches the old one before adding its own.
 */
package `in`.pelravex.personalfinancemanager.core.data.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.network.api.CategoryEntity
import app.network.api.CategoryResponse
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import `in`.pelravex.personalfinancemanager.core.utils.Hashing
import `in`.pelravex.personalfinancemanager.core.utils.extractErrorMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryRepository {

    /**
     * Success and error states both carry the current database rows, so stored categories stay
     * visible when the network call fails.
     */
    val listLiveData: MediatorLiveData<Resource<List<CategoryEntity>>> by lazy {
        MediatorLiveData<Resource<List<CategoryEntity>>>()
    }

    val dbListLiveData: MediatorLiveData<List<CategoryEntity>> by lazy {
        MediatorLiveData<List<CategoryEntity>>()
    }

    val colorLiveData: MediatorLiveData<String> by lazy {
        MediatorLiveData<String>()
    }

    /**
     * Without removing this source first, an earlier query would keep pushing values into
     * listLiveData alongside the new one.
     */
    private var itemsSource: LiveData<*>? = null

    private var colorSource: LiveData<*>? = null

    private fun processResponse(response: Response<CategoryResponse>) {

        val categoryResponse = response.body()

        // Database writes run on the disk executor, and the LiveData rewiring is then posted to
        // the main thread, because addSource must be called there.
        AppServices.utils.getDiskIO().execute(Runnable {

            // 204 carries no content, so there is nothing to store
            if (categoryResponse != null && response.code() != 204) {
                val categoryList = categoryResponse.categoryList
                if (!categoryList.isNullOrEmpty()) {
                    AppServices.financeDao?.insertItems(categoryList)
                }
            }

            // This check is separate from the list check above, so a logo is stored even when the
            // list is empty.
            if(categoryResponse != null) {
                val logo = categoryResponse.logo
                if (logo != null) {
                    storeClientLogo(logo)
                }
            }

            AppServices.utils.getMainThread().execute(Runnable {

                itemsSource?.let { listLiveData.removeSource(it) }
                val source = AppServices.financeDao!!.getItems()
                itemsSource = source
                listLiveData.addSource(source) { list ->
                    listLiveData.setValue(Resource.success(list))
                }

            })

        })
    }

    /**
     * Attaches the same database query as processResponse, but each emission is wrapped as an
     * error carrying the message and the stored rows.
     */
    private fun postError(message: String) {

        itemsSource?.let { listLiveData.removeSource(it) }
        val source = AppServices.financeDao!!.getItems()
        itemsSource = source
        listLiveData.addSource(source) { list ->
            listLiveData.setValue(Resource.error(message, list))
        }
    }

    private fun storeClientLogo(logoUrl: String){
        AppServices.getAccountPref()?.setClientLogoUrl(logoUrl)
    }

    fun fetchCategories() {

        // postValue allows calling from any thread; the loading state carries no data.
        listLiveData.postValue(Resource.loading(null))

        // If the service or its call is null, nothing is enqueued and listLiveData stays in the
        // loading state.
        RetrofitProvider.serviceFive?.getCategories()?.apply {

            this.enqueue(object : Callback<CategoryResponse> {

                override fun onResponse(
                    call: Call<CategoryResponse>,
                    response: Response<CategoryResponse>
                ) {

                    if (response.isSuccessful) {
                        processResponse(response)
                    } else {
                        // A non-successful HTTP response builds its message from the error body
                        // and the status message instead of storing anything.
                        postError(
                                extractErrorMessage(Hashing.bodyOrDefault(response.errorBody(), response.message()))
                        )
                    }
                }

                override fun onFailure(call: Call<CategoryResponse>, t: Throwable) {
                    // Transport or parsing failures land here; the throwable's message may be null
                    // before extraction.
                    postError(extractErrorMessage(t.message))
                }
            })
        }
    }


    fun fetchCategoriesFromDb() {

        dbListLiveData.addSource(AppServices.financeDao!!.getItems()) { list ->
            dbListLiveData.setValue(list)
        }
    }


    fun fetchCategoryColor(categoryName: String) {

        // Detaching the previous name's query keeps colorLiveData from still following an earlier
        // category.
        colorSource?.let { colorLiveData.removeSource(it) }
        val source = AppServices.financeDao!!.getItemName(categoryName)
        colorSource = source
        colorLiveData.addSource(source){ color ->
            colorLiveData.setValue(color)
        }
    }

    fun saveCategoryColor(color: String, category: String){

        // The id comes from the name, so "Food Bills" becomes "category_food_bills"; the last
        // field is left null.
        val itemColor = CategoryEntity(
                "category_"+category.replace(" ", "_", false).toLowerCase(),
                category,
                color,
        null
        )

        AppServices.utils.getDiskIO().execute(CategoryInsertTask(itemColor))

    }
}
