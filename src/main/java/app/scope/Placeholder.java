/*
 * Empty abstract class with no members, used as the EmptyProvider constructor's parameter type.
 */
package app.scope;

abstract class Placeholder {}
