// Stand-in for Prince of Versions (app update checker library, renamed co.infinum -> co.taltevio; not served): turns a version configuration into a VersionContext.
package co.taltevio.princeofversions.helpers.parsers;

import co.taltevio.princeofversions.common.VersionContext;

public interface VersionConfigParser {
    VersionContext parse(String content) throws Exception;
}
