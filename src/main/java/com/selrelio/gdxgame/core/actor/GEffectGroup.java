package com.selrelio.gdxgame.core.actor;

/**
 * A group for effects (particles and the actors that go with them).
 */
public class GEffectGroup extends GGroupEx {
}
