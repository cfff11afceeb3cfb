package com.selvivo.kindle.application;

/**
 * Dependency injection base interface.
 */

public interface IDependencyInjector {
  /**
   * Injects the dependencies of an object.
   * @param target the object requiring injected dependencies.
   */
  void inject(Object target);
}
