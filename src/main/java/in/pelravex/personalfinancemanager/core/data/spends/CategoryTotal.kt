/*
 * Plain holder for a category total: label, amount, code and description.
 */
package `in`.pelravex.personalfinancemanager.core.data.spends

class CategoryTotal{
    var label: String?=null

    var amount: kotlin.Double = 0.0

    var code: String? = null

    var description: String? = null
}
