/*
 * Provider that keeps no state; its constructor ignores the placeholder it receives.
 */
package app.scope;

final class EmptyProvider implements Provider {
  EmptyProvider(Placeholder placeholder) {
  }
}
