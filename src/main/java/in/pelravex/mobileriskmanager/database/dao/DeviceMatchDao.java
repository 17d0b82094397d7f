/*
 * Declares the device_match store and builds its save operations from an insert-if-absent step
 * followed by a targeted update. Each public save method fills a fresh DeviceMatch2 with the hash,
 * its own metric, the current time and matchName, then passes it to insertIgnoringDeviceMatch.
 * Only when that call reports -1 does the method fall back to the matching abstract update.
 * Subclasses supply the abstract members. The two steps are not wrapped together here, so making
 * them atomic is left to the subclass or the caller.
 */
package in.pelravex.mobileriskmanager.database.dao;

import java.util.List;

import in.pelravex.mobileriskmanager.database.entity.DeviceMatch2;

// Each save method first tries to insert a new row for the hash; when a row already
// exists the insert is ignored and only the method's own columns are updated.
public abstract class DeviceMatchDao {

    public abstract List<DeviceMatch2> getDeviceMatches();

    public abstract void deleteDeviceMatches(List<DeviceMatch2> deviceMatches);

    /**
     * matchName is written only when the row is first created. The update path leaves the stored
     * name as it was.
     */
    public void savePercentMatchPhone(String legacyHash, String matchName, Float percentMatch) {
        DeviceMatch2 deviceMatch2 = new DeviceMatch2();
        deviceMatch2.setHash(legacyHash);
        deviceMatch2.setPercentMatchPhone(percentMatch);
        deviceMatch2.setTimeInMillis(System.currentTimeMillis());
        deviceMatch2.setMatchName(matchName);

        // Example: calling this twice for the same hash, first with 40 and then with 65, inserts a
        // row holding 40 and then updates it to 65 with a new time.
        if (insertIgnoringDeviceMatch(deviceMatch2) == -1) {
            // The clock is read a second time here, so the stored time can be slightly later than
            // the one set on the discarded entity.
            updatePercentMatchPhone(legacyHash, percentMatch, System.currentTimeMillis());
        }
    }

    abstract void updatePercentMatchPhone(String legacyHash, Float percentMatch, Long time);

    public void savePercentMatchName(String legacyHash, String matchName, Float percentMatch) {
        DeviceMatch2 deviceMatch2 = new DeviceMatch2();
        deviceMatch2.setHash(legacyHash);
        deviceMatch2.setPercentMatchName(percentMatch);
        deviceMatch2.setTimeInMillis(System.currentTimeMillis());
        deviceMatch2.setMatchName(matchName);

        if (insertIgnoringDeviceMatch(deviceMatch2) == -1) {
            updatePercentMatchName(legacyHash, percentMatch, System.currentTimeMillis());
        }
    }

    abstract void updatePercentMatchName(String legacyHash, Float percentMatch, Long time);

    public void savePercentMatchEmail(String legacyHash, String matchName, Float percentMatch) {
        DeviceMatch2 deviceMatch2 = new DeviceMatch2();
        deviceMatch2.setHash(legacyHash);
        deviceMatch2.setPercentMatchEmail(percentMatch);
        deviceMatch2.setTimeInMillis(System.currentTimeMillis());
        deviceMatch2.setMatchName(matchName);

        if (insertIgnoringDeviceMatch(deviceMatch2) == -1) {
            updatePercentMatchEmail(legacyHash, percentMatch, System.currentTimeMillis());
        }
    }

    abstract void updatePercentMatchEmail(String legacyHash, Float percentMatch, Long time);

    /**
     * countMatch is a primitive int, so the count column always receives a number, never NULL.
     */
    public void saveCountMatchPhone(String legacyHash, String matchName, int countMatch) {
        DeviceMatch2 deviceMatch2 = new DeviceMatch2();
        deviceMatch2.setHash(legacyHash);
        deviceMatch2.setCountMatchPhone(countMatch);
        deviceMatch2.setTimeInMillis(System.currentTimeMillis());
        deviceMatch2.setMatchName(matchName);

        if (insertIgnoringDeviceMatch(deviceMatch2) == -1) {
            updateCountMatchPhone(legacyHash, countMatch, System.currentTimeMillis());
        }
    }

    abstract void updateCountMatchPhone(String legacyHash, int countMatch, Long time);

    public void saveCountMatchEmail(String legacyHash, String matchName, int countMatch) {
        DeviceMatch2 deviceMatch2 = new DeviceMatch2();
        deviceMatch2.setHash(legacyHash);
        deviceMatch2.setCountMatchEmail(countMatch);
        deviceMatch2.setTimeInMillis(System.currentTimeMillis());
        deviceMatch2.setMatchName(matchName);

        if (insertIgnoringDeviceMatch(deviceMatch2) == -1) {
            updateCountMatchEmail(legacyHash, countMatch, System.currentTimeMillis());
        }
    }

    abstract void updateCountMatchEmail(String legacyHash, int countMatch, Long time);

    public void saveCountMatchNames(String legacyHash, String matchName, int fullName, int firstName, int lastName) {
        DeviceMatch2 deviceMatch2 = new DeviceMatch2();
        deviceMatch2.setHash(legacyHash);
        deviceMatch2.setCountMatchFullName(fullName);
        deviceMatch2.setCountMatchFirstName(firstName);
        deviceMatch2.setCountMatchLastName(lastName);
        deviceMatch2.setTimeInMillis(System.currentTimeMillis());
        deviceMatch2.setMatchName(matchName);

        // All three name counts are written together on both the insert path and the update path.
        if (insertIgnoringDeviceMatch(deviceMatch2) == -1) {
            updateCountMatchNames(legacyHash, fullName, firstName, lastName, System.currentTimeMillis());
        }
    }

    /**
     * Returns the new row id, or -1 when no row was inserted. Every save method uses that -1 to
     * choose the update path.
     */
    abstract long insertIgnoringDeviceMatch(DeviceMatch2 deviceMatch);

    abstract void updateCountMatchNames(String legacyHash, int fullName, int firstName, int lastName, Long time);
}
