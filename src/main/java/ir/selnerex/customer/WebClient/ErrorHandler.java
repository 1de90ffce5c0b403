/*
 * Maps a response string to one ErrorHandler constant. Exact markers are checked first, then
 * substring markers, then the text is parsed as a JSON object and the first entry of its "Errors"
 * array is matched. Anything unmatched or unparseable gives UNKNOWN_ERROR.
 */
package ir.selnerex.customer.WebClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public enum ErrorHandler {

    UNKNOWN_ERROR, NO_INTERNET, AUTHORIZATION_DENIED, USERNAME_EXIST, CODE_EXIST, INCORRECT_CODE, NOT_REGISTER,
    FORMAT_ERROR, CLOSED, MORE_REQUEST, UNAVALIBLE_FOOD, MIN_SEND_COST, INVALID_GRANT, BLOCKED, IP_BLOCK, BLOCK_USER;

    /**
     * The input must not be null, since the first equals call dereferences it and would throw
     * NullPointerException.
     */
    public static ErrorHandler errorHandler(String post_execute) {
        if (post_execute.equals("Empty")) return NO_INTERNET;
        if (post_execute.equals("UnknownError")) return UNKNOWN_ERROR;
        if (post_execute.contains("Authorization has been denied for this request."))
            return AUTHORIZATION_DENIED;
        // This is a substring test, so a body with "Close" anywhere, even inside a JSON error
        // text, returns CLOSED before the JSON is read.
        if (post_execute.contains("Close"))
            return CLOSED;
        if (post_execute.contains("More Request"))
            return MORE_REQUEST;
        if (post_execute.contains("UnavailableFood"))
            return UNAVALIBLE_FOOD;
        if (post_execute.contains("invalid_grant"))
            return INVALID_GRANT;
        if (post_execute.contains("MinSendCost"))
            return MIN_SEND_COST;
        // Tests run in order and the first match wins; the two login blocks are read from the JSON
        // errors below, any other body containing "Block" returns BLOCK_USER here.
        if (post_execute.contains("Block") && !post_execute.contains("Block. More Incorrect Code")
                && !post_execute.contains("IP Block"))
            return BLOCK_USER;
        try {
            JSONObject jsonObject = new JSONObject(post_execute);
            // A body that is not a JSON object, or lacks an "Errors" array, throws JSONException
            // here, which the catch turns into UNKNOWN_ERROR.
            JSONArray errors = jsonObject.getJSONArray("Errors");
            String errorsList[] = new String[errors.length()];
            if (errors.length() > 0) {
                for (int x = 0; x < errors.length(); x++) {
                    errorsList[x] = errors.getString(x);
                }
            }
            if (errorsList.length == 0)
                return UNKNOWN_ERROR;
            // Only the first error counts, compared exactly and case-sensitively. For example,
            // {"Errors":["Incorrect Code","IP Block"]} gives INCORRECT_CODE.
            switch (errorsList[0]) {
                case "This Username is Exist":
                    return USERNAME_EXIST;
                case "try one minute later":
                    return CODE_EXIST;
                case "Incorrect Code":
                    return INCORRECT_CODE;
                case "You have not registered yet. Prease Register.":
                    return NOT_REGISTER;
                case "UserName Format Error":
                    return FORMAT_ERROR;
                case "Block. More Incorrect Code":
                    return BLOCKED;
                case "IP Block":
                    return IP_BLOCK;
            }
        } catch (JSONException e) {
            return UNKNOWN_ERROR;
        }
        // Reached when the first error matches no case.
        return UNKNOWN_ERROR;
    }
}
