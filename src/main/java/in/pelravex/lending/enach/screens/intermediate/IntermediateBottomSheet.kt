/*
 * Shows a full-screen bottom sheet whose wired control is a close button that navigates onward.
 * onCreate sets the frameless style before the dialog exists, and onCreateView inflates the
 * layout. onActivityCreated runs once the dialog and view exist, then sets the window animation
 * and binds the button.
 */
package `in`.pelravex.lending.enach.screens.intermediate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.enach.R

class IntermediateBottomSheet : BottomSheetDialogFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(
      R.layout.intermediate_bottom_sheet,
      container,
      false
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle only takes effect if called before the dialog is created, which is why it sits in
    // onCreate.
    setStyle(
      STYLE_NO_FRAME,
      R.style.FullScreenDialogStyle
    )
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // If the dialog or its window is null, the animation is skipped without error.
    dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    bindCloseButton()
  }

  private fun bindCloseButton() {
    requireView().findViewById<MaterialButton>(
      R.id.bottomSheetCloseButton
    ).setOnClickListener {
      navigateTo(
        IntermediateBottomSheetDirections.factory.createAction(null)
      )
    }
  }
}
