// Stand-in for Facebook AccountKit AccountKitError: an error and its type.
package com.facebook.accountkit;

/**
 * Wraps an error type; toString joins the type with its message.
 */
public class AccountKitError {
    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return errorType + ": " + errorType.getMessage();
    }

    public enum Type {
        LOGIN_INVALIDATED("Nobody is signed in");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
