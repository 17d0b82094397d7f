/*
 * Lets the user pick or add a current or business address. Module info loaded in init sets
 * selectedIndex to 0 for current or 1 for business; any other module is handed to module
 * navigation. Each change to selectedIndex sets the header and loads the matching address list.
 * The activity-scoped businessToggle can also switch the screen to business and load that list.
 * The loaded list fills the RecyclerView and sets isBusinessAddress. Tapping a row or "add
 * address" navigates with the current selectedIndex.
 */
package `in`.pelravex.lending.preloan.screens.addresslist

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.preloan.LayoutResources
import `in`.pelravex.lending.preloan.ViewIds
import `in`.pelravex.lending.preloan.network.AddressListResponse
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import `in`.pelravex.lending.preloan.screens.address.viewmodel.AddressViewModel
import `in`.pelravex.lending.preloan.screens.addresslist.adapter.AddressAdapter
import `in`.pelravex.lending.preloan.screens.addresslist.viewmodel.AddressListViewModel

internal class PelraVexAddressListFragment : PelraVexBaseFragment<AddressListViewModel>() {

  /**
   * Scoped to the activity, so businessToggle is shared with the other screens of that activity.
   * It is lazy so requireActivity is only called once the fragment is attached.
   */
  private val sharedViewModel by lazy {
    ViewModelProvider(requireActivity()).get(AddressViewModel::class.java)
  }

  /**
   * Copied from showDropdown of the last loaded list and passed on as showDropdown when adding an
   * address. It stays false until a list arrives.
   */
  private var isBusinessAddress = false

  override fun getLayoutId() = LayoutResources.fragmentAddressList

  override fun getViewModelClass(): Class<AddressListViewModel> = AddressListViewModel::class.java

  override fun init() {
    observeModuleInfo()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun setListeners() {
    sharedViewModel.businessToggle.observe(viewLifecycleOwner, ToggleObserver())

    viewModel.selectedIndex.observe(viewLifecycleOwner, AddressTypeObserver())

    requireView().findViewById<TextView>(ViewIds.tvAddAddress).setOnClickListener {
      // ToggleObserver acts only on true. Clearing the flag here means that when this view
      // observes again on return, it does not reload the business list.
      sharedViewModel.businessToggle.value = false
      // This relies on the type already being 0 or 1, set by `selectAddressType` or
      // `ToggleObserver`. A tap before the type is set does nothing.
      val type = viewModel.selectedIndex.value ?: return@setOnClickListener
      val toVerification =
        AddressListFragmentDirections.actionToAddressVerification(
          addressType = type,
          showDropdown = isBusinessAddress
        )
      navigateTo(toVerification)
    }
  }

  /**
   * For example, CURRENT_ADDRESS gives 0, BUSINESS_ADDRESS gives 1, and EMPTY goes to
   * handleModuleNavigation.
   */
  private fun selectAddressType(addressType: ModuleNames) {
    when (addressType) {
      ModuleNames.CURRENT_ADDRESS -> {
        viewModel.selectedIndex.value = 0
      }
      ModuleNames.BUSINESS_ADDRESS -> {
        viewModel.selectedIndex.value = 1
      }
      else -> {
        // selectedIndex stays null here, so no list loads and the address taps do nothing.
        handleModuleNavigation(addressType)
      }
    }
  }

  private fun observeModuleInfo() {
    viewModel.fetchModuleData().observe(viewLifecycleOwner, object : Observer<DataResult<CurrentModuleInfo>> {
      override fun onChanged(dataResult: DataResult<CurrentModuleInfo>) {
        when(dataResult) {
          is DataResult.Success -> {
            // A module name that matches no `ModuleNames` constant gives EMPTY.
            selectAddressType(ModuleNames.of(dataResult.data.currentModule.moduleName))
          }

          is DataResult.Failure -> {
            val errorMessage = dataResult.error.message
            // The message is shown only when it is non-null and non-empty, so the `!!` below
            // cannot meet null.
            if (errorMessage.isNullOrEmpty().not()) {
              showToast(message = errorMessage!!)
            }
          }
            is DataResult.Progress -> {}
        }
      }
    })
  }

  private fun handleAddressListResponse(response: AddressListResponse) {
    val addressList = response.addressList
    // Set before the list is shown, so later taps on "add address" use this response's value.
    isBusinessAddress = response.showDropdown
    showAddressList(addressList)
  }

  private fun showAddressList(addressList: List<KycAddressVerificationRequest>) {
    // A new adapter is made for each response and replaces the one already on the RecyclerView.
    val addressAdapter = AddressAdapter()

    addressAdapter.setDocItems(addressList)
    addressAdapter.setOnItemClick { _, pos ->
      val address = addressList[pos]
      val type = viewModel.selectedIndex.value ?: return@setOnItemClick
      val toConfirmAddress =
        AddressListFragmentDirections.actionToConfirmAddressBottomSheet(address, type)
      navigateTo(toConfirmAddress)
    }

    val rvDocList = requireView().findViewById<RecyclerView>(ViewIds.rvAddressList)
    rvDocList.adapter = addressAdapter
  }

  /**
   * A false value is ignored. True forces business mode: index 1, business labels, and a fresh
   * business-list request.
   */
  private inner class ToggleObserver : Observer<Boolean> {
    override fun onChanged(status: Boolean) {
      if (status) {
        viewModel.selectedIndex.value = 1
        requireView().findViewById<TextView>(ViewIds.lblHeader).text = "Business Address"
        requireView().findViewById<TextView>(ViewIds.lblDesc).text = "Add your business address"
        viewModel.fetchBusinessAddressList()
          .observe(viewLifecycleOwner, AddressResultObserver())
      }
    }
  }

  private inner class AddressTypeObserver : Observer<Int> {
    /**
     * Anything but 1, including 0 or null, is treated as current address.
     */
    override fun onChanged(type: Int?) {
      when (type) {
        1 -> {
          requireView().findViewById<TextView>(ViewIds.lblHeader).text = "Business Address"
          requireView().findViewById<TextView>(ViewIds.lblDesc).text = "Add your business address"
          viewModel.fetchBusinessAddressList().observe(viewLifecycleOwner, BusinessAddressListObserver())
        }

        else -> {
          requireView().findViewById<TextView>(ViewIds.lblHeader).text = "Current Address"
          requireView().findViewById<TextView>(ViewIds.lblDesc).text = "Add your current address"
          viewModel.fetchAddressList().observe(viewLifecycleOwner, AddressListObserver())
        }
      }
    }
  }

  /**
   * Handles the current-address list. Success fills the list, Failure shows a non-empty message,
   * and Progress does nothing.
   */
  private inner class AddressListObserver : Observer<DataResult<AddressListResponse>> {
    override fun onChanged(result: DataResult<AddressListResponse>) {
      when (result) {
        is DataResult.Success -> {
          handleAddressListResponse(result.data)
        }
        is DataResult.Failure -> {
          val errorMessage = result.error.message
          if (errorMessage.isNullOrEmpty().not()) {
            showToast(message = errorMessage!!)
          }
        }
          is DataResult.Progress -> {}
      }
    }
  }

  /**
   * Same handling as AddressListObserver, used for the business list requested by ToggleObserver.
   */
  private inner class AddressResultObserver : Observer<DataResult<AddressListResponse>> {
    override fun onChanged(result: DataResult<AddressListResponse>) {
      when (result) {
        is DataResult.Success -> {
          handleAddressListResponse(result.data)
        }
        is DataResult.Failure -> {
          val errorMessage = result.error.message
          if (errorMessage.isNullOrEmpty().not()) {
            showToast(message = errorMessage!!)
          }
        }
          is DataResult.Progress -> {}
      }
    }
  }

  /**
   * Same handling again, used for the business list requested when selectedIndex becomes 1.
   */
  private inner class BusinessAddressListObserver : Observer<DataResult<AddressListResponse>> {
    override fun onChanged(result: DataResult<AddressListResponse>) {
      when (result) {
        is DataResult.Success -> {
          handleAddressListResponse(result.data)
        }
        is DataResult.Failure -> {
          val errorMessage = result.error.message
          if (errorMessage.isNullOrEmpty().not()) {
            showToast(message = errorMessage!!)
          }
        }
          is DataResult.Progress -> {}
      }
    }
  }
}
