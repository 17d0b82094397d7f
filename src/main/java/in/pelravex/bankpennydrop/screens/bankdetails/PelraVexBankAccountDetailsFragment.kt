/*
 * Shows a bank account form whose IFSC field is checked by a lookup before the details are
 * submitted. On start it either navigates straight on, when the application is being analysed, or
 * loads the saved account, fills the fields and looks up its IFSC. Each edit to the IFSC field
 * hides the bank info until the code reaches 11 characters, and then fetches the bank and branch.
 * lookupState records the outcome and goes with the submit request as its verification status.
 * Submitting builds a UserBankRequest from the fields. If the request is not valid it shows field
 * errors; otherwise it sends the request and navigates by the returned module state.
 */
package `in`.pelravex.bankpennydrop.screens.bankdetails

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip

import `in`.pelravex.bankpennydrop.DrawableIds
import `in`.pelravex.bankpennydrop.LayoutIds
import `in`.pelravex.bankpennydrop.ViewIds
import `in`.pelravex.bankpennydrop.api.AccountInfoResponse
import `in`.pelravex.bankpennydrop.api.BankIfscResponse
import `in`.pelravex.bankpennydrop.api.UserBankRequest
import `in`.pelravex.bankpennydrop.screens.bankdetails.viewmodel.PelraVexBankAccountDetailsViewModel
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.utils.toEditable

class PelraVexBankAccountDetailsFragment : PelraVexBaseFragment<PelraVexBankAccountDetailsViewModel>() {

  /*
   lookup state goes in 3 ways
   -1 -> initial state
   0 -> success state
   1 -> failure state
   */
  private var lookupState = -1

  override fun getViewModelClass(): Class<PelraVexBankAccountDetailsViewModel> =
    PelraVexBankAccountDetailsViewModel::class.java

  override fun getLayoutId(): Int = LayoutIds.bankAccountDetails

  override fun init() {
    // The bank name and branch panel stays hidden until an IFSC lookup succeeds, because
    // showBankInfo is the only place that makes it visible.
    requireView().findViewById<View>(ViewIds.clBankContainer).setVisibility(View.GONE)
    loadAccountOrNavigate()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun setListeners() {

    requireView().findViewById<AppCompatEditText>(ViewIds.edtIifc)
      .addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
          sequence: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onIfscChanged(s)
      })

    requireView().findViewById<MaterialButton>(ViewIds.btnSubmit).setOnClickListener {
      val userBankRequest = UserBankRequest(
        requireView().findViewById<AppCompatEditText>(ViewIds.edtAccountNo).text.toString(),
        requireView().findViewById<AppCompatEditText>(ViewIds.edtIifc).text.toString(),
        null
      ).apply {
        // Only 0, set after a lookup that returned a bank name, counts as verified; -1 and 1 both
        // make showValidationErrors flag the IFSC field.
        verificationStatus = lookupState
        setConfirmAccountNumber(requireView().findViewById<AppCompatEditText>(ViewIds.edtReAccountNo).text.toString())
        // With neither chip checked, the user is asked to pick a type and the account type is set
        // to null.
        setAccountType(when {
          requireView().findViewById<Chip>(ViewIds.rtCurrent).isChecked -> "current"
          requireView().findViewById<Chip>(ViewIds.rtSavings).isChecked -> "savings"
          else -> showToast("Select Account type").let { null }
        })
      }

      if (userBankRequest.isValid()) {
        // A successful save is followed by a module state fetch, which decides the next screen.
        viewModel.submitUserBankDetails(userBankRequest).observe(viewLifecycleOwner) {
          when (it) {
            is DataResult.Success -> observeModuleInfo()
            is DataResult.Failure -> {
              if (!it.error.message.isNullOrEmpty()) showToast(it.error.message!!)
            }
            else -> {}
          }
        }
      } else {
        showValidationErrors(userBankRequest)
      }
    }
  }

  private fun loadAccountOrNavigate() {
    // When the application is already being analysed, the form is skipped and no account info is
    // loaded.
    if (viewModel.pref.applicationAnalysing) {
      navigateTo(BankDetailsNavigator.getDirections())
    } else {
      viewModel.accountInfo().observe(viewLifecycleOwner) { result ->
        when (result) {
          is DataResult.Success -> {
            with(result.data) {
              populateAccountFields(this)
              // Decoding twice lets escaped markup render: for example &lt;b&gt;Hi&lt;/b&gt; first
              // becomes the text <b>Hi</b>, which the second call shows as a bold Hi.
              val res = Html.fromHtml(description).toString()
              requireView().findViewById<TextView>(ViewIds.txtDesc).text = Html.fromHtml(res)

              // This runs after populateAccountFields has put the same code in the field, so the
              // stale-result check in fetchBankDetails passes and the bank panel and lookupState
              // match the loaded account.
              onIfscChanged(ifsc.toEditable())
            }
          }
          is DataResult.Failure -> {
            result.error.message?.takeIf { it.isNotEmpty() }?.let { showToast(it) }
          }
          else -> {}
        }
      }
    }
  }

  private fun onIfscChanged(s: Editable?) {
    // a complete IFSC code has 11 characters
    if (s?.length == 11) fetchBankDetails(s) else {
      // Any incomplete code, for example 10 characters or an empty field, is marked as failed. Its
      // trailing icon is removed, whereas resetBankView shows the failure icon for a finished
      // lookup that failed.
      lookupState = 1
      requireView().findViewById<View>(ViewIds.clBankContainer).setVisibility(View.GONE)
      requireView().findViewById<AppCompatEditText>(ViewIds.edtIifc)
        .setCompoundDrawablesWithIntrinsicBounds(
          DrawableIds.bankIcon,
          0,
          0,
          0
        )
    }
  }

  private fun fetchBankDetails(s: Editable) {
    val code = s.toString()
    viewModel.getIfscData(code).observe(viewLifecycleOwner) { result ->
      // Results for a code that is no longer in the field are ignored.
      if (requireView().findViewById<AppCompatEditText>(ViewIds.edtIifc).text.toString() != code) return@observe
      when (result) {
        is DataResult.Success -> {
          // A successful response without a bank name is treated the same as a failed lookup.
          if (!result.data.bank.isNullOrEmpty()) {
            lookupState = 0
            showBankInfo(result.data)
            // Drawables are given as start, top, end and bottom, so the bank icon stays at the
            // start and the success mark goes at the end.
            requireView().findViewById<AppCompatEditText>(ViewIds.edtIifc)
              .setCompoundDrawablesWithIntrinsicBounds(
                DrawableIds.bankIcon,
                0,
                DrawableIds.successIcon,
                0
              )
          } else {
            resetBankView()
          }
        }
        is DataResult.Failure -> {
          result.error.message?.takeIf { it.isNotEmpty() }?.let { showToast(it) }
          resetBankView()
        }
        else -> {}
      }
    }
  }

  private fun resetBankView() {
    lookupState = 1
    requireView().findViewById<View>(ViewIds.clBankContainer).setVisibility(View.GONE)
    requireView().findViewById<AppCompatEditText>(ViewIds.edtIifc)
      .setCompoundDrawablesWithIntrinsicBounds(
        DrawableIds.bankIcon,
        0,
        DrawableIds.failureIcon,
        0
      )
  }

  private fun observeModuleInfo() {
    viewModel.fetchModuleState().observe(viewLifecycleOwner) {
      when (it) {
        is DataResult.Success -> {
          // A moduleName that is not a ModuleNames constant gives EMPTY.
          handleModuleNavigation(ModuleNames.of(it.data.currentModule.moduleName))
        }
        is DataResult.Failure -> {
          it.error.message?.takeIf { exp -> exp.isNotEmpty() }?.let { error -> showToast(error) }
        }
        else -> {}
      }
    }
  }

  private fun populateAccountFields(accountInfo: AccountInfoResponse) {

    // An empty account type leaves both chips untouched; any value other than savings or current
    // unchecks both.
    if (accountInfo.accountType.isNotEmpty()) {
      requireView().findViewById<Chip>(ViewIds.rtSavings).isChecked = accountInfo.accountType == "savings"
      requireView().findViewById<Chip>(ViewIds.rtCurrent).isChecked = accountInfo.accountType == "current"
    }

    requireView().findViewById<AppCompatEditText>(ViewIds.edtAccountNo).setText(accountInfo.accountNumber)
    // The confirmation field gets the same number, so a saved account passes the match check
    // without retyping.
    requireView().findViewById<AppCompatEditText>(ViewIds.edtReAccountNo).setText(accountInfo.accountNumber)
    requireView().findViewById<AppCompatEditText>(ViewIds.edtIifc).setText(accountInfo.ifsc)
  }

  private fun showBankInfo(bankInfo: BankIfscResponse) {
    requireView().findViewById<View>(ViewIds.clBankContainer).setVisibility(View.VISIBLE)
    requireView().findViewById<View>(ViewIds.clBankContainer).findViewById<TextView>(ViewIds.txtBankName).text = bankInfo.bank
    requireView().findViewById<View>(ViewIds.clBankContainer).findViewById<TextView>(ViewIds.txtBankBranch).text = bankInfo.branch
  }

  private fun showValidationErrors(request: UserBankRequest) {
    // The checks run independently, so several fields can show errors at once.
    if (!request.isAccountNumberConfirmed()) requireView().findViewById<AppCompatEditText>(ViewIds.edtReAccountNo).setError("Account Numbers don't match")
    if (request.verificationStatus != 0) requireView().findViewById<AppCompatEditText>(ViewIds.edtIifc).setError("Please enter a valid IFSC Code")
    // A number shorter than 6 characters, such as 12345, is rejected.
    if (request.accountNumber.isEmpty() || request.accountNumber.length < 6) requireView().findViewById<AppCompatEditText>(ViewIds.edtAccountNo).setError("Account Number not valid")
  }
}
