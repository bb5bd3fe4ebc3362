/*
 * Callback given a Menu to fill with options, which returns a boolean.
 */
package com.mellario.plugin.api;

import android.view.Menu;

public interface IOptionsMenuListener {
	
	boolean onCreateOptionsMenu(Menu menu);

}
