/*
 * Adapts an arbitrary object to IContainerActivity by reflection. It resolves thirteen public
 * methods at construction and forwards lifecycle, resource, menu, back and touch calls only when
 * all of them were found. Several forwards also drop calls whose argument is null: setActivity
 * without an activity, onCreate without an intent, onActivityResult without data, and touch events
 * without an event. Boolean methods return false and getters return null whenever nothing was
 * forwarded or the call failed, which tells ShareActivity to use its own behaviour.
 */
package com.mellario.snssdknetwork.outfunction.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MotionEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityProxy implements IContainerActivity {

    /**
     * Target object; null leaves inited false, so every method becomes a no-op.
     */
    private final Object _objFunctions;

    private boolean inited = false;
    /**
     * Must equal the thirteen lookups below, so that any one missing method keeps the proxy
     * inactive.
     */
    private final int TOTAL_FUNCTION = 13;

    /**
     * Handles resolved once in getAllFunction; each is null when the target lacks that exact
     * public signature.
     */
    private Method _method_setActivity = null;
    private Method _method_onCreate = null;
    private Method _method_onActivityResult = null;
    private Method _method_getClassLoader = null;
    private Method _method_getAssets = null;
    private Method _method_getResources = null;
    private Method _method_getTheme = null;
    private Method _method_onCreateOptionsMenu = null;
    private Method _method_onBackPressed = null;
    private Method _method_onTouchEvent = null;
    private Method _method_dispatchTouchEvent = null;
    private Method _method_onDestroy = null;
    private Method _method_finish = null;

    public ActivityProxy(Object obj) {
        _objFunctions = obj;
        if (_objFunctions != null) {
            // Only the constructor performs lookups, so inited is fixed for the proxy's lifetime.
            inited = getAllFunction();
        }
    }

    private int checkMethod(Method method) {

        if (method != null) {
            return 1;
        } else {
            return 0;
        }
    }

    // Looks up every method by reflection; the proxy is usable only if all of them exist.
    private boolean getAllFunction() {
        // Example: a target lacking only finish gives count 12, which is below 13, so nothing is
        // ever forwarded.
        int count = 0;

        _method_setActivity = getFunction("setActivity", new Class<?>[] { FragmentActivity.class });
        count += checkMethod(_method_setActivity);

        // The target's onCreate must take both a Bundle and an Intent, unlike a plain Activity
        // onCreate.
        _method_onCreate = getFunction("onCreate", new Class<?>[] { Bundle.class, Intent.class });
        count += checkMethod(_method_onCreate);

        // int.class requires primitive int parameters; the two ints are boxed on the way in and
        // unboxed by invoke.
        _method_onActivityResult = getFunction("onActivityResult", new Class<?>[] { int.class, int.class, Intent.class });
        count += checkMethod(_method_onActivityResult);

        _method_getClassLoader = getFunction("getClassLoader", new Class<?>[] {});
        count += checkMethod(_method_getClassLoader);

        _method_getAssets = getFunction("getAssets", new Class<?>[] {});
        count += checkMethod(_method_getAssets);

        _method_getResources = getFunction("getResources", new Class<?>[] {});
        count += checkMethod(_method_getResources);

        _method_getTheme = getFunction("getTheme", new Class<?>[] {});
        count += checkMethod(_method_getTheme);

        _method_onCreateOptionsMenu = getFunction("onCreateOptionsMenu", new Class<?>[] { Menu.class });
        count += checkMethod(_method_onCreateOptionsMenu);

        _method_onBackPressed = getFunction("onBackPressed", new Class<?>[] {});
        count += checkMethod(_method_onBackPressed);

        _method_onTouchEvent = getFunction("onTouchEvent", new Class<?>[] { MotionEvent.class });
        count += checkMethod(_method_onTouchEvent);

        _method_dispatchTouchEvent = getFunction("dispatchTouchEvent", new Class<?>[] { MotionEvent.class });
        count += checkMethod(_method_dispatchTouchEvent);

        _method_onDestroy = getFunction("onDestroy", new Class<?>[] {});
        count += checkMethod(_method_onDestroy);

        _method_finish = getFunction("finish", new Class<?>[] {});
        count += checkMethod(_method_finish);

        if (TOTAL_FUNCTION <= count) {
            return true;
        }

        return false;
    }

    /**
     * getMethod finds only public methods, inherited ones included, and matches parameter types
     * exactly; a miss is logged and returns null.
     */
    private Method getFunction(String functionName, Class<?>[] argTypes) {
        Method res = null;

        if (_objFunctions != null) {
            try {
                res = _objFunctions.getClass().getMethod(functionName, argTypes);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        return res;
    }

    /**
     * Yields the target's return value, or null for void methods. It also yields null whenever the
     * object, handle or argument array is null or a reflective exception occurs.
     */
    private Object invokeFunction(Method method, Object... arguments) {
        Object ret = null;

        if (_objFunctions == null || method == null || arguments == null) {
            return ret;
        }

        try {
            // Exceptions from inside the target come wrapped in InvocationTargetException and are
            // caught here, which is why the void forwards below need no try block.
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
    public void setActivity(FragmentActivity activity) {
        if (inited && activity != null) {
            invokeFunction(_method_setActivity, activity);
        }
    }

    @Override
    public void onCreate(Bundle bundle, Intent intent) {
        // bundle may be null, as on a first launch; only a missing intent stops the call.
        if (inited && intent != null) {
            invokeFunction(_method_onCreate, bundle, intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that carry no data Intent are not forwarded to the target.
        if (inited && data != null) {
            invokeFunction(_method_onActivityResult, requestCode, resultCode, data);
        }
    }

    @Override
    public ClassLoader getClassLoader() {
        ClassLoader ret = null;

        if (inited) {
            try {
                // A wrong return type raises ClassCastException, which is caught here, so null is
                // returned and ShareActivity uses its own ClassLoader.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean ret = false;

        if (inited) {
            try {
                // A null result from a void or failed call makes the Boolean unboxing throw. The
                // catch absorbs it, and false lets ShareActivity run its default menu handling.
                ret = (Boolean) invokeFunction(_method_onCreateOptionsMenu, menu);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    public boolean onBackPressed() {
        boolean ret = false;

        if (inited) {
            try {
                // false means the target did not consume the back press, so ShareActivity performs
                // the default back action.
                ret = (Boolean) invokeFunction(_method_onBackPressed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;

        // A null event returns false without reaching the target, so the activity's own handling
        // runs.
        if (inited && event != null) {
            try {
                ret = (Boolean) invokeFunction(_method_onTouchEvent, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean ret = false;

        if (inited && event != null) {
            try {
                // true from the target means the event was consumed, and ShareActivity skips its
                // default dispatch.
                ret = (Boolean) invokeFunction(_method_dispatchTouchEvent, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    public void onDestroy() {
        if (inited) {
            invokeFunction(_method_onDestroy);
        }
    }

    @Override
    public void finish() {

        if (inited) {
            // ShareActivity.finish calls this before the activity itself finishes.
            invokeFunction(_method_finish);
        }

    }

}
