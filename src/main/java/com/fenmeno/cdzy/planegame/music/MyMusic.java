/*
 * Manages the game's audio through libGDX: one looping background track at a time plus a table of
 * short effects, all read from the internal "music/" folder. A single shared instance comes from
 * getMusic, and its constructor loads every effect and prepares track 0 without playing it. The
 * static isOpen flag decides whether tracks are created and whether music and effects play.
 * setPlayMusic flips that flag and, when turning audio on, reloads the remembered track. The
 * MUSIC_n and SOUDN_n constants are the array positions callers pass in.
 */
package com.fenmeno.cdzy.planegame.music;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class MyMusic {
	// 音乐文件
	public static boolean isOpen = true;
	/**
	 * Indexed by MUSIC_0 to MUSIC_6; indices 2 to 5 all load the same map file.
	 */
	private String[] st_MusicName = { "music_0.ogg", "music_1.ogg", "map_0.ogg",
			"map_0.ogg", "map_0.ogg", "map_0.ogg",
			"restmenu.ogg"
	};
	public static final int MUSIC_0 = 0;
	public static final int MUSIC_1 = 1;
	public static final int MUSIC_2 = 2;
	public static final int MUSIC_3 = 3;
	public static final int MUSIC_4 = 4;
	public static final int MUSIC_5 = 5;
	public static final int MUSIC_6 = 6;

	// 音效文件
	private String[] st_SoundName = { "touchkey.ogg", "choose.ogg",
			"jiangli.ogg",
			"b.ogg", "p.ogg", "warning.ogg",
			"startgame.ogg", "back.ogg",
			"throw.ogg", "throw.ogg",
			"lvup.ogg", "buy.ogg", "cannot.ogg",
			"light1.ogg", "light2.ogg", "twojump.ogg",
			"jiasu.ogg", "join.ogg",
			"fire.ogg",
			"mvp.ogg",
			"startRun.ogg", "startJump.ogg", "dianji.ogg", "lingjiangtai.ogg",
			"win.ogg", "lose.ogg", "xuli.ogg",
			"jiaoxue/01.ogg","jiaoxue/02.ogg","jiaoxue/03.ogg",
			"jiaoxue/04.ogg","jiaoxue/05.ogg","jiaoxue/06.ogg",
			"jiaoxue/07.ogg","jiaoxue/08.ogg","jiaoxue/09.ogg",
			"jiaoxue/10.ogg","jiaoxue/11.ogg","jiaoxue/12.ogg",
			"jiaoxue/13.ogg"};
	/**
	 * Each SOUDN_n equals n and indexes st_SoundName, so the 40 constants match its 40 entries.
	 */
	public static final int SOUDN_0 = 0;
	public static final int SOUDN_1 = 1;
	public static final int SOUDN_2 = 2;
	public static final int SOUDN_3 = 3;
	public static final int SOUDN_4 = 4;
	public static final int SOUDN_5 = 5;
	public static final int SOUDN_6 = 6;
	public static final int SOUDN_7 = 7;
	public static final int SOUDN_8 = 8;
	public static final int SOUDN_9 = 9;
	public static final int SOUDN_10 = 10;
	public static final int SOUDN_11 = 11;
	public static final int SOUDN_12 = 12;
	public static final int SOUDN_13 = 13;
	public static final int SOUDN_14 = 14;
	public static final int SOUDN_15 = 15;
	public static final int SOUDN_16 = 16;
	public static final int SOUDN_17 = 17;
	public static final int SOUDN_18 = 18;
	public static final int SOUDN_19 = 19;
	public static final int SOUDN_20 = 20;
	public static final int SOUDN_21 = 21;
	public static final int SOUDN_22 = 22;
	public static final int SOUDN_23 = 23;
	public static final int SOUDN_24 = 24;
	public static final int SOUDN_25 = 25;
	public static final int SOUDN_26 = 26;
	public static final int SOUDN_27 = 27;
	public static final int SOUDN_28 = 28;
	public static final int SOUDN_29 = 29;
	public static final int SOUDN_30 = 30;
	public static final int SOUDN_31 = 31;
	public static final int SOUDN_32 = 32;
	public static final int SOUDN_33 = 33;
	public static final int SOUDN_34 = 34;
	public static final int SOUDN_35 = 35;
	public static final int SOUDN_36 = 36;
	public static final int SOUDN_37 = 37;
	public static final int SOUDN_38 = 38;
	public static final int SOUDN_39 = 39;

	/**
	 * Created lazily by getMusic on first use.
	 */
	private static MyMusic mMusic;

	public Music music;
	Music backMusic;
	private Sound[] sound;
	/**
	 * Last track index requested; -1 only until the constructor loads track 0, and
	 * setPlayMusic(true) reloads it.
	 */
	private int saveMusicID = -1;

	/**
	 * Effects load even when isOpen is false, so playSound works as soon as audio is turned on.
	 */
	public MyMusic() {
		initSound();
		loadMusic(MUSIC_0);
	}

	public static MyMusic getMusic() {
		if (mMusic == null) {
			mMusic = new MyMusic();
		}
		return mMusic;
	}

	public boolean getIsOpen() {
		return isOpen;
	}

	/**
	 * The id is saved before the isOpen check, so a track chosen while audio is off is the one
	 * loaded later. The old track is always stopped but disposed and replaced only when isOpen is
	 * true; otherwise the stopped object stays in music.
	 */
	private void loadMusic(int id) {
		saveMusicID = id;
		if (music != null) {
			music.stop();
			if (isOpen) {
				music.dispose();
			}
		}
		if (isOpen) {
			music = Gdx.audio.newMusic(Gdx.files.internal("music/"
					+ st_MusicName[id]));
			music.setLooping(true);
			music.setVolume(15f);
		}

	}

	public void PlayMusicForID(int id) {
		loadMusic(id);
		playMusic();
	}

	/**
	 * Stopping a track that is already playing makes play() restart it from the beginning.
	 */
	public void playMusic() {
		if (isOpen) {
			if (music.isPlaying()) {
				music.stop();
			}
			music.play();
		}
	}

	public void setPlayMusic(boolean isPlay) {
		isOpen = isPlay;
		if (isPlay) {
			loadMusic(saveMusicID);
			playMusic();
		} else {
			music.stop();
		}
	}

	/**
	 * One Sound per name in the same order, so sound[i] matches SOUDN_i.
	 */
	public void initSound() {
		sound = new Sound[st_SoundName.length];
		for (int i = 0; i < sound.length; i++) {
			sound[i] = Gdx.audio.newSound(Gdx.files.internal("music/"
					+ st_SoundName[i]));
		}
	}

	public void playSound(int ID) {
		if (isOpen) {
			// Sound.stop halts every instance of this effect, so repeated calls restart it instead
			// of layering copies.
			sound[ID].stop();
			sound[ID].play();
		}
	}

	/**
	 * Unlike playSound, this ignores isOpen.
	 */
	public void stopSound(int ID) {
		sound[ID].stop();
	}

	/**
	 * Releases the current track and every effect held by this instance.
	 */
	public void removeMusic() {
		if (music != null) {
			music.dispose();
		}
		if (sound != null) {
			for (int i = 0; i < sound.length; i++) {
				sound[i].dispose();
			}
		}
	}
}
