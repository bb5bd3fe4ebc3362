/*
 * Stand-in for the main plugin's sign-in page (see PluginContext), shown in the app's AccountActivity through
 * AccountActivityProxy, which calls these methods by reflection. A filled account and password sign in; this
 * stand-in holds no passwords to check them against.
 */
package com.mellario.sdkmainplugin.keep;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellario.snssdknetwork.outfunction.activity.AccountActivity;
import com.mellario.snssdknetwork.outfunction.keeplibs.IErrorCode;

public class AccountPage extends PluginPage {

	public AccountPage(OutFunction function) {
		super(function);
	}

	public void onCreate(Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText account = new EditText(mActivity);
		account.setHint("Account");
		final EditText password = new EditText(mActivity);
		password.setHint("Password");
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		final TextView message = new TextView(mActivity);
		Button signIn = new Button(mActivity);
		signIn.setText("Sign in");
		signIn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String name = account.getText().toString().trim();
				if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password.getText())) {
					message.setText("Enter an account and a password.");
					return;
				}
				mFunction.signIn(name);
				((AccountActivity) mActivity).setLoginResult(IErrorCode.RESULT_SUCCESS);
			}
		});
		layout.addView(account);
		layout.addView(password);
		layout.addView(signIn);
		layout.addView(message);
		mActivity.setContentView(layout);
	}

	public void setLoginResult(int result) {
		mFunction.onLoginResult(result);
		mActivity.finish();
	}

	public void back() {
		mActivity.finish();
	}

	public void launchFragmentWithClear(Fragment fragment) {
		launchFragment(fragment, true);
	}

	public void launchFragment(Fragment fragment, boolean clear) {
		FragmentManager manager = mActivity.getSupportFragmentManager();
		if (clear) {
			manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		FragmentTransaction transaction = manager.beginTransaction().replace(android.R.id.content, fragment);
		if (!clear) {
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}

	/** Leaving the page without signing in fails the login (a login already answered is left alone). */
	public void onDestroy() {
		mFunction.onLoginResult(IErrorCode.RESULT_FAILED);
		mActivity = null;
	}
}
