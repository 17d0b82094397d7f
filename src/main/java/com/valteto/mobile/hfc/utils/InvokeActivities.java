package com.valteto.mobile.hfc.utils;

/**
 * A screen that opens its next screens by id: each implementer switches on its own enum of
 * Constants.
 */
public interface InvokeActivities {
    void openActivity(Enum<?> activityId);
}
