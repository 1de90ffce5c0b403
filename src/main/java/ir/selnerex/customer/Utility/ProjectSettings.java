package ir.selnerex.customer.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * apiUrl and the URLs built from it are computed once at class load. Reassigning url afterwards
 * does not change them.
 */
public class ProjectSettings {
    public static String url = System.getProperty("selnerex.server", "https://v1.market.example/");
    public static String apiUrl = url + "api/";
    public static String apiUrlGetToken = url + "Token";
    public static String siteUrl = url;
    public static String urlUpdateProgram = "";
    public static String loginConfirmUrl = apiUrl + "account/confirmLogin";
    public static String registerConfirmUrl = apiUrl + "account/confirmRegister";
    public static String providerPicture = "";
    /**
     * The order id is appended directly after "orderId=".
     */
    public static String getOrder = apiUrl + "Order/GetLastOrder?orderId=";

    public static void hideKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
     */
    public static void callus(String mobile, Context context){
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

}
