package me.Obvora.ZombieArena;

/**
 * Declares the phases of a game; nothing refers to them yet.
 */
public enum GameStates {
    
	WAITING, INGAME, RESETTING;
	
}
