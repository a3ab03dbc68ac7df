/*
 * A growable list of bb_action_Action references, matched by identity in Contains2 and Remove2.
 * Slots 0 to f_size-1 of f_elements hold the elements, and every structural change bumps
 * f_modCount.
 */
package com.prinotor.game;

class bb_collections_ArrayList3 extends bb_collections_IList3
{
	Object[] f_elements = new Object[0];
	int f_size = 0;
	public bb_collections_ArrayList3 g_new(){
		super.g_new();
		// Ten slots from the start, so the first ten Adds never grow the array.
		f_elements = new Object[10];
		return this;
	}
	public boolean m_Add(bb_action_Action o){
		if(f_size + 1 > bb_std_lang.arrayLength(f_elements)){
			m_EnsureCapacity(f_size + 1);
		}
		f_elements[f_size] = o;
		f_size += 1;
		f_modCount += 1;
		return true;
	}
	/**
	 * Nulls the used slots so no stale references stay; the capacity is kept.
	 */
	public void m_Clear(){
		for(int i=0;i < f_size;i=i + 1){
			f_elements[i] = null;
		}
		f_size = 0;
		f_modCount += 1;
	}
	/**
	 * Matches by identity.
	 */
	public boolean m_Contains2(bb_action_Action o){
		for(int i=0;i < f_size;i=i + 1){
			if(f_elements[i] == o){
				return true;
			}
		}
		return false;
	}
	public void m_EnsureCapacity(int minCapacity){
		int oldCap = bb_std_lang.arrayLength(f_elements);
		int newCap;
		if(minCapacity > oldCap){
			// Growth is half plus one: 10 becomes 16, then 25, and a larger request wins.
			newCap = oldCap * 3 / 2 + 1;
			if(newCap < minCapacity){
				newCap = minCapacity;
			}
			f_elements = (Object[])bb_std_lang.resizeArray(f_elements, newCap);
			f_modCount += 1;
		}
	}
	public bb_action_Action m_Get(int index){
		// With checking off, an index past f_size but inside capacity returns whatever that slot
		// holds, which Clear and RemoveAt leave null; past capacity the array access throws.
		if(f_rangeChecking){
			m_RangeCheck(index);
		}
		Object obj = f_elements[index];
		// An element that is not an Action, or a null, comes back as null.
		return obj instanceof bb_action_Action ? (bb_action_Action)obj : null;
	}
	public void m_RangeCheck(int index){
		if(index < 0 || index >= f_size){
			bb_assert.bb_assert_AssertError("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(f_size));
		}
	}
	/**
	 * Matches by identity and removes only the first match.
	 */
	public boolean m_Remove2(bb_action_Action o){
		for(int i=0;i < f_size;i=i + 1){
			if(f_elements[i] == o){
				m_RemoveAt(i);
				return true;
			}
		}
		return false;
	}
	/**
	 * Shifts later elements left and nulls the old last slot.
	 */
	public bb_action_Action m_RemoveAt(int index){
		if(f_rangeChecking){
			m_RangeCheck(index);
		}
		Object obj = f_elements[index];
		// Removing index 1 of [a,b,c] copies c into slot 1, then slot 2 is cleared.
		for(int i=index;i < f_size - 1;i=i + 1){
			f_elements[i] = f_elements[i + 1];
		}
		f_elements[f_size - 1] = null;
		f_size -= 1;
		f_modCount += 1;
		return obj instanceof bb_action_Action ? (bb_action_Action)obj : null;
	}
	public int m_Size(){
		return f_size;
	}
	public Object[] m_ToArray(){
		// A fresh array of exactly f_size entries, so writing into it leaves the list unchanged.
		Object[] arr = new Object[f_size];
		for(int i=0;i < f_size;i=i + 1){
			arr[i] = f_elements[i];
		}
		return arr;
	}
}
