/*
 * Shows a list of transactions in a RecyclerView, one row per item. onCreateViewHolder inflates
 * the item_transaction layout into a TransactionViewHolder. onBindViewHolder then fills that
 * holder's five text views from the transaction at the given position: the ID, the day of month,
 * the short month name, the status and the formatted amount. setTransactions replaces the list and
 * redraws every row.
 */
package in.pelravex.lending.creditline.screens.payment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.creditline.LayoutIds;
import in.pelravex.lending.creditline.remote.Transaction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionViewHolder> {

	/**
	 * Starts empty, so getItemCount returns 0 until setTransactions is called.
	 */
	private List<Transaction> transactions = CollectionsKt.emptyList();

	public TransactionAdapter() {
		// The default click handler is looked up but never kept.
		NoOpIntHandler defaultListener = NoOpIntHandler.INSTANCE;
	}

	@Override
	public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkParameterIsNotNull(parent, "parent");
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		// Passing false for attachToRoot lets RecyclerView attach the row itself while the row
		// still gets the parent's layout params.
		View view = layoutInflater.inflate(LayoutIds.item_transaction, parent, false);
		Intrinsics.checkExpressionValueIsNotNull(view, "view");
		return new TransactionViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return this.transactions.size();
	}

	@Override
	public void onBindViewHolder(TransactionViewHolder holder, final int position) {
		Intrinsics.checkParameterIsNotNull(holder, "holder");
		holder.getTransactionId().setText(this.transactions.get(position).getTxnID());
		// The same creation date is formatted twice: with pattern dd for the day label and with
		// MMM for the month label.
		holder.getDateLabel().setText(ExtentionUtilsKt.getDateStringFromDate(this.transactions.get(position).getCreatedAt(), "dd"));
		holder.getMonthLabel().setText(ExtentionUtilsKt.getDateStringFromDate(this.transactions.get(position).getCreatedAt(), "MMM"));
		holder.getStatusLabel().setText(this.transactions.get(position).getTxnStatus());
		// The amount, formatted by toAmountString, goes into the view the holder exposes as
		// tenureInfo.
		holder.getTenureInfo().setText(ExtentionUtilsKt.toAmountString(this.transactions.get(position).getAmount()));
	}

	public final void setTransactions(List<Transaction> docItems) {
		Intrinsics.checkParameterIsNotNull(docItems, "docItems");
		// The list is kept as given, not copied, so later changes to it show up only after the
		// next notify.
		this.transactions = docItems;
		// Every row is rebound, because no per-item difference is worked out.
		notifyDataSetChanged();
	}

	public final void setOnItemClickListener(kotlin.jvm.functions.Function1<? super Integer, Unit> lambda) {
		Intrinsics.checkParameterIsNotNull(lambda, "<set-?>");
	}
}
