/*
 * Declares the app's Room database as an abstract class with eight abstract methods, each handing
 * out one DAO. A concrete subclass supplies the tables and the DAO instances.
 */
package in.pelravex.lending.core.database;

import androidx.annotation.Keep;
import androidx.room.RoomDatabase;

import in.pelravex.lending.core.database.daos.ApprovedDao;
import in.pelravex.lending.core.database.daos.BankDao;
import in.pelravex.lending.core.database.daos.DocumentDao;
import in.pelravex.lending.core.database.daos.DynamicKycDao;
import in.pelravex.lending.core.database.daos.EmiDetailsDao;
import in.pelravex.lending.core.database.daos.LoanDao;
import in.pelravex.lending.core.database.daos.PreLoanFormJsonDao;
import in.pelravex.lending.core.database.daos.RepayDao;

@Keep
public abstract class AppDb extends RoomDatabase {
    public abstract DocumentDao documentDao();

    public abstract BankDao bankDao();

    public abstract LoanDao loanDao();

    public abstract ApprovedDao approvedDao();

    public abstract RepayDao repayDao();

    public abstract EmiDetailsDao emiDetailsDao();

    public abstract PreLoanFormJsonDao preLoanFormDao();

    public abstract DynamicKycDao dynamicKycDao();
}
