/*
 * Checks how ErrorHandler.errorHandler maps a raw response body to its constants. Bodies can be
 * plain markers such as "Empty" or "UnknownError", JSON objects with Message or error fields, or
 * an Errors array whose first entry names the failure. Other texts, empty arrays and non-JSON
 * bodies map to UNKNOWN_ERROR.
 */
package ir.selnerex.customer;

import static org.junit.Assert.assertEquals;

import ir.selnerex.customer.WebClient.ErrorHandler;
import org.junit.Test;

public class ErrorHandlerTest {

    private static ErrorHandler map(String body) {
        return ErrorHandler.errorHandler(body);
    }

    /**
     * Wraps text as the only item of an Errors array; errors("Close") gives {"Errors":["Close"]}.
     */
    private static String errors(String text) {
        return "{\"Errors\":[\"" + text + "\"]}";
    }

    @Test
    public void transportAndOrderBodiesAreCheckedInOrder() {
        assertEquals(ErrorHandler.NO_INTERNET, map("Empty"));
        assertEquals(ErrorHandler.AUTHORIZATION_DENIED,
                map("{\"Message\":\"Authorization has been denied for this request.\"}"));
        assertEquals(ErrorHandler.CLOSED, map(errors("Close")));
        assertEquals(ErrorHandler.MORE_REQUEST, map(errors("More Request")));
        assertEquals(ErrorHandler.UNAVALIBLE_FOOD, map(errors("UnavailableFood")));
        assertEquals(ErrorHandler.MIN_SEND_COST, map(errors("MinSendCost")));
        assertEquals(ErrorHandler.INVALID_GRANT, map("{\"error\":\"invalid_grant\"}"));
        assertEquals(ErrorHandler.BLOCK_USER, map(errors("Block")));
        // the first check that matches wins
        assertEquals(ErrorHandler.CLOSED, map(errors("Close Block")));
    }

    @Test
    public void accountErrorsAreReadFromTheFirstJsonError() {
        assertEquals(ErrorHandler.USERNAME_EXIST, map(errors("This Username is Exist")));
        assertEquals(ErrorHandler.CODE_EXIST, map(errors("try one minute later")));
        assertEquals(ErrorHandler.INCORRECT_CODE, map(errors("Incorrect Code")));
        assertEquals(ErrorHandler.NOT_REGISTER, map(errors("You have not registered yet. Prease Register.")));
        assertEquals(ErrorHandler.FORMAT_ERROR, map(errors("UserName Format Error")));
        // "Block. More Incorrect Code" contains both "Block" and "Incorrect Code" yet maps to
        // BLOCKED, which pins which check is reached first.
        assertEquals(ErrorHandler.BLOCKED, map(errors("Block. More Incorrect Code")));
        assertEquals(ErrorHandler.IP_BLOCK, map(errors("IP Block")));
        // With two entries in the array, only the first one, Incorrect Code, decides the result.
        assertEquals(ErrorHandler.INCORRECT_CODE, map("{\"Errors\":[\"Incorrect Code\",\"IP Block\"]}"));
    }

    @Test
    public void unknownAndMalformedBodies() {
        assertEquals(ErrorHandler.UNKNOWN_ERROR, map("UnknownError"));
        assertEquals(ErrorHandler.UNKNOWN_ERROR, map(errors("something else")));
        // An empty Errors array, a Message other than the authorization text and an HTML error
        // page all give UNKNOWN_ERROR instead of throwing.
        assertEquals(ErrorHandler.UNKNOWN_ERROR, map("{\"Errors\":[]}"));
        assertEquals(ErrorHandler.UNKNOWN_ERROR, map("{\"Message\":\"x\"}"));
        assertEquals(ErrorHandler.UNKNOWN_ERROR, map("<html>502</html>"));
    }
}
