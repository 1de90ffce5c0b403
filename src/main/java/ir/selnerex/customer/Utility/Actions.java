/*
 * Defines the request bodies of the account calls. Login and Register fix a password when each
 * object is created and never let it change, so the same instance, or its getPassword value, must
 * be kept to build the later GetToken request. Code carries the received code together with the
 * device's FCM token.
 */
package ir.selnerex.customer.Utility;

/**
 * Request models of the account calls. Login and Register make their own password: the server
 * never shows it to the user, the app keeps it to ask for tokens later.
 */
public class Actions {

    public static class Login {
        private String mUsername;
        /**
         * Drawn once per instance by Util.randomString, so each Login object holds its own value,
         * and there is no setter to restore an earlier one.
         */
        private final String mPassword = Util.randomString();

        public String getUsername() {
            return mUsername;
        }

        public void setUsername(String username) {
            mUsername = username;
        }

        public String getPassword() {
            return mPassword;
        }
    }

    /**
     * Adds a first and last name to Login's username and inherits its fixed password.
     */
    public static class Register extends Login {
        private String mFirstName;
        private String mLastName;

        public String getFirstName() {
            return mFirstName;
        }

        public void setFirstName(String firstName) {
            mFirstName = firstName;
        }

        public String getLastName() {
            return mLastName;
        }

        public void setLastName(String lastName) {
            mLastName = lastName;
        }
    }

    public static class Code {
        private String mUsername;
        private String mCode;
        private String mFcmToken;

        public String getUsername() {
            return mUsername;
        }

        public void setUsername(String username) {
            mUsername = username;
        }

        public String getCode() {
            return mCode;
        }

        public void setCode(String code) {
            mCode = code;
        }

        public String getFcmToken() {
            return mFcmToken;
        }

        public void setFcmToken(String fcmToken) {
            mFcmToken = fcmToken;
        }
    }

    public static class GetToken {
        private String mUsername;
        private String mPassword;
        /**
         * Unlike in Login, the password here is set from outside rather than drawn on creation;
         * the grant type is also a plain string.
         */
        private String mGrantType;

        public String getUsername() {
            return mUsername;
        }

        public void setUsername(String username) {
            mUsername = username;
        }

        public String getPassword() {
            return mPassword;
        }

        public void setPassword(String password) {
            mPassword = password;
        }

        public String getGrantType() {
            return mGrantType;
        }

        public void setGrantType(String grantType) {
            mGrantType = grantType;
        }
    }
}
