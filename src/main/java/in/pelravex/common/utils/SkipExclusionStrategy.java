/*
 * Gson exclusion rule that drops any field carrying the SkipSerialization annotation and never
 * excludes a whole class by its type.
 */
package in.pelravex.common.utils;

import androidx.annotation.Keep;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import in.pelravex.common.annotations.SkipSerialization;

@Keep
public final class SkipExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(SkipSerialization.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
