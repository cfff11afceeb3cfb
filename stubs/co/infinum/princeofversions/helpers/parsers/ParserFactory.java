// Stand-in for Prince of Versions 2.x (app update checker library; the served 4.0.4 has another API): makes the configuration parser.
package co.infinum.princeofversions.helpers.parsers;

public interface ParserFactory {
    VersionConfigParser newInstance();
}
