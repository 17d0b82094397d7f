/*
 * Groups a loan's instalment schedule read from JSON: an ID, an amount, the upcoming instalment
 * and the full list of RepayDetails entries. getCurrentEmi and getPaidEmi split that list by
 * status into two new lists. Together they hold each entry exactly once, in list order, and
 * emiList itself is not changed.
 */
package in.pelravex.lending.core.database.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class EmiDetails {
  @SerializedName("id")
  @Expose
  private final String id;

  @SerializedName("amount")
  @Expose
  private final double amount;

  @SerializedName("upcoming")
  @Expose
  private final UpcomingEmi upcoming;

  @SerializedName("emiList")
  @Expose
  private final List<RepayDetails> emiList;

  public EmiDetails(String id, double amount, UpcomingEmi upcoming, List<RepayDetails> emiList) {
    super();
    this.id = id;
    this.amount = amount;
    this.upcoming = upcoming;
    this.emiList = emiList;
  }

  public final double getAmount() {
    return this.amount;
  }

  // Entries whose status is missing or anything other than paid (2)
  public final List<RepayDetails> getCurrentEmi() {
    List<RepayDetails> result = new ArrayList<>();
    for (RepayDetails item : this.emiList) {
      Integer status = item.getStatus();
      if (status == null || status.intValue() != 2) {
        result.add(item);
      }
    }

    return result;
  }

  public final List<RepayDetails> getEmiList() {
    return this.emiList;
  }

  public final String getId() {
    return this.id;
  }

  // Entries with status 2
  public final List<RepayDetails> getPaidEmi() {
    List<RepayDetails> result = new ArrayList<>();
    for (RepayDetails item : this.emiList) {
      Integer status = item.getStatus();
      if (status != null && status.intValue() == 2) {
        result.add(item);
      }
    }

    return result;
  }

  public final UpcomingEmi getUpcoming() {
    return this.upcoming;
  }
}
