/*
 * Keeps a context and a provider list, both set up in the constructor; getProviderList returns
 * null whatever url it is given.
 */
package ir.selnerex.customer.Repository;

import android.content.Context;

import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.Models.ProviderResponse;
import ir.selnerex.customer.Utility.Result;

import java.util.ArrayList;

public class ProviderRepository {
    private final Context mContext;
    private final ArrayList<ProviderModel> mProviderInfo;

    public ProviderRepository(Context context){
        mContext = context;
        mProviderInfo = new ArrayList<>();
    }

    public Result<ProviderResponse> getProviderList(String url){
        return null;
    }
}
