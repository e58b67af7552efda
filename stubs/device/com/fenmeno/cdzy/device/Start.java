// Stands in for: the phone's launcher and its user. Starts the game's launcher activity under
// Robolectric, lets its splash pass on the host's clock, starts the activity it hands on, gives it
// the phone's part (Device), then takes the user's actions from the file named by -Dtaps (one a
// line). It prints each screen change, each message the game shows and each result panel (the
// ranking, the podium, the sponsor's offer, the day's settlement). Without a file it runs until
// the main menu shows. Actions (x, y in the game's 800x480 design space, y up):
//   tap X Y | press X Y | move X Y | release | hold X Y N | drag X1 Y1 X2 Y2 N
//   down P X Y | up P (finger number P, for several fingers at once)
//   wait N (frames) | until SCREEN [N] (frames until that screen class shows) | back
//   choose N (item N of the purchase dialog's list) | button yes|no (the dialog's buttons)
// Lines starting with # are comments.
package com.fenmeno.cdzy.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Toast;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.fenmeno.cdzy.MainActivity;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.StatActivity;
import com.fenmeno.cdzy.app.MyMessage;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.restmenu.RestMenu_Account;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Start {
	private Device device;
	private String screen = "";
	private Set<String> shown = new HashSet<String>();
	private Set<String> panels = new HashSet<String>();
	private Toast lastToast;
	private Dialog lastDialog;

	@Test
	public void run() throws Exception {
		String taps = System.getProperty("taps", "");
		device = launch();
		if (taps.isEmpty()) {
			until("MainMenu_Screen", 6000);
		} else {
			for (String line : Files.readAllLines(new File(taps).toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				System.out.println("> " + line);
				act(line.split("\\s+"));
				if (device.activity().isFinishing()) {
					System.out.println("exit: the game's activity finished");
					return;
				}
			}
		}
		frames(30);
	}

	/** The launcher as the phone runs it: splash, sign-in, then the game's activity with frames. */
	public static Device launch() {
		StatActivity splash = Robolectric.buildActivity(StatActivity.class).setup().get();
		System.out.println("splash: StatActivity");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("sign-in done, starts " + next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		return Device.attach(main);
	}

	private void act(String[] a) {
		switch (a[0]) {
		case "tap":
			device.press(f(a[1]), f(a[2]));
			watch();
			device.release();
			break;
		case "press":
			device.press(f(a[1]), f(a[2]));
			break;
		case "move":
			device.moveTo(f(a[1]), f(a[2]));
			break;
		case "release":
			device.release();
			break;
		case "down":
			device.down(Integer.parseInt(a[1]), f(a[2]), f(a[3]));
			break;
		case "up":
			device.up(Integer.parseInt(a[1]));
			break;
		case "hold":
			device.press(f(a[1]), f(a[2]));
			frames(Integer.parseInt(a[3]));
			device.release();
			break;
		case "drag":
			int n = Integer.parseInt(a[5]);
			device.press(f(a[1]), f(a[2]));
			for (int i = 1; i <= n; i++) {
				device.moveTo(f(a[1]) + (f(a[3]) - f(a[1])) * i / n, f(a[2]) + (f(a[4]) - f(a[2])) * i / n);
				watch();
			}
			device.release();
			break;
		case "wait":
			frames(Integer.parseInt(a[1]));
			break;
		case "until":
			until(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 6000);
			break;
		case "back":
			device.back();
			break;
		case "choose":
			ListView list = ((AlertDialog) Device.showingDialog()).getListView();
			list.performItemClick(list.getChildAt(0), Integer.parseInt(a[1]), 0);
			break;
		case "button":
			((AlertDialog) Device.showingDialog()).getButton(a[1].equals("yes")
					? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			break;
		default:
			throw new IllegalArgumentException("unknown action: " + String.join(" ", a));
		}
		watch();
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	private void frames(int n) {
		for (int i = 0; i < n && !device.activity().isFinishing(); i++) {
			frame(device);
			watch();
		}
	}

	/**
	 * One frame. While the game loads, the frame also lets real time pass, as a phone's frame
	 * would: the asset manager loads on a thread of its own.
	 */
	public static void frame(Device device) {
		if (MyGdxGame.GAME_state == MyGdxGame.GAME_STATE_LOADING) {
			try {
				Thread.sleep(3);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		device.frame();
	}

	private void until(String screenClass, int max) {
		for (int i = 0; i < max && !screen.endsWith(" " + screenClass); i++) {
			frame(device);
			watch();
		}
		if (!screen.endsWith(" " + screenClass)) {
			throw new IllegalStateException(screenClass + " did not show in " + max + " frames; loading: "
					+ NowLoading.aManager.getDiagnostics());
		}
	}

	/** Prints what changed since the last look: the screen, messages, toasts and dialogs. */
	private void watch() {
		MyGdxGame game = MyGdxGame.myGdx;
		if (game != null && game.getScreen() != null) {
			String now = "screen: GAME_state " + MyGdxGame.GAME_state + " " + game.getScreen().getClass().getSimpleName();
			if (!now.equals(screen)) {
				screen = now;
				System.out.println(now);
			}
		}
		Set<String> texts = new HashSet<String>();
		if (game != null) {
			texts(MyGdxGame.getGameStage(), texts);
			texts(MyGdxGame.stage_message, texts);
		}
		List<String> fresh = new ArrayList<String>();
		for (String t : texts) {
			if (!shown.contains(t)) {
				fresh.add(t);
			}
		}
		Collections.sort(fresh);
		for (String t : fresh) {
			System.out.println("message: " + t.substring(t.indexOf(':') + 1));
		}
		shown = texts;
		Set<String> now = new HashSet<String>();
		if (game != null && MyGdxGame.getGameStage() != null) {
			panels(MyGdxGame.getGameStage().getRoot(), now);
		}
		for (String p : now) {
			if (!panels.contains(p)) {
				System.out.println("panel: " + p);
			}
		}
		panels = now;
		Toast toast = ShadowToast.getLatestToast();
		if (toast != null && toast != lastToast) {
			lastToast = toast;
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Dialog dialog = Device.showingDialog();
		if (dialog != lastDialog) {
			lastDialog = dialog;
			if (dialog != null) {
				System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle());
				CharSequence text = shadowOf((AlertDialog) dialog).getMessage();
				System.out.print(text == null ? "" : "  " + text + "\n");
				ListView list = ((AlertDialog) dialog).getListView();
				for (int i = 0; list != null && i < list.getCount(); i++) {
					System.out.println("  " + i + ": " + list.getItemAtPosition(i));
				}
			}
		}
	}

	/** The texts showing now on both stages, as watch() sees them. */
	public static String shown() {
		Set<String> out = new HashSet<String>();
		texts(MyGdxGame.getGameStage(), out);
		texts(MyGdxGame.stage_message, out);
		return out.toString();
	}

	/** The result panels showing (ranking, podium, sponsor's offer, settlement), in visible groups. */
	private static void panels(Group g, Set<String> out) {
		for (Actor a : g.getChildren()) {
			if (a.isVisible()) {
				Class<?> c = a.getClass();
				while (c.getEnclosingClass() != null) {
					c = c.getEnclosingClass();
				}
				if (c.getName().startsWith("com.fenmeno.cdzy.rank.") || c == RestMenu_Account.class) {
					out.add(c.getSimpleName());
				}
				if (a instanceof Group) {
					panels((Group) a, out);
				}
			}
		}
	}

	/** The texts of the banner and of every window on the stage, keyed by the showing of each. */
	private static void texts(Stage stage, Set<String> out) {
		if (stage == null) {
			return;
		}
		for (Actor a : stage.getActors()) {
			if (a instanceof MyMessage && a.getActions().size > 0) {
				out.add(System.identityHashCode(a.getActions().first()) + ":" + strings(a));
			} else if (a instanceof Window) {
				StringBuilder sb = new StringBuilder();
				collect((Window) a, sb);
				if (sb.length() > 0) {
					out.add(System.identityHashCode(a) + ":" + sb.toString().trim());
				}
			}
		}
	}

	private static void collect(Group g, StringBuilder sb) {
		for (Actor a : g.getChildren()) {
			String s = strings(a);
			if (!s.isEmpty()) {
				sb.append(s).append(' ');
			}
			if (a instanceof Group) {
				collect((Group) a, sb);
			}
		}
	}

	/** The non-empty String fields of a game actor, and of the object it is an inner class of. */
	private static String strings(Object a) {
		StringBuilder sb = new StringBuilder();
		if (!a.getClass().getName().startsWith("com.fenmeno")) {
			return "";
		}
		for (Field field : a.getClass().getDeclaredFields()) {
			try {
				field.setAccessible(true);
				Object v = field.get(a);
				if (field.getName().startsWith("this$") && v != null) {
					v = strings(v);
				} else if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				if (v != null && !v.toString().isEmpty()) {
					sb.append(sb.length() > 0 ? " " : "").append(v);
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return sb.toString();
	}
}
