/*
 * Gives the UI read-only LiveData views of a repository's category list, database list and color
 * streams, and forwards fetch and save requests to it. The init block wraps each repository stream
 * in a private mediator that copies every value through, so results of repository calls appear
 * here without the UI touching the repository. The chosen category name and previous position are
 * kept as plain fields that live as long as the ViewModel, including across configuration changes.
 */
package `in`.pelravex.personalfinancemanager.core.data.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.network.api.CategoryEntity
import `in`.pelravex.personalfinancemanager.core.network.Resource

class CategoryViewModel : ViewModel() {

    /**
     * Created on first access, which happens inside init when the first addSource reads
     * listLiveData.
     */
    private val categoryRepository by lazy {
        CategoryRepository()
    }

    private val categoryListMediatorLiveData: MediatorLiveData<Resource<List<CategoryEntity>>>

    val categoryListLiveData: LiveData<Resource<List<CategoryEntity>>>

        get() = categoryListMediatorLiveData

    private val categoryDbListMediatorLiveData: MediatorLiveData<List<CategoryEntity>>

    val categoryDbListLiveData: LiveData<List<CategoryEntity>>
        get() = categoryDbListMediatorLiveData

    private val categoryColorMediatorLiveData: MediatorLiveData<String>

    val categoryColorLiveData: LiveData<String>
        get() = categoryColorMediatorLiveData

    var categoryName: String? = null
    var previousPosition: Int? = null


    /**
     * Each mediator val has no initializer, so it must be assigned here before addSource is called
     * on it.
     */
    init {

        categoryListMediatorLiveData = MediatorLiveData()

        // Mediator callbacks run on the main thread, which makes setValue valid here.
        categoryListMediatorLiveData.addSource(categoryRepository.listLiveData) { resource ->
            this.categoryListMediatorLiveData.setValue(resource)
        }

        categoryDbListMediatorLiveData = MediatorLiveData()

        categoryDbListMediatorLiveData.addSource(categoryRepository.dbListLiveData){ list ->
            this.categoryDbListMediatorLiveData.setValue(list)
        }

        categoryColorMediatorLiveData = MediatorLiveData()

        categoryColorMediatorLiveData.addSource(categoryRepository.colorLiveData){ color ->
            this.categoryColorMediatorLiveData.setValue(color)
        }

    }

    fun changeCategoryName(categoryName: String?) {
        this.categoryName = categoryName
    }

    fun changePrevPosition(previousPosition: Int?) {
        this.previousPosition = previousPosition
    }

    fun fetchCategories() {
        this.categoryRepository.fetchCategories()
    }

    fun fetchCategoriesFromDb() {
        this.categoryRepository.fetchCategoriesFromDb()
    }

    fun fetchCategoryColor(categoryName: String) {
        this.categoryRepository.fetchCategoryColor(categoryName)
    }

    fun saveCategoryColor(color: String, category: String){
        this.categoryRepository.saveCategoryColor(color, category)
    }

}
