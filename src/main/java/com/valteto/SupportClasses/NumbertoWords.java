package com.valteto.SupportClasses;

/** An amount in rupees written in words, Indian style (lakh, crore): "1250.50" gives "One Thousand Two Hundred Fifty Rupees". */
public final class NumbertoWords {
    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
            "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    private NumbertoWords() {
    }

    public static String convertNumberstoWorrds(String amount) {
        long rupees;
        try {
            rupees = (long) Math.floor(Double.parseDouble(amount.replace(",", "").trim()));
        } catch (RuntimeException e) {
            return "";
        }
        if (rupees == 0) return "Zero Rupees";
        StringBuilder words = new StringBuilder();
        rupees = part(rupees, 10000000L, "Crore", words);
        rupees = part(rupees, 100000L, "Lakh", words);
        rupees = part(rupees, 1000L, "Thousand", words);
        rupees = part(rupees, 100L, "Hundred", words);
        if (rupees > 0) words.append(belowHundred((int) rupees)).append(' ');
        return words.append("Rupees").toString();
    }

    private static long part(long value, long unit, String name, StringBuilder words) {
        if (value >= unit) {
            long count = value / unit;
            words.append(count >= 100 ? convertNumberstoWorrds(String.valueOf(count)).replace(" Rupees", "")
                    : belowHundred((int) count)).append(' ').append(name).append(' ');
        }
        return value % unit;
    }

    private static String belowHundred(int n) {
        if (n < 20) return ONES[n];
        return (TENS[n / 10] + " " + ONES[n % 10]).trim();
    }
}
