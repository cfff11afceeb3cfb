// Stand-in for Prince of Versions 2.x (app update checker library; the served 4.0.4 has another API): turns a version configuration into a VersionContext.
package co.infinum.princeofversions.helpers.parsers;

import co.infinum.princeofversions.common.VersionContext;

public interface VersionConfigParser {
    VersionContext parse(String content) throws Exception;
}
