/*
 * Turns a provider-list JSON response into a ProviderResponse with one ProviderModel per entry of
 * the Model array. Each entry's Name, Type, Meal, IsOpen and Id are copied across, and IsOpen
 * fills both the status and the open state. The response gets a list even when parsing fails: an
 * empty one if the body is not valid JSON or has no Model.
 */
package ir.selnerex.customer.Utility;

import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.Models.ProviderResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProviderListParser {
    /**
     * Package-private; parse is static, so no instance is needed.
     */
    ProviderListParser() {}

    /**
     * Reads the "Model" array of providers into the response. A JSON error is printed and stops
     * parsing at the failing entry, keeping the entries read before it.
     */
    public static ProviderResponse parse(Object data) {
        List<ProviderModel> list = new ArrayList<>();
        ProviderResponse providerResponse = new ProviderResponse();
        try {
            JSONObject providerObject = new JSONObject(data.toString());
            JSONArray providers = providerObject.getJSONArray("Model");
            for(int i = 0;i < providers.length();i ++){
                ProviderModel model = new ProviderModel();
                JSONObject object = providers.getJSONObject(i);
                // Android's getString turns numbers and booleans into text, so a numeric Id or a
                // boolean IsOpen is accepted.
                model.setName(object.getString("Name"));
                model.setType(object.getString("Type"));
                model.setMeal(object.getString("Meal"));
                model.setStatus(object.getString("IsOpen"));
                model.setIsOpen(object.getString("IsOpen"));
                model.setId(object.getString("Id"));
                list.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        providerResponse.setProviders(list);
        return providerResponse;
    }
}
