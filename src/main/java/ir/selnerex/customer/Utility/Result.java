package ir.selnerex.customer.Utility;

/**
 * The outcome of a repository call, carrying its data.
 */
public class Result<T> {
}
