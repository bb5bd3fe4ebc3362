/*
 * Holds the Resources and AssetManager built for a plugin APK, together with the package name read
 * from its manifest. createOrGetResource creates an AssetManager and adds the APK path through the
 * reflective addAssetPath call. It then scans the binary AndroidManifest.xml for the manifest
 * tag's package attribute. Finally it wraps the assets in Resources that use the host
 * application's display metrics and configuration. Failures come out as RuntimeException, with
 * checked exceptions wrapped.
 */
package com.mellario.snssdknetwork.outfunction;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ContainerPluginResource {

	private static final String TAG = ContainerPluginResource.class.getName();
	String packageName;
	Resources res;
	AssetManager asset;

	protected ContainerPluginResource(String packageName, Resources res, AssetManager asset) {
		Log.i(TAG, String.format("初始化PluginResource. packageName=%s Resource=%s AssetManager=%s",
				packageName, res, asset));

		this.packageName = packageName;
		this.res = res;
		this.asset = asset;
	}

	public InputStream openRawResource(int id) {
		return this.res.openRawResource(id);
	}

	/**
	 * Reads a raw resource fully. available() only sizes the buffer, and 4096 is used when it
	 * returns 0. Any exception while reading gives an empty array, and errors on close are
	 * ignored.
	 */
	public byte[] getRawResource(int id) {

		InputStream ins = this.openRawResource(id);
		try {
			int n = ins.available();

			ByteArrayOutputStream bos = new ByteArrayOutputStream(n > 0 ? n : 4096);

			byte[] buf = new byte[4096];

			int l;
			while ((l = ins.read(buf)) != -1) {
				bos.write(buf, 0, l);
			}

			return bos.toByteArray();
		} catch (Exception e) {
			return new byte[0];
		} finally {
			try {
				ins.close();
			} catch (IOException e) {
			}
		}

	}

	public Resources getResources() {
		return this.res;
	}

	public AssetManager getAssets() {
		return this.asset;
	}

	public static ContainerPluginResource createOrGetResource(Context context, File apkPath) {

		ContainerPluginResource pluginResource = null;
		try {
		    AssetManager am = AssetManager.class.newInstance();
            am.getClass().getMethod("addAssetPath", String.class).invoke(am, apkPath.getAbsolutePath());

			String packageName = null;

			// 从 AndroidManifest.xml 读取包名
			XmlResourceParser xml = am.openXmlResourceParser("AndroidManifest.xml");
			try {
				// Stops at the first manifest start tag; the labeled break leaves both the switch
				// and the loop.
				findpkg: for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml
						.nextToken()) {
					switch (event) {
					case XmlPullParser.START_TAG:
						if ("manifest".equals(xml.getName())) {
							packageName = xml.getAttributeValue(null, "package");
							break findpkg;
						}
						break;
					}
				}
			} finally {
				xml.close();
				// No package, from a parse error or a manifest without it: the plugin isn't used.
				if (packageName == null)
					am.close();
			}

			if (packageName == null)
				throw new RuntimeException("package 不在 AndroidManifest.xml 里 [" + apkPath + "]");

			Resources superRes = context.getApplicationContext().getResources();
			// Using the host's metrics and configuration makes plugin resource lookups pick the
			// same density and locale qualifiers as the host.
			Resources res = new Resources(am, superRes.getDisplayMetrics(), superRes.getConfiguration());

			pluginResource = new ContainerPluginResource(packageName, res, am);

		} catch (Exception e) {
			// Runtime exceptions, including the missing-package one, pass through unwrapped.
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}

		return pluginResource;
	}

	}
