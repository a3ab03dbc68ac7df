/*
 * A growable list of bb_popup_SimpleButton references that can only be appended to and read by
 * index.
 */
package com.prinotor.game;

class bb_collections_ArrayList5 extends bb_collections_IList5
{
	Object[] f_elements = new Object[0];
	int f_size = 0;
	public bb_collections_ArrayList5 g_new(){
		super.g_new();
		f_elements = new Object[10];
		return this;
	}
	public boolean m_Add3(bb_popup_SimpleButton o){
		if(f_size + 1 > bb_std_lang.arrayLength(f_elements)){
			m_EnsureCapacity(f_size + 1);
		}
		f_elements[f_size] = o;
		f_size += 1;
		f_modCount += 1;
		return true;
	}
	public void m_EnsureCapacity(int minCapacity){
		int oldCap = bb_std_lang.arrayLength(f_elements);
		int newCap;
		if(minCapacity > oldCap){
			// Capacity starts at ten and grows by half plus one, 10 to 16 to 25, or straight to a
			// larger request.
			newCap = oldCap * 3 / 2 + 1;
			if(newCap < minCapacity){
				newCap = minCapacity;
			}
			f_elements = (Object[])bb_std_lang.resizeArray(f_elements, newCap);
			f_modCount += 1;
		}
	}
	public bb_popup_SimpleButton m_Get(int index){
		if(f_rangeChecking){
			m_RangeCheck(index);
		}
		Object obj = f_elements[index];
		// A slot holding no SimpleButton, such as a stored null, reads as null.
		return obj instanceof bb_popup_SimpleButton ? (bb_popup_SimpleButton)obj : null;
	}
	public void m_RangeCheck(int index){
		// Valid indexes run from 0 to f_size-1; any other index throws through AssertError.
		if(index < 0 || index >= f_size){
			bb_assert.bb_assert_AssertError("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(f_size));
		}
	}
	public int m_Size(){
		return f_size;
	}
	public Object[] m_ToArray(){
		// Copies exactly f_size references into a new array.
		Object[] arr = new Object[f_size];
		for(int i=0;i < f_size;i=i + 1){
			arr[i] = f_elements[i];
		}
		return arr;
	}
}
