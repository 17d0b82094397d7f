package in.pelravex.bankconnect;

/**
 * Strings of the bank connect screens.
 */
public final class StringIds {
    public static final int consentUploadSheetDesc2 = R.string.bc_consent_upload_sheet_desc2;
    public static final int hint_password_protected = R.string.bc_hint_password_protected;
    public static final int label_month_chip = R.string.bc_label_month_chip;
    public static final int label_month_chip_description = R.string.bc_label_month_chip_description;
    public static final int label_upload_statement = R.string.bc_label_upload_statement;

    private StringIds() {
    }
}
