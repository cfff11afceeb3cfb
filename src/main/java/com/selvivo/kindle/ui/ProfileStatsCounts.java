/*
 * Serializable holder of a profile's social and public book counts, all defaulting to zero.
 */
package com.selvivo.kindle.ui;

import java.io.Serializable;

/**
 * Profile statistics counts.
 */
public class ProfileStatsCounts implements Serializable {
	public int followerCount;
	public int followeeCount;
	public int friendCount;
	public int publicBookCount;
}
