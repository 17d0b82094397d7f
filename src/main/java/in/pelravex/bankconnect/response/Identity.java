package in.pelravex.bankconnect.response;

/**
 * Has no fields, so Gson maps nothing from the identity object.
 */
public final class Identity {
}
