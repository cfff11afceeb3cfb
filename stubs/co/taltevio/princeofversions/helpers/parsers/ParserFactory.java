// Stand-in for Prince of Versions (app update checker library, renamed co.infinum -> co.taltevio; not served): makes the configuration parser.
package co.taltevio.princeofversions.helpers.parsers;

public interface ParserFactory {
    VersionConfigParser newInstance();
}
