// Stands in for: the phone's media framework as far as android.media.MediaPlayer needs it here:
// whether a data source is a playable file and how long it plays. Robolectric's ShadowMediaPlayer
// refuses every data source it was not told about; this tells it, for every source opened, the real
// duration read from the file's own Ogg Vorbis headers (the last granule position over the sample
// rate). An asset reaches MediaPlayer as (file descriptor, offset) into the resources apk; the
// stream is read from there, page by page, up to its end-of-stream page. At the end of the media a
// looping player starts over and any other completes, as on the phone.
package com.fenmeno.cdzy.device;

import android.media.MediaPlayer;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

final class MediaFiles {
	private static final Map<DataSource, Integer> DURATIONS = new ConcurrentHashMap<>();

	private MediaFiles() {}

	/** Installs the answers (Device.attach does, before the game's create() opens any music). */
	static void install() {
		DURATIONS.clear();
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			String key = "fd#" + System.identityHashCode(fd) + "@" + offset;
			// Only Ogg Vorbis is understood: any other file fails here with
			// IllegalArgumentException. A phone's MediaPlayer would also play formats such as MP3
			// or WAV.
			DURATIONS.put(DataSource.toDataSource(key), oggDurationMs(channelOf(fd), offset));
			return key;
		});
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			Integer ms = DURATIONS.get(source);
			if (ms == null) ms = fileDuration(source);
			return mediaInfo(ms);
		});
	}

	/**
	 * Playback of ms milliseconds, then the end of the media: a looping player starts again from 0
	 * once, any other stops and reports completion. (Robolectric's own end-of-media event restarts a
	 * looping player by scheduling the next end twice, so pending events double on every loop and a
	 * short looping track floods the main looper within seconds.)
	 */
	private static ShadowMediaPlayer.MediaInfo mediaInfo(int ms) {
		int duration = Math.max(1, ms); // an end at 0 would fall back on Robolectric's own event
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
		info.events.clear();
		info.scheduleEventAtOffset(duration, MediaFiles::endOfMedia);
		return info;
	}

	private static void endOfMedia(MediaPlayer player, ShadowMediaPlayer shadow) {
		shadow.doStop(); // position stays at the end; nothing is scheduled after this event
		if (player.isLooping()) {
			shadow.setCurrentPosition(0);
			// Started after the event is done, so the next end is scheduled exactly once.
			shadow.getHandler().post(() -> {
				if (shadow.getState() == ShadowMediaPlayer.State.STARTED && !shadow.isReallyPlaying()) shadow.doStart();
			});
		} else {
			shadow.invokeCompletionListener();
		}
	}

	private static FileChannel channelOf(FileDescriptor fd) {
		// Not closed: the descriptor belongs to the caller (MediaPlayer's AssetFileDescriptor).
		return new FileInputStream(fd).getChannel();
	}

	/** A data source given as a path (MediaPlayer.setDataSource(String)): the file itself. */
	private static int fileDuration(DataSource source) {
		String path = pathOf(source);
		if (path == null || !new File(path).isFile()) {
			throw new IllegalArgumentException("no media file for data source " + path);
		}
		try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
			int ms = oggDurationMs(f.getChannel(), 0);
			DURATIONS.put(source, ms);
			return ms;
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read media file " + path, e);
		}
	}

	private static String pathOf(DataSource source) {
		try {
			java.lang.reflect.Field f = DataSource.class.getDeclaredField("dataSource");
			f.setAccessible(true);
			return (String) f.get(source);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/**
	 * Duration in ms of the Ogg Vorbis stream starting at offset: sample rate from the identification
	 * header on the first page, sample count from the granule position of the end-of-stream page.
	 */
	static int oggDurationMs(FileChannel ch, long offset) {
		try {
			long pos = offset;
			long rate = 0, lastGranule = -1;
			ByteBuffer header = ByteBuffer.allocate(27).order(ByteOrder.LITTLE_ENDIAN);
			while (true) {
				header.clear();
				if (readFully(ch, header, pos) < 27 || header.getInt(0) != 0x5367674f) { // "OggS"
					if (rate != 0) break; // the stream ended without an end-of-stream flag
					throw new IllegalArgumentException("not an Ogg stream at byte " + pos);
				}
				int flags = header.get(5) & 0xff;
				long granule = header.getLong(6);
				int segments = header.get(26) & 0xff;
				ByteBuffer table = ByteBuffer.allocate(segments);
				readFully(ch, table, pos + 27);
				int body = 0;
				for (int i = 0; i < segments; i++) body += table.get(i) & 0xff;
				long bodyPos = pos + 27 + segments;
				if (rate == 0) {
					ByteBuffer id = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
					readFully(ch, id, bodyPos);
					if (id.get(0) != 1 || id.get(1) != 'v' || id.get(2) != 'o' || id.get(3) != 'r') {
						throw new IllegalArgumentException("Ogg stream is not Vorbis");
					}
					rate = id.getInt(12) & 0xffffffffL;
				}
				if (granule != -1) lastGranule = granule;
				if ((flags & 0x04) != 0) break; // end of stream
				pos = bodyPos + body;
			}
			if (rate == 0 || lastGranule < 0) throw new IllegalArgumentException("Ogg Vorbis stream without samples");
			return (int) (lastGranule * 1000 / rate);
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read Ogg stream", e);
		}
	}

	private static int readFully(FileChannel ch, ByteBuffer b, long pos) throws IOException {
		int total = 0;
		while (b.hasRemaining()) {
			int n = ch.read(b, pos + total);
			if (n < 0) break;
			total += n;
		}
		return total;
	}
}
