/*
 * Adapts an arbitrary object to IAccountActivity by finding its public methods by name and
 * parameter types through reflection and calling them. The constructor resolves all twelve Method
 * handles once and sets inited only when every lookup succeeds. Each interface method then checks
 * inited and forwards its arguments through invokeFunction. When the object is null or lacks any
 * one method, every call does nothing, getters return null and onBackPressed returns false.
 * Reflective failures are printed and swallowed, so callers never see an exception from here.
 */
package com.mellario.snssdknetwork.outfunction.activity;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AccountActivityProxy implements IAccountActivity {

    /**
     * Target object that receives every forwarded call; null leaves the proxy permanently
     * inactive.
     */
    private final Object _objFunctions;

    /**
     * Gate checked by every forwarding method; it is set only in the constructor and never changes
     * afterwards.
     */
    private boolean inited = false;
    /**
     * Must equal the number of lookups in getAllFunction, so that a single missing method keeps
     * inited false.
     */
    private final int TOTAL_FUNCTION = 12;

    /**
     * Cached handles; each stays null if the target lacks a public method with that exact
     * signature.
     */
    private Method _method_setLoginResult = null;
    private Method _method_back = null;
    private Method _method_launchFragmentWithClear = null;
    private Method _method_launchFragment = null;
    private Method _method_onDestroy = null;
    private Method _method_onBackPressed = null;

    private Method _method_onCreate = null;
    private Method _method_setActivity = null;
    private Method _method_getClassLoader = null;
    private Method _method_getAssets = null;
    private Method _method_getResources = null;
    private Method _method_getTheme = null;

    public AccountActivityProxy(Object obj) {
        _objFunctions = obj;
        if (_objFunctions != null) {
            // Lookups happen only here, so the target is examined once and never again.
            inited = getAllFunction();
        }
    }

    // Looks up every method by reflection; the proxy is usable only if all of them exist.
    private boolean getAllFunction() {
        // Example: if the target lacks only getTheme, count ends at 11, and since 11 < 12 the
        // whole proxy stays inactive.
        int count = 0;

        // Integer.TYPE means the target's parameter must be the primitive int; a method taking
        // Integer would not match.
        _method_setLoginResult = getFunction("setLoginResult", new Class<?>[] { Integer.TYPE });
        count += checkMethod(_method_setLoginResult);

        _method_back = getFunction("back", new Class<?>[] {});
        count += checkMethod(_method_back);

        _method_launchFragmentWithClear = getFunction("launchFragmentWithClear", new Class<?>[] { Fragment.class });
        count += checkMethod(_method_launchFragmentWithClear);

        _method_launchFragment = getFunction("launchFragment", new Class<?>[] { Fragment.class, Boolean.TYPE });
        count += checkMethod(_method_launchFragment);

        _method_onDestroy = getFunction("onDestroy", new Class<?>[] {});
        count += checkMethod(_method_onDestroy);

        _method_onBackPressed = getFunction("onBackPressed", new Class<?>[] {});
        count += checkMethod(_method_onBackPressed);

        _method_onCreate = getFunction("onCreate", new Class<?>[] { Bundle.class });
        count += checkMethod(_method_onCreate);

        // getMethod matches parameter types exactly, so a target declaring setActivity with a
        // different parameter type, such as Activity, is not found.
        _method_setActivity = getFunction("setActivity", new Class<?>[] { FragmentActivity.class });
        count += checkMethod(_method_setActivity);

        _method_getClassLoader = getFunction("getClassLoader", new Class<?>[] {});
        count += checkMethod(_method_getClassLoader);

        _method_getAssets = getFunction("getAssets", new Class<?>[] {});
        count += checkMethod(_method_getAssets);

        _method_getResources = getFunction("getResources", new Class<?>[] {});
        count += checkMethod(_method_getResources);

        _method_getTheme = getFunction("getTheme", new Class<?>[] {});
        count += checkMethod(_method_getTheme);

        if (TOTAL_FUNCTION <= count) {
            return true;
        }

        return false;
    }

    /**
     * Maps a lookup result to 1 or 0 so getAllFunction can tally successes.
     */
    private int checkMethod(Method method) {
        if (method != null) {
            return 1;
        } else {
            return 0;
        }
    }

    private Method getFunction(String functionName, Class<?>[] argTypes) {
        Method res = null;

        if (_objFunctions != null) {
            try {
                // getMethod sees only public methods, inherited ones included.
                res = _objFunctions.getClass().getMethod(functionName, argTypes);
            } catch (NoSuchMethodException e) {
                // A missing method is logged and reported as null instead of aborting the
                // remaining lookups.
                e.printStackTrace();
            }
        }

        return res;
    }

    /**
     * Returns the target method's result, boxed for primitives and null for void, or null when any
     * input is null or the call fails.
     */
    private Object invokeFunction(Method method, Object... arguments) {
        Object ret = null;

        if (_objFunctions == null || method == null || arguments == null) {
            return ret;
        }

        try {
            // Exceptions thrown inside the target arrive wrapped in InvocationTargetException and
            // are caught below, so they stop here.
            ret = method.invoke(_objFunctions, arguments);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public void setLoginResult(int result) {
        if (inited) {
            try {
                // The int is boxed into the varargs array and unboxed again by Method.invoke.
                invokeFunction(_method_setLoginResult, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void back() {
        if (inited) {
            try {
                invokeFunction(_method_back);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void launchFragmentWithClear(Fragment fragment) {
        if (inited) {
            try {
                invokeFunction(_method_launchFragmentWithClear, fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void launchFragment(Fragment fragment, boolean clear) {
        if (inited) {
            try {
                invokeFunction(_method_launchFragment, fragment, clear);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (inited) {
            try {
                invokeFunction(_method_onDestroy);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean ret = false;

        if (inited) {
            try {
                // If the invoke failed or returned null, unboxing the null throws
                // NullPointerException. The catch absorbs it, so false is returned and
                // AccountActivity handles the back press itself.
                ret = (Boolean) invokeFunction(_method_onBackPressed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (inited) {
            try {
                // A null savedInstanceState is still wrapped into a one-element array, so the call
                // goes through with null.
                invokeFunction(_method_onCreate, savedInstanceState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setActivity(FragmentActivity activity) {
        if (inited) {
            try {
                invokeFunction(_method_setActivity, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ClassLoader getClassLoader() {
        ClassLoader ret = null;

        if (inited) {
            try {
                // A result of another type throws ClassCastException, which is caught below and
                // leaves null, so AccountActivity falls back to its own loader.
                ret = (ClassLoader) invokeFunction(_method_getClassLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    public AssetManager getAssets() {
        AssetManager ret = null;

        if (inited) {
            try {
                ret = (AssetManager) invokeFunction(_method_getAssets);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    public Resources getResources() {
        Resources ret = null;

        if (inited) {
            try {
                // As with the other getters, a null here makes the hosting activity use its own
                // Resources.
                ret = (Resources) invokeFunction(_method_getResources);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme ret = null;

        if (inited) {
            try {
                ret = (Resources.Theme) invokeFunction(_method_getTheme);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }
}
