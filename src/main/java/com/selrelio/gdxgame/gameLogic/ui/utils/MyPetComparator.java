/*
 * Sorts pets in ascending order by star count, then by getLv(), then by id.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.selrelio.gdxgame.gameLogic.data.game.MyPet;

import java.util.Comparator;

/**
 * Order of the pet lists: fewer stars first, then lower grade, then lower id. The treasure box
 * walks the list from the end, so its rare slot gives the best pet not owned yet.
 */
public class MyPetComparator implements Comparator<MyPet> {

	@Override
	public int compare(MyPet a, MyPet b) {
		if (a.getStar() != b.getStar()) {
			// Example: stars 2 against 4 gives -2, so the 2-star pet sorts first whatever the
			// levels.
			return a.getStar() - b.getStar();
		}
		if (a.getLv() != b.getLv()) {
			return a.getLv() - b.getLv();
		}
		return a.getId() - b.getId();
	}
}
