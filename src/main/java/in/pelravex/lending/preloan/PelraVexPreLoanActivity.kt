package `in`.pelravex.lending.preloan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.stepstone.stepper.StepperLayout
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.preloan.i.DynamicStepperAdapter

/**
 * Hosts the pre-loan form: one step of the stepper per screen of the form's schema. Back on the
 * first step goes to the dashboard.
 */
class PelraVexPreLoanActivity : AppCompatActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(PelraVexPreLoanViewModel::class.java) }

    private val stepperLayout: StepperLayout
        get() = findViewById(ViewIds.stepperLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activityPreLoan)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(PreLoanDrawableIds.nextLabelRes)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The number of steps is the number of screens in the schema.
        viewModel.fetchDynamicFormData().observe(this) { isSuccess ->
            if (isSuccess) {
                stepperLayout.setAdapter(
                    DynamicStepperAdapter(supportFragmentManager, this, viewModel.getFormFieldCount())
                )
            } else {
                showToast("Something went wrong")
            }
        }
    }

    /**
     * Back from the step at [step]: the previous step, or the dashboard from the first one.
     */
    fun onStepperBack(step: Int) {
        if (step == 0) {
            startSafeActivity(Actions.openDashboardIntent(this), "PreLoan")
        } else {
            stepperLayout.onBackClicked()
        }
    }

    override fun onBackPressed() {
        onStepperBack(stepperLayout.currentStepPosition)
    }
}
