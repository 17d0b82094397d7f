/*
 * Shows a list of loan progress steps, each row with a timeline marker chosen from the step's
 * state, a title, an optional description, an optional amount and a loan details link. Each row's
 * view type is its TimelineView position type, so a holder sets up its line once when created,
 * while onBindViewHolder resets colors, texts and visibility on every bind. Clicks on the details
 * link go to the callback in onItemClick, which starts as the no-op DefaultClickAction and is
 * replaced through setOnItemClickListener.
 */
package in.pelravex.lending.dashboard.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;

import in.pelravex.lending.core.models.Stepper;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.dashboard.ColorIds;
import in.pelravex.lending.dashboard.DashboardDrawableIds;
import in.pelravex.lending.dashboard.DashboardIds;
import in.pelravex.lending.dashboard.DashboardLayouts;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepperAdapter extends RecyclerView.Adapter<StepperAdapter.StepperViewHolder> {
    private final List<Stepper> items;
    private LayoutInflater layoutInflater;
    /**
     * Read at click time rather than captured at bind time, so a listener set after rows are bound
     * still receives clicks.
     */
    private Function1<? super View, Unit> onItemClick;

    public StepperAdapter(List<Stepper> items) {
        super();
        this.items = items;
        // Starting with a no-op means the click handler never has to check for null.
        this.onItemClick = DefaultClickAction.instance;
    }

    /**
     * Loads the drawable through the row's own context and sets it as that row's timeline marker.
     */
    private final void applyMarker(StepperViewHolder holder, int drawableId) {
        TimelineView timeline = holder.getTimeline();
        View itemView = holder.itemView;
        timeline.setMarker(itemView.getContext().getDrawable(drawableId));
    }

    @Override
    public StepperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created from the first parent's context and reused for every later row.
        if (this.layoutInflater == null) {
            LayoutInflater newInflater = LayoutInflater.from(parent.getContext());
            this.layoutInflater = newInflater;
        }

        LayoutInflater inflater = this.layoutInflater;

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(DashboardLayouts.itemStepper, parent, false);
        // The view type goes to the holder so it can shape the timeline line for its position.
        return new StepperViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both position and item count, so a change in list size can change
        // the type of rows already shown.
        return TimelineView.getTimeLineViewType(position, this.getItemCount());
    }

    @SuppressWarnings("unchecked")
    public final Function1<View, Unit> getOnItemClickListener() {
        // The stored callback accepts View or a supertype of it, so it can be returned for callers
        // to invoke with a View.
        return (Function1<View, Unit>) this.onItemClick;
    }

    @Override
    public void onBindViewHolder(StepperViewHolder holder, int position) {
        Stepper item = this.items.get(position);
        View itemView = holder.itemView;
        Context context = itemView.getContext();
        // Created on every bind; it is used only to read the loan type below.
        LendingCorePref pref = new LendingCorePref(context);
        // Holders are recycled, so the default color is restored first; a row last bound as FAILED
        // would otherwise keep the failed color.
        holder.getDescriptionView().setTextColor(holder.defaultDescriptionColors);
        // valueOf matches the state string to a constant name exactly and case-sensitively; any
        // other string throws IllegalArgumentException and null throws NullPointerException.
        switch (StepperState.valueOf(item.getState())) {
            case COMPLETED:
                this.applyMarker(holder, DashboardDrawableIds.markerCompleted);
                break;
            case UPCOMING:
                this.applyMarker(holder, DashboardDrawableIds.markerUpcoming);
                break;
            case ONGOING:
                this.applyMarker(holder, DashboardDrawableIds.markerOngoing);
                break;
            case FAILED:
                this.applyMarker(holder, DashboardDrawableIds.markerFailed);
                TextView descriptionView = holder.getDescriptionView();
                View failedItemView = holder.itemView;
                Context failedContext = failedItemView.getContext();
                // FAILED is the only state that also recolors the description text.
                descriptionView.setTextColor(failedContext.getResources().getColor(ColorIds.failedStateText));
                break;
            default:
                break;
        }

        holder.getTitleView().setText((CharSequence)item.getTitle());
        holder.getDescriptionView().setText((CharSequence)item.getDescription());
        // Loan details link only on the first step of a loan with an amount, never for credit lines
        if(!"credit_line".equals(pref.getLendingLoanType()) && item.getAmount() > 0.0D && position == 0)
        {
            // For example, an item with amount 5000.0 at position 0 and a loan type other than
            // credit_line shows the link, while the same item at position 1 hides it.
            holder.getViewDetailsView().setVisibility(View.VISIBLE);
        }
        else {
            holder.getViewDetailsView().setVisibility(View.GONE);
        }

        // The description must be non-null here; an empty one hides the view, so no blank line is
        // left in the row.
        int descriptionLength = item.getDescription().length();

        if (descriptionLength == 0) {
            holder.getDescriptionView().setVisibility(View.GONE);
        } else {
            holder.getDescriptionView().setVisibility(View.VISIBLE);
        }

        // Each bind sets a fresh listener, replacing the one left from this holder's previous row.
        holder.getViewDetailsView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1<View, Unit> listener = StepperAdapter.this.getOnItemClickListener();
                listener.invoke(view);
            }
        });
        // Only a positive amount shows the amount group; zero or negative hides the whole group.
        if (item.getAmount() > 0.0D) {
            holder.getAmountGroup().setVisibility(View.VISIBLE);
            holder.getAmountView().setText((CharSequence)ExtentionUtilsKt.toAmountString(item.getAmount()));
            holder.getAmountDescriptionView().setText((CharSequence)"*Subject to document approval");
        } else {
            holder.getAmountGroup().setVisibility(View.GONE);
        }

    }

    public final void setOnItemClickListener(Function1<? super View, Unit> callback) {
        // No rebind is needed, because bound rows look up the callback when clicked.
        this.onItemClick = callback;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public final class StepperViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView descriptionView;
        private final Group amountGroup;
        private final TextView amountView;
        private final TextView amountDescriptionView;
        private final TimelineView timeline;
        private final TextView viewDetailsView;
        /**
         * Colors from the inflated layout, taken before any bind changes them, and used to undo
         * the failed color.
         */
        private final ColorStateList defaultDescriptionColors;

        public final Group getAmountGroup() {
            return this.amountGroup;
        }

        public final TimelineView getTimeline() {
            return this.timeline;
        }

        public final TextView getAmountView() {
            return this.amountView;
        }

        public final TextView getAmountDescriptionView() {
            return this.amountDescriptionView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getDescriptionView() {
            return this.descriptionView;
        }

        public final TextView getViewDetailsView() {
            return this.viewDetailsView;
        }

        public StepperViewHolder(View itemView, int viewType) {
            super(itemView);
            View foundView = itemView.findViewById(DashboardIds.lblState);
            this.titleView = (TextView)foundView;
            foundView = itemView.findViewById(DashboardIds.lblStateDescription);
            this.descriptionView = (TextView)foundView;
            // Must be read before any setTextColor call, or the defaults would be lost.
            this.defaultDescriptionColors = this.descriptionView.getTextColors();
            foundView = itemView.findViewById(DashboardIds.groupAmount);
            this.amountGroup = (Group)foundView;
            foundView = itemView.findViewById(DashboardIds.lblAmount);
            this.amountView = (TextView)foundView;
            foundView = itemView.findViewById(DashboardIds.lblAmountDescription);
            this.amountDescriptionView = (TextView)foundView;
            foundView = itemView.findViewById(DashboardIds.timeline);
            this.timeline = (TimelineView)foundView;
            foundView = itemView.findViewById(DashboardIds.lblViewLoanDetails);
            this.viewDetailsView = (TextView)foundView;
            // Called once per holder, which is correct only because RecyclerView reuses holders
            // solely for rows of the same view type.
            this.timeline.initLine(viewType);
        }
    }
}
