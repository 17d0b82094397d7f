/*
 * Defines local storage for the bank list: a LiveData read and a bulk save.
 */
package in.pelravex.bankpennydrop.data;

import androidx.lifecycle.LiveData;

import in.pelravex.lending.core.database.entities.BankData;

import java.util.List;

public interface LocalDataSource {
    LiveData<List<BankData>> getBankList();

    void saveBankList(List<BankData> list);
}
