/*
 * Call states a Resource can hold; the Companion factories create only SUCCESS and ERROR.
 */
package in.pelravex.bankconnect.resource;

public enum Status2 {
    SUCCESS,
    ERROR,
    LOADING
}
