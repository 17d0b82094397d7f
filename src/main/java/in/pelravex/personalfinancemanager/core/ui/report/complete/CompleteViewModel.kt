/*
 * Declares an empty ViewModel for the completion dialog, with no state or methods.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.complete

import androidx.lifecycle.ViewModel

class CompleteViewModel : ViewModel()
