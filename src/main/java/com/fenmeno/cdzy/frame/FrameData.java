package com.fenmeno.cdzy.frame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fenmeno.cdzy.nowload.NowLoading;

/**
 * Athlete animation data for MySprite: the action table, the male and female frame tables and the
 * atlases their parts come from. Each athlete is three stacked parts, body, clothes and head.
 * <p>
 * Atlases, one per layer and sex (S = 0 male, 1 female), under frame/:
 * bodyS.pack regions "body"+skin, clothesS.pack regions "clothes"+clothesId, headS.pack regions
 * "head"+skin+headId. The region index is the part frame id used in frame and frame_W.
 */
public class FrameData {

	/** Layers of a frame row, drawn in this order. */
	public static final int LAYER_BODY = 0;
	public static final int LAYER_CLOTHES = 1;
	public static final int LAYER_HEAD = 2;

	/** Part frames in each atlas region list: body poses, clothes shapes, head shapes. */
	private static final int BODY_FRAMES = 14;
	private static final int CLOTHES_FRAMES = 6;
	private static final int HEAD_FRAMES = 2;
	/**
	 * Part frame ids in frame and frame_W must stay below their layer's count. The tables use body
	 * 0..13, clothes 0..5 and head 0..1.
	 */
	private static final int SKINS = 3;
	private static final int HEADS = 3;
	private static final int CLOTHES = 6;

	/**
	 * Indexed by the LAYER_ constants. getPack appends the sex and ".pack", so layer 2 with sex 1
	 * gives "frame/head1.pack".
	 */
	private static final String[] LAYER_PACK = { "frame/body", "frame/clothes", "frame/head" };

	/**
	 * One row per action id. Slot 0 is -1 to draw as is, or 1 to mirror (facing left, used after
	 * the 200 m turn). Slots 1.. are rows of frame and frame_W, played in order and looped by
	 * MySprite.nextFrame.
	 * Actions that end are read by their callers: 1, 11 and 29 switch once the last slot is
	 * reached, 13 and 15 as soon as it is, so their last slot repeats the final pose; 10 stops one
	 * slot before the end and holds it.
	 */
	public static int[][] action = {
		{-1, 0, 0, 1, 1},			// 0 stand
		{-1, 0, 2, 3, 3},			// 1 on your marks, going down (ends)
		{-1, 3},					// 2 on your marks, held
		{-1, 4},					// 3 set
		{-1, 5, 6, 7, 6},			// 4 run
		{-1, 5, 11, 6, 11},			// 5 jog
		{-1, 10, 8, 9, 8},			// 6 sprint
		{-1, 12, 12},				// 7 hurdle jump
		{-1, 13, 13, 14, 14},		// 8 win
		{-1, 15, 15, 16, 16},		// 9 lose
		{-1, 17, 18, 19, 19},		// 10 fall, holds lying (ends)
		{-1, 0, 20, 21, 21},		// 11 turn round (ends)
		{-1, 5, 6, 7, 6},			// 12 javelin run-up
		{-1, 24, 25, 26, 27, 27},	// 13 javelin throw (ends)
		{-1, 28, 29, 30, 31},		// 14 hammer spin
		{-1, 29, 28, 37, 27, 27},	// 15 hammer throw (ends)
		{-1, 13, 13, 14, 14},		// 16 podium cheer
		{-1, 33, 33, 33, 0, 0, 0, 0, 0},	// 17 podium landing
		{-1, 32},					// 18 podium drop
		{-1, 0},					// 19 unused
		{-1, 34, 34, 36, 36, 36, 36, 36, 36},	// 20 jump, rising
		{-1, 35, 35, 38, 38},		// 21 jump, falling and in the sand
		{-1, 0},					// 22 unused
		{1, 5, 6, 7, 6},			// 23 run back
		{1, 5, 11, 6, 11},			// 24 jog back
		{1, 10, 8, 9, 8},			// 25 sprint back
		{1, 13, 13, 14, 14},		// 26 win, facing back
		{1, 15, 15, 16, 16},		// 27 lose, facing back
		{1, 0, 0, 1, 1},			// 28 stand, facing back
		{-1, 22, 23, 0, 0},			// 29 get up (ends)
		{-1, 33, 33, 0, 0},			// 30 landing
	};

	/**
	 * Male frames: [row][layer body, clothes, head][part frame id (-1 skips the layer), offx, offy].
	 * Offsets are from the point MySprite draws at: x is the figure's centre, y its feet.
	 * A standing figure is about 28 wide and 94 tall.
	 */
	public static int[][][] frame = {
		{{0,-10,0},{0,-13,38},{0,-14,66}},	// 0 stand
		{{0,-10,0},{0,-13,38},{0,-14,65}},	// 1 stand, breath
		{{8,-18,0},{2,-17,20},{0,-4,32}},	// 2 kneel down
		{{4,-23,0},{2,-15,16},{0,6,22}},	// 3 on your marks
		{{5,-23,0},{2,-13,28},{0,6,32}},	// 4 set, hips up
		{{1,-11,0},{1,-14,38},{0,-14,64}},	// 5 run A
		{{2,-17,1},{1,-14,37},{0,-12,63}},	// 6 run B
		{{3,-23,0},{1,-14,34},{0,-11,60}},	// 7 run C
		{{2,-17,1},{1,-11,37},{0,-6,63}},	// 8 sprint B
		{{3,-23,0},{1,-11,34},{0,-5,60}},	// 9 sprint C
		{{1,-11,0},{1,-12,38},{0,-8,64}},	// 10 sprint A
		{{2,-17,0},{1,-14,36},{0,-13,62}},	// 11 jog
		{{6,-25,2},{1,-10,24},{0,-4,48}},	// 12 hurdle
		{{7,-11,0},{0,-13,38},{0,-14,66}},	// 13 arms up
		{{7,-11,8},{0,-13,46},{0,-14,74}},	// 14 arms up, hop
		{{8,-18,0},{2,-17,20},{0,-10,30}},	// 15 lose, head down
		{{8,-18,0},{2,-17,20},{0,-9,28}},	// 16 lose, head lower
		{{11,-16,0},{1,-6,38},{0,2,58}},	// 17 stumble
		{{8,-10,0},{2,-7,20},{0,12,28}},	// 18 going down
		{{9,-38,0},{4,-10,1},{1,34,-3}},	// 19 lying
		{{10,-6,0},{3,-8,38},{0,-11,66}},	// 20 turn, side
		{{10,-6,0},{3,-8,38},{0,-17,66}},	// 21 turn, side back
		{{8,-18,0},{2,-17,20},{0,-8,32}},	// 22 get up, kneel
		{{12,-17,0},{5,-15,20},{0,-10,38}},	// 23 get up, rise
		{{11,-24,0},{1,-20,38},{0,-24,64}},	// 24 throw, wind back
		{{11,-20,0},{1,-14,38},{0,-14,64}},	// 25 throw, pull
		{{7,-7,0},{0,-9,38},{0,-6,66}},	// 26 throw, release
		{{3,-19,0},{1,-8,34},{0,-2,60}},	// 27 throw, follow
		{{11,-20,0},{1,-14,38},{0,-14,64}},	// 28 spin, open
		{{10,-6,0},{3,-8,38},{0,-18,66}},	// 29 spin, side
		{{11,-20,0},{1,-14,38},{0,-12,64}},	// 30 spin, open 2
		{{10,-6,0},{3,-8,38},{0,-10,66}},	// 31 spin, side 2
		{{12,-17,0},{5,-15,20},{0,-14,38}},	// 32 tuck
		{{8,-18,0},{2,-17,20},{0,-14,32}},	// 33 landing crouch
		{{6,-25,0},{1,-10,22},{0,-6,46}},	// 34 take-off
		{{13,-24,0},{2,-25,12},{0,-26,26}},	// 35 sit in the sand
		{{6,-25,0},{1,-14,22},{0,-12,46}},	// 36 air hang
		{{7,-9,0},{0,-11,38},{0,-8,66}},	// 37 hammer release
		{{13,-24,0},{2,-25,12},{0,-26,25}} 	/// 38 sit, breath
	};

	/** Female frames, same rows as frame; the parts are a little smaller (about 26 x 88 standing). */
	public static int[][][] frame_W = {
		{{0,-9,0},{0,-12,28},{0,-13,62}},	// 0 stand
		{{0,-9,0},{0,-12,28},{0,-13,61}},	// 1 stand, breath
		{{8,-17,0},{2,-16,14},{0,-3,30}},	// 2 kneel down
		{{4,-21,0},{2,-14,10},{0,7,20}},	// 3 on your marks
		{{5,-21,0},{2,-12,22},{0,7,30}},	// 4 set, hips up
		{{1,-10,0},{1,-13,28},{0,-13,60}},	// 5 run A
		{{2,-16,1},{1,-13,27},{0,-11,59}},	// 6 run B
		{{3,-21,0},{1,-13,24},{0,-10,56}},	// 7 run C
		{{2,-16,1},{1,-10,27},{0,-5,59}},	// 8 sprint B
		{{3,-21,0},{1,-10,24},{0,-4,56}},	// 9 sprint C
		{{1,-10,0},{1,-11,28},{0,-7,60}},	// 10 sprint A
		{{2,-16,0},{1,-13,26},{0,-12,58}},	// 11 jog
		{{6,-23,2},{1,-9,16},{0,-3,46}},	// 12 hurdle
		{{7,-10,0},{0,-12,28},{0,-13,62}},	// 13 arms up
		{{7,-10,8},{0,-12,36},{0,-13,70}},	// 14 arms up, hop
		{{8,-17,0},{2,-16,14},{0,-9,28}},	// 15 lose, head down
		{{8,-17,0},{2,-16,14},{0,-8,26}},	// 16 lose, head lower
		{{11,-15,0},{1,-5,28},{0,3,54}},	// 17 stumble
		{{8,-9,0},{2,-6,14},{0,13,26}},	// 18 going down
		{{9,-36,0},{4,-10,-3},{1,32,-3}},	// 19 lying
		{{10,-6,0},{3,-8,28},{0,-10,62}},	// 20 turn, side
		{{10,-6,0},{3,-8,28},{0,-16,62}},	// 21 turn, side back
		{{8,-17,0},{2,-16,14},{0,-7,30}},	// 22 get up, kneel
		{{12,-16,0},{5,-14,14},{0,-9,36}},	// 23 get up, rise
		{{11,-23,0},{1,-19,28},{0,-23,60}},	// 24 throw, wind back
		{{11,-19,0},{1,-13,28},{0,-13,60}},	// 25 throw, pull
		{{7,-6,0},{0,-8,28},{0,-5,62}},	// 26 throw, release
		{{3,-17,0},{1,-7,24},{0,-1,56}},	// 27 throw, follow
		{{11,-19,0},{1,-13,28},{0,-13,60}},	// 28 spin, open
		{{10,-6,0},{3,-8,28},{0,-17,62}},	// 29 spin, side
		{{11,-19,0},{1,-13,28},{0,-11,60}},	// 30 spin, open 2
		{{10,-6,0},{3,-8,28},{0,-9,62}},	// 31 spin, side 2
		{{12,-16,0},{5,-14,14},{0,-13,36}},	// 32 tuck
		{{8,-17,0},{2,-16,14},{0,-13,30}},	// 33 landing crouch
		{{6,-23,0},{1,-9,14},{0,-5,44}},	// 34 take-off
		{{13,-22,0},{2,-24,6},{0,-25,24}},	// 35 sit in the sand
		{{6,-23,0},{1,-13,14},{0,-11,44}},	// 36 air hang
		{{7,-8,0},{0,-10,28},{0,-7,62}},	// 37 hammer release
		{{13,-22,0},{2,-24,6},{0,-25,23}} 	/// 38 sit, breath
	};

	/** Regions by [sex][skin][frame], [sex][clothes][frame] and [sex][skin][head][frame]. */
	private static TextureRegion[][][] tx_body = new TextureRegion[2][][];
	/**
	 * A sex whose atlases were never loaded keeps a null entry. getFrameTexture must only be asked
	 * for athletes that were passed to load.
	 */
	private static TextureRegion[][][] tx_clothes = new TextureRegion[2][][];
	private static TextureRegion[][][][] tx_head = new TextureRegion[2][][][];

	private static String getPack(int layer, int sex) {
		return LAYER_PACK[layer] + sex + ".pack";
	}

	/**
	 * Queues the atlases the athletes need on NowLoading.aManager.
	 * @param players one row per athlete: sex, skin, head, clothes (negative: no clothes)
	 */
	public static void load(int[][] players) {
		// Indexed [sex][layer]. A sex other than 0 or 1 throws here before anything is queued.
		boolean[][] need = new boolean[2][3];
		for (int i = 0; i < players.length; i++) {
			int sex = players[i][0];
			// Body and head are always needed. Only a negative clothes id skips that sex's clothes
			// atlas.
			need[sex][LAYER_BODY] = true;
			need[sex][LAYER_HEAD] = true;
			if (players[i][3] >= 0) {
				need[sex][LAYER_CLOTHES] = true;
			}
		}
		// The need table merges athletes, so ten athletes of one sex still queue each atlas once.
		for (int sex = 0; sex < 2; sex++) {
			for (int layer = 0; layer < 3; layer++) {
				if (need[sex][layer]) {
					NowLoading.aManager.load(getPack(layer, sex), TextureAtlas.class);
				}
			}
		}
	}

	/**
	 * Looks up the regions of every loaded athlete atlas. Runs after NowLoading has finished.
	 */
	public static void loadFinish() {
		for (int sex = 0; sex < 2; sex++) {
			for (int layer = 0; layer < 3; layer++) {
				// Only atlases that load queued and that have finished get regions. The other
				// entries keep their previous arrays or null.
				if (NowLoading.aManager.isLoaded(getPack(layer, sex), TextureAtlas.class)) {
					setRegions(layer, sex);
				}
			}
		}
	}

	private static void setRegions(int layer, int sex) {
		TextureAtlas atlas = NowLoading.aManager.get(getPack(layer, sex), TextureAtlas.class);
		switch (layer) {
		case LAYER_BODY:
			// Each call allocates fresh arrays, so regions from an earlier atlas of this sex are
			// dropped.
			tx_body[sex] = new TextureRegion[SKINS][BODY_FRAMES];
			for (int skin = 0; skin < SKINS; skin++)
				for (int f = 0; f < BODY_FRAMES; f++)
					tx_body[sex][skin][f] = atlas.findRegion("body" + skin, f);
			break;
		case LAYER_CLOTHES:
			tx_clothes[sex] = new TextureRegion[CLOTHES][CLOTHES_FRAMES];
			for (int c = 0; c < CLOTHES; c++)
				for (int f = 0; f < CLOTHES_FRAMES; f++)
					tx_clothes[sex][c][f] = atlas.findRegion("clothes" + c, f);
			break;
		case LAYER_HEAD:
			tx_head[sex] = new TextureRegion[SKINS][HEADS][HEAD_FRAMES];
			for (int skin = 0; skin < SKINS; skin++)
				for (int h = 0; h < HEADS; h++)
					for (int f = 0; f < HEAD_FRAMES; f++)
						tx_head[sex][skin][h][f] = atlas.findRegion("head" + skin + h, f);
			break;
		}
	}

	/**
	 * @param layer 0 body, 1 clothes, 2 head
	 * @param partId clothes id for layer 1, head id for layer 2, unused for the body
	 * @param frameId part frame id from frame or frame_W
	 */
	public static TextureRegion getFrameTexture(int layer, int sex, int skin, int partId, int frameId) {
		// Any layer other than 0 or 1 falls through to the head.
		switch (layer) {
		case LAYER_BODY:
			// partId is ignored here: the body differs only by skin.
			return tx_body[sex][skin][frameId];
		case LAYER_CLOTHES:
			return tx_clothes[sex][partId][frameId];
		default:
			return tx_head[sex][skin][partId][frameId];
		}
	}
}
