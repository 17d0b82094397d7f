/*
 * Holds an account's hash, name and number. equals and hashCode use only those three, so the
 * mutable selected flag never affects equality or lookups in hash-based collections.
 */
package `in`.pelravex.personalfinancemanager.core.data.accounts

class AccountNameNumber(val hash: String?, val name: String?, val number: String?) {

    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountNameNumber) return false
        // A null field is equal only to null.
        if (hash != other.hash || name != other.name || number != other.number) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hash?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccountNameNumber(hash=$hash, name=$name, number=$number)"
    }
}
