package transport;

/**
 * Network connection exception that can be thrown by the transport.
 *
 */
public class ConnectionException extends TransportException {
}
