package com.fenmeno.cdzy.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MediaFiles: music plays for its real length; a looping track keeps looping without flooding the looper. */
@RunWith(RobolectricTestRunner.class)
public class MediaFilesTest {

	/** The Ogg Vorbis facts MediaFiles reads: 22050 Hz on the first page, last granule 11025 (0.5 s). */
	private static String halfSecondOgg() throws Exception {
		ByteBuffer id = ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN);
		id.put((byte) 1).put("vorbis".getBytes("US-ASCII")).putInt(0).put((byte) 1).putInt(22050);
		File f = File.createTempFile("half", ".ogg");
		f.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(page(0x02, 0, id.array()));
			out.write(page(0x04, 11025, new byte[1]));
		}
		return f.getPath();
	}

	private static byte[] page(int flags, long granule, byte[] body) {
		ByteBuffer p = ByteBuffer.allocate(28 + body.length).order(ByteOrder.LITTLE_ENDIAN);
		p.put("OggS".getBytes()).put((byte) 0).put((byte) flags).putLong(granule).putInt(1).putInt(0).putInt(0);
		p.put((byte) 1).put((byte) body.length).put(body);
		return p.array();
	}

	private static int pendingMessages() throws Exception {
		Field first = MessageQueue.class.getDeclaredField("mMessages");
		Field next = Message.class.getDeclaredField("next");
		first.setAccessible(true);
		next.setAccessible(true);
		int n = 0;
		for (Object m = first.get(Looper.getMainLooper().getQueue()); m != null; m = next.get(m)) n++;
		return n;
	}

	private static void play(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void musicEndsAfterItsLength() throws Exception {
		MediaFiles.install();
		MediaPlayer player = new MediaPlayer();
		boolean[] completed = {false};
		player.setOnCompletionListener(mp -> completed[0] = true);
		player.setDataSource(halfSecondOgg());
		player.prepare();
		assertEquals(500, player.getDuration());
		player.start();
		play(490);
		assertTrue(player.isPlaying());
		play(20);
		assertFalse(player.isPlaying());
		assertTrue(completed[0]);
	}

	@Test
	public void loopingMusicLoopsWithOneEventPending() throws Exception {
		MediaFiles.install();
		MediaPlayer player = new MediaPlayer();
		player.setDataSource(halfSecondOgg());
		player.prepare();
		player.setLooping(true);
		player.start();
		for (int i = 0; i < 12; i++) play(500); // 12 loops
		play(100);
		assertTrue(player.isPlaying());
		assertEquals(100, player.getCurrentPosition());
		assertTrue(pendingMessages() <= 1);
	}
}
