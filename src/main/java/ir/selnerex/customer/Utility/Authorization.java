/*
 * Enumerates three authorization states: UNAUTHORIZED, AUTHORIZE and NULL_INFO.
 */
package ir.selnerex.customer.Utility;

public enum Authorization {
    UNAUTHORIZED,
    AUTHORIZE,
    NULL_INFO
}
