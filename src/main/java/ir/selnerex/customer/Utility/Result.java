package ir.selnerex.customer.Utility;

/**
 * The typed outcome of a repository call, as ProviderRepository.getProviderList names it.
 */
public class Result<T> {
}
