package com.mellario.moposns.api;

/**
 * Entry point for the game hall screen.
 */
public interface IGameHall {

	/**
	 * Launch game hall ui
	 */
	void launchGamehallUI();
}
