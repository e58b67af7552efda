package com.fenmeno.cdzy.restmenu;

import java.lang.reflect.Field;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.fenmeno.cdzy.GameTest;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;

/**
 * A new career in the rest menu. Its tutorial (someone else's job) is switched off as the save of a
 * finished tutorial has it: isJiaoXue_RestMenu false, JiaoXue_RestMenu_Index 130.
 */
public abstract class RestMenuHubCase extends GameTest {

	/**
	 * The tutorial flags are set after newCareer and before the room opens, so it opens with the
	 * tutorial finished.
	 */
	protected void career() {
		newCareer();
		JiaoXue_data.isJiaoXue_RestMenu = false;
		JiaoXue_data.JiaoXue_RestMenu_Index = 130;
		RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
		frames(90);
	}

	/** Taps the middle of an actor held in a field of owner. */
	protected void tap(Object owner, String field) {
		Actor a = (Actor) get(owner, field);
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		device.tap(v.x, v.y);
	}

	/** Taps the right-hand button (yes) of the message box on the screen. */
	protected void yes() {
		// The rightmost Image in any Window on the game stage is taken as yes. With no window on
		// screen it stays null and the tap throws NullPointerException.
		Actor yes = null;
		for (Actor w : MyGdxGame.getGameStage().getActors()) {
			if (w instanceof Window) {
				for (Actor a : ((Window) w).getChildren()) {
					if (a instanceof Image && (yes == null || a.getX() > yes.getX())) {
						yes = a;
					}
				}
			}
		}
		Vector2 v = yes.localToStageCoordinates(new Vector2(yes.getWidth() / 2, yes.getHeight() / 2));
		device.tap(v.x, v.y);
	}

	/**
	 * Only fields declared on the runtime class are found; one from a superclass throws
	 * IllegalStateException.
	 */
	protected static Object get(Object owner, String field) {
		try {
			Field f = owner.getClass().getDeclaredField(field);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Whether a String field of o, or of the object o is an inner class of, holds text. */
	private static boolean strings(Object o, String text) {
		// Reads only fields declared on the object's own class, following this$ links out to
		// enclosing instances.
		for (Field f : o.getClass().getDeclaredFields()) {
			f.setAccessible(true);
			try {
				Object v = f.get(o);
				if (f.getType() == String.class && v != null && v.toString().contains(text)
						|| f.getName().startsWith("this$") && v != null && strings(v, text)) {
					return true;
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return false;
	}

	/** Whether an actor on the screen holds that text (a banner, a box, a panel). */
	protected static boolean shows(String text) {
		// Both the game stage and the message stage are searched; a null stage counts as not
		// showing.
		return holds(MyGdxGame.getGameStage(), text) || holds(MyGdxGame.stage_message, text);
	}

	private static boolean holds(Stage stage, String text) {
		return stage != null && holds(stage.getRoot(), text);
	}

	private static boolean holds(Actor a, String text) {
		// An actor off its stage is skipped with all its children, so text left in a removed panel
		// is not found.
		if (a.getStage() == null) {
			return false;
		}
		if (strings(a, text)) {
			return true;
		}
		if (a instanceof Group) {
			for (Actor c : ((Group) a).getChildren()) {
				if (holds(c, text)) {
					return true;
				}
			}
		}
		return false;
	}
}
