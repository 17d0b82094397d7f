/*
 * Shows a layout, waits two seconds and then closes itself. When an entity id was passed in the
 * navigation arguments, it sets an OK result on the host activity and finishes that activity. The
 * result holds that id and the first stored link id. Otherwise it pops the navigation back stack.
 */
package `in`.pelravex.bankconnect.screens.completestatement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import `in`.pelravex.bankconnect.LayoutIds
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import `in`.pelravex.bankconnect.payloads.PelravexOnSuccessPayload
import `in`.pelravex.bankconnect.screens.completestatement.viewmodel.CompleteStatementViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class CompleteStatementFragment : Fragment() {

    private val viewModel: CompleteStatementViewModel by viewModels()
    private val navArgs: CompleteStatementFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            LayoutIds.completeStatementFragment, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the fragment's lifecycleScope, so if the fragment is destroyed during the
        // two-second delay the coroutine is cancelled and no result or navigation happens.
        lifecycleScope.launch {
            closeFragmentAfterDelay()
        }
    }

    private suspend fun closeFragmentAfterDelay() {
        delay(2000)
        // A null entityId skips the result entirely, so the caller gets no result from this
        // fragment.
        if (navArgs.entityId != null) {
            sendResult()
            // Falls back to popping the back stack when no activity is attached
            activity?.let {
                it.finish()
                return
            }
        }

        // Reached when entityId is null or no activity is attached; if the view is already gone
        // the safe calls make this do nothing.
        view?.findNavController()?.popBackStack()

    }

    /**
     * Suspends until linkIdFlow emits, then attaches the payload under the
     * "bundle-extra-success-payload" key; it must finish before finish() is called so the activity
     * returns this result rather than none.
     */
    private suspend fun sendResult() {
        val helper = BankConnectPref(requireContext())
        val intent = Intent()
        intent.putExtra(
            "bundle-extra-success-payload",
            PelravexOnSuccessPayload(
                navArgs.entityId,
                helper.linkIdFlow.first(),
            )
        )
        activity?.setResult(Activity.RESULT_OK, intent)
    }
}
