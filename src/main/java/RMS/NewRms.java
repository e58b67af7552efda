package RMS;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Key-value save store used by MyRms, backed by one libGDX Preferences file. Writes stay pending
 * until setFlush() commits them.
 */
public class NewRms {
	// Preferences file name
	private static final String NAME = "cdzy_rms";
	/**
	 * Shared by every caller, so writes from any class and a later setFlush() act on the same
	 * pending set.
	 */
	private static Preferences prefs;

	// Obtained on first use, once Gdx.app exists.
	private static Preferences getPrefs() {
		if (prefs == null) {
			prefs = Gdx.app.getPreferences(NAME);
		}
		return prefs;
	}

	public static void putInt(String key, int value) {
		getPrefs().putInteger(key, value);
	}

	public static int getInt(String key, int defValue) {
		return getPrefs().getInteger(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		getPrefs().putBoolean(key, value);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return getPrefs().getBoolean(key, defValue);
	}

	// Commits all pending writes.
	public static void setFlush() {
		getPrefs().flush();
	}

	// Wipes the whole save.
	public static void del() {
		// clear() on its own stays pending like any other write; the flush makes the wipe stick
		// even if setFlush() is never called.
		getPrefs().clear();
		getPrefs().flush();
	}
}
