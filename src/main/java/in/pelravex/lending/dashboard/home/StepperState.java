/*
 * Step states matched by name in StepperAdapter; each constant's value repeats its own name.
 */
package in.pelravex.lending.dashboard.home;

public enum StepperState {
    COMPLETED("COMPLETED"),
    FAILED("FAILED"),
    ONGOING("ONGOING"),
    UPCOMING("UPCOMING");

    private final String value;

    private StepperState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
