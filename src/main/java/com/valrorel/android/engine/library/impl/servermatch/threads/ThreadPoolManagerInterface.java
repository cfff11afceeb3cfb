/*
 * Callbacks that a request thread makes when it starts and when it finishes.
 */
package com.valrorel.android.engine.library.impl.servermatch.threads;

public interface ThreadPoolManagerInterface {
	
	public abstract void onRun(int id, FlowServerRequestThread flowServerRequestThread);
	public abstract void onFinish(int id);

}
