// The views of layout fragment_review_document, as the Kotlin Android Extensions plugin would give
// them to a fragment: looked up in the fragment's view by id.
package kotlinx.android.synthetic.main.fragment_review_document

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.valteto.mobile.hfc.R

val Fragment.btnChoose: MaterialButton get() = requireView().findViewById(R.id.btnChoose)
val Fragment.discardButton: MaterialButton get() = requireView().findViewById(R.id.discardButton)
val Fragment.progressBar: ProgressBar get() = requireView().findViewById(R.id.progressBar)
val Fragment.imageView: ImageView get() = requireView().findViewById(R.id.imageView)
