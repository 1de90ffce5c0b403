package ir.selnerex.customer.Models;

/**
 * The answer of a provider list request, as ProviderListParser builds it.
 */
public class ProviderResponse {
}
