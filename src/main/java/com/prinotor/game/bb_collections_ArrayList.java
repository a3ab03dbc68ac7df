/*
 * Growable list read back as scenes. It is built empty with room for 10, with a given capacity, or
 * from a copy of another collection's array. The range check flag comes from the base class.
 */
package com.prinotor.game;

class bb_collections_ArrayList extends bb_collections_IList
{
	Object[] f_elements = new Object[0];
	int f_size = 0;
	public bb_collections_ArrayList g_new(){
		super.g_new();
		f_elements = new Object[10];
		return this;
	}
	public bb_collections_ArrayList g_new2(int initialCapacity){
		super.g_new();
		bb_assert.bb_assert_AssertGreaterThanOrEqualInt(initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		f_elements = new Object[initialCapacity];
		return this;
	}
	public bb_collections_ArrayList g_new3(bb_collections_ICollection coll){
		super.g_new();
		f_elements = coll.m_ToArray();
		// The copied array is exactly full, so its length is the size.
		f_size = bb_std_lang.arrayLength(f_elements);
		return this;
	}
	public bb_scene_Scene m_Get(int index){
		if(f_rangeChecking){
			m_RangeCheck(index);
		}
		Object obj = f_elements[index];
		// Elements that are not scenes are returned as null instead of raising an error.
		return obj instanceof bb_scene_Scene ? (bb_scene_Scene)obj : null;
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
		// Only the first f_size slots are copied, never the spare capacity.
		Object[] arr = new Object[f_size];
		for(int i=0;i < f_size;i=i + 1){
			arr[i] = f_elements[i];
		}
		return arr;
	}
}
