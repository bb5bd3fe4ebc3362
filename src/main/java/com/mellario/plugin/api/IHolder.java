/*
 * Looks up implementations by string id, either one at a time or as a whole map.
 */
package com.mellario.plugin.api;

import java.util.Map;

public interface IHolder<T> {
	
	public T getImpl(String id);
	
	public Map<String, T> getImplMap();

}
