package in.pelravex.lending.core.exception;

import androidx.annotation.Keep;

/**
 * <h1>LendingException</h1>
 * LendingException class is custom exception of the LendingCore module
 */
@Keep
public final class LendingException extends Exception {
    /**
     * Mirrors the four standard Exception constructors, so callers can attach a message, a cause,
     * or both.
     */
    public LendingException () { super();}
    public LendingException (String message) { super(message);}
    public LendingException (String message, Throwable cause) { super(message, cause);}
    public LendingException (Throwable cause) { super(cause);}
}
