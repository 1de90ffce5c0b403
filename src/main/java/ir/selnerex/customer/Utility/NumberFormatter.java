/*
 * Puts a comma before every group of three characters counted from the right, so 1234567 becomes
 * 1,234,567; strings of three characters or fewer come back unchanged.
 */
package ir.selnerex.customer.Utility;

public class NumberFormatter {
    public static String formatWithCommas(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        int length = str.length();
        if(length <= 3) {
            return str;
        }
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            stringBuilder.append(ch);
            if(((length - i - 1) % 3) == 0 && i != length - 1)
                stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }
}
