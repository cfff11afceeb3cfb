/*
 * Two message kinds: Text and Binary.
 */
package transport2;

public enum MessageType {
    Text,
    Binary
}
