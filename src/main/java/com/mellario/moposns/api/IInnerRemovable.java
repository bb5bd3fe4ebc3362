package com.mellario.moposns.api;

/**
 * Handle returned when a listener is registered; remove unregisters it.
 */
public interface IInnerRemovable {
	
	/**
	 * Use this method with caution, if you want to remove the last listener,
	 * please make sure no more usage again.
	 * @return
	 */
	boolean remove();
	
}
