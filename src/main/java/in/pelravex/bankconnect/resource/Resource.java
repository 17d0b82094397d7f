/*
 * Generic wrapper that pairs a call's status with its data and an optional error message. It is
 * built through the Companion factories, which ResourceMapper uses. Value equality and hashing
 * cover all three fields.
 */
package in.pelravex.bankconnect.resource;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {

    /**
     * Status of the call
     */
    private final Status2 status;
    /**
     * Data carried by this resource
     */
    private final T data;
    /**
     * Error message in case of {@code ERROR} status
     */
    private final String message;

    public Resource(Status2 status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Status2 getStatus() {
        return status;
    }

    /**
     * A singleton holder for the factories, so callers write Resource.Companion.success(x).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() { }

        public final <T> Resource<T> success(T data) {
            // A success result always has a null message.
            return new Resource<>(Status2.SUCCESS, data, null);
        }

        public final <T> Resource<T> error(String message, T data) {
            // An error keeps the data it is given, so a caller can show previous content next to
            // the message.
            return new Resource<>(Status2.ERROR, data, message);
        }
    }

    @Override
    public String toString() {
        return "Resource(status=" + status + ", data=" + data + ", message=" + message + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resource)) {
            return false;
        }

        Resource resource = (Resource) other;
        // Compares the data with its own equals, so two resources match only if their payloads do
        // as well.
        return Intrinsics.areEqual(status, resource.status) && Intrinsics.areEqual(data, resource.data) && Intrinsics.areEqual(message, resource.message);
    }

    @Override
    public int hashCode() {
        int result = status != null ? status.hashCode() : 0;
        // Folds each field in with multiplier 31, using 0 for null. For example, status null, data
        // null and message null give 0.
        result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
        result = 31 * result + (this.message != null ? this.message.hashCode() : 0);
        return result;
    }
}
