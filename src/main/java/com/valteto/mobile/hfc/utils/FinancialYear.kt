package com.valteto.mobile.hfc.utils

/**
 * Both years stay null until set; getCurrentFinancialYear always fills both.
 */
class FinancialYear {
    /**
     * startYear - Start year of financial year
     */
    var startYear: Int? = null

    /**
     * endYear - End year of financial year
     */
    var endYear: Int? = null
}
