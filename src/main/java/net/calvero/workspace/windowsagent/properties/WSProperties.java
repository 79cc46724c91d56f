/*
 * Reads and writes configuration values through WSPropertiesNative, passing a stored configuration
 * location and a persistence flag to most calls. The int and boolean overloads fetch the raw
 * string first and convert it, falling back to a default.
 */
package net.calvero.workspace.windowsagent.properties;

public class WSProperties {
	String configPath;
	boolean persistent;

	public static final String NO_VAL = "---NOVAL---";

	public WSProperties(String installPath) {
		// The backslash builds a Windows-style path, e.g. "C:\App" becomes "C:\App\Configuration".
		configPath = installPath + "\\Configuration";
		persistent = true;
	}

	public WSProperties(String propsPath, boolean persist) {
		this.configPath = propsPath;
		persistent = persist;
	}

	public boolean flushToDisk() {
		return WSPropertiesNative.flushToDisk(configPath);
	}

	public String getProperty(String key) {
		return WSPropertiesNative.getProperty(configPath, key, null,
				persistent);
	}

	public String getPropertyEx(String section, String key, String def) {
		// Unlike getProperty, this passes no configuration path to the native call.
		return WSPropertiesNative.getPropertyEx(section, key, def, persistent);
	}

	public String getProperty(String key, String def) {
		return WSPropertiesNative.getProperty(configPath, key, def, persistent);
	}

	public int getProperty(String key, int def) {
		// A null default lets a missing key be told apart from a stored value, so an absent key
		// and a non-numeric value like "abc" both yield def.
		String value = getProperty(key, null);
		
		if(value == null)
			return def;
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return def;			
		}
	}

	public boolean getProperty(String key, boolean def) {
		String value = getProperty(key, null);
		
		if(value == null)
			return def;
		else if("true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value))
			return true;
		else {
			// Any other text is parsed as an integer: "2" gives true, while "0" and "no" give
			// false, not def.
			try {
				return Integer.parseInt(value) == 0 ? false : true;
			} catch (NumberFormatException e) {
				return false;
			}
		}
	}

	public boolean getPropertyEx(String section, String key, boolean def) {
		String value = getPropertyEx(section, key, null);
		
		if(value == null)
			return def;
		else if("true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value))
			return true;
		else {
			try {
				return Integer.parseInt(value) == 0 ? false : true;
			} catch (NumberFormatException e) {
				return false;
			}
		}
	}
	
	public boolean setProperty(String key, String val) {
		return WSPropertiesNative.setProperty(configPath, key, val);
	}

	/**
	 * The parameter shadows the field, so this writes to the given path instead of the stored one.
	 */
	public boolean setProperty(String configPath, String key, String val) {
		return WSPropertiesNative.setProperty(configPath, key, val);
	}
}
