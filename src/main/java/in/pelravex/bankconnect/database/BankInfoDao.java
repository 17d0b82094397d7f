package in.pelravex.bankconnect.database;

import androidx.paging.DataSource;

import in.pelravex.bankconnect.response.BankInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Insert is a suspending call. It returns either its result or a suspension marker, finishing
 * later through the continuation.
 */
public interface BankInfoDao {
    // all banks ordered by full name
    DataSource.Factory<Integer, BankInfo> getAllBankInfo();

    // banks whose full name contains the given text
    DataSource.Factory<Integer, BankInfo> searchBankInfo(String username);

    // the first six banks
    DataSource.Factory<Integer, BankInfo> getLimitedBankInfo();

    // inserts the banks, ignoring ones already stored
    Object insertBankInfo(List<BankInfo> bankInfo, Continuation<? super Unit> continuation);
}
