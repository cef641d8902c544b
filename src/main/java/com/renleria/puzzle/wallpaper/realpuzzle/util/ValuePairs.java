/*
 * Accumulates int, float and String values keyed by column name in one map, then renders the keys
 * and the values as two comma-separated lists for building SQL. Callers fill it with put and then
 * call getColumns and getValues.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// Collects column/value pairs and renders them as comma separated SQL column and value lists
public class ValuePairs {

	/**
	 * getColumns and getValues walk this same map, so with no put between the two calls the i-th
	 * column matches the i-th value; a repeated key replaces its earlier value.
	 */
	private HashMap<String, Object> mValues;
	
	public ValuePairs() {
		mValues = new HashMap<String, Object>(8);
	}
	
	public void put(String key, int value) {
		mValues.put(key, value);
	}

	public void put(String key, String value) {
		mValues.put(key, value);
	}

	public void put(String key, float value) {
		mValues.put(key, value);
	}
	
	public String getColumns() {
		
		int elemsTotal = mValues.size();
		Iterator<Map.Entry<String, Object>> colsIterator = mValues.entrySet().iterator();
		
		String colsString = "";
		
		int loopIdx = 0;
		while (loopIdx<elemsTotal) {
			
			Map.Entry<String, Object> elem = colsIterator.next();
			colsString += elem.getKey();
			
			if (loopIdx<elemsTotal-1) {
				colsString += " , ";
			}
			
			loopIdx++;
		}
		
		return colsString;
	}

	public String getValues() {
		
		int elemsTotal = mValues.size();
		Iterator<Map.Entry<String, Object>> colsIterator = mValues.entrySet().iterator();
		
		String colsString = "";
		
		int loopIdx = 0;
		while (loopIdx<elemsTotal) {
			
			Map.Entry<String, Object> elem = colsIterator.next();
			
			Object genericObj = elem.getValue();
			// Numbers use toString, so 2.5f gives 2.5; a null String value fails here.
			String currentElemString = elem.getValue().toString();
			
			// string values are quoted, with embedded quotes doubled
			if (genericObj instanceof String) {
				// For example O'Brien becomes 'O''Brien'.
				currentElemString = "'" + genericObj.toString().replace("'", "''") + "'";
			}
			
			colsString += currentElemString;
			
			if (loopIdx<elemsTotal-1) {
				colsString += " , ";
			}
			
			loopIdx++;
		}
		
		
		return colsString;
	}

}
