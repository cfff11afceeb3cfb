/*
 * Returns the shared ExecutorFactory, a DefaultExecutorFactory held in a volatile static field.
 */
package service;

public abstract class ExecutorProvider {

  private static final ExecutorFactory defaultFactory =
    new DefaultExecutorFactory();
  private static volatile ExecutorFactory factory =
    defaultFactory;

  public static ExecutorFactory getFactory() {
    return factory;
  }
}
