/*
 * RecyclerView item decoration that adds a fixed bottom gap under the last item only, so the end
 * of the list gets extra space.
 */
package in.pelravex.bankconnect.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class OtherBanksItemDecoration extends RecyclerView.ItemDecoration {
    private final int bottomSpace;

    /**
     * bottomSpace is written straight into outRect.bottom, so it is a pixel count.
     */
    public OtherBanksItemDecoration(int i) {
        this.bottomSpace = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // With no adapter attached, no item count is known, and the offsets stay as the superclass
        // set them.
        if (recyclerView.getAdapter() != null) {
            int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            Intrinsics.checkNotNull(adapter);
            Intrinsics.checkNotNullExpressionValue(adapter, "parent.adapter!!");
            // With 5 items, only position 4 gets bottom = bottomSpace, and the others keep the
            // zero offsets set by super.
            if (childLayoutPosition == adapter.getItemCount() - 1) {
                rect.bottom = this.bottomSpace;
            }
        }
    }
}
