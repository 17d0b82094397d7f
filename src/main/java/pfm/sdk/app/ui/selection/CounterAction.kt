package pfm.sdk.app.ui.selection

/**
 * How a selection change moves the count of selected spends.
 */
enum class CounterAction {
    INCREMENT,
    DECREMENT,
    RESET
}
