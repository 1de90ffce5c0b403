package ir.selnerex.customer.Models;

import java.util.List;

/**
 * The answer of a provider list request, as ProviderListParser builds it.
 */
public class ProviderResponse {
    private List<ProviderModel> providers;

    public List<ProviderModel> getProviders() {
        return providers;
    }

    public void setProviders(List<ProviderModel> providers) {
        this.providers = providers;
    }
}
