/*
 * Plays pooled particle effects of two kinds. load() reads the two effect templates and builds a
 * pool for each, holding 5 effects initially and at most 10. add() takes an effect from the pool
 * for the given type, positions it and appends it to the live list. draw() advances and renders
 * every listed effect, and act() drops completed ones from the list.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

public class MyParticle extends Actor implements LoadState{

	ParticleEffect particle;
	ParticleEffect particle2;
	ParticleEffectPool particlepool;
	ParticleEffectPool particlepool2;
	ParticleEffect tem;
	ArrayList<ParticleEffect> particlelist;
	int time=0;
	public static final int LZ_0=0;
	public static final int LZ_1=1;

	public MyParticle(){

	}

	@Override
	public void load() {
		particle = new ParticleEffect();
		particle2 = new ParticleEffect();
		particle.load(Gdx.files.internal("lz/xx"), Gdx.files.internal("lz"));
		particle2.load(Gdx.files.internal("lz/lzbz"), Gdx.files.internal("lz"));
		particlepool = new ParticleEffectPool(particle, 5, 10);
		particlepool2 = new ParticleEffectPool(particle2, 5, 10);
		particlelist = new ArrayList<ParticleEffect>();
	}

	@Override
	public void loadFinish() {

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		for (int i = 0; i < particlelist.size(); i++) {
			// Draw with a delta both updates and renders the effect, so each effect advances at
			// the frame rate regardless of act().
			particlelist.get(i).draw(batch, Gdx.graphics.getDeltaTime());
			if (particlelist.get(i).isComplete()) {
				particlelist.get(i).getEmitters().clear();
			}
		}
	}

	@Override
	public void act(float delta) {
		for (int i = 0; i < particlelist.size(); i++) {
			ParticleEffect temparticle = particlelist.get(i);
			if (temparticle.isComplete()) {
				particlelist.remove(i);
			}
		}
		super.act(delta);
	}

	public void add(float x,float y,int typeID){
		// Any typeID other than LZ_0 or LZ_1 leaves tem as it was, so the effect from the previous
		// call, or null before any call, is appended again.
		switch(typeID){
		case LZ_0:
			tem = particlepool.obtain();
			tem.setPosition(x, y);		
			break;
		case LZ_1:
			tem = particlepool2.obtain();
			tem.setPosition(x, y);	
			break;
		}
		particlelist.add(tem);
	}

	private void dispose(){
		particle.dispose();
		particle2.dispose();
		if(tem!=null)
			tem.dispose();
		particlepool.clear();
	}

}
