/*
 * Immutable pair of an entity id and its month labels, with Kotlin-style value methods. The
 * constructor stores the array as passed and the getter returns that same array, so callers share
 * it.
 */
package in.pelravex.bankconnect.model;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class EntityMonthData {

    private final String entityId;
    private final String[] monthList;

    public EntityMonthData(String entityId, String[] monthList) {
        this.entityId = entityId;
        this.monthList = monthList;
    }

    public final String getEntityId() {
        return this.entityId;
    }

    public final String[] getMonthList() {
        return this.monthList;
    }

    @Override
    public String toString() {
        return "EntityMonthData(entityId=" + this.entityId + ", monthList=" + Arrays.toString(this.monthList) + ")";
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EntityMonthData) {
                EntityMonthData other = (EntityMonthData) o;
                if (Intrinsics.areEqual(this.entityId, other.entityId) && Intrinsics.areEqual(this.monthList, other.monthList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.entityId != null ? this.entityId.hashCode() : 0;
        // Combines the id hash with the array's content hash, for example (null id, null array)
        // gives 0*31+0 = 0. Editing array elements after storing the object in a hash set changes
        // its hash.
        return result * 31 + (this.monthList != null ? Arrays.hashCode(this.monthList) : 0);
    }
}
