package com.fenmeno.cdzy.restmenu;

import java.lang.reflect.Field;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenmeno.cdzy.GameTest;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;

/** A new career in the rest menu, its tutorial switched off as a finished tutorial's save has it. */
public abstract class RestMenuCase extends GameTest {

	protected void career() {
		launch();
		frames(240);
		device.tap(400, 240);
		frames(180);
		device.tap(720, 60);
		until("CreatePlayer_Screen");
		device.tap(750, 40);
		until("RestMenu_SCREEN");
		JiaoXue_data.isJiaoXue_RestMenu = false;
		JiaoXue_data.JiaoXue_RestMenu_Index = 129;
		RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
		frames(90);
	}

	/** Taps the middle of an actor held in a field of owner. */
	protected void tap(Object owner, String field) {
		Actor a = (Actor) get(owner, field);
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		device.tap(v.x, v.y);
	}

	protected static Object get(Object owner, String field) {
		try {
			Field f = owner.getClass().getDeclaredField(field);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Whether an actor on the screen holds that text (a banner, a box, a panel). */
	protected static boolean shows(String text) {
		return holds(MyGdxGame.getGameStage(), text) || holds(MyGdxGame.stage_message, text);
	}

	private static boolean holds(Stage stage, String text) {
		return stage != null && holds(stage.getRoot(), text);
	}

	private static boolean holds(Actor a, String text) {
		if (a.getStage() == null) {
			return false;
		}
		for (Field f : a.getClass().getDeclaredFields()) {
			if (f.getType() == String.class) {
				f.setAccessible(true);
				try {
					Object v = f.get(a);
					if (v != null && v.toString().contains(text)) {
						return true;
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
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
