/*
 * Shows a list of MiddleRow entries in a RecyclerView, one document row per entry, with the
 * heading as the title and the description as the value. The list starts empty, so nothing is
 * drawn until setItems hands over rows and asks for a full rebind. DocumentViewHolder supplies the
 * two text views that each bind writes to.
 */
package in.pelravex.lending.dashboard.home.bottomsheet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.dashboard.DashboardLayouts;
import in.pelravex.lending.dashboard.network.MiddleRow;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentAdapter extends RecyclerView.Adapter<DocumentViewHolder> {

    /**
     * Empty rather than null, so getItemCount returns 0 before setItems is ever called.
     */
    private List<MiddleRow> items = CollectionsKt.emptyList();

    @Override
    public DocumentViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        DashboardLayouts.itemDoc,
                        parent,
                        false
                );
        Intrinsics.checkExpressionValueIsNotNull(view, "view");

        return new DocumentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(
            DocumentViewHolder holder,
            int position
    ) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.getTitleView().setText(items.get(position).getHeading());
        holder.getValueView().setText(items.get(position).getDescription());
    }

    public final void setItems(List<MiddleRow> docItems) {
        Intrinsics.checkParameterIsNotNull(docItems, "docItems");
        // Keeps a reference to the caller's list itself, not a copy.
        items = docItems;
        notifyDataSetChanged();
    }
}
