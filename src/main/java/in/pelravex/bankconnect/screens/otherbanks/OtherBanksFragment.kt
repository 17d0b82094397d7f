/*
 * Lets the user type a bank name and continue to the statement completion screen. onViewCreated
 * attaches two listeners to the inflated layout. After each edit, the view model's isEnoughLength
 * decides whether the submit button is enabled. A click on that button navigates onward.
 */
package `in`.pelravex.bankconnect.screens.otherbanks

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.google.android.material.button.MaterialButton
import `in`.pelravex.bankconnect.R
import `in`.pelravex.bankconnect.screens.otherbanks.viewmodel.OtherBanksViewModel
import `in`.pelravex.bankconnect.utils.safeNavigate

class OtherBanksFragment : Fragment() {

    private val viewModel: OtherBanksViewModel by viewModels()

    /**
     * Called only from afterTextChanged, so until the first edit the button keeps whatever enabled
     * state the layout gives it. Null text goes straight to isEnoughLength.
     */
    private fun updateSubmitButton(bankName: String?) {
        val button = requireView().findViewById<MaterialButton>(R.id.submitButton)
        button.isEnabled = viewModel.isEnoughLength(bankName)
    }

    /**
     * Passes null as the action's argument, so the typed name is not carried to the next screen.
     * The null-safe calls make this a no-op once the view is gone.
     */
    private fun navigateToNextScreen() {
        view?.findNavController()?.safeNavigate(
            OtherBanksFragmentDirections.toCompleteStatement(null)
        )
    }


    // VIEW UTILS FUNCTION START

    private fun OtherBanksFragment.setupListeners() {
        requireView().findViewById<MaterialButton>(R.id.submitButton).setOnClickListener {
            navigateToNextScreen()
        }

        requireView().findViewById<EditText>(R.id.bankNameEditText).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString()
                    updateSubmitButton(text)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
        )
    }

    // VIEW UTILS FUNCTION END

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bc_fragment_other_bank_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
}
