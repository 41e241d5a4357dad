/*
 * Startup loading screen. It queues the game's assets and fills a clipped bar inside a nine-patch
 * frame as progress arrives. It names MenuScreen as the screen that follows. The constructor reads
 * regions from icons/splash.atlas, which loadAssets loads synchronously ahead of everything else.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.synefen.bounce.AtlasLoadParameter;
import com.synefen.bounce.GameAssets;
import com.synefen.bounce.scoring.ClippedRegionActor;
import com.synefen.core.MusicAsset;
import com.synefen.core.SoundAsset;
import com.synefen.screen.LoadingScreen;

public class SplashScreen extends LoadingScreen {
	private Table backgroundTable;
	private ClippedRegionActor loadingBar;
	private Image loadingImage;

	public SplashScreen() {
		TextureAtlas atlas = gameContext.assets.get("icons/splash.atlas");
		backgroundTable = new Table();
		backgroundTable.setBackground(new NinePatchDrawable(atlas.createPatch("bg_time")));
		loadingBar = new ClippedRegionActor(atlas.findRegion("bar_time"));
		// The cell takes the bar's natural size, so clipping shows progress within a fixed frame.
		backgroundTable.add(loadingBar).size(loadingBar.getWidth(), loadingBar.getHeight());
		backgroundTable.pack();
		loadingImage = new Image(atlas.findRegion("loading"));
		this.addActor(loadingImage);
		this.addActor(backgroundTable);
		// Starts empty until the first progress update.
		loadingBar.setProgress(0);
	}

	@Override
	public Class getNextScreen() {
		return MenuScreen.class;
	}

	@Override
	protected void updateProgress(float progress) {
		loadingBar.setProgress(progress);
	}

	@Override
	public void loadAssets(AssetManager assetManager) {
		assetManager.load("icons/splash.atlas", TextureAtlas.class);
		// finishLoading blocks until the splash atlas is ready. The remaining assets are only
		// queued and load later as the manager updates.
		assetManager.finishLoading();
		// The skin parameter makes the skin take its regions from icons/atlas.atlas, which the
		// loader loads as a dependency. GameScreen later reads that atlas directly.
		SkinLoader.SkinParameter skinParam = new SkinLoader.SkinParameter("icons/atlas.atlas");
		ParticleEffectLoader.ParticleEffectParameter peParam = new ParticleEffectLoader.ParticleEffectParameter();
		// Particle images come from the main atlas, not separate image files.
		peParam.atlasFile = "icons/atlas.atlas";
		assetManager.load("icons/ui.json", Skin.class, skinParam);
		TextureLoader.TextureParameter textureParam = new TextureLoader.TextureParameter();
		// Linear filtering keeps the full-screen backgrounds smooth when scaled.
		textureParam.minFilter = Texture.TextureFilter.Linear;
		textureParam.magFilter = Texture.TextureFilter.Linear;
		assetManager.load("icons/bg.jpg", Texture.class, textureParam);
		assetManager.load("icons/menu.jpg", Texture.class, textureParam);
		assetManager.load("icons/stars.p", ParticleEffect.class, peParam);
		// The tiles atlas uses the project's own parameter, naming the main atlas and its tiles
		// region.
		AtlasLoadParameter tilesParam = new AtlasLoadParameter();
		tilesParam.sourceAtlas = "icons/atlas.atlas";
		tilesParam.regionName = "tiles";
		assetManager.load("icons/tiles.atlas", TextureAtlas.class, tilesParam);
		// Every sound and music path listed in GameAssets is queued.
		for (SoundAsset sa : GameAssets.sounds) {
			assetManager.load(sa.path, Sound.class);
		}
		for (MusicAsset ma : GameAssets.music) {
			assetManager.load(ma.path, Music.class);
		}
	}

	@Override
	public void onResize() {
		super.onResize();
		// The loading caption sits below the centred bar frame.
		layout(backgroundTable).centerOnStage().applyAndFree();
		layout(loadingImage).below(backgroundTable, -10f).centerOnStageX().applyAndFree();
	}
}
