/*
 * Describes the navigation action from the net-banking screen to bank statement upload. The public
 * factory returns a private data class that carries the bank info and two optional transition
 * names. It packs them into a Bundle under fixed keys for the action id.
 */
package `in`.pelravex.bankconnect.screens.netbanking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.pelravex.bankconnect.R
import `in`.pelravex.bankconnect.response.BankInfo
import java.io.Serializable

class NetBankingFragmentDirections private constructor() {
  private data class ActionToUploadBankStatement(
    private val bankInfo: BankInfo,
    private val bankLogoTransitionName: String? = null,
    private val bankTransitionName: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_uploadBankStatement

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the BankInfo class and not on the instance, so a type that is
        // neither Parcelable nor Serializable throws each time getArguments runs. Parcelable is
        // tried first.
        if (Parcelable::class.java.isAssignableFrom(BankInfo::class.java)) {
          result.putParcelable("bankInfo", this.bankInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BankInfo::class.java)) {
          result.putSerializable("bankInfo", this.bankInfo as Serializable)
        } else {
          throw UnsupportedOperationException(BankInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The defaults are a null reference, so a receiver sees no transition name unless the
        // caller passes one.
        result.putString("bankLogoTransitionName", this.bankLogoTransitionName)
        result.putString("bankTransitionName", this.bankTransitionName)
        return result
      }

    /**
     * Equality uses the bank info and both transition names, so two actions built from equal
     * arguments compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToUploadBankStatement) return false
      if (this.bankInfo != other.bankInfo) return false
      if (this.bankLogoTransitionName != other.bankLogoTransitionName) return false
      if (this.bankTransitionName != other.bankTransitionName) return false
      return true
    }

    /**
     * Fields are combined with the usual multiply-by-31 scheme, and a null transition name adds 0.
     * For example, with both names null the result is bankInfo.hashCode() × 961.
     */
    override fun hashCode(): Int {
      var result = bankInfo.hashCode()
      result = 31 * result + (bankLogoTransitionName?.hashCode() ?: 0)
      result = 31 * result + (bankTransitionName?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionNetBankingFragmentToUploadBankStatementFragment(bankInfo=${this.bankInfo}, bankLogoTransitionName=${this.bankLogoTransitionName}, bankTransitionName=${this.bankTransitionName})"
  }

  /**
   * This is the only way to build the action, because the data class is private.
   * NetBankingFragment passes only bankInfo, so both transition names stay null there.
   */
  companion object {
    /**
     * @param bankInfo
     * @param bankLogoTransitionName Default Value: null
     * @param bankTransitionName Default Value: null
     */
    fun actionToUploadBankStatement(
      bankInfo: BankInfo,
      bankLogoTransitionName: String? = null,
      bankTransitionName: String? = null
    ): NavDirections = ActionToUploadBankStatement(bankInfo, bankLogoTransitionName, bankTransitionName)
  }
}
