/*
 * Computes the financial year from the device's current date, with the rollover at the Calendar
 * month of index 4, and shifts that range back by whole years.
 */
package com.valteto.mobile.hfc.utils

import java.util.Calendar

class FinancialYearUtils {
    companion object {
        fun getCurrentFinancialYear(): FinancialYear {
            var currentYear = Calendar.getInstance().get(Calendar.YEAR)
            var financialYear = FinancialYear()
            var currentMonth = Calendar.getInstance().get(Calendar.MONTH)

            //Calendar months start from 0, So 4 denotes May
            if (currentMonth < 4) {
                // Months 0 to 3 belong to the year that started the previous calendar year; for
                // example, month 2 of year Y gives Y-1 to Y, while month 6 of year Y gives Y to
                // Y+1.
                financialYear.startYear = currentYear - 1
                financialYear.endYear = currentYear
            } else {
                financialYear.startYear = currentYear
                financialYear.endYear = currentYear + 1
            }
            return financialYear
        }
        /**
         * Each call starts from a new FinancialYear, so mutating it here leaves no shared state. A
         * current range of Y to Y+1 shifted by 2 gives Y-2 to Y-1, and 0 returns the current
         * range.
         */
        fun getFinancialYearBefore(noOfYearsToSubtract: Int): FinancialYear {
            var financialYear: FinancialYear = getCurrentFinancialYear()
            financialYear.startYear = noOfYearsToSubtract?.let { financialYear.startYear?.minus(it) }
            financialYear.endYear = noOfYearsToSubtract?.let { financialYear.endYear?.minus(it) }
            return financialYear
        }
    }
}
