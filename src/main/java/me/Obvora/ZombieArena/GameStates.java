package me.Obvora.ZombieArena;

/**
 * Declares the phases of a game; none of the code shown refers to them.
 */
public enum GameStates {
    
	WAITING, INGAME, RESETTING;
	
}
