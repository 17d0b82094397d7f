/*
 * Supplies a fixed number of stepper pages, each a fresh dynamic form fragment that learns its
 * position from a Bundle argument. Every page gets the same title, and getCount sets the range of
 * positions the stepper library asks for, from 0 to stepCount minus 1.
 */
package in.pelravex.lending.preloan.i;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import in.pelravex.lending.preloan.PreLoanDrawableIds;
import in.pelravex.lending.preloan.screens.dynamic.PelraVexDynamicFormFragment;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * Builds stepCount steps, each a new PelraVexDynamicFormFragment told its own index through its
 * arguments.
 */
public final class DynamicStepperAdapter extends AbstractFragmentStepAdapter {
    private final int stepCount;
    private final String stepKey;

    public DynamicStepperAdapter(FragmentManager fm, Context context, int stepCount) {
        super(fm, context);
        this.stepCount = stepCount;
        // Fixed Bundle key under which each fragment's position is stored; anything reading that
        // argument has to use this same string.
        this.stepKey = "pelravex-dynamic-step";
    }

    @Override
    public Step createStep(int position) {
        PelraVexDynamicFormFragment step = new PelraVexDynamicFormFragment();
        Bundle b = new Bundle();
        // Each new fragment carries its own index, so the fourth page of five receives 3.
        b.putInt(this.stepKey, position);
        step.setArguments(b);
        return step;
    }

    @Override
    public StepViewModel getViewModel(int position) {
        StepViewModel.Builder builder = new StepViewModel.Builder(this.context).setTitle(PreLoanDrawableIds.textId);
        // Only the last step gets the extra button resource
        if (position == (stepCount - 1)) {
            // With stepCount 3, positions 0 and 1 keep the default button and only position 2 gets
            // this label.
            builder.setEndButtonLabel(PreLoanDrawableIds.buttonId);
        }

        StepViewModel stepViewModel = builder.create();

        return stepViewModel;
    }

    @Override
    public int getCount() {
        // Returns the count given at construction, unchanged.
        return stepCount;
    }

}
