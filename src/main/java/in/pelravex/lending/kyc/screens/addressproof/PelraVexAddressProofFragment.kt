/*
 * Shows the user's current address on the address proof screen and routes taps to the next steps.
 * init starts a single fetch from AddressProofViewModel and observes it with the view lifecycle,
 * so results stop arriving once the view is destroyed. setListeners wires three views of the
 * inflated layout to the home, next and document list actions of AddressProofDirections.
 */
package `in`.pelravex.lending.kyc.screens.addressproof

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.kyc.KycIds
import `in`.pelravex.lending.kyc.KycLayouts
import `in`.pelravex.lending.kyc.i.KycAddressVerificationRequest2
import `in`.pelravex.lending.kyc.screens.addressproof.viewmodel.AddressProofViewModel

internal class PelraVexAddressProofFragment :
    PelraVexBaseFragment<AddressProofViewModel>() {
    override fun getLayoutId() = KycLayouts.fbl_fragment_address_proof
    override fun getViewModelClass() = AddressProofViewModel::class.java


    /**
     * Read lazily from the fragment arguments and only touched when the document list link is
     * tapped, so its addressData is what gets passed on to that screen.
     */
    private val args: AddressProofFragmentArgs by navArgs()


    override fun init() {
        observeAddressDetails(viewModel.fetchAddressDetails())
    }


    private fun observeAddressDetails(data: LiveData<DataResult<KycAddressVerificationRequest2>>) {
        data.observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataResult.Success -> {
                    // Five fields joined by single spaces: line1 "12 Main Rd", an empty line2,
                    // city "Pune", state "MH" and pincode 411001 give "12 Main Rd  Pune MH
                    // 411001", with a double space where line2 is empty.
                    val addressStr =
                        result.data.line1 + " " + result.data.line2 + " " + result.data.city + " " + result.data.state + " " + result.data.pincode
                    requireView().findViewById<View>(KycIds.llCurrentAddress).findViewById<TextView>(
                        KycIds.lblAddress
                    ).text =
                        addressStr
                }
                is DataResult.Failure -> {
                    // A failure with a null message shows nothing, and a progress result is
                    // ignored, so the label keeps its layout text until a success arrives.
                    result.error.message?.let {
                        showToast(it)
                    }
                }
                is DataResult.Progress -> {}
            }
        }
    }

    override fun setListeners() {
        requireView().findViewById<View>(KycIds.llCurrentAddress).findViewById<ImageView>(
            KycIds.ivAddressAction
        ).setOnClickListener {
            navigateTo(
                AddressProofDirections.actionToHome()
            )
        }
        requireView().findViewById<ConstraintLayout>(KycIds.layoutNext)
            .setOnClickListener {
                navigateToNextScreen()
            }
        requireView().findViewById<TextView>(KycIds.txtViewDocuments)
            .setOnClickListener {
                navigateToDocumentList()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun navigateToDocumentList() {
        navigateTo(
            AddressProofDirections.actionToDocumentList(args.addressData)
        )
    }

    private fun navigateToNextScreen() {
        navigateTo(
            AddressProofDirections.actionToNext()
        )
    }
}
