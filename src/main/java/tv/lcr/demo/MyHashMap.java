package tv.lcr.demo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Concrete map type carrying the type parameters, used for App.replayUrlArray.
 */
public class MyHashMap<K, V> extends HashMap<K,V> implements Serializable{
	/**
	 * The value typed for the caller, so a list kept in the map reads back as its own type.
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(String key) {
		return (T) super.get(key);
	}

}
