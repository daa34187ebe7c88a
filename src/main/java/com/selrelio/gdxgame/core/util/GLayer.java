/*
 * Names the stage layers; GStage builds one group per constant, indexed by ordinal.
 */
package com.selrelio.gdxgame.core.util;

/**
 * The stage layers, drawn in declaration order: bottom first, most last (on top).
 */
public enum GLayer {
	bottom, map, sprite, ui, top, most
}
