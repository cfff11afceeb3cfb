/*
 * Empty abstract class with no members, so it adds no behaviour.
 */
package com.selvivo.kindle.ui.fragments;

public abstract class BaseFragmentStub {}
