/*
 * Shows a bottom sheet listing the EMIs of a paid-transaction list passed in as a navigation
 * argument, and navigates to a payment screen when one is picked. The arguments are read lazily
 * through NavArgsLazy and ArgumentsSupplier, so they are first parsed in onActivityCreated, after
 * the view exists. setupTransactions loads the list into the adapter, connects the selection
 * callback and attaches the adapter to the RecyclerView. It finds that RecyclerView through a
 * per-view cache, which onDestroyView clears.
 */
package in.pelravex.lending.creditline.screens.repay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.pelravex.lending.creditline.LayoutIds;
import in.pelravex.lending.creditline.StyleIds;
import in.pelravex.lending.creditline.ViewIds;
import in.pelravex.lending.creditline.remote.Emi;
import in.pelravex.lending.creditline.screens.repay.adapter.RepayTransactionAdapter;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PelraVexRepayInfoBottomSheetFragment extends BottomSheetDialogFragment {

	/**
	 * Resolved on the first getValue; if the fragment has no arguments, ArgumentsSupplier throws
	 * IllegalStateException at that point.
	 */
	private final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PelraVexRepayInfoBottomSheetFragmentArgs.class), new ArgumentsSupplier(this));
	private HashMap viewCache;

	private final RepayTransactionAdapter transactionAdapter = new RepayTransactionAdapter();

	private final PelraVexRepayInfoBottomSheetFragmentArgs getArgs() {
		return (PelraVexRepayInfoBottomSheetFragmentArgs) this.navArgs.getValue();
	}

	/**
	 * Must run after onCreateView, because findViewByIdCached returns null while the fragment has
	 * no view, and the cast views would then be null.
	 */
	private final void setupTransactions() {
		this.transactionAdapter.setTransactions(this.getArgs().getTransaction().getTransactions());
		this.transactionAdapter.setOnEmiSelectedListener(new kotlin.jvm.functions.Function1() {
			@Override
			public Object invoke(Object value) {
				this.onEmiSelected((Emi) value);
				return Unit.INSTANCE;
			}

			public final void onEmiSelected(Emi emi) {
				Intrinsics.checkParameterIsNotNull(emi, "emi");
				// Picking an EMI navigates with that EMI's loan payment ID as the only argument.
				androidx.navigation.fragment.NavHostFragment.findNavController(PelraVexRepayInfoBottomSheetFragment.this).navigate(PelraVexRepayInfoBottomSheetFragmentDirections.factory.toCashfreePayment(emi.getLoanPaymentID()));
			}
		});
		RecyclerView recyclerView = (RecyclerView) this.findViewByIdCached(ViewIds.rvPayTransactions);
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvPayTransactions");
		recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
		RecyclerView rvPayTransactions = (RecyclerView) this.findViewByIdCached(ViewIds.rvPayTransactions);
		Intrinsics.checkExpressionValueIsNotNull(rvPayTransactions, "rvPayTransactions");
		rvPayTransactions.setAdapter(this.transactionAdapter);
	}

	private final void setupListeners() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.setupTransactions();
		this.setupListeners();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setStyle(2, StyleIds.primaryStyle);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		return inflater.inflate(LayoutIds.fragment_repay_info_bottom_sheet, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	/**
	 * Returns the view with the given ID from the fragment's root and stores each result under its
	 * ID. When the fragment has no view it returns null and stores nothing. A lookup that finds
	 * nothing stores null, so the next call for that ID searches the tree again.
	 */
	public View findViewByIdCached(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(Integer.valueOf(id));
		if (view == null) {
			View root = this.getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.viewCache.put(Integer.valueOf(id), view);
		}

		return view;
	}

	/**
	 * Called from onDestroyView, so views from a destroyed layout are not handed out after the
	 * view is recreated.
	 */
	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}
}
