/*
 * Shows the documents of one KYC category in a list and routes a tapped document to its next
 * screen. Navigation arguments are read lazily through ArgumentsProvider. init fills the header
 * and the adapter from those arguments, and setListeners sends each tap to the image list, the
 * file selector or the camera. The fragment keeps a single adapter instance, and the RecyclerView
 * lets go of it when the view is destroyed.
 */
package `in`.pelravex.lending.kyc.screens.document

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.kyc.KycIds
import `in`.pelravex.lending.kyc.KycLayouts
import `in`.pelravex.lending.kyc.screens.document.c.DocumentAdapter
import `in`.pelravex.lending.kyc.screens.document.d.DocumentViewModel

class PelraVexDocumentListFragment : PelraVexBaseFragment<DocumentViewModel>() {

    /**
     * Supplies the arguments Bundle to NavArgsLazy. It throws instead of returning null, so a
     * fragment opened without arguments fails on the first access to args.
     */
    class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            val result = fragment.arguments
            return result ?: throw IllegalStateException("Fragment ${this.fragment} has null arguments")
        }
    }

    /**
     * Parsed on first access, not at construction, when the arguments are already attached.
     */
    private val args: DocumentFragmentArgs by NavArgsLazy(DocumentFragmentArgs::class, ArgumentsProvider(this))

    private var adapter = DocumentAdapter()

    override fun getLayoutId(): Int {
        return KycLayouts.fragmentDocumentList
    }

    override fun getViewModelClass(): Class<DocumentViewModel> {
        return DocumentViewModel::class.java
    }

    override fun init() {
        requireView().findViewById<TextView>(KycIds.lblHeader).text = "Upload ${args.documentList.documentTitle}"
        setupDocumentList();
    }

    private fun setupDocumentList() {
        requireView().findViewById<RecyclerView>(KycIds.rvDocumentList).adapter = adapter;
        adapter.setItems(args.documentList.documentData)
    }

    override fun onDestroyView() {
        // Detaches the adapter so the destroyed RecyclerView no longer refers to the fragment's
        // adapter. It uses ?. because the view may already be gone.
        view?.findViewById<RecyclerView>(KycIds.rvDocumentList)?.adapter = null
        super.onDestroyView()
    }

    override fun setListeners() {
        // bothSides is checked first, so a two-sided document goes to the image list even when
        // upload is allowed. Otherwise allowUpload opens the selector, and any remaining document
        // goes to the camera, both with type 3.
        adapter.setItemClickListener { _, docData ->
            navigateTo(if (docData.bothSides) DocumentListFragmentDirections.actionToDocumentImageListFragment(docData, args.documentList.documentType) else if (docData.allowUpload) DocumentListFragmentDirections.actionToPelraVexAllowFileSelectorBottomSheet(3, docData, args.documentList.documentType) else DocumentListFragmentDirections.actionToCameraFragment(3, docData, args.documentList.documentType))
        }
    }

}
