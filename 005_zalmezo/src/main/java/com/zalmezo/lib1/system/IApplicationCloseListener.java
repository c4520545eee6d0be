/*
 * ApplicationState.saveState calls this on each registered listener before it writes state.
 */
package com.zalmezo.lib1.system;

public interface IApplicationCloseListener
{
	public void IApplicationCloseListener_onClose ();
}
