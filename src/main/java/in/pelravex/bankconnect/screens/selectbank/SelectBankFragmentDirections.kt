/*
 * Builds the navigation actions that leave the bank-selection screen. The companion's factory
 * functions return NavDirections whose action id picks the destination and whose Bundle carries
 * the chosen BankInfo plus two optional transition names. Both argument-carrying actions fill the
 * same three keys in the same way, so the receiving screen reads "bankInfo",
 * "bankLogoTransitionName" and "bankTransitionName" whichever route was taken. The private
 * constructor and private action classes leave the companion functions as the only way to create
 * these directions.
 */
package `in`.pelravex.bankconnect.screens.selectbank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import `in`.pelravex.bankconnect.ResourceIds
import `in`.pelravex.bankconnect.response.BankInfo
import java.io.Serializable

class SelectBankFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal fields compare equal, and the Bundle is rebuilt from
   * the fields on every getArguments call.
   */
  private data class ActionSelectBankFragmentToNetBankingFragment(
    val bankInfo: BankInfo,
    val bankLogoTransitionName: String?,
    val bankTransitionName: String?
  ) : NavDirections {
    override fun getActionId(): Int = ResourceIds.actionSelectBankFragmentToNetBankingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Picks the Bundle slot by checking BankInfo's class at run time: Parcelable wins if it
      // implements both, Serializable is next, and any other type makes getArguments throw rather
      // than drop the argument.
      if (Parcelable::class.java.isAssignableFrom(BankInfo::class.java)) {
        result.putParcelable("bankInfo", this.bankInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BankInfo::class.java)) {
        result.putSerializable("bankInfo", this.bankInfo as Serializable)
      } else {
        throw UnsupportedOperationException(BankInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null transition name is stored as a null entry under its key, so both keys are present
      // in every Bundle.
      result.putString("bankLogoTransitionName", this.bankLogoTransitionName)
      result.putString("bankTransitionName", this.bankTransitionName)
      return result
    }
  }

  /**
   * Uses the same keys and packing rules as the net-banking action, and only the action id
   * differs, so a change to one getArguments should be mirrored in the other.
   */
  private data class ActionSelectBankFragmentToUploadBankStatementFragment(
    val bankInfo: BankInfo,
    val bankLogoTransitionName: String?,
    val bankTransitionName: String?
  ) : NavDirections {
    override fun getActionId(): Int = ResourceIds.actionSelectBankFragmentToUploadBankStatementFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BankInfo::class.java)) {
        result.putParcelable("bankInfo", this.bankInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BankInfo::class.java)) {
        result.putSerializable("bankInfo", this.bankInfo as Serializable)
      } else {
        throw UnsupportedOperationException(BankInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("bankLogoTransitionName", this.bankLogoTransitionName)
      result.putString("bankTransitionName", this.bankTransitionName)
      return result
    }
  }

  public companion object {
    /**
     * Carries an action id and no arguments.
     */
    public fun noArgumentsAction(): NavDirections = ActionOnlyNavDirections(ResourceIds.selectBankNoArgumentsAction)

    public fun actionToNetBanking(
      bankInfo: BankInfo,
      bankLogoTransitionName: String?,
      bankTransitionName: String?
    ): NavDirections = ActionSelectBankFragmentToNetBankingFragment(bankInfo, bankLogoTransitionName, bankTransitionName)

    public fun actionToUploadBankStatement(
      bankInfo: BankInfo,
      bankLogoTransitionName: String?,
      bankTransitionName: String?
    ): NavDirections = ActionSelectBankFragmentToUploadBankStatementFragment(bankInfo, bankLogoTransitionName, bankTransitionName)
  }
}
