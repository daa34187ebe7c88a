/*
 * Holds the player's tutorial-progress flags, which are saved and restored as a fixed sequence of
 * nine booleans. It also draws a tutorial overlay that blocks touches everywhere except a small
 * square around a target point. teach builds the overlay on the top stage layer, clears
 * MyUITools.isTeachFinished and sets MyGamePlayData.face to Teach, and removeTeach takes the
 * overlay down and sets the flag back to true. write and read must list the fields in the same
 * order.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MyTeachGroup extends Group implements GRecord.RecordReader,
		GRecord.RecordWriter {

	/**
	 * The current overlay; it stays null until the first teach call, and each later call replaces
	 * it.
	 */
	private Group group;
	private boolean playGame;
	private boolean xslb;
	private boolean roleUp;
	private boolean mainQuest;
	private boolean pet;
	private boolean hintBillOpen;
	private boolean showDaliy;
	private boolean playFisrtRank;
	private boolean isShop;

	public boolean isShop() {
		return isShop;
	}

	public void setShop(boolean isShop) {
		this.isShop = isShop;
	}

	public boolean isShowDaliy() {
		return showDaliy;
	}

	public void setShowDaliy(boolean showDaliy) {
		this.showDaliy = showDaliy;
	}

	public boolean isPlayFisrtRank() {
		return playFisrtRank;
	}

	public void setPlayFisrtRank(boolean playFisrtRank) {
		this.playFisrtRank = playFisrtRank;
	}

	public boolean isPlayGame() {
		return playGame;
	}

	public void setPlayGame(boolean playGame) {
		this.playGame = playGame;
	}

	public boolean isXslb() {
		return xslb;
	}

	public void setXslb(boolean xslb) {
		this.xslb = xslb;
	}

	public boolean isRoleUp() {
		return roleUp;
	}

	public void setRoleUp(boolean roleUp) {
		this.roleUp = roleUp;
	}

	public boolean isMainQuest() {
		return mainQuest;
	}

	public void setMainQuest(boolean mainQuest) {
		this.mainQuest = mainQuest;
	}

	public boolean isPet() {
		return pet;
	}

	public void setPet(boolean pet) {
		this.pet = pet;
	}

	public boolean isHintBillOpen() {
		return hintBillOpen;
	}

	public void setHintBillOpen(boolean hintBillOpen) {
		this.hintBillOpen = hintBillOpen;
	}

	public MyTeachGroup(boolean playGame, boolean xslb, boolean roleUp,
			boolean mainQuest, boolean pet, boolean hintBillOpen,
			boolean showDaily, boolean playFisrtRank, boolean isShop) {
		this.playGame = playGame;
		this.xslb = xslb;
		this.roleUp = roleUp;
		this.mainQuest = mainQuest;
		this.pet = pet;
		this.hintBillOpen = hintBillOpen;
		this.showDaliy = showDaily;
		this.playFisrtRank = playFisrtRank;
		this.isShop = isShop;
	}

	/**
	 * Can run before any teach call; with no overlay, it only sets the finished flag.
	 */
	public void removeTeach() {
		if (group != null) {
			group.remove();
			group.clear();
		}
		MyUITools.isTeachFinished = true;
	}

	public void teach(float x, float y) {
		MyUITools.isTeachFinished = false;
		// Detaches and empties any earlier overlay first, so that repeated teach calls leave only
		// one overlay on stage.
		if (group != null) {
			group.remove();
			group.clear();
		}
		group = new Group();
		GStage.addToLayer(GLayer.top, group);
		MyImage imgImage = new MyImage(569, x, y, 4, Touchable.disabled);
		imgImage.setTouchable(Touchable.disabled);
		// four blocking actors surround the 60x60 hole around (x, y)
		Actor actor1 = new Actor();
		Actor actor2 = new Actor();
		Actor actor3 = new Actor();
		Actor actor4 = new Actor();
		// The rectangles assume an 848x480 stage. For (400, 240): actor1 covers y 0-210, actor2
		// covers x 0-370 and actor3 covers x 430-848, both in the band y 210-270, and actor4
		// covers y 270-480. That leaves a 60x60 opening at x 370-430, y 210-270.
		actor1.setBounds(0, 0, 848f, y - 30);
		actor2.setBounds(0, y - 30, x - 30, 60);
		actor3.setBounds(x + 30, y - 30, 848 - (x + 30), 60);
		actor4.setBounds(0, y + 30, 848, 480 - (y + 30));
		// The particle effect is centred on the target point and placed inside the overlay group,
		// so removing the group removes the effect as well.
		MyParticleTools.getUIp(55).create(x, y, group);
		group.addActor(imgImage);
		group.addActor(actor1);
		group.addActor(actor2);
		group.addActor(actor3);
		group.addActor(actor4);
		MyGamePlayData.face = MyConstant.MyInterface.Teach;
	}

	/**
	 * The order differs from the constructor's: playFisrtRank is written second. read relies on
	 * this exact sequence, so adding a flag means appending it in both methods.
	 */
	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeBoolean(playGame);
		dos.writeBoolean(playFisrtRank);
		dos.writeBoolean(xslb);
		dos.writeBoolean(roleUp);
		dos.writeBoolean(mainQuest);
		dos.writeBoolean(pet);
		dos.writeBoolean(hintBillOpen);
		dos.writeBoolean(showDaliy);
		dos.writeBoolean(isShop);

	}

	/**
	 * Mirrors write's order field by field; a stream holding fewer than nine booleans makes
	 * readBoolean throw EOFException, which leaves the flags read before the failure already set.
	 */
	@Override
	public void read(DataInputStream dis) throws IOException {
		playGame = dis.readBoolean();
		playFisrtRank = dis.readBoolean();
		xslb = dis.readBoolean();
		roleUp = dis.readBoolean();
		mainQuest = dis.readBoolean();
		pet = dis.readBoolean();
		hintBillOpen = dis.readBoolean();
		showDaliy = dis.readBoolean();
		isShop = dis.readBoolean();
	}

}
