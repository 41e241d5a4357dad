/*
 * Runs one level at a time. loadLevel parses the file into map and resets the counters. act steps
 * the ball and handles the tiles it touches, and draw renders the level and the ball in a view
 * that follows it. The listener hears of level completion and game over, while pause, resume,
 * revive and addLives come from outside. Rows in map are stored top first, but tile() addresses
 * them from the bottom.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.synefen.bounce.BounceGame;
import com.synefen.bounce.game.GameState;
import com.synefen.core.AdGame;

/**
 * The play: a ball rolled with the control bits (1 left, 2 right, 8 up) through a level read from
 * levels/levelN.txt. A level file holds the level's points on its first line, then the tile rows
 * from top to bottom: '#' solid, '^' hazard, 'o' ring, 'C' checkpoint, 'E' exit, 'S' start.
 */
public class Controls extends Actor implements GameState {
	static final float TILE = 8f;
	static final float RADIUS = 3.5f;
	static final float SPEED = 40f;
	static final float GRAVITY = 200f;
	static final float JUMP = 110f;
	static final int START_LIVES = 3;
	/**
	 * The order matches the tile regions: '#' draws tile 0, '^' 1, 'o' 2, 'E' 3 and 'C' 4, while
	 * 'S' and any other character draw nothing.
	 */
	private static final String TILE_CHARS = "#^oEC";

	private final TextureRegion ball;
	private final Array<TextureAtlas.AtlasRegion> tiles;
	private LevelListener listener;
	char[][] map;
	private int points;
	float x, y, vy;
	private float startX, startY;
	private float angle;
	private boolean onGround;
	private int bits;
	private int score, lives, multiplier, coins, deaths;
	private boolean paused, dead, completed;

	public Controls(TextureAtlas atlas) {
		ball = atlas.findRegion("small_ball");
		tiles = AdGame.getInstance(null).assets.get("icons/tiles.atlas", TextureAtlas.class).findRegions("tiles");
	}

	public void setListener(LevelListener listener) {
		this.listener = listener;
	}

	public void loadLevel(int level) {
		String[] lines = Gdx.files.internal("levels/level" + level + ".txt").readString().split("\r?\n");
		points = Integer.parseInt(lines[0].trim());
		map = new char[lines.length - 1][];
		for (int row = 0; row < map.length; row++) {
			map[row] = lines[row + 1].toCharArray();
			int col = lines[row + 1].indexOf('S');
			if (col >= 0) {
				// The last 'S' found wins. With 10 map rows and 'S' at map row 7, column 3, startX
				// is 3.5 × 8 = 28 and startY is (10 - 1 - 7 + 0.5) × 8 = 20.
				startX = (col + 0.5f) * TILE;
				startY = (map.length - 1 - row + 0.5f) * TILE;
			}
		}
		score = 0;
		coins = 0;
		deaths = 0;
		lives = START_LIVES;
		multiplier = 1;
		angle = 0;
		bits = 0;
		paused = dead = completed = false;
		respawn();
	}

	private void respawn() {
		x = startX;
		y = startY;
		vy = 0;
	}

	char tile(int col, int row) {
		// Rows count up from the bottom of the level.
		int r = map.length - 1 - row;
		// Cells left of column 0 or below row 0 read as solid, and all other cells outside the map
		// read as empty, so rows of unequal length can be indexed.
		if (r < 0 || r >= map.length || col < 0 || col >= map[r].length) return col < 0 || r >= map.length ? '#' : '.';
		return map[r][col];
	}

	private boolean solidAt(float left, float bottom, float right, float top) {
		// Checks every cell the box overlaps. An edge lying exactly on a tile boundary also counts
		// the next cell, so a top edge at exactly 16 checks row 2.
		for (int col = MathUtils.floor(left / TILE); col <= MathUtils.floor(right / TILE); col++) {
			for (int row = MathUtils.floor(bottom / TILE); row <= MathUtils.floor(top / TILE); row++) {
				if (tile(col, row) == '#') return true;
			}
		}
		return false;
	}

	public void press(int bit) {
		bits |= bit;
	}

	public void release(int bit) {
		bits &= ~bit;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void addLives(int count) {
		lives += count;
	}

	/** Puts the ball back in play at its start or last checkpoint after the last death. */
	public void revive() {
		dead = false;
		paused = false;
		respawn();
	}

	public int getDeathCount() {
		return deaths;
	}

	@Override
	public int getScore() {
		return score;
	}

	@Override
	public int getLives() {
		return lives;
	}

	@Override
	public int getMultiplier() {
		return multiplier;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (map == null || paused || dead || completed) return;
		// Capped at 1/30 s, so a long frame advances play by no more than that; at SPEED this is
		// 1.33 units, a sixth of a tile.
		float step = Math.min(delta, 1 / 30f);
		float vx = ((bits & 2) != 0 ? SPEED : 0) - ((bits & 1) != 0 ? SPEED : 0);
		// Uses onGround from the previous step's landing check. A jump of 110 under a gravity of
		// 200 peaks about 110² / 400 ≈ 30 units, almost four tiles, above its start.
		if ((bits & 8) != 0 && onGround) vy = JUMP;
		// Gravity applies even on the ground, so the next vertical check hits the floor again and
		// keeps onGround true.
		vy -= GRAVITY * step;

		float nx = x + vx * step;
		// The horizontal and vertical moves are tried separately, so a blocked side still lets the
		// ball fall or rise. A blocked move leaves x and angle as they were.
		if (!solidAt(nx - RADIUS, y - RADIUS, nx + RADIUS, y + RADIUS)) {
			x = nx;
			// The ball turns as it rolls, one radian for each radius travelled.
			angle = ((angle - vx * step / RADIUS * MathUtils.radiansToDegrees) % 360 + 360) % 360;
		}
		float ny = y + vy * step;
		onGround = false;
		if (solidAt(x - RADIUS, ny - RADIUS, x + RADIUS, ny + RADIUS)) {
			if (vy < 0) {
				onGround = true;
				// Snaps the ball's bottom down to the lower edge of the cell it was in: y 13 gives
				// floor(9.5 / 8) × 8 + 3.5 = 11.5.
				y = MathUtils.floor((y - RADIUS) / TILE) * TILE + RADIUS;
			}
			vy = 0;
		} else {
			y = ny;
		}
		touchTiles();
	}

	private void touchTiles() {
		for (int col = MathUtils.floor((x - RADIUS) / TILE); col <= MathUtils.floor((x + RADIUS) / TILE); col++) {
			for (int row = MathUtils.floor((y - RADIUS) / TILE); row <= MathUtils.floor((y + RADIUS) / TILE); row++) {
				char t = tile(col, row);
				if (t == 'o') {
					// Written as '.' so each ring counts only once. Three rings in a row give 100
					// + 200 + 300 = 600 and leave the multiplier at 4.
					map[map.length - 1 - row][col] = '.';
					score += 100 * multiplier;
					multiplier++;
					coins++;
				} else if (t == 'C') {
					startX = (col + 0.5f) * TILE;
					startY = (row + 0.5f) * TILE;
				} else if (t == '^') {
					die();
					return;
				} else if (t == 'E') {
					completed = true;
					// The listener must be set before play reaches an exit or a hazard, since it
					// is called here and in die without a check.
					listener.onLevelComplete(points, coins, angle);
					return;
				}
			}
		}
	}

	private void die() {
		lives--;
		deaths++;
		multiplier = 1;
		if (AdGame.getInstance(BounceGame.class).isVibrateOn()) Gdx.input.vibrate(300);
		respawn();
		if (lives <= 0) {
			dead = true;
			listener.onGameOver();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (map == null) return;
		// The view follows the ball and stops at the level's edges.
		float levelWidth = map[0].length * TILE;
		float levelHeight = map.length * TILE;
		// With a view 320 wide in a level 800 wide, a ball at x 100 clamps to 0, and a ball at x
		// 500 shifts the level 340 to the left.
		float ox = getX() - MathUtils.clamp(x - getWidth() / 2, 0, Math.max(0, levelWidth - getWidth()));
		float oy = getY() - MathUtils.clamp(y - getHeight() / 2, 0, Math.max(0, levelHeight - getHeight()));
		batch.setColor(1, 1, 1, parentAlpha);
		for (int r = 0; r < map.length; r++) {
			for (int col = 0; col < map[r].length; col++) {
				int index = TILE_CHARS.indexOf(map[r][col]);
				if (index >= 0) batch.draw(tiles.get(index), ox + col * TILE, oy + (map.length - 1 - r) * TILE, TILE, TILE);
			}
		}
		// Drawn with its origin at the centre, so the rotation by angle turns the ball in place.
		batch.draw(ball, ox + x - RADIUS, oy + y - RADIUS, RADIUS, RADIUS, RADIUS * 2, RADIUS * 2, 1, 1, angle);
	}
}
