/*
 * Callback that receives an activity result's request code, result code and intent.
 */
package com.mellario.plugin.api;

import android.content.Intent;

public interface IOnActivityResult {
	
	void onActivityResult(int requestCode, int resultCode, Intent data);

}
