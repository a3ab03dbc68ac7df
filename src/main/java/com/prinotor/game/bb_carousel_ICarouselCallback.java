/*
 * Receives a carousel's id, the tapped tile and the release point.
 */
package com.prinotor.game;

interface bb_carousel_ICarouselCallback
{
	void m_onCarouselTileTap(int carouselId,bb_node2d_Node2d tile,float x,float y);
}
