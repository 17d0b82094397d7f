/*
 * Picks the view that renders one Question from its type string: "radio" gives a
 * SpinnerViewComponent, "input" gives an InputFieldViewComponent, and any other type gives an
 * empty plain View.
 */
package in.pelravex.lending.onboarding.screens.bureauverification;

import android.content.Context;
import android.view.View;

import in.pelravex.lending.onboarding.network.Question;
import in.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.InputFieldViewComponent;
import in.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.SpinnerViewComponent;

import kotlin.jvm.internal.Intrinsics;

public final class ViewComponentFactory {
	private final Context context;
	private final Question dataItem;

	public ViewComponentFactory(Context context, Question dataItem) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(dataItem, "dataItem");
		this.context = context;
		this.dataItem = dataItem;
	}

	public final View createView() {
		View view;
		String type = this.dataItem.getType();
		int hashCode = type.hashCode();
		// 100358090 is "input".hashCode(), 108270587 is "radio".hashCode()
		if (hashCode != 100358090) {
			// Equal hash codes do not prove equal strings, so equals confirms the match before a
			// component is built.
			if (hashCode == 108270587 && type.equals("radio")) {
				view = new SpinnerViewComponent(this.context, this.dataItem);
				return view;
			}
		} else if (type.equals("input")) {
			view = new InputFieldViewComponent(this.context, this.dataItem);
			return view;
		}

		// Reached for any other type, including a string whose hash matches but whose text
		// differs.
		view = new View(this.context);
		return view;
	}
}
