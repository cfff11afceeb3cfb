/*
 * Plain serializable holder of a user's library shelf counts.
 */
package com.selvivo.kindle.ui;

import java.io.Serializable;

public class LibraryStatsCounts implements Serializable {
	public int bookCount;
	public int currentCount;
	public int readCount;
	public int wantToReadCount;
}
