/*
 * Single-method hook for running an extra job with no input or result.
 */
package com.elrenor.home;

public interface IExtraJob {
	public void doExtraJob();
}
