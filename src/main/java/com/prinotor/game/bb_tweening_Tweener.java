package com.prinotor.game;

/**
 * An easing curve: maps progress 0..1 to a fraction of the change, 0 at the start and 1 at the
 * end (it may leave 0..1 in between).
 */
abstract class bb_tweening_Tweener
{
	/**
	 * Out and in-out reuse this curve; the in-out halves meet only when m_Ease(1) is 1.
	 */
	public abstract float m_Ease(float p);
}
