/*
 * Exposes one permission name string as a constant, nested under a permission class.
 */
package com.hq.app;

public final class Manifest {
	public static final class permission {
		public static final String RECEIVE_MSG = "com.hq.app.permission.RECEIVE_MSG";
	}
}
