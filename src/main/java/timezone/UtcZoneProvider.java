/*
 * Zone provider that recognizes only UTC: findZone matches that id case-insensitively and returns
 * null for anything else, and getZoneIds returns a fixed one-element set.
 */
package timezone;

import java.util.Collections;
import java.util.Set;

import zone.Zone;

public final class UtcZoneProvider implements ZoneProvider {
    private static final Set zoneIds;

    static {
        zoneIds = Collections.singleton("UTC");
    }

    @Override
    public Zone findZone(String str) {
        if ("UTC".equalsIgnoreCase(str)) {
            return Zone.UTC;
        }
        return null;
    }

    @Override
    public Set getZoneIds() {
        return zoneIds;
    }
}
