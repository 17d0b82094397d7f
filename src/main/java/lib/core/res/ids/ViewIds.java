/*
 * Table of int constants. Most are id_ fields whose names repeat their own literal values. One is
 * a literal navigation action constant, and a set of named fields take their values from a
 * generated R.id class. The spend detail directions return action_spendDetail_to_incorrectData as
 * their action id, which also feeds that class's equals and hashCode. Changing that constant
 * therefore changes which action a NavController is asked to run for that direction.
 */
package lib.core.res.ids;

/**
 * No constructor is declared, so Java supplies a public no-argument one; no instance is needed,
 * since every member is static.
 */
public final class ViewIds {
    /**
     * Fields that are static final int with a literal initializer are constant variables, and
     * javac copies their values into every class that reads them. Editing a value here reaches
     * compiled callers only after those callers are rebuilt.
     */
    public static final int id_2131361988 = 2131361988;
    public static final int id_2131362550 = 2131362550;
    public static final int id_2131363368 = 2131363368;

    /**
     * Blank lines split the fields into groups of three, and later four. The compiler ignores this
     * grouping, so moving a field changes no value.
     */
    public static final int id_2131361990 = 2131361990;
    public static final int id_2131362622 = 2131362622;
    public static final int id_2131363458 = 2131363458;

    /**
     * Each id_ name repeats its own value and Java forbids two fields with the same name, so no
     * two id_ fields share a value. The action constant 2131362033 also matches no id_ name.
     */
    public static final int id_2131361992 = 2131361992;
    public static final int id_2131362635 = 2131362635;
    public static final int id_2131363463 = 2131363463;

    public static final int id_2131361996 = 2131361996;
    public static final int id_2131362636 = 2131362636;
    public static final int id_2131363464 = 2131363464;

    public static final int id_2131362007 = 2131362007;
    public static final int id_2131362650 = 2131362650;
    public static final int id_2131363466 = 2131363466;

    public static final int id_2131362019 = 2131362019;
    public static final int id_2131362696 = 2131362696;
    public static final int id_2131363652 = 2131363652;

    public static final int id_2131362020 = 2131362020;
    public static final int id_2131362697 = 2131362697;
    public static final int id_2131363653 = 2131363653;

    public static final int id_2131362031 = 2131362031;
    public static final int id_2131362698 = 2131362698;
    public static final int id_2131363654 = 2131363654;

    public static final int id_2131362032 = 2131362032;
    public static final int id_2131362701 = 2131362701;
    public static final int id_2131363655 = 2131363655;

    // Navigation action from the spend detail screen to the incorrect data screen
    public static final int action_spendDetail_to_incorrectData = 2131362033;
    /**
     * These two fields complete the group that the action constant opens. Down the first column,
     * values rise from 2131361988 to 2131362174, and 2131362033 falls between 2131362032 and
     * 2131362034.
     */
    public static final int id_2131362703 = 2131362703;
    public static final int id_2131363657 = 2131363657;

    public static final int id_2131362034 = 2131362034;
    public static final int id_2131362704 = 2131362704;
    public static final int id_2131363658 = 2131363658;

    public static final int id_2131362035 = 2131362035;
    public static final int id_2131362710 = 2131362710;
    public static final int id_2131363659 = 2131363659;

    public static final int id_2131362044 = 2131362044;
    public static final int id_2131362711 = 2131362711;
    public static final int id_2131363660 = 2131363660;

    public static final int id_2131362045 = 2131362045;
    public static final int id_2131362712 = 2131362712;
    public static final int id_2131363661 = 2131363661;

    public static final int id_2131362046 = 2131362046;
    public static final int id_2131362788 = 2131362788;
    public static final int id_2131363662 = 2131363662;

    public static final int id_2131362062 = 2131362062;
    public static final int id_2131362789 = 2131362789;
    public static final int id_2131363665 = 2131363665;

    public static final int id_2131362063 = 2131362063;
    public static final int id_2131362791 = 2131362791;
    public static final int id_2131363716 = 2131363716;

    public static final int id_2131362064 = 2131362064;
    public static final int id_2131362859 = 2131362859;
    public static final int id_2131363719 = 2131363719;

    public static final int id_2131362071 = 2131362071;
    public static final int id_2131362873 = 2131362873;
    public static final int id_2131363721 = 2131363721;

    public static final int id_2131362072 = 2131362072;
    public static final int id_2131363099 = 2131363099;
    public static final int id_2131363726 = 2131363726;

    public static final int id_2131362083 = 2131362083;
    public static final int id_2131363100 = 2131363100;
    public static final int id_2131363801 = 2131363801;

    public static final int id_2131362084 = 2131362084;
    public static final int id_2131363101 = 2131363101;
    public static final int id_2131363829 = 2131363829;

    public static final int id_2131362085 = 2131362085;
    public static final int id_2131363102 = 2131363102;
    public static final int id_2131363833 = 2131363833;

    public static final int id_2131362087 = 2131362087;
    public static final int id_2131363109 = 2131363109;
    public static final int id_2131363837 = 2131363837;

    public static final int id_2131362104 = 2131362104;
    public static final int id_2131363110 = 2131363110;
    public static final int id_2131363845 = 2131363845;

    public static final int id_2131362174 = 2131362174;
    public static final int id_2131363119 = 2131363119;
    public static final int id_2131363846 = 2131363846;

    /**
     * From here the groups hold four fields, and the first column starts again at a lower value,
     * 2131361872, so the table is not one sorted run.
     */
    public static final int id_2131361872 = 2131361872;
    public static final int id_2131362221 = 2131362221;
    public static final int id_2131363122 = 2131363122;
    public static final int id_2131363847 = 2131363847;

    public static final int id_2131361873 = 2131361873;
    public static final int id_2131362224 = 2131362224;
    public static final int id_2131363123 = 2131363123;
    public static final int id_2131363849 = 2131363849;

    public static final int id_2131361874 = 2131361874;
    public static final int id_2131362227 = 2131362227;
    public static final int id_2131363124 = 2131363124;
    public static final int id_2131363850 = 2131363850;

    public static final int id_2131361875 = 2131361875;
    public static final int id_2131362228 = 2131362228;
    public static final int id_2131363125 = 2131363125;
    public static final int id_2131363851 = 2131363851;

    public static final int id_2131361878 = 2131361878;
    public static final int id_2131362229 = 2131362229;
    public static final int id_2131363204 = 2131363204;
    public static final int id_2131363855 = 2131363855;

    public static final int id_2131361879 = 2131361879;
    public static final int id_2131362234 = 2131362234;
    public static final int id_2131363206 = 2131363206;
    public static final int id_2131363857 = 2131363857;

    public static final int id_2131361880 = 2131361880;
    public static final int id_2131362260 = 2131362260;
    public static final int id_2131363211 = 2131363211;
    public static final int id_2131363858 = 2131363858;

    public static final int id_2131361881 = 2131361881;
    public static final int id_2131362261 = 2131362261;
    public static final int id_2131363212 = 2131363212;
    public static final int id_2131363859 = 2131363859;

    public static final int id_2131361882 = 2131361882;
    public static final int id_2131362262 = 2131362262;
    public static final int id_2131363213 = 2131363213;
    public static final int id_2131363908 = 2131363908;

    public static final int id_2131361883 = 2131361883;
    public static final int id_2131362264 = 2131362264;
    public static final int id_2131363214 = 2131363214;
    public static final int id_2131363927 = 2131363927;

    public static final int id_2131361884 = 2131361884;
    public static final int id_2131362265 = 2131362265;
    public static final int id_2131363215 = 2131363215;
    public static final int id_2131363932 = 2131363932;

    public static final int id_2131361886 = 2131361886;
    public static final int id_2131362317 = 2131362317;
    public static final int id_2131363218 = 2131363218;
    public static final int id_2131364202 = 2131364202;

    public static final int id_2131361887 = 2131361887;
    public static final int id_2131362324 = 2131362324;
    public static final int id_2131363222 = 2131363222;
    public static final int id_2131364203 = 2131364203;

    public static final int id_2131361889 = 2131361889;
    public static final int id_2131362366 = 2131362366;
    public static final int id_2131363230 = 2131363230;
    public static final int id_2131364204 = 2131364204;

    public static final int id_2131361890 = 2131361890;
    public static final int id_2131362375 = 2131362375;
    public static final int id_2131363241 = 2131363241;
    public static final int id_2131364205 = 2131364205;

    public static final int id_2131361891 = 2131361891;
    public static final int id_2131362377 = 2131362377;
    public static final int id_2131363284 = 2131363284;
    public static final int id_2131364207 = 2131364207;

    /**
     * Groups go back to three fields here and stay at three through the last literal entry.
     */
    public static final int id_2131361892 = 2131361892;
    public static final int id_2131362378 = 2131362378;
    public static final int id_2131363285 = 2131363285;

    public static final int id_2131361894 = 2131361894;
    public static final int id_2131362379 = 2131362379;
    public static final int id_2131363335 = 2131363335;

    public static final int id_2131361895 = 2131361895;
    public static final int id_2131362380 = 2131362380;
    public static final int id_2131363350 = 2131363350;

    public static final int id_2131361896 = 2131361896;
    public static final int id_2131362405 = 2131362405;
    public static final int id_2131363354 = 2131363354;

    public static final int id_2131361906 = 2131361906;
    public static final int id_2131362406 = 2131362406;
    public static final int id_2131363357 = 2131363357;

    public static final int id_2131361982 = 2131361982;
    public static final int id_2131362409 = 2131362409;
    public static final int id_2131363359 = 2131363359;

    public static final int id_2131361983 = 2131361983;
    public static final int id_2131362416 = 2131362416;
    public static final int id_2131363360 = 2131363360;

    public static final int id_2131361984 = 2131361984;
    public static final int id_2131362544 = 2131362544;
    public static final int id_2131363362 = 2131363362;

    public static final int id_2131361986 = 2131361986;
    public static final int id_2131362546 = 2131362546;
    public static final int id_2131363363 = 2131363363;

    public static final int id_2131361987 = 2131361987;
    public static final int id_2131362548 = 2131362548;
    public static final int id_2131363364 = 2131363364;

    // symbolic names the personal finance manager uses
    public static final int accountCheckRadioButton = com.valteto.mobile.hfc.R.id.accountCheckRadioButton;
    /**
     * These named fields copy their values from a generated R.id class in another package, so they
     * follow whatever ids the resource build assigns. Unlike the literal fields, they are constant
     * variables only if the R.id fields they reference are compile-time constants.
     */
    public static final int accountChip = com.valteto.mobile.hfc.R.id.accountChip;
    public static final int accountListRecyclerView = com.valteto.mobile.hfc.R.id.accountListRecyclerView;
    public static final int accountTitleTextView = com.valteto.mobile.hfc.R.id.accountTitleTextView;
    /**
     * The three action* fields are declared and read exactly like the view ids around them; only
     * their names set them apart as navigation actions.
     */
    public static final int actionAccountListToAccountSpend = com.valteto.mobile.hfc.R.id.actionAccountListToAccountSpend;
    public static final int actionAccountListToIncorrectData = com.valteto.mobile.hfc.R.id.actionAccountListToIncorrectData;
    public static final int actionAccountSpendToIncorrectData = com.valteto.mobile.hfc.R.id.actionAccountSpendToIncorrectData;
    public static final int actionNotAccurate = com.valteto.mobile.hfc.R.id.actionNotAccurate;
    public static final int attachScreenshotImageView = com.valteto.mobile.hfc.R.id.attachScreenshotImageView;
    public static final int budgetAction = com.valteto.mobile.hfc.R.id.budgetAction;
    public static final int coordinatorLayout = com.valteto.mobile.hfc.R.id.coordinatorLayout;
    public static final int introViewPager = com.valteto.mobile.hfc.R.id.introViewPager;
    public static final int progressGroup = com.valteto.mobile.hfc.R.id.progressGroup;
    public static final int refreshButton = com.valteto.mobile.hfc.R.id.refreshButton;
    public static final int refreshGroup = com.valteto.mobile.hfc.R.id.refreshGroup;
    public static final int skipButton = com.valteto.mobile.hfc.R.id.skipButton;
    public static final int toolbar = com.valteto.mobile.hfc.R.id.toolbar;
}
