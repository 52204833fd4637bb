/*
 * Converts between Java values and TRI parameters for the adapter. Encoding goes through the
 * adapter's codec, which `getCodec` returns as "ExtFuncCodec" whatever name is passed. Decoding
 * asks the adapter for the TCI value of each parameter and dispatches on its type class.
 * `getParameterTypes` and `getArguments` walk a list in the same order, so the proxy can pair
 * classes with values to find and invoke a method by reflection.
 */
package com.norlator.ttcn.tri;

import de.tu_berlin.cs.uebb.ttcn.tri.TriParameterListImpl;

import java.math.BigInteger;

import org.etsi.ttcn.tci.BooleanValue;
import org.etsi.ttcn.tci.CharstringValue;
import org.etsi.ttcn.tci.IntegerValue;
import org.etsi.ttcn.tci.Type;
import org.etsi.ttcn.tci.Value;
import org.etsi.ttcn.tri.TriParameter;
import org.etsi.ttcn.tri.TriParameterList;

public class BACodec {

  private BAAdapter adapter;

  public BACodec(BAAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * The bytes are decoded with the platform default charset.
   */
  public String toString(byte[] octetstring) {
    return new String(octetstring);
  }

  public byte[] toByte(String charstring) {
    CharstringValue stringValue =
      (CharstringValue)adapter.RB.getTciCDRequired().getCharstring().newInstance();
    stringValue.setString(charstring);
    return adapter.getCodec("").encode(stringValue).getEncodedMessage();
  }

  /**
   * The bytes are read as a big-endian two's complement number and only the low 32 bits are kept.
   * For example, {0x01, 0x00} gives 256 and {0xFF} gives -1. An empty array throws
   * NumberFormatException.
   */
  public int toInt(byte[] octetstring) {
	// The adapter creates a big integer and then converts it to Java "int".
    return new BigInteger(octetstring).intValue();
  }

  public byte[] toByte(int integer) {
    IntegerValue integerValue =
      (IntegerValue)adapter.RB.getTciCDRequired().getInteger().newInstance();
    integerValue.setInt(integer);
    return adapter.getCodec("").encode(integerValue).getEncodedMessage();
  }
  
  /**
   * The boxed overloads unbox their argument, so a null argument throws NullPointerException.
   */
  public byte[] toByte(Integer integer) {
	return toByte(integer.intValue());  
  }

  public boolean toBoolean(byte[] bit) {
    boolean boolValue = false;
    // Only the first byte is read. Bytes other than 0x00 and 0x01 give false, and an empty array
    // throws.
    switch (bit[0]) {
      case 0x00 : {
        boolValue = false;
        break;
      }
      case 0x01 : {
        boolValue = true;
        break;
      }
    }
    return boolValue;
  }

  public byte[] toByte(boolean bool) {
    BooleanValue boolValue = (BooleanValue)adapter.RB.getTciCDRequired().getBoolean().newInstance();
    boolValue.setBoolean(bool);
    return adapter.getCodec("").encode(boolValue).getEncodedMessage();
  }
  
  public byte[] toByte(Boolean bool) {
	return toByte(bool.booleanValue()); 
  }

  /**
   * The bytes become a big-endian int whose bits are reinterpreted as an IEEE 754 float. For
   * example, {0x3F, 0x80, 0x00, 0x00} gives 1.0f.
   */
  public float toFloat(byte[] octetstring) {
    return Float.intBitsToFloat(new BigInteger(octetstring).intValue());
  }

  /**
   * The result is the decimal text of the float in the default charset; for example, 1.5f gives
   * the bytes of "1.5".
   */
  public byte[] toByte(float floatValue) {
    // TODO: auch so nicht korrekt.
    return (Float.toString(floatValue)).getBytes();
  }
  
  /**
   * The array has the list's size and order. An entry stays null where the parameter's type class
   * is not handled.
   */
  public Object[] getArguments(TriParameterList list) {
	  Object[] result = new Object[list.size()];
	  for (int i = 0; i < list.size(); i++) {
		  result[i] = getArgument(list.get(i));
	  }
	  return result;
  }
  
 	private Object getArgument(TriParameter parameter) {
 		Object result = null;
 		final Value value = adapter.getValueForParam(parameter);
 		final Type type = value.getType();
 		// Only the three type classes labelled below are handled; any other leaves the result
 		// null.
 		switch (type.getTypeClass()) {
 			case 5 : // charstring
 				result = ((CharstringValue) value).getString();
 				break;
 			case 3 : // boolean
 				result = ((BooleanValue) value).getBoolean();
 				break;
 			case 10 : // integer
 				result = ((IntegerValue) value).getInt();
 				break;
 		}
 		return result;

 	}
 	
 	/**
 	 * Each value goes through `getParameter`, so a value of an unhandled class adds a null entry.
 	 */
 	public TriParameterList getParameterList(Object[] values) {
 		TriParameterList list = new TriParameterListImpl(null);
 		for (int i = 0; i < values.length; i++) {
 			list.add(getParameter(values[i]));
 		}
 		return list;
 	}
 	
 	public TriParameter getParameter(Object value) {
 		TriParameterImpl param = null;
 		// Classes are matched exactly. A null value throws NullPointerException here, and any
 		// class other than Boolean, String or Integer returns null.
 		Class cls = value.getClass();
 		if (cls.equals(Boolean.class)) {
 			param = new TriParameterImpl(toByte((Boolean) value));
 		} else if (cls.equals(String.class)) {
 			param = new TriParameterImpl(toByte((String) value));
 		} else if (cls.equals(Integer.class)) {
 			param = new TriParameterImpl(toByte((Integer) value));
 		}
 		return param;
 	}

 	/**
 	 * The array is used with `Class.getMethod`, which matches exact classes. So an integer
 	 * parameter yields Integer.class and finds `isPinCorrect(Integer)`, not a method taking `int`.
 	 */
 	public Class[] getParameterTypes(TriParameterList list) {
 		Class[] result = new Class[list.size()];
 		for (int i = 0; i < list.size(); i++) {
 			result[i] = getParameterType(list.get(i));
 		}
 		return result;
 	}

 	private Class getParameterType(TriParameter parameter) {
 		Class result = null;
 		final Value value = adapter.getValueForParam(parameter);
 		final Type type = value.getType();
 		switch (type.getTypeClass()) {
 			case 5 : // charstring
 				result = String.class;
 				break;
 			case 3 : // boolean
 				result = Boolean.class;
 				break;
 			case 10 : // integer
 				result = Integer.class;
 				break;
 		}
 		return result;
 	}
}
