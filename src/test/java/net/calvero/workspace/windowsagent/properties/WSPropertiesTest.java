/*
 * Checks, through WSProperties, that a flushed value survives a cleared cache, that typed getters
 * fall back to defaults, that section values stay apart from plain keys, and that flushing into a
 * missing folder reports failure.
 */
package net.calvero.workspace.windowsagent.properties;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WSPropertiesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void flushedValueIsReadBackByANewRunOnly() throws Exception {
		String app = tmp.getRoot() + "/app";
		WSProperties props = new WSProperties(app);
		assertTrue(props.setProperty("port", "8080"));
		assertTrue(props.flushToDisk());
		// Clearing the static cache drops every in-memory value, so the next read can only find
		// what was written to disk.
		WSPropertiesNative.stores.clear();
		assertNull(new WSProperties(app + "\\Configuration", false).getProperty("port"));
		WSPropertiesNative.stores.clear();
		assertEquals("8080", new WSProperties(app).getProperty("port"));
	}

	@Test
	public void readsTypedValuesWithDefaults() {
		WSProperties props = new WSProperties(tmp.getRoot() + "/props", false);
		props.setProperty("num", "12a");
		props.setProperty("on", "on");
		props.setProperty("two", "2");
		props.setProperty("off", "off");
		assertNull(props.getProperty("missing"));
		assertEquals("def", props.getProperty("missing", "def"));
		assertEquals(7, props.getProperty("missing", 7));
		// "12a" is not a whole number, so the default 7 is expected instead.
		assertEquals(7, props.getProperty("num", 7));
		assertTrue(props.getProperty("missing", true));
		assertTrue(props.getProperty("on", false));
		// Both "on" and "2" are expected to read as true, while "off" reads as false.
		assertTrue(props.getProperty("two", false));
		assertFalse(props.getProperty("off", true));
	}

	@Test
	public void sectionValuesAreKeptApart() {
		WSProperties props = new WSProperties(tmp.getRoot() + "/props", false);
		assertTrue(props.setProperty("Network", "proxy", "on"));
		assertEquals("on", props.getPropertyEx("Network", "proxy", "def"));
		assertTrue(props.getPropertyEx("Network", "proxy", false));
		assertNull(props.getProperty("proxy"));
	}

	@Test
	public void flushFailsWithoutFolder() {
		// The "none" folder is never created, so opening the file for writing fails and false is
		// expected.
		assertFalse(new WSProperties(tmp.getRoot() + "/none/props", false).flushToDisk());
	}
}
