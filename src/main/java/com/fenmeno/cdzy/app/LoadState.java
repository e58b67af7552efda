/*
 * Two-step setup shared by game components: load first, then loadFinish.
 */
package com.fenmeno.cdzy.app;

public interface LoadState {
	public void load();
	public void loadFinish();
}
