/*
 * Growable list of input receivers read by index or from its end. It is filled at construction,
 * either empty or from a copy of another collection's array.
 */
package com.prinotor.game;

class bb_collections_ArrayList2 extends bb_collections_IList2
{
	Object[] f_elements = new Object[0];
	int f_size = 0;
	public bb_collections_ArrayList2 g_new(){
		super.g_new();
		f_elements = new Object[10];
		return this;
	}
	public bb_collections_ArrayList2 g_new2(int initialCapacity){
		super.g_new();
		bb_assert.bb_assert_AssertGreaterThanOrEqualInt(initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		f_elements = new Object[initialCapacity];
		return this;
	}
	public bb_collections_ArrayList2 g_new3(bb_collections_ICollection2 coll){
		super.g_new();
		f_elements = coll.m_ToArray();
		f_size = bb_std_lang.arrayLength(f_elements);
		return this;
	}
	public bb_scene_IUserInputReceiver m_Get(int index){
		if(f_rangeChecking){
			m_RangeCheck(index);
		}
		Object obj = f_elements[index];
		// Elements that are not input receivers come back as null.
		return obj instanceof bb_scene_IUserInputReceiver ? (bb_scene_IUserInputReceiver)obj : null;
	}
	public bb_scene_IUserInputReceiver m_GetLast(){
		// On an empty list this passes -1, which m_RangeCheck reports when range checking is on.
		return m_Get(f_size - 1);
	}
	public void m_RangeCheck(int index){
		if(index < 0 || index >= f_size){
			bb_assert.bb_assert_AssertError("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(f_size));
		}
	}
	public int m_Size(){
		return f_size;
	}
	public Object[] m_ToArray(){
		// The result holds only the f_size used slots.
		Object[] arr = new Object[f_size];
		for(int i=0;i < f_size;i=i + 1){
			arr[i] = f_elements[i];
		}
		return arr;
	}
}
