/*
 * A growable list of bb_scene_word_PicTile references that can be appended to, read, emptied and
 * shortened by index. Slots 0 to f_size-1 hold the tiles, and f_modCount rises with each
 * structural change.
 */
package com.prinotor.game;

class bb_collections_ArrayList7 extends bb_collections_IList7
{
	Object[] f_elements = new Object[0];
	int f_size = 0;
	public bb_collections_ArrayList7 g_new(){
		super.g_new();
		f_elements = new Object[10];
		return this;
	}
	public boolean m_Add5(bb_scene_word_PicTile o){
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
	public void m_EnsureCapacity(int minCapacity){
		int oldCap = bb_std_lang.arrayLength(f_elements);
		int newCap;
		if(minCapacity > oldCap){
			newCap = oldCap * 3 / 2 + 1;
			// Growth: 10 slots become 16, then 25, unless the request is larger.
			if(newCap < minCapacity){
				newCap = minCapacity;
			}
			f_elements = (Object[])bb_std_lang.resizeArray(f_elements, newCap);
			f_modCount += 1;
		}
	}
	public bb_scene_word_PicTile m_Get(int index){
		if(f_rangeChecking){
			m_RangeCheck(index);
		}
		Object obj = f_elements[index];
		// A null or non-PicTile slot reads as null.
		return obj instanceof bb_scene_word_PicTile ? (bb_scene_word_PicTile)obj : null;
	}
	public void m_RangeCheck(int index){
		if(index < 0 || index >= f_size){
			bb_assert.bb_assert_AssertError("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(f_size));
		}
	}
	/**
	 * Shifts later elements left and nulls the old last slot.
	 */
	public bb_scene_word_PicTile m_RemoveAt(int index){
		if(f_rangeChecking){
			// On an empty list this check fails for any index, since no index satisfies
			// 0<=index<0.
			m_RangeCheck(index);
		}
		Object obj = f_elements[index];
		// Removing index 1 of four tiles moves tiles 2 and 3 down one slot.
		for(int i=index;i < f_size - 1;i=i + 1){
			f_elements[i] = f_elements[i + 1];
		}
		f_elements[f_size - 1] = null;
		f_size -= 1;
		f_modCount += 1;
		return obj instanceof bb_scene_word_PicTile ? (bb_scene_word_PicTile)obj : null;
	}
	public int m_Size(){
		return f_size;
	}
	public Object[] m_ToArray(){
		// The returned array is new and exactly f_size long.
		Object[] arr = new Object[f_size];
		for(int i=0;i < f_size;i=i + 1){
			arr[i] = f_elements[i];
		}
		return arr;
	}
}
