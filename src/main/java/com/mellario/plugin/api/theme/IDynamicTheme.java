/*
 * Contract for applying a theme to a given Android Context.
 */
package com.mellario.plugin.api.theme;

import android.content.Context;

public interface IDynamicTheme {
	void setTheme(Context ctx);
}
