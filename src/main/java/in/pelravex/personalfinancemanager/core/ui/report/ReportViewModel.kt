/*
 * Declares an empty ViewModel for the report screen, with no state or methods.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report

import androidx.lifecycle.ViewModel

class ReportViewModel : ViewModel()
