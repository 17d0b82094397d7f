/*
 * Finds every view under a root whose tag equals a given string, searching depth-first through
 * nested view groups. The root itself is never tested.
 */
package in.pelravex.lending.preloan.screens.validator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class DynamicViewTagHelper {
    public static final DynamicViewTagHelper INSTANCE;

    static {
        INSTANCE = new DynamicViewTagHelper();
    }

    private DynamicViewTagHelper() {
    }

    private final void addViewWhenContainsTag(ArrayList<View> arrayList, View view, String tag) {
        // Tags are compared with equals rather than identity, so an equal string set elsewhere
        // still matches.
        if (view.getTag() != null && Intrinsics.areEqual(view.getTag(), tag)) {
            arrayList.add(view);
        }
    }

    public final List<View> getViewsByTag(ViewGroup viewGroup, String tag) {
        Intrinsics.checkNotNullParameter(viewGroup, "root");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Each call builds a new list, and results from nested calls are copied into it.
        ArrayList<View> arrayList = new ArrayList<>();
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "root.getChildAt(i)");
            if (childAt instanceof ViewGroup) {
                // Descendants are added before their own group, so a tagged layout holding a
                // tagged field yields the field first and then the layout.
                arrayList.addAll(getViewsByTag((ViewGroup) childAt, tag));
            }
            addViewWhenContainsTag(arrayList, childAt, tag);
        }
        return arrayList;
    }
}
