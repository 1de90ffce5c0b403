/*
 * Two static helpers: an 18-character random string of uppercase letters and digits, and a
 * Drawable read from a URL.
 */
package ir.selnerex.customer.Utility;

import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.net.URL;
import java.util.Random;

public class Util {



    public static String randomString() {
        //get AlphaNumericString
        String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                "1234567890";

        StringBuilder sb = new StringBuilder();


        Random random = new Random();

        while (sb.length() < 18) { // length of the random string.

            // nextFloat is in [0,1), so the index runs from 0 to 35. For example, 0.5f gives 18,
            // which is 'S'.
            int index = (int) (random.nextFloat() * str.length());

            sb.append(str.charAt(index));
        }
        return sb.toString();
    }


    public static Drawable LoadImageFromWebOperations(String url) {
        // Reads the URL on the calling thread; any failure returns null.
        try (InputStream is = (InputStream) new URL(url).getContent()) {
            Drawable d = Drawable.createFromStream(is, "src name");
            return d;
        } catch (Exception e) {
            return null;
        }
    }
}
