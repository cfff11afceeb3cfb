/*
 * Declares no methods of its own and only nests RequestTiming. That class is a mutable holder for
 * a request's host, path and round-trip time in seconds, which stay null and 0.0 until set.
 */
package metrics;

public interface Telemetry {

    class RequestTiming {
        private String path;
        private String host;
        private double roundTripTimeInSeconds;

        public String getPath() {
            return path;
        }

        public String getHost() {
            return host;
        }

        public void setPath(String pt) {
            path = pt;
        }

        public void setHost(String hn) {
            host = hn;
        }

        public double getRoundTripTimeInSeconds() {
            return roundTripTimeInSeconds;
        }

        public void setRoundTripTimeInSeconds(double roundTripTimeInSeconds) {
            this.roundTripTimeInSeconds = roundTripTimeInSeconds;
        }
    }
}
