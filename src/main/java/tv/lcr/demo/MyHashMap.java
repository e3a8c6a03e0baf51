package tv.lcr.demo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Concrete map type carrying the type parameters, used for App.replayUrlArray.
 */
public class MyHashMap<K, V> extends HashMap<K,V> implements Serializable{

}
