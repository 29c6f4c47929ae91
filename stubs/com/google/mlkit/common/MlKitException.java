/** Stand-in for the ML Kit failure, with its error code. */
package com.google.mlkit.common;

public final class MlKitException extends Exception {
    public MlKitException(String message, int code) {
        super(message);
    }
}
