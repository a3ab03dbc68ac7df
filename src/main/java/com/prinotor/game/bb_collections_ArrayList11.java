/*
 * Growable list of particles supporting append, removal by index, by identity, or from the end.
 * Changes and array growth raise f_modCount from the base class.
 */
package com.prinotor.game;

class bb_collections_ArrayList11 extends bb_collections_IList11
{
	Object[] f_elements = new Object[0];
	int f_size = 0;
	public bb_collections_ArrayList11 g_new(){
		super.g_new();
		f_elements = new Object[10];
		return this;
	}
	public bb_collections_ArrayList11 g_new2(int initialCapacity){
		super.g_new();
		bb_assert.bb_assert_AssertGreaterThanOrEqualInt(initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		f_elements = new Object[initialCapacity];
		return this;
	}
	public bb_collections_ArrayList11 g_new3(bb_collections_ICollection11 coll){
		super.g_new();
		f_elements = coll.m_ToArray();
		f_size = bb_std_lang.arrayLength(f_elements);
		return this;
	}
	public boolean m_Add9(bb_particles_Particle o){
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
			// Same growth rule as the other lists: 1.5 times plus one, or the requested size if
			// larger.
			newCap = oldCap * 3 / 2 + 1;
			if(newCap < minCapacity){
				newCap = minCapacity;
			}
			f_elements = (Object[])bb_std_lang.resizeArray(f_elements, newCap);
			f_modCount += 1;
		}
	}
	public void m_RangeCheck(int index){
		if(index < 0 || index >= f_size){
			bb_assert.bb_assert_AssertError("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(f_size));
		}
	}
	public boolean m_Remove4(bb_particles_Particle o){
		for(int i=0;i < f_size;i=i + 1){
			// Matches by reference, not equals, and removes only the first match.
			if(f_elements[i] == o){
				m_RemoveAt(i);
				// m_RemoveAt already raised the count, so removal by value raises it by two.
				f_modCount += 1;
				return true;
			}
		}
		return false;
	}
	public bb_particles_Particle m_RemoveAt(int index){
		if(f_rangeChecking){
			m_RangeCheck(index);
		}
		Object obj = f_elements[index];
		bb_particles_Particle remove = obj instanceof bb_particles_Particle ? (bb_particles_Particle)obj : null;
		for(int i=index;i < f_size - 1;i=i + 1){
			f_elements[i] = f_elements[i + 1];
		}
		f_elements[f_size - 1] = null;
		f_size -= 1;
		f_modCount += 1;
		return remove;
	}
	public bb_particles_Particle m_RemoveLast(){
		// On an empty list this passes -1, which m_RangeCheck reports when range checking is on.
		return m_RemoveAt(f_size - 1);
	}
	public int m_Size(){
		return f_size;
	}
	public Object[] m_ToArray(){
		Object[] arr = new Object[f_size];
		for(int i=0;i < f_size;i=i + 1){
			arr[i] = f_elements[i];
		}
		return arr;
	}
}
