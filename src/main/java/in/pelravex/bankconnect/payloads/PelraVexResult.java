/*
 * Result type for the outcome of the bank-connect flow, with one subclass each for error, exit and
 * success. Each subclass wraps its own payload object. Callers build them through the static
 * factories and tell them apart with instanceof. @Keep stops code shrinking from removing or
 * renaming these classes.
 */
package in.pelravex.bankconnect.payloads;

import androidx.annotation.Keep;

@Keep
public abstract class PelraVexResult {
    @Keep
    public static final class OnError extends PelraVexResult{
        /**
         * The payload is package-private and not final. It is set only by the constructor in this
         * class.
         */
        PelravexOnErrorPayload errorPayload;

        public OnError(PelravexOnErrorPayload errorPayload) {
            this.errorPayload = errorPayload;
        }

        public PelravexOnErrorPayload getErrorPayload() {
            return errorPayload;
        }
    }

    @Keep
    public static final class OnExit extends PelraVexResult{
        PelravexOnExitPayload exitPayload;

        public OnExit(PelravexOnExitPayload exitPayload) {
            this.exitPayload = exitPayload;
        }

        public PelravexOnExitPayload getExitPayload() {
            return exitPayload;
        }
    }

    @Keep
    public static final class OnSuccess extends PelraVexResult {
        PelravexOnSuccessPayload successPayload;

        public OnSuccess(PelravexOnSuccessPayload successPayload) {
            this.successPayload = successPayload;
        }

        public PelravexOnSuccessPayload getSuccessPayload() {
            return successPayload;
        }
    }

    /**
     * Each factory returns the base type, so callers that receive it must check the subclass to
     * reach the payload.
     */
    public static PelraVexResult onError(PelravexOnErrorPayload pelravexOnErrorPayload){
        return new OnError(pelravexOnErrorPayload);
    }

    public static PelraVexResult onExit(PelravexOnExitPayload pelravexOnExitPayload){
        return new OnExit(pelravexOnExitPayload);
    }

    public static PelraVexResult onSuccess(PelravexOnSuccessPayload pelravexOnSuccessPayload){
        return new OnSuccess(pelravexOnSuccessPayload);
    }
}
