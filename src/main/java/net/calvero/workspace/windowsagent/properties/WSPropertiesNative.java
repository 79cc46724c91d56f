/*
 * Keeps one Properties table per path string in a static cache and writes the whole table back to
 * that path on flushToDisk; section lookups share the same cache, keyed by the section name.
 */
package net.calvero.workspace.windowsagent.properties;

import java.io.*;
import java.util.*;

// Each path's (and section's) properties in memory, written to that path's file on flushToDisk.
class WSPropertiesNative {
	static final Map<String, Properties> stores = new HashMap<>();

	private static synchronized Properties store(String path, boolean persistent) {
		Properties props = stores.get(path);
		if(props == null) {
			props = new Properties();
			// Only the first access to a path decides whether the file is read, so a table first
			// cached by a non-persistent call never picks up file values later; a failed load
			// keeps whatever was read before the error.
			if(persistent && new File(path).isFile()) {
				try(InputStream in = new FileInputStream(path)) {
					props.load(in);
				} catch (IOException e) {
				}
			}
			stores.put(path, props);
		}
		return props;
	}

	static boolean flushToDisk(String path) {
		Properties props = store(path, true);
		try(OutputStream out = new FileOutputStream(path)) {
			props.store(out, null);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	static String getProperty(String path, String key, String def, boolean persistent) {
		return store(path, persistent).getProperty(key, def);
	}

	static String getPropertyEx(String section, String key, String def, boolean persistent) {
		return getProperty(section, key, def, persistent);
	}

	static boolean setProperty(String path, String key, String val) {
		// Always returns true; the value lives only in memory until flushToDisk writes it.
		store(path, true).setProperty(key, val);
		return true;
	}
}
