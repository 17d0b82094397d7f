/*
 * RecyclerView adapter that shows the manual signing steps as a timeline, one row per
 * ManualStepper. setSteps replaces the list and refreshes every row. getItemViewType lets
 * TimelineView derive a line type from the position and the item count, and onCreateViewHolder
 * passes that type to the holder, which applies it with initLine. onBindViewHolder fills the title
 * and description, then shows only the controls that belong to the step's id. Button clicks are
 * forwarded to the onItemAction callback with an action name, so the screen that calls
 * setOnItemAction decides what each click does.
 */
package in.pelravex.lending.enach.screens.physical.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.core.models.ManualStepper;
import in.pelravex.lending.enach.DrawableIds;
import in.pelravex.lending.enach.LayoutIds;
import in.pelravex.lending.enach.ViewIds;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder> {
    /**
     * setSteps stores the caller's list itself, so later changes the caller makes are seen by the
     * adapter but are not announced to the RecyclerView until another notify call.
     */
    private ArrayList<ManualStepper> feedList = new ArrayList<>();
    /**
     * Starts as DefaultItemAction, which ignores clicks, so rows can be bound and clicked before a
     * real handler is set.
     */
    private Function2<? super View, ? super String, Unit> onItemAction = DefaultItemAction.INSTANCE;
    /**
     * Created lazily from the first parent's context in onCreateViewHolder and reused for every
     * later row.
     */
    private LayoutInflater layoutInflater;
    /**
     * Message shown on the step with id 3; null or empty leaves the upload error label hidden.
     */
    private final String uploadErrorText;

    public TimelineAdapter(String str) {
        this.uploadErrorText = str;
    }

    /**
     * The cast only narrows the generic type; the click listeners call the result with a View and
     * one of the fixed action names.
     */
    public final Function2<View, String, Unit> getOnItemAction() {
        return (Function2<View, String, Unit>) this.onItemAction;
    }


    public final class TimelineViewHolder extends RecyclerView.ViewHolder {
        private final TextView descLabel;
        private final MaterialButton downloadButton;
        private final MaterialButton emailButton;
        private final TextView headerLabel;
        private final ImageView signedCheck;
        private final TimelineView timeline;
        private final TextView uploadError;
        private final MaterialButton uploadSignFormButton;

        /**
         * Looks up each child view once so binding does not search the tree again; a missing id
         * fails here through the not-null checks rather than at bind time. The view type i is the
         * line type from getItemViewType and is applied to the timeline drawing with initLine.
         */
        public TimelineViewHolder(View view, int i) {
            super(view);
            TimelineView timelineView = (TimelineView) view.findViewById(ViewIds.timeline);
            Intrinsics.checkExpressionValueIsNotNull(timelineView, "itemView.timeline");
            this.timeline = timelineView;
            TextView textView = (TextView) view.findViewById(ViewIds.lblHeader);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.lblHeader");
            this.headerLabel = textView;
            TextView textView2 = (TextView) view.findViewById(ViewIds.lblDesc);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.lblDesc");
            this.descLabel = textView2;
            MaterialButton materialButton = (MaterialButton) view.findViewById(ViewIds.btnEmailMe);
            Intrinsics.checkExpressionValueIsNotNull(materialButton, "itemView.btnEmailMe");
            this.emailButton = materialButton;
            MaterialButton materialButton2 = (MaterialButton) view.findViewById(ViewIds.btnDownload);
            Intrinsics.checkExpressionValueIsNotNull(materialButton2, "itemView.btnDownload");
            this.downloadButton = materialButton2;
            ImageView imageView = (ImageView) view.findViewById(ViewIds.ivSignedCheck);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.ivSignedCheck");
            this.signedCheck = imageView;
            TextView textView3 = (TextView) view.findViewById(ViewIds.tvUploadError);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.tvUploadError");
            this.uploadError = textView3;
            MaterialButton materialButton3 = (MaterialButton) view.findViewById(ViewIds.btnUploadSignForm);
            Intrinsics.checkExpressionValueIsNotNull(materialButton3, "itemView.btnUploadSignForm");
            this.uploadSignFormButton = materialButton3;
            this.timeline.initLine(i);
        }

        public final MaterialButton getDownloadButton() {
            return this.downloadButton;
        }

        public final MaterialButton getEmailButton() {
            return this.emailButton;
        }

        public final MaterialButton getUploadSignFormButton() {
            return this.uploadSignFormButton;
        }

        public final ImageView getSignedCheck() {
            return this.signedCheck;
        }

        public final TextView getDescLabel() {
            return this.descLabel;
        }

        public final TextView getHeaderLabel() {
            return this.headerLabel;
        }

        public final TimelineView getTimeline() {
            return this.timeline;
        }

        public final TextView getUploadError() {
            return this.uploadError;
        }
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // The inflater is built once, from the context of the first parent seen.
        if (this.layoutInflater == null) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkExpressionValueIsNotNull(from, "LayoutInflater.from(parent.context)");
            this.layoutInflater = from;
        }
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater != null) {
            // attachToRoot is false because the RecyclerView adds the row itself; passing the
            // parent still lets the row's root layout params be resolved.
            View inflate = layoutInflater.inflate(LayoutIds.timelineStepItem, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "mLayoutInflater.inflate(\u2026      false\n            )");
            return new TimelineViewHolder(inflate, i);
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLayoutInflater");
        throw null;
    }

    private final void setMarkerDrawable(TimelineViewHolder timelineViewHolder, int i) {
        // The drawable is resolved through the row's own context, so it is loaded with that
        // context's theme.
        timelineViewHolder.getTimeline().setMarker(timelineViewHolder.itemView.getContext().getDrawable(i));
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder timelineViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(timelineViewHolder, "holder");
        Object obj = this.feedList.get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj, "mFeedList[position]");
        ManualStepper manualStepper = (ManualStepper) obj;
        timelineViewHolder.getHeaderLabel().setText(manualStepper.getTitle());
        timelineViewHolder.getDescLabel().setText(manualStepper.getDesc());
        setMarkerDrawable(timelineViewHolder, DrawableIds.stepMarker);
        // Step 1 offers email/download, step 2 shows the signed check, step 3 offers the upload
        int stepId = manualStepper.getStepId();
        boolean z = true;
        // Rows are recycled, so every optional view is hidden first (8 is View.GONE, 0 is
        // View.VISIBLE) and only the ones for this step are shown again; without this reset a row
        // reused from step 1 would keep its email and download buttons when showing step 2.
        timelineViewHolder.getEmailButton().setVisibility(8);
        timelineViewHolder.getDownloadButton().setVisibility(8);
        timelineViewHolder.getSignedCheck().setVisibility(8);
        timelineViewHolder.getUploadError().setVisibility(8);
        timelineViewHolder.getUploadSignFormButton().setVisibility(8);
        // Any stepId other than 1, 2 or 3 leaves every optional view hidden.
        if (stepId != 1) {
            if (stepId == 2) {
                timelineViewHolder.getSignedCheck().setVisibility(0);
            } else if (stepId == 3) {
                // z starts true and turns false only when the text has at least one character, so
                // a non-empty message shows the error label above the upload button, while null or
                // an empty string shows the button alone.
                CharSequence charSequence = this.uploadErrorText;
                if (charSequence != null) {
                    if (charSequence.length() != 0) {
                        z = false;
                    }
                    if (!z) {
                        timelineViewHolder.getUploadError().setText(this.uploadErrorText.toString());
                        timelineViewHolder.getUploadError().setVisibility(0);
                    }
                }
                timelineViewHolder.getUploadSignFormButton().setVisibility(0);
            }
        } else {
            timelineViewHolder.getEmailButton().setVisibility(0);
            timelineViewHolder.getDownloadButton().setVisibility(0);
        }
        // Listeners are set on every bind, replacing those from an earlier bind, and look up
        // getOnItemAction at click time, so a handler set after binding still receives the click.
        timelineViewHolder.getEmailButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button sends a fixed action name ("email", "download", "uploadSignedForm"),
                // and the handler must match on these exact strings.
                getOnItemAction().invoke(view, "email");
            }
        });
        timelineViewHolder.getDownloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemAction().invoke(view, "download");
            }
        });
        timelineViewHolder.getUploadSignFormButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemAction().invoke(view, "uploadSignedForm");
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.feedList.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Because the type depends on the item count, the full refresh in setSteps lets rows pick
        // up a new line type when the list length changes.
        return TimelineView.getTimeLineViewType(i, getItemCount());
    }

    /**
     * Replaces the whole list and redraws every row with notifyDataSetChanged rather than
     * signalling individual item changes.
     */
    public final void setSteps(ArrayList<ManualStepper> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "mFeedList");
        this.feedList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * A null handler throws at once through the parameter check, so the callback is never null
     * when a click arrives.
     */
    public final void setOnItemAction(Function2<? super View, ? super String, Unit> function2) {
        Intrinsics.checkParameterIsNotNull(function2, "<set-?>");
        this.onItemAction = function2;
    }
}
