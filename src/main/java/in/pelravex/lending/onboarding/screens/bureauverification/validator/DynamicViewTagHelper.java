/*
 * Finds all views in a view tree whose tag equals a given string. getViewsByTag walks the root's
 * children in order and recurses into each nested ViewGroup before checking the group itself. A
 * matching group therefore appears after its matching descendants, and the root itself is never
 * tested. The helper keeps no state and is used through its single INSTANCE.
 */
package in.pelravex.lending.onboarding.screens.bureauverification.validator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class DynamicViewTagHelper {
	public static final DynamicViewTagHelper INSTANCE;

	private DynamicViewTagHelper() {
	}

	private final void addViewWhenContainsTag(ArrayList<View> views, View child, String tag) {
		// Tags are compared with equals, so only a tag equal to the string matches, and a null tag
		// is skipped.
		if (child.getTag() != null && Intrinsics.areEqual(child.getTag(), tag)) {
			views.add(child);
		}

	}

	public final List<View> getViewsByTag(ViewGroup root, String tag) {
		Intrinsics.checkParameterIsNotNull(root, "root");
		Intrinsics.checkParameterIsNotNull(tag, "tag");
		ArrayList<View> views = new ArrayList<>();
		int childCount = root.getChildCount();

		for(int i = 0; i < childCount; ++i) {
			View child = root.getChildAt(i);
			Intrinsics.checkExpressionValueIsNotNull(child, "root.getChildAt(i)");
			if (child instanceof ViewGroup) {
				// Recursion goes as deep as the layout nesting, and each level returns its own
				// list, which is merged into this one.
				List<View> childViews = this.getViewsByTag((ViewGroup)child, tag);
				views.addAll(childViews);
			}

			this.addViewWhenContainsTag(views, child, tag);
		}

		return views;
	}

	static {
		INSTANCE = new DynamicViewTagHelper();
	}
}
