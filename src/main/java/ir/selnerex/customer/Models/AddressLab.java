/*
 * A lazily created singleton built from a server response. Its constructor parses the response
 * text as JSON and reads the two arrays under "Model".
 */
package ir.selnerex.customer.Models;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressLab {

    private static AddressLab sAddressLab;
    private final Context mContext;

    /**
     * Only the first call's context and response are used. Later calls return the same instance
     * and ignore their arguments.
     */
    public static AddressLab get(Context context, Object response) {
        if (sAddressLab == null) {
            sAddressLab = new AddressLab(context, response);
        }
        return sAddressLab;
    }

    private AddressLab(Context context, Object response) {
        this.mContext = context;

        try {

            // A JSONException is caught below and only printed, so the instance is still created.
            // A null response would throw here instead.
            JSONObject jsonObject = new JSONObject(response.toString());
            JSONObject model = jsonObject.getJSONObject("Model");
            model.getJSONArray("AvailableAreas");
            model.getJSONArray("UserAddresses");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
