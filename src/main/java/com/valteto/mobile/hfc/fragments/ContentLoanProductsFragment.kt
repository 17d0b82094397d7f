/*
 * Shows the list of loan products in a vertical RecyclerView inside InformationActivity.
 * onCreateView inflates the layout, sets the toolbar title from the "title" argument and runs
 * dependency injection. onViewCreated then loads the product names from a string array resource
 * and attaches a LoanProductAdapter.
 */
package com.valteto.mobile.hfc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.activities.InformationActivity
import com.valteto.mobile.hfc.adapters.LoanProductAdapter
import com.valteto.mobile.hfc.app.HFCApplication
import kotlinx.android.synthetic.main.fragment_product_loan.*
import java.util.ArrayList

class ContentLoanProductsFragment: BaseFragment() {

    private var loanProducts: List<String>? = null //contains list of products to populate in adapter

    /**
     * Requires an InformationActivity host and a "title" argument, and without them the cast or
     * the !! throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_product_loan, container, false)
        (activity as InformationActivity).toolbar.title = arguments!!.getString("title")
        (activity as InformationActivity).hideSearchItem()
        ButterKnife.bind(this, rootView)
        val applicationClass: HFCApplication = activity!!.applicationContext as HFCApplication
        applicationClass.getAppComponent().inject(this)
        return rootView
    }

    /**
     * Loading waits until here because rv_loan_products is looked up on the fragment's created
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        loadLoanProducts()
    }

    protected fun loadLoanProducts() {
        loanProducts = ArrayList<String>()
        val temp = activity!!.resources.getStringArray(R.array.mLoanProductsList)
        // asList returns a fixed-size list backed by the resource array, and its order decides
        // which web page each row opens in LoanProductAdapter.
        loanProducts = temp.asList()
        val linearLayoutManager1 = LinearLayoutManager(context)
        rv_loan_products.layoutManager = linearLayoutManager1
        val productsAdapter = LoanProductAdapter((loanProducts as MutableList<String>?)!!, context)
        rv_loan_products.adapter = productsAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
