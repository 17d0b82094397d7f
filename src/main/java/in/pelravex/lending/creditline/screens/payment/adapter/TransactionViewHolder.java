/*
 * Keeps the five TextViews of one transaction row, so the adapter can fill them on each bind
 * without searching the view tree again. The constructor looks up each view once by its ViewIds
 * identifier, and a getter exposes each one.
 */
package in.pelravex.lending.creditline.screens.payment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.creditline.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
	private final TextView transactionId;
	private final TextView monthLabel;
	private final TextView dateLabel;
	private final TextView tenureInfo;
	private final TextView statusLabel;

	public TransactionViewHolder(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		// Each lookup is checked for null and then cast to TextView. An ID that is not in the
		// layout fails here with an exception naming the view, and a view that is not a TextView
		// fails the cast.
		View findViewById = itemView.findViewById(ViewIds.txtTransactionID);
		Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.txtTransactionID");
		this.transactionId = (TextView) findViewById;
		View findViewById2 = itemView.findViewById(ViewIds.lblMonth);
		Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.lblMonth");
		this.monthLabel = (TextView) findViewById2;
		View findViewById3 = itemView.findViewById(ViewIds.lblDate);
		Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.lblDate");
		this.dateLabel = (TextView) findViewById3;
		// The adapter fills this view with the transaction amount.
		View findViewById4 = itemView.findViewById(ViewIds.txtTenureInfo);
		Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.txtTenureInfo");
		this.tenureInfo = (TextView) findViewById4;
		View findViewById5 = itemView.findViewById(ViewIds.txtStatus);
		Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.txtStatus");
		this.statusLabel = (TextView) findViewById5;
	}

	public final TextView getDateLabel() {
		return this.dateLabel;
	}

	public final TextView getMonthLabel() {
		return this.monthLabel;
	}

	public final TextView getStatusLabel() {
		return this.statusLabel;
	}

	public final TextView getTenureInfo() {
		return this.tenureInfo;
	}

	public final TextView getTransactionId() {
		return this.transactionId;
	}
}
