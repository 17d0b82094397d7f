package in.pelravex.bankpennydrop.screens.banklist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.bankpennydrop.LayoutIds;
import in.pelravex.lending.core.database.entities.BankData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Bank list adapter for showing bank list.
 */
public final class BankListAdapter2 extends RecyclerView.Adapter<BankViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setBankItems is first called.
     */
    private List<BankData> bankItems = CollectionsKt.emptyList();
    /**
     * Defaults to a shared no-op, so a click before setOnItemClick is called does nothing instead
     * of failing on a null callback.
     */
    private Function2<? super View, ? super Integer, Unit> onItemClick = NoOpItemClick.NO_OP;

    /***
     * Item click listener for the recycler view item.
     * @return click callback of recycler view item
     */
    public final Function2<View, Integer, Unit> getOnItemClick() {
        return (Function2<View, Integer, Unit>) onItemClick;
    }

    /***
     * Setter for onItemClickListener.
     * @param p click callback of recycler view item
     */
    public final void setOnItemClick(Function2<? super View, ? super Integer, Unit> p) {
        onItemClick = p;
    }

    /***
     * Instantiate view holder.
     * @param parent parent view group of the new view.
     * @param viewType view type of the new view.
     * @return Created view holder
     */
    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        final View nextView =
                LayoutInflater.from(parent.getContext()).inflate(LayoutIds.bankListItem, parent, false);
        return new BankViewHolder(nextView);
    }

    /***
     * Used to get the size of data set.
     * @return size of data set.
     */
    @Override
    public int getItemCount() {
        return bankItems.size();
    }

    /**
     * Bind the data to the view holder.
     * @param holderPelraVex data holder to show data in list
     * @param position position at which holder needs to be created
     */
    @Override
    public void onBindViewHolder(BankViewHolder holderPelraVex, int position) {
        // position indexes bankItems directly, so it must be below getItemCount.
        holderPelraVex.getActionText().setText(bankItems.get(position).getBankName());
        holderPelraVex.itemView.setOnClickListener(new View.OnClickListener() {
            /***
             * Passes the click to the item click callback.
             * @param it clicked view
             */
            @Override
            public final void onClick(View it) {
                // The callback is read at click time, so a listener set after binding is still
                // used; position is the value captured when this row was bound.
                Function2<View, Integer, Unit> listener = getOnItemClick();
                listener.invoke(it, position);
            }
        });
    }

    /***
     * Setter for setting the list of bank data.
     * @param docItems List of bank data to be shown in recycler view
     */
    public final void setBankItems(List<BankData> docItems) {
        // Keeps the caller's list reference, not a copy; a later change to that list is not shown
        // until setBankItems or a notify call runs again.
        bankItems = docItems;
        // Rebinds every row, which also refreshes the positions captured by the click listeners.
        notifyDataSetChanged();
    }
}
